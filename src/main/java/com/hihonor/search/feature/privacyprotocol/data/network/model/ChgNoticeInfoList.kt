/*
 * Holds one change-notice entry as six optional fields and flattens it into an Android Parcel and
 * back. writeToParcel and CREATOR.createFromParcel must agree on field order and encoding, because
 * the parcel carries no names, only values read in sequence.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChgNoticeInfoList(
    val agrType: Int? = null,

    val country: String? = null,

    val branchId: Int? = null,

    val version: Long? = null,

    val language: String? = null,

    val chgNotice: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        run {
            // A nullable number is written as a presence flag and then the value. For example,
            // agrType 5 becomes 1 then 5, while null becomes a single 0, which the reader turns
            // back into null.
            agrType?.also {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: dest.writeInt(0)
        }
        dest.writeString(country)
        run {
            branchId?.also {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: dest.writeInt(0)
        }
        run {
            version?.also {
                dest.writeInt(1)
                dest.writeLong(it)
            } ?: dest.writeInt(0)
        }
        dest.writeString(language)
        dest.writeString(chgNotice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChgNoticeInfoList> = object : Parcelable.Creator<ChgNoticeInfoList> {
            override fun createFromParcel(`in`: Parcel): ChgNoticeInfoList {
                // Reads in exactly the order writeToParcel wrote, checking each flag before
                // reading the number that follows it.
                return ChgNoticeInfoList(
                    if (`in`.readInt() != 0) `in`.readInt() else null,
                    `in`.readString(),
                    if (`in`.readInt() != 0) `in`.readInt() else null,
                    if (`in`.readInt() != 0) `in`.readLong() else null,
                    `in`.readString(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<ChgNoticeInfoList?> = arrayOfNulls(size)
        }

    }
}
