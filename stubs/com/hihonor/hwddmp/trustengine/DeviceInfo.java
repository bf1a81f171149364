// Stand-in for the device maker's device-connection (hwddmp / magiclink) data class DeviceInfo, which no registry serves: the record that the parcel readers in the tree fill field by field.
package com.hihonor.hwddmp.trustengine;

public class DeviceInfo {
    public String deviceId;
    public String deviceName;
    public String deviceType;
}
