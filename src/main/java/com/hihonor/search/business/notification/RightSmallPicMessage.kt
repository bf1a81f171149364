/*
 * Holds a notification message with a small picture on the right and a list of PushLinkInfo links,
 * and it is parcelable through writeToParcel and a CREATOR from ParcelableFactory.
 */
package com.hihonor.search.business.notification

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import unnamed.ParcelableFactory

@JsonClass(
    generateAdapter = true
)
@Keep
data class RightSmallPicMessage(
    val messageTitle: MessageTitle? = null,
    val messageContent: MessageContentDetail? = null,
    val picUrl: String? = null,
    val linkList: List<PushLinkInfo>? = null
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nested object gets a 0/1 presence flag and, when present, writes its own fields
        // inline, so the reader must read the flag before reading the object.
        dest.run {
            if (messageTitle == null) writeInt(0) else {
                writeInt(1)
                messageTitle.writeToParcel(dest, flags)
            }
        }
        dest.run {
            if (messageContent == null) writeInt(0) else {
                writeInt(1)
                messageContent.writeToParcel(dest, flags)
            }
        }
        dest.writeString(picUrl)
        dest.run {
            // The list is written as a flag, then the size, then each element inline with no
            // per-element flag; two links give 1, 2 and then both PushLinkInfo bodies.
            if (linkList == null) writeInt(0) else {
                writeInt(1)
                val n = linkList.size
                writeInt(n)
                for (i in linkList) {
                    i.writeToParcel(dest, flags)
                }
            }
        }
    }

    /** @suppress */
    companion object {
        /** @suppress */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RightSmallPicMessage> =
            ParcelableFactory(19) as Parcelable.Creator<RightSmallPicMessage>
    }
}
