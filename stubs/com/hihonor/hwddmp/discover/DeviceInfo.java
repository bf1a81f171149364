// Stand-in for the device maker's device-connection (hwddmp / magiclink) data class DeviceInfo, which no registry serves: the discovered device record that the parcel readers in the tree fill field by field and that ManuDeviceInfo / StDeviceInfo extend.
package com.hihonor.hwddmp.discover;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DeviceType;

public class DeviceInfo implements Parcelable {
    /** Device id hash, device name, device type, device id, connection addresses, capabilities, capability data. */
    public String a;
    public String b;
    public DeviceType c;
    public String d;
    public ArrayList e;
    public ArrayList f;
    public HashMap g;

    public List getConnectAddrs() {
        return this.e;
    }

    public List getCapabilityList() {
        return this.f;
    }

    public String getDevIdHash() {
        return this.a;
    }

    public DeviceType getDeviceType() {
        return this.c;
    }

    public String getDeviceName() {
        return this.b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the record in the order the reader reads it. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.a);
        parcel.writeString(this.b);
        parcel.writeInt(this.c == null ? -1 : this.c.code);
        parcel.writeString(this.d);
        parcel.writeList(this.e);
        parcel.writeList(this.f);
        if (this.g == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(this.g.size());
        for (Object entry : this.g.entrySet()) {
            parcel.writeInt(((Enum) ((Map.Entry) entry).getKey()).ordinal());
            parcel.writeByteArray((byte[]) ((Map.Entry) entry).getValue());
        }
    }
}
