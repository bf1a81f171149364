/*
 * Stands in for MMKV's ParcelableMMKV (part of the MMKV key-value store, whose native library the
 * JVM host cannot load): holds what the app's parcel creator reads back.
 */
package com.tencent.mmkv;

public final class ParcelableMMKV {
    public final String mmapID;
    public final int ashmemFD;
    public final int ashmemMetaFD;
    public final String cryptKey;

    public ParcelableMMKV(String mmapID, int ashmemFD, int ashmemMetaFD, String cryptKey) {
        this.mmapID = mmapID;
        this.ashmemFD = ashmemFD;
        this.ashmemMetaFD = ashmemMetaFD;
        this.cryptKey = cryptKey;
    }
}
