// Stand-in for the device maker's device-connection (hwddmp / magiclink) data class SpeAbilityInfo, which no registry serves: the record that the parcel readers in the tree fill field by field.
package com.hihonor.hwddmp.spe;

public class SpeAbilityInfo {
    public String deviceId;
    public String deviceName;
    public String deviceType;
    public String interfaceName;
    public String methodId;
    public String serviceMode;
    public boolean currentDevice;
    public String reusable;
}
