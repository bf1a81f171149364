// Stand-in for the device maker's device-connection (hwddmp / magiclink) data class MagicLinkData, which no registry serves: the record that the parcel readers in the tree fill field by field.
package com.hihonor.magiclinksdk.magiclinksdk;

public class MagicLinkData {
    public int type;
    public int subType;
    public byte[] data;
}
