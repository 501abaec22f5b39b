/*
 * Shared stateless function objects whose apply behaviour is chosen by the mode given at
 * construction. The other entry points ignore mode: a reads minSdkVersion from a Context, run
 * hands a LocationError to LocationEngineImpl.d, and invoke asks GoogleLiveTrackingClient.g.
 */
package app.storage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.location.GoogleLiveTrackingClient;
import com.mapbox.common.location.LocationError;
import com.mapbox.common.location.compat.LocationEngineImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public final class ContextQueryFunction implements b0_2.a_2, oa.f_2.a_2, s5.e_2, GoogleLiveTrackingClient.Companion.ResolveSkipInvalidVersion, Expected.Action {
    public static final ContextQueryFunction APP_SDK_RESOLVER = new ContextQueryFunction(3);
    public static final ContextQueryFunction BYTE_SERIALIZER = new ContextQueryFunction(2);
    public static final ContextQueryFunction CONTEXT_QUERY = new ContextQueryFunction(0);
    public static final ContextQueryFunction CURSOR_ADVANCER = new ContextQueryFunction(1);
    public static final ContextQueryFunction ENGINE_CHECKER = new ContextQueryFunction(5);
    public static final ContextQueryFunction LOCATION_ERROR_HANDLER = new ContextQueryFunction(4);
    /**
     * Selects the apply branch: 0 lists contexts that have events, 1 advances a cursor, and every
     * other value serializes a message.
     */
    public final int mode;

    @Override
    public final Object apply(Object p_2) {
        switch (this.mode) {
            case 0: {
                SQLiteDatabase database = (SQLiteDatabase) p_2;
                s5.b_2 storeField = b0_2.f;
                // Joining against events keeps only contexts that have at least one stored event,
                // and distinct collapses a context with many events into one row;
                // CONTEXT_LIST_MAPPER reads columns 1 to 3 by index, so this select order must
                // stay in step with it.
                return (List) b0_2.H(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), CursorMapper.CONTEXT_LIST_MAPPER);
            }
            case 1:
                // True only if the cursor had another row, so on a LIMIT 1 query this answers
                // whether any row exists.
                return ((Cursor) p_2).moveToNext();
            // Any mode other than 0 or 1, including the instances built with 3, 4 and 5, lands
            // here and casts its input to na.b_2.
            default: {
                na.b_2 message = (na.b_2) p_2;
                ca.h_2 encoder = ma.w_2.a;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    encoder.a(message, stream);
                } catch (IOException e) {
                    // the bytes written so far are returned
                }
                return stream.toByteArray();
            }
        }
    }

    @Override
    public final String a(Object p_1) {
        ApplicationInfo applicationInfo = ((Context) p_1).getApplicationInfo();
        // The int is rendered as decimal text, so a minSdkVersion of 21 gives "21"; a context
        // without ApplicationInfo gives an empty string.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public final void run(Object p_1) {
        LocationEngineImpl.d((LocationError) p_1);
    }

    @Override
    public final boolean invoke() {
        return GoogleLiveTrackingClient.g();
    }

    public ContextQueryFunction(int value) {
        this.mode = value;
    }
}
