/*
 * Holds a code and name pair that Moshi reads from JSON and that can be flattened into an Android
 * Parcel and rebuilt from it.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CpInfo(var code: String? = null, var name: String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CpInfo> {
        override fun createFromParcel(parcel: Parcel): CpInfo {
            // Reads must follow writeToParcel's order, code then name; reordering either side
            // swaps the two fields.
            return CpInfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CpInfo?> {
            return arrayOfNulls(size)
        }
    }
}
