/*
 * Parcelable creator that rebuilds HwViewPager.RtlSavedState from a parcel and makes typed arrays
 * of it; the overload without a loader passes null to the same constructor.
 */
package com.hihonor.uikit.hwviewpager.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class RtlSavedStateCreator implements Parcelable.ClassLoaderCreator {
    public RtlSavedStateCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        return new HwViewPager.RtlSavedState(parcel, loader);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new HwViewPager.RtlSavedState(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new HwViewPager.RtlSavedState[size];
    }
}
