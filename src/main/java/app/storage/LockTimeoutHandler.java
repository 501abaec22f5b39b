/*
 * Stateless adapters: apply converts a Throwable from waiting on a lock into a
 * SynchronizationException, and b delegates JSON reading to q9.b_2.b. invoke forwards a
 * LocationError to AndroidLiveTrackingClient.e, and run forwards an EventsServiceError to
 * MapTelemetryImpl.c. The two constants are interchangeable.
 */
package app.storage;

import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.EventsServiceError;
import com.mapbox.common.TelemetryUtilsResponseCallback;
import com.mapbox.common.location.AndroidLiveTrackingClient;
import com.mapbox.common.location.LocationError;
import com.mapbox.maps.module.telemetry.MapTelemetryImpl;

public final class LockTimeoutHandler implements b0_2.a_2, q9.b_2.a_2, Expected.Transformer, TelemetryUtilsResponseCallback {
    public static final LockTimeoutHandler JSON_READER = new LockTimeoutHandler();
    public static final LockTimeoutHandler TIMEOUT_MAPPER = new LockTimeoutHandler();

    @Override
    public final Object apply(Object p_2) {
        Throwable error = (Throwable) p_2;
        s5.b_2 storeField = b0_2.f;
        // Always throws, so a caller mapping a lock timeout through this sees a
        // SynchronizationException whose cause is the original error.
        throw new SynchronizationException("Timed out while trying to acquire the lock.", error);
    }

    @Override
    public final Object b(JsonReader p_1) {
        return q9.b_2.b(p_1);
    }

    @Override
    public final Object invoke(Object p_1) {
        return AndroidLiveTrackingClient.e((LocationError) p_1);
    }

    @Override
    public final void run(EventsServiceError p_1) {
        MapTelemetryImpl.c(p_1);
    }
}
