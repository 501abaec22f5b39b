/*
 * Implements four unrelated callback interfaces in one stateless class, with a shared static
 * instance named for each role. Three callbacks forward their argument straight to static methods
 * of the location and map classes, one casting it to LocationError first. The fourth reads one
 * JSON object into a FrameResult through its builder.
 */
package quadatec;

import android.util.JsonReader;

import ba.ReportEncoder;

import com.huawei.hms.locationSdk.p1_2;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.FlushOperationResultCallback;
import com.mapbox.common.location.BaseLiveTrackingClient;
import com.mapbox.common.location.LocationClientStartStopCallback;
import com.mapbox.common.location.LocationError;
import com.mapbox.common.location.LocationServiceImpl;
import com.mapbox.maps.MapProvider;

import java.io.IOException;
import java.util.Objects;

import p9.FrameResult;

public final class FrameGroupAdapter implements
        LocationClientStartStopCallback,
        ReportJsonParser.ObjectParser,
        Expected.Transformer,
        FlushOperationResultCallback {

  public static final FrameGroupAdapter jsonAdapter = new FrameGroupAdapter();
  public static final FrameGroupAdapter startStopListener = new FrameGroupAdapter();
  public static final FrameGroupAdapter expectedTransformer = new FrameGroupAdapter();
  public static final FrameGroupAdapter flushListener = new FrameGroupAdapter();

  @Override
  public final void run(LocationError locationError) {
    BaseLiveTrackingClient.a(locationError);
  }

  @Override
  public final Object invoke(Object locationError) {
    // Throws ClassCastException if the transformer is applied to anything other than a
    // LocationError.
    return LocationServiceImpl.b((LocationError) locationError);
  }

  @Override
  public final void run(Expected expected) {
    MapProvider.c(expected);
  }

  @Override
  public final Object readFromJson(JsonReader reader) throws IOException {
    ReportEncoder encoder = ReportJsonParser.encoder;
    FrameResult.Builder builder = new FrameResult.Builder();
    // The reader must sit at an object start, otherwise beginObject throws IllegalStateException.
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "name":
          String name = reader.nextString();
          Objects.requireNonNull(name, "Null name");
          builder.name = name;
          break;
        case "importance":
          int i = reader.nextInt();
          builder.importance = i;
          break;
        case "frames":
          builder.frames = ReportJsonParser.readArray(reader, p1_2.b);
          break;
        default:
          // Unknown keys are skipped together with any nested value; a repeated known key
          // overwrites the earlier value on the builder.
          reader.skipValue();
      }
    }
    reader.endObject();
    return builder.build();
  }
}
