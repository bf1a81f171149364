/*
 * Holds an optional title string that Moshi can read from JSON and that can be written to an
 * Android Parcel as that one string.
 */
package com.hihonor.search.business.notification

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import unnamed.ParcelableFactory

@Keep
@JsonClass(generateAdapter = true)
data class MessageTitle(
    val content: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(content)
    }

    companion object {
        /**
         * Android reads this static CREATOR field by name when unparcelling.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<MessageTitle> =
            ParcelableFactory(16) as Parcelable.Creator<MessageTitle>
    }
}
