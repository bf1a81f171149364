package com.hihonor.awareness.client.serviceInterface;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelFactory;

/**
 * Stand-in for the awareness service's snapshot answer record (the device's awareness service is
 * not present here, so no snapshot arrives): the request id and type strings, the result code and
 * the result bundle, in the field names and parcel order the tree's reader (ParcelFactory kind 24)
 * and the snapshot callbacks use.
 */
public class SnapshotResponse implements Parcelable {
    public static final Parcelable.Creator<SnapshotResponse> CREATOR = new ParcelFactory(24);

    /** Request id. */
    public String a;
    /** Snapshot type. */
    public String b;
    /** Result code. */
    public int c;
    /** Result values. */
    public Bundle d;

    public SnapshotResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.a);
        dest.writeString(this.b);
        dest.writeInt(this.c);
        dest.writeBundle(this.d);
    }
}
