/*
 * Carries a big-picture notification message that Moshi builds from JSON and Android passes around
 * as a Parcelable. Each nullable nested object is written behind a 0 or 1 presence flag, so a
 * reader must consume the fields in exactly this order.
 */
package com.hihonor.search.feature.mainpage.notification

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import unnamed.IndexedParcelableCreator

@Keep
@JsonClass(generateAdapter = true)
data class BigPicMessage(
    val messageTitle: MessageTitle? = null,
    val messageContent: MessageContentDetail? = null,
    val picUrl: String? = null,
    val linkList: List<PushLinkInfo>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (messageTitle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            messageTitle.writeToParcel(out, flags)
        }
        if (messageContent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            messageContent.writeToParcel(out, flags)
        }
        out.writeString(picUrl)
        if (linkList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size comes before the entries so a reader knows how many to read; two links
            // write 1, then 2, then each entry.
            out.writeInt(linkList.size)
            for (pushLinkInfo in linkList) {
                pushLinkInfo.writeToParcel(out, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BigPicMessage> = IndexedParcelableCreator(3)
    }
}
