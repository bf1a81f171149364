/*
 * Sends a capability resource update request across a Parcel: a capability id and three flags. The
 * shared ParcelCreatorByType, given 7, rebuilds it on the receiving side.
 */
package com.hihonor.voiceengine.base.request;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreatorByType;

public class UpdateCapabilityResRequest implements Parcelable {
    public static final Parcelable.Creator<UpdateCapabilityResRequest> CREATOR = new ParcelCreatorByType(7);
    /**
     * Capability unique identification
     */
    public String capabilityId;

    public boolean supportsVoice;
    public boolean supportsText;
    public boolean forceUpdate;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The three flags go out before capabilityId, which is not their declaration order. The
        // reader behind CREATOR must follow this write order, or every field shifts.
        parcel.writeBoolean(this.supportsVoice);
        parcel.writeBoolean(this.supportsText);
        parcel.writeBoolean(this.forceUpdate);
        parcel.writeString(this.capabilityId);
    }
}
