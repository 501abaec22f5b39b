/*
 * A three-slot object used in two ways, with fields cast differently per method. f passes the
 * PendingIntent and SleepSegmentRequest to F on the service from t(), along with an s7.c_2
 * callback that settles the given task source. get reads three providers and builds an i0_2 from a
 * Context, a String and an int.
 */
package app.storage;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.location.SleepSegmentRequest;

import s7.t0_2;
import s7.z0_2;

public final class SleepSegmentRegistrar implements dj.a_2, s6.o_2 {
    public final Object contextProvider;
    public final Object pendingIntent;
    public final Object sleepRequest;

    @Override
    public final void f(Object client, Object completionSource) {
        try {
            PendingIntent intent = (PendingIntent) this.pendingIntent;
            SleepSegmentRequest request = (SleepSegmentRequest) this.sleepRequest;
            u6.a_2 gmsClient = (t0_2) client;
            d8.i_2 taskSource = (d8.i_2) completionSource;
            s7.c_2 callback = new s7.c_2(taskSource);
            ((z0_2) gmsClient.t()).F(intent, request, callback);
        } catch (Throwable error) {
            // Any Throwable, checked or not, leaves f unchanged; this throw only satisfies the
            // compiler, because rethrowUnchecked itself always throws.
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public final Object get() {
        Context context = (Context) ((dj.a_2) this.contextProvider).get();
        String name = (String) ((dj.a_2) this.pendingIntent).get();
        int intValue = (Integer) ((dj.a_2) this.sleepRequest).get();
        return new i0_2(context, name, intValue);
    }

    public SleepSegmentRegistrar(Object obj, Object obj2, Object obj3) {
        this.contextProvider = obj;
        this.pendingIntent = obj2;
        this.sleepRequest = obj3;
    }

    // Rethrows checked exceptions from the service call without wrapping them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
