/*
 * Carries a fence's key, type, parameter Bundle, time window and state across processes as a
 * Parcelable, with reconstruction left to the shared factory. Its public fields are set directly
 * by callers and serialized in a fixed order.
 */
package com.hihonor.awareness.client.serviceInterface;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDateTime;

import unnamed.HashUtils;
import unnamed.ParcelFactory;

public class AwarenessFence implements Parcelable {
    public static final Parcelable.Creator<AwarenessFence> CREATOR = new ParcelFactory(14);
    public LocalDateTime endTime;
    public String key;
    public Bundle parameters;
    public LocalDateTime startTime;
    public FenceState state;
    public String type;

    public AwarenessFence() {
    }

    @Override
    public final String toString() {
        return HashUtils.appendStringChar(new StringBuilder("Fence{k='").append(this.key).append("',t='"), this.type, '}');
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.key);
        parcel.writeString(this.type);
        parcel.writeBundle(this.parameters);
        // LocalDateTime is Serializable, so both times go through Java object serialization rather
        // than a compact field encoding.
        parcel.writeSerializable(this.startTime);
        parcel.writeSerializable(this.endTime);
        // The caller's flags are passed on so the nested state is written under the same write
        // rules as this fence.
        parcel.writeParcelable(this.state, flags);
    }
}
