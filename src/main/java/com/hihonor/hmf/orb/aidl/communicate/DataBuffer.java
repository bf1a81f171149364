/*
 * Parcelable carrier of an int code, a tag string and two bundles. writeToParcel writes them in
 * that order, and reading is left to CREATOR.
 */
package com.hihonor.hmf.orb.aidl.communicate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DeviceParcelCreator;

public class DataBuffer implements Parcelable {
    /**
     * Parcelable requires this CREATOR; it must read the fields back in the same order they are
     * written below.
     */
    public static final Parcelable.Creator<DataBuffer> CREATOR = new DeviceParcelCreator(2);

    public int code;
    public String tag;
    public Bundle extras;
    public Bundle payload;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must be matched in the creator's read side.
        dest.writeInt(code);
        dest.writeString(tag);
        dest.writeBundle(extras);
        dest.writeBundle(payload);
    }
}
