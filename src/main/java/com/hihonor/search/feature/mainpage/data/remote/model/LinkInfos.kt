/*
 * Holds one link entry that is read from JSON through LinkInfosJsonAdapter and passed between
 * Android components as a Parcelable. Every property is nullable and defaults to null.
 * writeToParcel and CREATOR must walk the fields in the same fixed order, with nullable Ints
 * carried as a presence flag followed by the value.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Because generateAdapter is true, Moshi finds LinkInfosJsonAdapter for this type by its class
 * name.
 */
@JsonClass(generateAdapter = true)
data class LinkInfos(
    val linkType: String? = null,
    val link: String? = null,
    val appName: String? = null,
    val pkgName: String? = null,
    val minVersionCode: Int? = null,
    val minAndroidApiLevel: Int? = null,
    val minPlatformVersion: String? = null,
    val type: String? = null,
    val appId: String? = null,
    val path: String? = null,
    val key: String? = null,
    val priorityLevel: Int? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(linkType)
        parcel.writeString(link)
        parcel.writeString(appName)
        parcel.writeString(pkgName)
        // Writes 0 alone for null, or 1 followed by the value, so 42 becomes 1, 42;
        // createFromParcel must read the flag before the value.
        minVersionCode.let {
            parcel.writeInt(if (it == null) { 0 } else { 1 })
            if (minVersionCode != null) {
                parcel.writeInt(minVersionCode)
            }
        }
        minAndroidApiLevel.let {
            parcel.writeInt(if (it == null) { 0 } else { 1 })
            if (minAndroidApiLevel != null) {
                parcel.writeInt(minAndroidApiLevel)
            }
        }
        // writeString accepts null, so String fields need no flag, but their place between the Int
        // fields must match the read order exactly.
        parcel.writeString(minPlatformVersion)
        parcel.writeString(type)
        parcel.writeString(appId)
        parcel.writeString(path)
        parcel.writeString(key)
        priorityLevel.let {
            parcel.writeInt(if (it == null) { 0 } else { 1 })
            if (priorityLevel != null) {
                parcel.writeInt(priorityLevel)
            }
        }
    }

    /**
     * Returns 0 because only strings and ints are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LinkInfos> {
        override fun createFromParcel(parcel: Parcel): LinkInfos {
            // Arguments are evaluated left to right, so each flag read comes before its value
            // read, matching writeToParcel; a flag of 0 yields null and consumes nothing more.
            return LinkInfos(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<LinkInfos?> {
            return arrayOfNulls(size)
        }
    }
}
