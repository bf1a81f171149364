/*
 * Rebuilds a ChoiceStateHolder.SavedState from a Parcel by reading its fields one after another,
 * so the reads must keep the order in which the state was written. The id map is read as a count
 * followed by long and int pairs.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.LongSparseArray;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        final ChoiceStateHolder.SavedState ss = new ChoiceStateHolder.SavedState(in,
                ChoiceStateHolder.SavedState.class.getClassLoader());

        ss.flag = in.readByte() != 0;
        ss.mode = in.readInt();
        ss.checkStates = in.readSparseBooleanArray();
        final int N = in.readInt();
        // The map is built only for a positive count not above the remaining bytes plus four;
        // otherwise checkedIdStates is left unset.
        if (N > 0 && N <= in.dataAvail() + 4) {
            ss.checkedIdStates = new LongSparseArray<>();
            for (int i = 0; i < N; i++) {
                final long key = in.readLong();
                final int value = in.readInt();
                ss.checkedIdStates.put(key, value);
            }
        }
        ss.checkedCount = in.readInt();
        ss.extraState = in.readInt();
        return ss;
    }

    @Override
    public Object[] newArray(int size) {
        return new ChoiceStateHolder.SavedState[size];
    }
}
