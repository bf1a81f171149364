/*
 * Acts as the Parcelable creator for five saved-state types, with type choosing which one: 0
 * AbsSavedState, 1 DrawerLayout.SavedState, 2 ParcelableSparseArray, 3 ExtendableSavedState, and
 * any other value ParceledListSlice. The two createFromParcel overloads mirror each other and
 * differ only in the class loader passed to each constructor; newArray returns an array of the
 * matching type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.internal.ParcelableSparseArray;
import com.google.android.material.stateful.ExtendableSavedState;
import com.hihonor.brain.adapter.ParceledListSlice;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Fixed per instance; any value other than 0 to 3 falls through to the ParceledListSlice
     * branch in all three methods.
     */
    public final int type;

    public ParcelableCreator(int i) {
        this.type = i;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:
                // For type 0 the parcel must hold a null parcelable, because only the shared
                // EMPTY_STATE is returned; any other content throws IllegalStateException.
                if (parcel.readParcelable(/* classLoader */ null) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            case 1:
                return new DrawerLayout.SavedState(parcel, /* loader */ null);
            case 2:
                return new ParcelableSparseArray(parcel, /* loader */ null);
            case 3:
                return new ExtendableSavedState(parcel, /* classLoader */ null);
            default:
                // Without a caller loader, ParceledListSlice gets the thread's context class
                // loader while the other types get null.
                return new ParceledListSlice(parcel, Thread.currentThread().getContextClassLoader());
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (type) {
            case 0:
                if (parcel.readParcelable(classLoader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            case 1:
                return new DrawerLayout.SavedState(parcel, classLoader);
            case 2:
                return new ParcelableSparseArray(parcel, classLoader);
            case 3:
                return new ExtendableSavedState(parcel, classLoader);
            default:
                return new ParceledListSlice(parcel, classLoader);
        }
    }

    @Override
    public Object[] newArray(int i) {
        switch (type) {
            case 0:
                return new AbsSavedState[i];
            case 1:
                return new DrawerLayout.SavedState[i];
            case 2:
                return new ParcelableSparseArray[i];
            case 3:
                return new ExtendableSavedState[i];
            default:
                return new ParceledListSlice[i];
        }
    }
}
