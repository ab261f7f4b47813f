/*
 * Rebuilds an IntentInfo from a parcel in the SafeParcelable layout, where each field is preceded
 * by a header that identifies it, so fields may arrive in any order or be absent. Seven strings,
 * an Intent, a binder and a boolean are read by field id, and unknown ids are skipped rather than
 * rejected. Fields not present keep their null or false defaults.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's data ends;
        // the loop below stops at that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        String field7 = null;
        String field8 = null;
        Intent intent = null;
        IBinder binder = null;
        boolean flag = false;

        while (parcel.dataPosition() < end) {
            // The header identifies the field, and the typed readers and skipUnknownField use it
            // to consume exactly that field's bytes.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    field2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                case 10:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 11:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }


        // Throws if reading did not stop exactly at the end position, which catches fields that
        // overran the declared length.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntentInfo(field2, field3, field4, field5, field6, field7, field8, intent, binder, flag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntentInfo[i];
    }
}
