/*
 * Carries the outcome of an update check across a Parcel. writeToParcel emits the availability
 * flag, the result code, the message and the version name in that order, and the CREATOR must read
 * them back in the same order.
 */
package com.hihonor.voiceengine.base.remote;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreatorByType;

public class UpdateResultInfo implements Parcelable {
    /**
     * The shared ParcelCreatorByType, given 5, builds instances of this class from a parcel.
     */
    public static final Creator<UpdateResultInfo> CREATOR = new ParcelCreatorByType(5);
    public boolean updateAvailable;

    public int resultCode;

    public String resultMessage;

    public String versionName;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeBoolean(updateAvailable);
        parcel.writeInt(resultCode);
        parcel.writeString(resultMessage);
        parcel.writeString(versionName);
    }
}
