/*
 * Holds a message title's text, read from JSON by a Moshi adapter; parceling writes the single
 * nullable content string, and an absent title is marked by the parent instead.
 */
package com.hihonor.search.feature.mainpage.notification

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import unnamed.IndexedParcelableCreator

@Keep
@JsonClass(generateAdapter = true)
data class MessageTitle(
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
        val CREATOR: Parcelable.Creator<MessageTitle> = IndexedParcelableCreator(7)
    }
}
