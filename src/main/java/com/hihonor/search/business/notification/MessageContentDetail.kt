/*
 * Wraps a single nullable content string as a Moshi JSON model and a Parcelable; BigPicMessage and
 * Message nest it when they are parcelled or parsed.
 */
package com.hihonor.search.business.notification

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import unnamed.ParcelableFactory

@Keep
@JsonClass(generateAdapter = true)
data class MessageContentDetail(
    val content: String? = null
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Only the string is written, null included, so the shared creator reads back exactly one
     * string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
    }

    companion object {
        // Shared creator; the index selects which type it builds.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelableFactory(14) as Parcelable.Creator<MessageContentDetail>
    }
}
