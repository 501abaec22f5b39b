package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;

public final class AuthenticatorAssertionResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte[] first = null;
        byte[] second = null;
        byte[] third = null;
        byte[] fourth = null;
        byte[] fifth = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != '\u0002') {
                if (fieldId != '\u0003') {
                    if (fieldId != '\u0004') {
                        if (fieldId != '\u0005') {
                            if (fieldId != '\u0006') {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                fifth = SafeParcelReader.createByteArray(parcel, header);
                            }
                        } else {
                            fourth = SafeParcelReader.createByteArray(parcel, header);
                        }
                    } else {
                        third = SafeParcelReader.createByteArray(parcel, header);
                    }
                } else {
                    second = SafeParcelReader.createByteArray(parcel, header);
                }
            } else {
                first = SafeParcelReader.createByteArray(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AuthenticatorAssertionResponse(first, second, third, fourth, fifth);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AuthenticatorAssertionResponse[i];
    }
}
