/*
 * Holds a notification message made of a title, content detail, picture URL and a list of links.
 * It can be read from JSON through Moshi and passed between Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order, and the shared creator below has to read
 * them back in that same order.
 */
package com.hihonor.search.business.notification

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import unnamed.ParcelableFactory

@Keep
@JsonClass(generateAdapter = true)
data class BigPicMessage(
    val messageTitle: MessageTitle? = null,
    val messageContent: MessageContentDetail? = null,
    val picUrl: String? = null,
    val linkList: List<PushLinkInfo>? = null
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Each nullable nested object is preceded by an int flag, 0 for absent and 1 for present,
     * while picUrl relies on writeString's own null handling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (messageTitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            messageTitle.writeToParcel(parcel, flags)
        }
        if (messageContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            messageContent.writeToParcel(parcel, flags)
        }
        parcel.writeString(picUrl)
        if (linkList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size follows the presence flag so a reader knows how many PushLinkInfo entries
            // come next; an empty list writes 1 and then 0.
            parcel.writeInt(linkList.size)
            linkList.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        // Shared creator; the index selects which type it builds.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelableFactory(12) as Parcelable.Creator<BigPicMessage>
    }
}
