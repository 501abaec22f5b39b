/*
 * Shared stateless mappers: apply either turns transport-context rows into built context objects
 * (kind 0) or reports whether a cursor has any rows. b reads one JSON object field by field into a
 * p9.n_2.a_2 builder and returns the built value. run forwards an Expected to MapProvider.a, and a
 * returns a registrar's components; none of these three look at kind.
 */
package app.storage;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.components.ComponentRegistrar;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.FlushOperationResultCallback;
import com.mapbox.maps.MapProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CursorMapper implements b0_2.a_2, i9.f_2, q9.b_2.a_2, FlushOperationResultCallback {
    public static final CursorMapper CONTEXT_LIST_MAPPER = new CursorMapper(0);
    public static final CursorMapper CURSOR_CHECKER = new CursorMapper(4);
    public static final CursorMapper ITEM_FACTORY = new CursorMapper(2);
    public static final CursorMapper JSON_PARSER = new CursorMapper(1);
    public static final CursorMapper STRING_CHECKER = new CursorMapper(3);
    /**
     * 0 selects the row-to-context mapping in apply; every other value selects the row-count
     * check.
     */
    public final int kind;

    @Override
    public final Object apply(Object o) {
        switch (this.kind) {
            case 0: {
                Cursor cursor = (Cursor) o;
                s5.b_2 storeField = b0_2.f;
                ArrayList list = new ArrayList<>();
                // Loops until moveToNext is false, so an empty cursor yields an empty list; column
                // 0 (_id) is never read, only backend_name, priority and extras at indexes 1, 2
                // and 3.
                while (cursor.moveToNext()) {
                    v5.q_2.a_2 builder = v5.q_2.a();
                    builder.a(cursor.getString(1));
                    s5.d_2 priority = f6.a_2.b(cursor.getInt(2));
                    v5.i_2.a_2 contextBuilder = (v5.i_2.a_2) builder;
                    contextBuilder.c = priority;
                    String extras = cursor.getString(3);
                    // A null extras column leaves the bytes null rather than empty; otherwise the
                    // stored text is Base64-decoded with the default flag 0.
                    contextBuilder.b = extras == null ? null : Base64.decode(extras, 0);
                    list.add(contextBuilder.b());
                }
                return list;
            }
            // Every kind other than 0, including 1, 3 and 4, casts its input to a Cursor and
            // returns true when it holds at least one row.
            default: {
                Cursor cursor = (Cursor) o;
                s5.b_2 storeField = b0_2.f;
                return cursor.getCount() > 0;
            }
        }
    }

    @Override
    public final Object b(JsonReader reader) throws IOException {
        ba.d_2 parserField = q9.b_2.a;
        p9.n_2.a_2 builder = new p9.n_2.a_2();
        // The reader must sit at the start of an object; keys may arrive in any order, unknown
        // keys are skipped, and a key that never appears leaves its builder field untouched.
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "name": {
                    String value = reader.nextString();
                    Objects.requireNonNull(value, "Null name");
                    builder.c = value;
                    continue;
                }
                case "size":
                    builder.b = reader.nextLong();
                    continue;
                case "uuid": {
                    // uuid arrives Base64-encoded with flag 2 (NO_WRAP) and is kept as decoded
                    // text in the p9.a0_2.a charset, not as raw bytes.
                    byte[] bytes = Base64.decode(reader.nextString(), 2);
                    builder.d = new String(bytes, p9.a0_2.a);
                    continue;
                }
                case "baseAddress":
                    builder.a = reader.nextLong();
                    continue;
                default:
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();
        return builder.a();
    }

    @Override
    public final void run(Expected p_1) {
        MapProvider.a(p_1);
    }

    public CursorMapper(int value) {
        this.kind = value;
    }

    @Override
    public final List a(ComponentRegistrar p_1) {
        return p_1.getComponents();
    }
}
