/*
 * Holds one search tag record that Moshi decodes from JSON through a generated adapter, and lets
 * it travel between Android components as a Parcelable. Properties marked with @Json(ignore =
 * true) are not read from JSON and start at their defaults. writeToParcel still writes them, so
 * request ids, query strings and exposure state survive parceling. writeToParcel and
 * CREATOR.createFromParcel must visit every property in the same order with the same encoding, or
 * later fields are read from the wrong slots.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagVos(
    val id: Int? = null,
    val keyWord: String? = null,
    val businessId: String? = null,
    val index: Int? = null,
    val iconUrl: String? = null,
    val iconResId: Int? = null,
    val iconDescription: String? = null,
    var tag: String? = null,
    val canJump: Int? = null,
    var isSelected: Boolean = false,
    val linkInfos: List<LinkInfos>? = null,
    var textSize: Float = 12f,
    val algoId: String? = null,
    val algoTraceId: String? = null,
    val isWeb: Boolean = false,
    val isLocal: Boolean = false,
    val isAISo: Boolean = false,
    val isWebAISo: Boolean = false,
    val isGeneral: Boolean = false,
    @Json(ignore = true) val tagResId: Int = 0,
    var pkgName: String? = null,
    @Json(name = "supportDownload") val supportDownload: Boolean? = false,
    val tagType: Int = 1,
    var cpId: String? = null,
    var cardSource: Int? = null,
    @Json(ignore = true)
    var bRequestId: String = "",
    @Json(ignore = true)
    var requestId: String = "",
    @Json(ignore = true)
    var bQuery: String = "",
    @Json(ignore = true)
    var bQueryType: String = "",
    // 是否曝光过
    @Json(ignore = true)
    var exposureStatus: Boolean = false
) : Parcelable {
    /**
     * The default tagType of 1 makes a tag neither an app tag nor a game tag.
     */
    fun isAppTag() = tagType == 2

    fun isGameTag() = tagType == 3

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag followed by the value only when present.
        // For example, id = 42 gives the ints 1, 42, and null gives a single 0. The reader tests
        // this flag before reading a value.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(keyWord)
        dest.writeString(businessId)
        if (index == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(index)
        }
        dest.writeString(iconUrl)
        if (iconResId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iconResId)
        }
        dest.writeString(iconDescription)
        dest.writeString(tag)
        if (canJump == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(canJump)
        }
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isSelected) 1 else 0)
        // A list of two items writes 1, 2, then each item's own parcel record. An empty list
        // writes 1, 0, so it comes back as an empty list rather than null.
        if (linkInfos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(linkInfos.size)
            for (item in linkInfos) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeFloat(textSize)
        dest.writeString(algoId)
        dest.writeString(algoTraceId)
        dest.writeInt(if (isWeb) 1 else 0)
        dest.writeInt(if (isLocal) 1 else 0)
        dest.writeInt(if (isAISo) 1 else 0)
        dest.writeInt(if (isWebAISo) 1 else 0)
        dest.writeInt(if (isGeneral) 1 else 0)
        // tagResId is parceled even though JSON never sets it, so a value assigned in code is
        // kept.
        dest.writeInt(tagResId)
        dest.writeString(pkgName)
        // supportDownload has three states: null writes 0, false writes 1, 0, and true writes 1,
        // 1.
        if (supportDownload == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (supportDownload) 1 else 0)
        }
        dest.writeInt(tagType)
        dest.writeString(cpId)
        if (cardSource == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cardSource!!)
        }
        // These four strings are non-null properties, so a real string is always written. The
        // reader depends on that when it applies !!.
        dest.writeString(bRequestId)
        dest.writeString(requestId)
        dest.writeString(bQuery)
        dest.writeString(bQueryType)
        dest.writeInt(if (exposureStatus) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TagVos> {
        override fun createFromParcel(parcel: Parcel): TagVos {
            // Each read mirrors the matching write in writeToParcel. A flag of 0 yields null
            // without consuming a value slot.
            val id = if (parcel.readInt() == 0) null else {
                parcel.readInt()
            }
            val keyWord = parcel.readString()
            val businessId = parcel.readString()
            val index = if (parcel.readInt() == 0) null else {
                parcel.readInt()
            }
            val iconUrl = parcel.readString()
            val iconResId = if (parcel.readInt() == 0) null else {
                parcel.readInt()
            }
            val iconDescription = parcel.readString()
            val tag = parcel.readString()
            val canJump = if (parcel.readInt() == 0) null else {
                parcel.readInt()
            }
            val isSelected = parcel.readInt() != 0
            val linkInfos =
                if (parcel.readInt() == 0) null else {
                    // The count written before the items sizes the list and fixes how many
                    // LinkInfos records are consumed.
                    val linkInfosSize = parcel.readInt()
                    val linkInfos = ArrayList<LinkInfos>(linkInfosSize)
                    repeat(linkInfosSize) {
                        linkInfos.add(LinkInfos.CREATOR.createFromParcel(parcel))
                    }
                    linkInfos
                }
            val textSize = parcel.readFloat()
            val algoId = parcel.readString()
            val algoTraceId = parcel.readString()
            val isWeb = parcel.readInt() != 0
            val isLocal = parcel.readInt() != 0
            val isAISo = parcel.readInt() != 0
            val isWebAISo = parcel.readInt() != 0
            val isGeneral = parcel.readInt() != 0
            val tagResId = parcel.readInt()
            val pkgName = parcel.readString()
            // The second int is present only when the flag is nonzero, and it is turned back into
            // true or false.
            val supportDownload = if (parcel.readInt() == 0) null else {
                parcel.readInt() != 0
            }
            val tagType = parcel.readInt()
            val cpId = parcel.readString()
            val cardSource = if (parcel.readInt() == 0) null else {
                parcel.readInt()
            }
            // writeToParcel writes these properties from non-null Strings, so a parcel produced by
            // this class gives non-null values here.
            val bRequestId = parcel.readString()!!
            val requestId = parcel.readString()!!
            val bQuery = parcel.readString()!!
            val bQueryType = parcel.readString()!!
            val exposureStatus = parcel.readInt() != 0

            // Arguments are passed by position and must follow the constructor's parameter order.
            // Several neighbours share a type, such as the five booleans and the four strings, so
            // a reordering would swap values without a compile error.
            return TagVos(
                id,
                keyWord,
                businessId,
                index,
                iconUrl,
                iconResId,
                iconDescription,
                tag,
                canJump,
                isSelected,
                linkInfos,
                textSize,
                algoId,
                algoTraceId,
                isWeb,
                isLocal,
                isAISo,
                isWebAISo,
                isGeneral,
                tagResId,
                pkgName,
                supportDownload,
                tagType,
                cpId,
                cardSource,
                bRequestId,
                requestId,
                bQuery,
                bQueryType,
                exposureStatus
            )
        }

        /**
         * Returns an array of nulls of the requested size, to be filled in by the Parcelable
         * machinery.
         */
        override fun newArray(size: Int): Array<TagVos?> {
            return arrayOfNulls(size)
        }
    }
}

/** The id a selected tag is reported under as the AI tag (its server id; -1 when it has none). */
fun getTagId(tag: TagVos): Long = tag.id?.toLong() ?: -1L
