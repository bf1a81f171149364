/*
 * Holds the body text of a message, filled from JSON by a Moshi adapter; when parceled it adds
 * just one nullable string, written after the parent's 0 or 1 presence flag.
 */
package com.hihonor.search.feature.mainpage.notification

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import unnamed.IndexedParcelableCreator

@Keep
@JsonClass(generateAdapter = true)
data class MessageContentDetail(
    val content: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(content)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MessageContentDetail> = IndexedParcelableCreator(5)
    }
}
