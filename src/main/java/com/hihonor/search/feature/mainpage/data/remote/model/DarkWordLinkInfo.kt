/*
 * Holds link data parsed from JSON, with every field nullable, and lets it pass between Android
 * components as a Parcelable. Moshi builds instances through the matching adapter. The Parcel
 * constructor and writeToParcel must read and write the twelve fields in the same order and
 * encoding. Adding or moving a field therefore means changing both together.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DarkWordLinkInfo(
    @Json(name = "linkType")
    val linkType: Int?,

    @Json(name = "link")
    val link: String?,

    @Json(name = "appName")
    val appName: String?,

    @Json(name = "pkgName")
    val pkgName: String?,

    @Json(name = "minVersionCode")
    val minVersionCode: Int?,

    @Json(name = "minAndroidApiLevel")
    val minAndroidApiLevel: Int?,

    @Json(name = "minPlatformVersion")
    val minPlatformVersion: Int?,

    @Json(name = "type")
    val type: String?,

    @Json(name = "appId")
    val appId: String?,

    @Json(name = "path")
    val path: String?,

    @Json(name = "key")
    val key: String?,

    @Json(name = "priorityLevel")
    val priorityLevel: Int?
) : Parcelable {
    // Nullable ints are stored as a presence flag (0 = null, 1 = present) followed by the value.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * The order here mirrors the secondary constructor exactly. A Parcel carries no field names,
     * so swapping two writes would put strings into the wrong properties or misalign the int
     * presence flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeNullableInt(parcel, linkType)
        parcel.writeString(link)
        parcel.writeString(appName)
        parcel.writeString(pkgName)
        writeNullableInt(parcel, minVersionCode)
        writeNullableInt(parcel, minAndroidApiLevel)
        writeNullableInt(parcel, minPlatformVersion)
        parcel.writeString(type)
        parcel.writeString(appId)
        parcel.writeString(path)
        parcel.writeString(key)
        writeNullableInt(parcel, priorityLevel)
    }

    /**
     * A null becomes a single 0, and a value becomes 1 followed by the value, so 7 writes 1 then
     * 7. The reader's first readInt decides whether a second int is consumed.
     */
    private fun writeNullableInt(parcel: Parcel, value: Int?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the CREATOR name to rebuild single instances and arrays of
     * them.
     */
    companion object CREATOR : Parcelable.Creator<DarkWordLinkInfo> {
        override fun createFromParcel(parcel: Parcel): DarkWordLinkInfo {
            return DarkWordLinkInfo(parcel)
        }

        override fun newArray(size: Int): Array<DarkWordLinkInfo?> {
            return arrayOfNulls(size)
        }
    }
}
