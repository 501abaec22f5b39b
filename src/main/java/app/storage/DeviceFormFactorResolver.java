/*
 * Stateless helpers: apply joins the column-0 blobs of every cursor row into one byte array, a
 * names the device form factor from package-manager features, and invoke forwards a LocationError
 * to GoogleLiveTrackingClient.i. The three constants behave identically because the class has no
 * fields.
 */
package app.storage;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.location.GoogleLiveTrackingClient;
import com.mapbox.common.location.LocationError;

import java.util.ArrayList;

public final class DeviceFormFactorResolver implements b0_2.a_2, oa.f_2.a_2, Expected.Transformer {
    public static final DeviceFormFactorResolver BLOB_CONCATENATOR = new DeviceFormFactorResolver();
    public static final DeviceFormFactorResolver DEVICE_TYPE_RESOLVER = new DeviceFormFactorResolver();
    public static final DeviceFormFactorResolver LOCATION_ERROR_MAPPER = new DeviceFormFactorResolver();

    @Override
    public final Object apply(Object p_2) {
        Cursor cursor = (Cursor) p_2;
        s5.b_2 storeField = b0_2.f;
        ArrayList<byte[]> chunks = new ArrayList<>();
        // Two passes: first collect every chunk and sum the lengths, then allocate once and copy.
        // For example, rows of 3 and 5 bytes give an 8-byte array with the second chunk starting
        // at offset 3, and no rows give a zero-length array.
        int totalLength = 0;
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            chunks.add(blob);
            totalLength += blob.length;
        }
        byte[] result = new byte[totalLength];
        int offset = 0;
        for (int i = 0; i < chunks.size(); i++) {
            byte[] chunk = chunks.get(i);
            System.arraycopy(chunk, 0, result, offset, chunk.length);
            offset += chunk.length;
        }
        return result;
    }

    @Override
    public final String a(Object p_1) {
        Context context = (Context) p_1;
        int sdkInt = Build.VERSION.SDK_INT;
        // Checks run in order, so a device reporting both television and watch features is called
        // "tv". The embedded feature is queried only on API 26 or later, and no match returns an
        // empty string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                : "";
    }

    @Override
    public final Object invoke(Object p_1) {
        return GoogleLiveTrackingClient.i((LocationError) p_1);
    }
}
