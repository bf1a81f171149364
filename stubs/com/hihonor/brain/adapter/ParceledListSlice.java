// Stand-in for the brain service adapter's parcelable list (com.hihonor.brain.adapter), which no registry serves: a
// list of parcelable items carried across the brain service's IPC, read with the given class loader. The brain
// service is absent here, so no such list arrives; the list is written and read as a plain Parcel list.
package com.hihonor.brain.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ParceledListSlice<T extends Parcelable> implements Parcelable {
    private final List<T> list = new ArrayList<>();

    public ParceledListSlice(Parcel parcel, ClassLoader classLoader) {
        parcel.readList(list, classLoader);
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(list);
    }
}
