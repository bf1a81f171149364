/*
 * Rebuilds OperationResourceImpl objects from a Parcel by reading a single string, and allocates
 * typed arrays of them for Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.hihonor.hos.core.operation.resource.OperationResourceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class OperationResourceCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The first value in the parcel must be that string; a null read from it is passed to the
        // constructor unchanged.
        return new OperationResourceImpl(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        // Every element of the new array starts as null.
        return new OperationResourceImpl[size];
    }
}
