// Stand-in for the device maker's device-connection (hwddmp / magiclink) data class ResourceInfo, which no registry serves: the record that the parcel readers in the tree fill field by field.
package com.hihonor.hwddmp.spe;

public class ResourceInfo {
    public String subServiceId;
    public String completeSubServiceId;
    public String identity;
    public String paramName;
}
