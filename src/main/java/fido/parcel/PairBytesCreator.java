/*
 * Rebuilds a zzf from a SafeParcel blob by reading fields 1 and 2 as byte arrays in whichever
 * order they appear. Other ids are skipped by their header size, and reading must stop at the
 * recorded end.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.zzf;

public final class PairBytesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte[] first = null;
        byte[] second = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
                first = SafeParcelReader.createByteArray(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                second = SafeParcelReader.createByteArray(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A missing field is passed as null, so either argument can be null; a repeated id keeps
        // its last value.
        return new zzf(first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzf[i];
    }
}
