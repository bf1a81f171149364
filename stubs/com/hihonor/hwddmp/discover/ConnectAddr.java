// Stand-in for the device maker's device-connection (hwddmp / magiclink) data class ConnectAddr, which no registry serves: the record that the parcel readers in the tree fill field by field.
package com.hihonor.hwddmp.discover;

public class ConnectAddr {
    public Object a;
    public String b;
    public int c;
}
