// Stand-in for the device maker's device-connection (hwddmp / magiclink) data class MLCharacteristic, which no registry serves: the record that the parcel readers in the tree fill field by field.
package com.hihonor.hwddmp.servicebus;

import android.os.Parcel;
import android.os.Parcelable;

public class MLCharacteristic {
    /** Reads the record in its parcel order: three strings, then an int. */
    public static final Parcelable.Creator<MLCharacteristic> CREATOR = new Parcelable.Creator<MLCharacteristic>() {
        @Override
        public MLCharacteristic createFromParcel(Parcel parcel) {
            MLCharacteristic characteristic = new MLCharacteristic();
            characteristic.a = parcel.readString();
            characteristic.b = parcel.readString();
            characteristic.c = parcel.readString();
            characteristic.d = parcel.readInt();
            return characteristic;
        }

        @Override
        public MLCharacteristic[] newArray(int size) {
            return new MLCharacteristic[size];
        }
    };

    public String a;
    public String b;
    public String c;
    public int d;
}
