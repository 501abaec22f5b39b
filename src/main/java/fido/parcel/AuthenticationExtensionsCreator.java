/*
 * Rebuilds AuthenticationExtensions from a SafeParcel blob. It first reads the object header to
 * learn where the blob ends. It then reads field headers one at a time, sends each to the matching
 * extension's CREATOR by field id, and skips unknown ids. Finally it checks that reading stopped
 * exactly at the end and passes the ten slots to the constructor in id order 2 through 11. Absent
 * fields stay null, and a repeated id keeps its last value.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzs;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.fido2.api.common.zzz;

public final class AuthenticationExtensionsCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        FidoAppIdExtension appIdExtension = null;
        zzs extension3 = null;
        UserVerificationMethodExtension userVerificationMethodExtension = null;
        zzz extension5 = null;
        zzab extension6 = null;
        zzad extension7 = null;
        zzu extension8 = null;
        zzag extension9 = null;
        GoogleThirdPartyPaymentExtension thirdPartyPaymentExtension = null;
        zzai extension11 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits of the header, which in the SafeParcel format hold
            // the field id; the high bits give or flag the field's size.
            char fieldId = (char) header;
            // '\t' is id 9, and '\n', handled in the last branch, is id 10.
            if (fieldId == '\t') {
                extension9 = SafeParcelReader.createParcelable(parcel, header, zzag.CREATOR);
            } else if (fieldId != '\n') {
                switch (fieldId) {
                    case 2:
                        appIdExtension = SafeParcelReader.createParcelable(parcel, header, FidoAppIdExtension.CREATOR);

                        break;
                    case 3:
                        extension3 = (zzs) SafeParcelReader.createParcelable(parcel, header, zzs.CREATOR);

                        break;
                    case 4:
                        userVerificationMethodExtension = SafeParcelReader.createParcelable(parcel, header, UserVerificationMethodExtension.CREATOR);

                        break;
                    case 5:
                        extension5 = (zzz) SafeParcelReader.createParcelable(parcel, header, zzz.CREATOR);

                        break;
                    case 6:
                        extension6 = (zzab) SafeParcelReader.createParcelable(parcel, header, zzab.CREATOR);

                        break;
                    case 7:
                        extension7 = (zzad) SafeParcelReader.createParcelable(parcel, header, zzad.CREATOR);

                        break;
                    case 8:
                        extension8 = (zzu) SafeParcelReader.createParcelable(parcel, header, zzu.CREATOR);

                        break;
                    // Id 11 is read here; id 1 and any id above 11 are skipped using the size in
                    // their header.
                    default:
                        switch (fieldId) {
                            case 11:
                                extension11 = (zzai) SafeParcelReader.createParcelable(parcel, header, zzai.CREATOR);

                                break;
                            default:
                                SafeParcelReader.skipUnknownField(parcel, header);
                        }
                }
            } else {
                thirdPartyPaymentExtension = SafeParcelReader.createParcelable(parcel, header, GoogleThirdPartyPaymentExtension.CREATOR);

            }
        }
        // Throws a parse error if the last field read ran past the end recorded in the object
        // header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order must follow the ids 2 through 11 as read above; swapping two would put an
        // extension in the wrong slot.
        return new AuthenticationExtensions(appIdExtension, extension3, userVerificationMethodExtension, extension5, extension6, extension7, extension8, extension9, thirdPartyPaymentExtension, extension11);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array is filled with nulls; Parcel uses it when reading typed arrays of this type.
        return new AuthenticationExtensions[i];
    }
}
