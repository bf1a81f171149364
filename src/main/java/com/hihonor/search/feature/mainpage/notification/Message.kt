/*
 * Carries a styled notification message that Moshi builds from JSON and Android passes between
 * components as a Parcelable. writeToParcel writes the fields in declaration order and puts a 0 or
 * 1 presence flag before each nullable nested object, so any reader of the parcel must consume
 * them in that same order.
 */
package com.hihonor.search.feature.mainpage.notification

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import unnamed.IndexedParcelableCreator

@Keep
@JsonClass(generateAdapter = true)
data class Message(
    val messageTitle: MessageTitle? = null,
    val messageSubTitle: MessageSubTitle? = null,
    val messageContent: MessageContentDetail? = null,
    val styleCode: String? = null,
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
        if (messageSubTitle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            messageSubTitle.writeToParcel(out, flags)
        }
        if (messageContent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            messageContent.writeToParcel(out, flags)
        }
        // No flag precedes styleCode because Parcel.writeString records null itself.
        out.writeString(styleCode)
        if (linkList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // An empty list writes 1 then 0, distinct from null's lone 0.
            out.writeInt(linkList.size)
            for (pushLinkInfo in linkList) {
                pushLinkInfo.writeToParcel(out, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Message> = IndexedParcelableCreator(4)
    }
}
