/*
 * Reads column 0 of the cursor's first row as a long and returns it in a y5.f_2 together with the
 * rowId given at construction.
 */
package app.storage;

import android.database.Cursor;

public final class RowIdMapper implements b0_2.a_2 {
    public final long rowId;

    @Override
    public final Object apply(Object p_2) {
        Cursor cursor = (Cursor) p_2;
        cursor.moveToNext();
        long value = cursor.getLong(0);
        return new y5.f_2(value, this.rowId);
    }

    public RowIdMapper(long longValue) {
        this.rowId = longValue;
    }
}
