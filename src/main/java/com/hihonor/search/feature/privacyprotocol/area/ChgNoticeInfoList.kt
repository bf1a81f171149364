/*
 * Holds one change-notice record that Moshi maps to JSON keys named by the @Json annotations and
 * that Android can move in a Parcel. A Parcel carries no field names, so writeToParcel and CREATOR
 * must handle the same fields in the same order.
 */
package com.hihonor.search.feature.privacyprotocol.area

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChgNoticeInfoList(
    @Json(name = "agrType")
    val agrType: Int? = null,
    @Json(name = "country")
    val country: String? = null,
    @Json(name = "branchId")
    val branchId: Int? = null,
    @Json(name = "version")
    val version: Long? = null,
    @Json(name = "language")
    val language: String? = null,
    @Json(name = "chgNotice")
    val chgNotice: String? = null,
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.run {
            // Nullable numbers are written as a presence flag followed by the value
            if (agrType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(agrType)
            }
            // Strings need no presence flag because writeString and readString carry null
            // themselves.
            writeString(country)
            if (branchId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(branchId)
            }
            if (version == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(version)
            }
            writeString(language)
            writeString(chgNotice)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChgNoticeInfoList> =
            object : Parcelable.Creator<ChgNoticeInfoList> {
                // Kotlin evaluates these arguments left to right, so reads happen in write order;
                // for example, a null agrType consumes only its 0 flag, and the next read is the
                // country string.
                override fun createFromParcel(parcel: Parcel): ChgNoticeInfoList =
                    ChgNoticeInfoList(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                    )

                // Creates an empty array of the requested size for the Parcelable.Creator
                // contract.
                override fun newArray(size: Int): Array<ChgNoticeInfoList?> = arrayOfNulls(size)
            }
    }
}
