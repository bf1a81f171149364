/*
 * Parcelable creator that rebuilds HwViewPager.SavedState from a parcel and makes typed arrays of
 * it; the overload without a loader passes null to the same constructor.
 */
package com.hihonor.uikit.hwviewpager.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public SavedStateCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        return new HwViewPager.SavedState(parcel, loader);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new HwViewPager.SavedState(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new HwViewPager.SavedState[size];
    }
}
