/*
 * Carries a point of interest, a name, three category levels and coordinates, across processes as
 * a Parcelable, writing the strings before the two doubles.
 */
package com.hihonor.awareness.client.serviceInterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelFactory;

public class PoiData implements Parcelable {
    public static final Parcelable.Creator<PoiData> CREATOR = new ParcelFactory(21);
    public String bigCategory;
    public double latitude;
    public double longitude;
    public String midCategory;
    public String poiName;
    public String subCategory;

    public PoiData() {
    }

    @Override
    public final String toString() {
        return "POIData{poiName='" + this.poiName + "', bigCategory='" + this.bigCategory + "', midCategory='" + this.midCategory + "', subCategory='" + this.subCategory + "', latitude=" + this.latitude + ", longitude=" + this.longitude + '}';
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The four strings come first and the doubles follow, latitude then longitude; the reader
        // must take them in this order because a Parcel holds no field names.
        dest.writeString(this.poiName);
        dest.writeString(this.bigCategory);
        dest.writeString(this.midCategory);
        dest.writeString(this.subCategory);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }
}
