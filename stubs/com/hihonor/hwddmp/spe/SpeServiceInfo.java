// Stand-in for the device maker's device-connection (hwddmp / magiclink) data class SpeServiceInfo, which no registry serves: the record that the parcel readers in the tree fill field by field.
package com.hihonor.hwddmp.spe;

public class SpeServiceInfo {
    public String deviceId;
    public String deviceName;
    public String serviceMode;
    public String splitSubServiceId;
    public String subServiceId;
    public boolean currentDevice;
}
