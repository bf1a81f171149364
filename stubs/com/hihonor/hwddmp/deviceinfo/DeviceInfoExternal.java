// Stand-in for the device maker's device-connection (hwddmp / magiclink) data class DeviceInfoExternal, which no registry serves: the record that the parcel readers in the tree fill field by field.
package com.hihonor.hwddmp.deviceinfo;

public class DeviceInfoExternal {
    public String a;
    public String b;
    public String c;
    public String d;
}
