/*
 * Holds link data for a push notification, parsed from JSON by a Moshi-generated adapter and
 * passed between Android components as a Parcelable. writeToParcel and createFromParcel both walk
 * the twelve properties in declaration order. Strings go through writeString and readString. Each
 * nullable Int is written as a presence flag followed by its value. A change to the order on one
 * side must be mirrored on the other, or every later field is read from the wrong position.
 */
package com.hihonor.search.feature.mainpage.notification

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so the generated adapter leaves missing JSON keys null instead
 * of failing.
 */
@JsonClass(generateAdapter = true)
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
    val priorityLevel: Int? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushLinkInfo> =
            object : Parcelable.Creator<PushLinkInfo> {
                // Each nullable Int is preceded by a presence flag: 0 = null, 1 = present
                override fun createFromParcel(parcel: Parcel): PushLinkInfo = PushLinkInfo(
                    linkType = if (parcel.readInt() == 0) null else parcel.readInt(),
                    link = parcel.readString(),
                    appName = parcel.readString(),
                    pkgName = parcel.readString(),
                    minVersionCode = if (parcel.readInt() == 0) null else parcel.readInt(),
                    minAndroidApiLevel = if (parcel.readInt() == 0) null else parcel.readInt(),
                    minPlatformVersion = if (parcel.readInt() == 0) null else parcel.readInt(),
                    type = parcel.readString(),
                    appId = parcel.readString(),
                    path = parcel.readString(),
                    key = parcel.readString(),
                    priorityLevel = if (parcel.readInt() == 0) null else parcel.readInt(),
                )

                // Returns a null-filled array of the requested size, as Parcelable.Creator
                // requires.
                override fun newArray(size: Int): Array<PushLinkInfo?> = arrayOfNulls(size)
            }
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents() = 0

    /**
     * For example, linkType = null and minVersionCode = 100 write 0, then the three strings, then
     * 1 and 100.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (linkType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(linkType)
        }
        out.writeString(link)
        out.writeString(appName)
        out.writeString(pkgName)
        if (minVersionCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(minVersionCode)
        }
        if (minAndroidApiLevel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(minAndroidApiLevel)
        }
        if (minPlatformVersion == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(minPlatformVersion)
        }
        out.writeString(type)
        out.writeString(appId)
        out.writeString(path)
        out.writeString(key)
        // priorityLevel is the last value, so anything appended later must be read last in
        // createFromParcel too.
        if (priorityLevel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(priorityLevel)
        }
    }
}
