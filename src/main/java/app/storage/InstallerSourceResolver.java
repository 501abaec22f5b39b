/*
 * Stateless adapters: apply turns a Throwable raised while opening the database into a
 * SynchronizationException. a returns the app's installer package passed through
 * FirebaseCommonRegistrar.a, or an empty string when none is recorded, and b delegates JSON
 * reading to q9.b_2.d. Both constants behave the same, since the class has no fields.
 */
package app.storage;

import android.content.Context;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;

public final class InstallerSourceResolver implements b0_2.a_2, oa.f_2.a_2, q9.b_2.a_2 {
    public static final InstallerSourceResolver INSTALLER_RESOLVER = new InstallerSourceResolver();
    public static final InstallerSourceResolver TIMEOUT_MAPPER = new InstallerSourceResolver();

    @Override
    public final Object apply(Object p_2) {
        Throwable error = (Throwable) p_2;
        s5.b_2 storeField = b0_2.f;
        // apply never returns normally; it always throws, with the original error kept as the
        // cause.
        throw new SynchronizationException("Timed out while trying to open db.", error);
    }

    @Override
    public final String a(Object p_1) {
        Context context = (Context) p_1;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public final Object b(JsonReader p_1) throws IOException {
        return q9.b_2.d(p_1);
    }
}
