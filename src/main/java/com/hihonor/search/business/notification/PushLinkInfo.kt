/*
 * Carries one push-notification link target with twelve nullable fields and serialises it two
 * ways: Moshi JSON through the generated adapter that the JsonClass annotation requests, and
 * Android Parcel through writeToParcel, with CREATOR reading it back. Every field defaults to
 * null, so an object built from partial data is still valid. The Parcel layout depends only on
 * position, so the field order in writeToParcel and the reader behind CREATOR must change
 * together.
 */
package com.hihonor.search.business.notification

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import unnamed.ParcelableFactory

@JsonClass(
    generateAdapter = true
)
@Keep
data class PushLinkInfo(
    val linkType: Int? = null,
    val link: String? = null,
    val appName: String? = null,
    val pkgName: String? = null,
    val minVersionCode: Int? = null,
    val minAndroidApiLevel: Int? = null,
    val minPlatformVersion: Int? = null,
    val type: String? = null,
    val appId: String? = null,
    val path: String? = null,
    val key: String? = null,
    val priorityLevel: Int? = null
): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int has no null form in a Parcel, so a 0/1 presence flag is written first and
        // the value only when present: linkType 3 writes 1 then 3, while null writes just 0.
        dest.run {
            if (linkType == null) writeInt(0) else writeInt(
                1
            )
            linkType?.let { writeInt(linkType) }
        }
        // writeString stores a null String itself, so String fields need no presence flag.
        dest.writeString(link)
        dest.writeString(appName)
        dest.writeString(pkgName)

        dest.run {
            if (minVersionCode == null) writeInt(0) else writeInt(
                1
            )
            minVersionCode?.let { writeInt(minVersionCode) }
        }
        dest.run {
            if (minAndroidApiLevel == null) writeInt(0) else writeInt(
                1
            )
            minAndroidApiLevel?.let { writeInt(minAndroidApiLevel) }
        }
        dest.run {
            if (minPlatformVersion == null) writeInt(0) else writeInt(
                1
            )
            minPlatformVersion?.let { writeInt(minPlatformVersion) }
        }

        dest.writeString(type)
        dest.writeString(appId)
        dest.writeString(path)
        dest.writeString(key)
        dest.run {
            if (priorityLevel == null) writeInt(0) else writeInt(
                1
            )
            priorityLevel?.let { writeInt(priorityLevel) }
        }
    }

    /** @suppress */
    companion object {
        /** @suppress */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PushLinkInfo> = ParcelableFactory(18) as Parcelable.Creator<PushLinkInfo>
    }
}
