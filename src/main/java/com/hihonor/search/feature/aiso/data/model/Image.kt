/*
 * Describes one image by title, url and purl, plus an Int riskResult that JSON never reads or
 * writes but that still goes into a Parcel. Images parsed from JSON therefore start with
 * riskResult -1 until code sets it.
 */
package com.hihonor.search.feature.aiso.data.model

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.hihonor.search.base.preload.PreLoadable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Image(
    val title : String? = null,
    val url : String? = null,
    val purl : String? = null,
    @Json(ignore = true)
    var riskResult :Int = -1
) : PreLoadable<String, Drawable>() , Parcelable {

    /**
     * Write order must match the read order in createFromParcel; riskResult goes last so it
     * survives parceling even though JSON skips it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(purl)
        dest.writeInt(riskResult)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to rebuild an Image from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(
                title = parcel.readString(),
                url = parcel.readString(),
                purl = parcel.readString(),
                riskResult = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
