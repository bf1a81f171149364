/*
 * Carries a keyed, typed snapshot with its parameter Bundle across processes as a Parcelable,
 * written in a fixed field order.
 */
package com.hihonor.awareness.client.serviceInterface;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelFactory;

public class AwarenessSnapshot implements Parcelable {
    public static final Parcelable.Creator<AwarenessSnapshot> CREATOR = new ParcelFactory(18);
    public String key;
    public Bundle parameters;
    public String type;

    public AwarenessSnapshot() {
    }

    @Override
    public final String toString() {
        // Unlike the other records, the parameter Bundle's own text is included here.
        return "Snapshot{k='" + this.key + "',t='" + this.type + "',p='" + this.parameters + "'}";
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Wire order is key, type, parameters.
        parcel.writeString(this.key);
        parcel.writeString(this.type);
        parcel.writeBundle(this.parameters);
    }
}
