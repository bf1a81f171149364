/*
 * Carries one outgoing message for the data bus: a window into data given by offset and length,
 * plus a creation timestamp, a type and extra bytes, written field by field by writeToParcel.
 */
package com.hihonor.hwddmp.servicebus;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableFactory;

public class StubMessage implements Parcelable {
    public static final Parcelable.Creator<StubMessage> CREATOR = new ParcelableFactory(4);
    public byte[] data = null;
    public byte[] extraData;
    public int length;
    public int msgType;
    public int offset;
    public long timestamp;

    public StubMessage() {
        this.offset = 0;
        this.length = 0;
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        if (out == null) {
            return;
        }
        // Only data[offset, offset+length) is written, which lets a sender reuse one array and
        // just move the window.
        out.writeByteArray(this.data, this.offset, this.length);
        out.writeLong(this.timestamp);
        out.writeInt(this.msgType);
        out.writeByteArray(this.extraData);
    }
}
