/*
 * Holds a message's title, content, picture URL and links, parsed from JSON by a Moshi-generated
 * adapter and passed as a Parcelable. Fields are written here in a fixed order and read back
 * through the shared CREATOR, which must follow the same order.
 */
package com.hihonor.search.feature.mainpage.notification

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import unnamed.MultiParcelableCreator

@JsonClass(generateAdapter = true)
@Keep
data class RightSmallPicMessage(
    val messageTitle: MessageTitle? = null,
    val messageContent: MessageContentDetail? = null,
    val picUrl: String? = null,
    val linkList: List<PushLinkInfo>? = null,
) : Parcelable {
    companion object {
        // Shared creator; the index selects which parcelable type it builds
        @JvmField
        val CREATOR: Parcelable.Creator<RightSmallPicMessage> = MultiParcelableCreator(10)
    }

    override fun describeContents(): Int = 0

    /**
     * Each nullable object gets an int flag first, 0 for null and 1 when present.
     */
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
            // Two links write 1, 2, then both entries.
            out.writeInt(linkList.size)
            linkList.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }
}
