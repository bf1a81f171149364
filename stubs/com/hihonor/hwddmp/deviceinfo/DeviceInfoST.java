// Stand-in for the device maker's device-connection (hwddmp / magiclink) data class DeviceInfoST, which no registry serves: the record that the parcel readers in the tree fill field by field.
package com.hihonor.hwddmp.deviceinfo;

public class DeviceInfoST {
    public String a;
    public int b;
}
