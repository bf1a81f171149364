/*
 * Holds a notification message with a title, subtitle, content detail, style code and links. It
 * can be read from JSON via Moshi and passed as a Parcelable. writeToParcel writes the fields in
 * declaration order, and the shared creator below has to read them back in that same order.
 */
package com.hihonor.search.business.notification

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import unnamed.ParcelableFactory

@Keep
@JsonClass(generateAdapter = true)
data class Message(
    val messageTitle: MessageTitle? = null,
    val messageSubTitle: MessageSubTitle? = null,
    val messageContent: MessageContentDetail? = null,
    val styleCode: String? = null,
    val linkList: List<PushLinkInfo>? = null
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Each nested object gets a 0 or 1 presence flag before its own data; styleCode uses
     * writeString, which handles null itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (messageTitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            messageTitle.writeToParcel(parcel, flags)
        }
        if (messageSubTitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            messageSubTitle.writeToParcel(parcel, flags)
        }
        if (messageContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            messageContent.writeToParcel(parcel, flags)
        }
        parcel.writeString(styleCode)
        if (linkList == null) {
            parcel.writeInt(0)
        } else {
            // For a present list, the flag is followed by the size and then each PushLinkInfo in
            // order, so an empty list writes 1 and then 0.
            parcel.writeInt(1)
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
        val CREATOR = ParcelableFactory(13) as Parcelable.Creator<Message>
    }
}
