// Stand-in for the device maker's device-connection (hwddmp / magiclink) data class PublishInfo, which no registry serves: the record that the parcel readers in the tree fill field by field.
package com.hihonor.hwddmp.discover;

public class PublishInfo {
    public int a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public byte[] f;
}
