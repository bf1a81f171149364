/*
 * Holds a message's subtitle text; Moshi fills it from JSON, and its writeToParcel emits only the
 * nullable content string, which the parent message precedes with a presence flag.
 */
package com.hihonor.search.feature.mainpage.notification

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import unnamed.IndexedParcelableCreator

@Keep
@JsonClass(generateAdapter = true)
data class MessageSubTitle(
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
        val CREATOR: Parcelable.Creator<MessageSubTitle> = IndexedParcelableCreator(6)
    }
}
