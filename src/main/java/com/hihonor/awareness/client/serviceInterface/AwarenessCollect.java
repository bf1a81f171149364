/*
 * Holds a keyed, typed collection record with two Bundles and sends it across processes as a
 * Parcelable, with a shared factory providing the reading side.
 */
package com.hihonor.awareness.client.serviceInterface;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelFactory;
import unnamed.StringUtils3;

public class AwarenessCollect implements Parcelable {
    public static final Parcelable.Creator<AwarenessCollect> CREATOR = new ParcelFactory(13);
    public String key;
    public String type;
    public Bundle parameters;
    public Bundle extras;

    public AwarenessCollect() {
    }

    @Override
    public final String toString() {
        // Only key and type appear in the text; both Bundles are left out.
        return StringUtils3.appendPairAndBuild(new StringBuilder("AwarenessCollect{key='").append(this.key).append("', type='"), this.type, "'}");
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order key, type, parameters, extras is the wire layout, so the reading side
        // must consume fields in this same order.
        parcel.writeString(this.key);
        parcel.writeString(this.type);
        parcel.writeBundle(this.parameters);
        parcel.writeBundle(this.extras);
    }
}
