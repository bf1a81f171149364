/*
 * Rebuilds a FastJsonResponse.Field from a SafeParcel-encoded parcel and creates typed arrays of
 * it for the Parcelable.Creator contract. Fields are read by their header id, in whatever order
 * they appear, until the object's end position. Each field starts at zero, false or null when it
 * is missing, and unknown ids are skipped rather than rejected. The collected values then go to
 * the Field constructor in its parameter order.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse;

public final class FastJsonFieldCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute position where this object's data ends;
        // the loop stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        int inType = 0;
        boolean inArray = false;
        int outType = 0;
        boolean outArray = false;
        int fieldId = 0;
        String outputName = null;
        String className = null;
        zaa converter = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id sits in the low 16 bits of the header, which the char cast extracts;
            // each reader takes the field's size from the same header.
            switch ((char) readInt) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    inType = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    inArray = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    outType = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    outArray = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 6:
                    outputName = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    fieldId = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 8:
                    className = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 9:
                    // The converter is nested parcelable data, read with zaa.CREATOR.
                    converter = (zaa) SafeParcelReader.createParcelable(parcel, readInt, zaa.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if reading did not stop exactly at end, so a truncated or overlong object is
        // rejected.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FastJsonResponse.Field<>(version, inType, inArray, outType, outArray, outputName, fieldId, className, converter);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
        return new FastJsonResponse.Field[size];
    }
}
