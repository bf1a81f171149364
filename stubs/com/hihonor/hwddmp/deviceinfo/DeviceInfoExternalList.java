// Stand-in for the device maker's device-connection (hwddmp / magiclink) data class DeviceInfoExternalList, which no registry serves: the record that the parcel readers in the tree fill field by field.
package com.hihonor.hwddmp.deviceinfo;

import java.util.ArrayList;

public class DeviceInfoExternalList {
    public ArrayList a;
}
