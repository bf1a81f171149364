/*
 * Holds session settings plus a map from int keys to int arrays, stored boxed as Integer[], and
 * writes them all to a Parcel. setAttribute and getAttribute convert between int[] and Integer[],
 * and writeToParcel turns each array back into int[] before writing it.
 */
package com.hihonor.hwddmp.servicebus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.Logger;
import unnamed.ParcelableFactory;

public class SessionAttribute implements Parcelable {
    public static final Creator<SessionAttribute> CREATOR = new ParcelableFactory(1);

    private static final String TAG = "SessionAttribute";

    public int version;
    public ConcurrentHashMap attributes;
    public boolean enabled;
    public int priority;
    public int timeout;
    public int retryCount;
    public int mode;
    public String token;
    public boolean secure;

    /**
     * Reads key 7 only and returns a fresh int[] copy; returns null when the key is absent or its
     * array is empty.
     */
    public final int[] getAttribute() {
        Integer[] obj = (Integer[]) attributes.get(7);
        if (obj == null || obj.length == 0) {
            return null;
        }

        int[] tmp = new int[obj.length];
        for (int i = 0; i < obj.length; i++) {
            tmp[i] = obj[i];
        }
        return tmp;
    }

    public final void setAttribute(int key, int[] values) {
        // Refuses once the map holds 64 entries, even when key is already present and the put
        // would only replace its value.
        if (attributes.size() >= 64) {
            Logger.error(TAG, "setAttribute error");
            return;
        }

        // A boxed copy, so later changes to values do not reach the map.
        Integer[] tmp = new Integer[values.length];
        for (int i = 0; i < values.length; i++) {
            tmp[i] = values[i];
        }
        attributes.put(key, tmp);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(version);
        // Writes the entry count first, then each entry's key and int array in the map's iteration
        // order, then the scalar fields; a reader must follow this order.
        parcel.writeInt(attributes.size());
        for (Map.Entry<Integer, Integer[]> entry : (Set<Map.Entry<Integer, Integer[]>>) attributes.entrySet()) {
            parcel.writeInt(entry.getKey());
            Integer[] value = entry.getValue();
            int[] tmp = new int[value.length];
            for (int i = 0; i < value.length; i++) {
                tmp[i] = value[i];
            }
            parcel.writeIntArray(tmp);
        }
        parcel.writeInt(enabled ? 1 : 0);
        parcel.writeInt(priority);
        parcel.writeInt(timeout);
        parcel.writeInt(retryCount);
        parcel.writeInt(mode);
        parcel.writeString(token);
        parcel.writeBoolean(secure);
    }
}
