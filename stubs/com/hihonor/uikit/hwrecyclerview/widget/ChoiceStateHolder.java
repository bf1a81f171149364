// Stand-in for the device maker's uikit holder of a HwRecyclerView's choice state, which no registry serves: only its
// SavedState, with the fields SavedStateCreator reads back (it reads them in the order writeToParcel writes them).
package com.hihonor.uikit.hwrecyclerview.widget;

import android.os.Parcel;
import android.util.LongSparseArray;
import android.util.SparseBooleanArray;
import androidx.customview.view.AbsSavedState;

public class ChoiceStateHolder {
    public static class SavedState extends AbsSavedState {
        public boolean flag;
        public int mode;
        public SparseBooleanArray checkStates;
        public LongSparseArray<Integer> checkedIdStates;
        public int checkedCount;
        public int extraState;

        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeByte((byte) (flag ? 1 : 0));
            dest.writeInt(mode);
            dest.writeSparseBooleanArray(checkStates);
            int count = checkedIdStates != null ? checkedIdStates.size() : 0;
            dest.writeInt(count);
            for (int i = 0; i < count; i++) {
                dest.writeLong(checkedIdStates.keyAt(i));
                dest.writeInt(checkedIdStates.valueAt(i));
            }
            dest.writeInt(checkedCount);
            dest.writeInt(extraState);
        }
    }
}
