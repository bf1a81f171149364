// Stand-in for the device maker's device-connection (hwddmp / magiclink) data class ReturnPair, which no registry serves: the record that the parcel readers in the tree fill field by field.
package com.hihonor.magiclinksdk.magiclinksdk;

public class ReturnPair {
    public int code;
    public byte[] data;
}
