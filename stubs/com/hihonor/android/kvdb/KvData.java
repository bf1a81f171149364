// Stand-in for the device maker's framework extension KvData (com.hihonor.android.*, on the device only), which no registry serves: one value of the key-value database.
package com.hihonor.android.kvdb;

public class KvData {
    private final byte[] bytes;

    public KvData(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] toBytes() {
        return bytes;
    }
}
