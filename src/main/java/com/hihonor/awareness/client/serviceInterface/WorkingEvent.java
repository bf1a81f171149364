package com.hihonor.awareness.client.serviceInterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelFactory;

/**
 * A working-state event that the awareness service sends to a WorkingEventListener: a is the key
 * of the request it answers; the other fields are read and written in the order below
 * (ParcelFactory kind 25 reads them).
 */
public class WorkingEvent implements Parcelable {
    public static final Parcelable.Creator<WorkingEvent> CREATOR = new ParcelFactory(25);
    public String a;
    public String b;
    public int c = -1;
    public long d;
    public int e = -1;
    public int f;
    public String g;

    public WorkingEvent() {
    }

    @Override
    public final String toString() {
        return "WorkingEvent{key='" + a + "', b='" + b + "', c=" + c + ", d=" + d + ", e=" + e
                + ", f=" + f + ", g='" + g + "'}";
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(a);
        parcel.writeString(b);
        parcel.writeInt(c);
        parcel.writeLong(d);
        parcel.writeInt(e);
        parcel.writeInt(f);
        parcel.writeString(g);
    }
}
