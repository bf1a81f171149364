/*
 * Wraps another DeviceInfo and adds three product identifiers to it. Every device accessor
 * forwards to the wrapped deviceInfo, so that field must be set before any of them, or toString,
 * is called. Parcelling writes the three identifiers as one JSON string, then a one-element list
 * that holds the wrapped device.
 */
package com.hihonor.hwddmp.discover.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.hihonor.hwddmp.discover.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceParcelCreator;
import unnamed.DeviceType;
import unnamed.Logger;

public class ManuDeviceInfo extends DeviceInfo {
    public static final Parcelable.Creator<ManuDeviceInfo> CREATOR = new DeviceParcelCreator(26);
    public DeviceInfo deviceInfo;
    public String productId;
    public String subProductId;
    public String manuProductId;

    @Override // com.hihonor.hwddmp.discover.DeviceInfo
    public final List getConnectAddrs() {
        return this.deviceInfo.getConnectAddrs();
    }

    @Override // com.hihonor.hwddmp.discover.DeviceInfo
    public final List getCapabilityList() {
        return this.deviceInfo.getCapabilityList();
    }

    @Override // com.hihonor.hwddmp.discover.DeviceInfo
    public final String getDevIdHash() {
        return this.deviceInfo.getDevIdHash();
    }

    @Override // com.hihonor.hwddmp.discover.DeviceInfo
    public final DeviceType getDeviceType() {
        return this.deviceInfo.getDeviceType();
    }

    @Override // com.hihonor.hwddmp.discover.DeviceInfo
    public final String getDeviceName() {
        return this.deviceInfo.getDeviceName();
    }

    @Override
    public final String toString() {
        // The device name is printed as its length, not its text, and as "null" when missing: a
        // name of "Phone" shows as mDeviceName='5'.
        return "DeviceInfo{mDevIdHash='" + this.deviceInfo.getDevIdHash() + "', mDeviceType=" + this.deviceInfo.getDeviceType() + ", mDeviceName='" + (this.deviceInfo.getDeviceName() == null ? "null" : Integer.valueOf(this.deviceInfo.getDeviceName().length())) + "', mProductId=" + this.productId + ", mSubProductId=" + this.subProductId + ", mManuProductId=" + this.manuProductId + ", mConnectAddrs=" + this.deviceInfo.getConnectAddrs() + ", mCapabilityList=" + this.deviceInfo.getCapabilityList() + '}';
    }

    @Override // com.hihonor.hwddmp.discover.DeviceInfo
    public final int describeContents() {
        return 0;
    }

    @Override // com.hihonor.hwddmp.discover.DeviceInfo
    public final void writeToParcel(Parcel parcel, int flags) {
        // JSON keys are fixed strings here, so a reader must look for ProductId, SubProductId and
        // ManuProductId under these exact names.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ProductId", this.productId);
            jsonObject.put("SubProductId", this.subProductId);
            jsonObject.put("ManuProductId", this.manuProductId);
            parcel.writeString(jsonObject.toString());
        } catch (JSONException e) {
            Logger.error("ManuDeviceInfo", "writeToParcel: failed");
            // An empty string still takes the JSON slot, so the list written next stays second in
            // the parcel.
            parcel.writeString("");
        }
        // The wrapped device goes through writeList as a one-element list, so the reader has to
        // unwrap element 0.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(this.deviceInfo);
        parcel.writeList(arrayList);
    }
}
