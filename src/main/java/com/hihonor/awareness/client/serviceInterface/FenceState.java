package com.hihonor.awareness.client.serviceInterface;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelFactory;

/**
 * The state an awareness fence reports (AwarenessFence.state): the current and the last state, when
 * it last changed, and the extras the service sends with it; the identifier is taken from the extras
 * ("awareness_fence_identifier") when the state is read from a parcel (ParcelFactory kind 20).
 */
public class FenceState implements Parcelable {
    public static final Parcelable.Creator<FenceState> CREATOR = new ParcelFactory(20);
    public int currentState;
    public int lastState;
    public long lastUpdateTime;
    public String identifier;
    public Bundle extras;

    @Override
    public final int describeContents() {
        return 0;
    }

    /** Order is currentState, lastState, lastUpdateTime, extras: the order ParcelFactory reads. */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.currentState);
        parcel.writeInt(this.lastState);
        parcel.writeLong(this.lastUpdateTime);
        parcel.writeBundle(this.extras);
    }
}
