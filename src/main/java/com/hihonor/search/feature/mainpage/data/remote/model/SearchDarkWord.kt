/*
 * Holds one dark-word search suggestion, filled from JSON by a Moshi-generated adapter and moved
 * between Android components through a hand-written Parcelable. writeToParcel writes every
 * property in a fixed order, and Creator.createFromParcel reads them back in exactly that order.
 * Any property that is added, removed or reordered must therefore change in both places together.
 * Nullable numbers, booleans, lists and nested objects are each preceded by an int flag, 0 for
 * null and 1 for present. The JSON-ignored exposureStatus and btnName still travel through the
 * parcel.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 说明：搜索词
 *
 * 类型：暗词
 */
@JsonClass(generateAdapter = true)
data class SearchDarkWord(
    /**搜索算法ID**/
    @Json(name = "algoId") val algoId: String?,
    @Json(name = "algoTraceId") val algoTraceId: String?,
    /**请求id**/
    @Json(name = "businessId") val businessId: String?,
    /**icon资源id**/
    @Json(name = "icon") val icon: String?,
    /**暗词展示文字**/
    @Json(name = "displayWord") val displayWord: String?,
    /**暗词真实文字，即搜索发起搜索的真实文字**/
    @Json(name = "realWord") val realWord: String?,
    /**顺序**/
    @Json(name = "sort") val sort: Int?,
    /**词语搜索场景**/
    @Json(name = "wordType") val wordType: String?,
    /**推荐词类型**/
    @Json(name = "wordSource") val wordSource: String?,
    /**
     * 来源packagename
     */
    var wordFrom: String? = null,
    @Json(name = "pkgName") val pkgName: String?,
    /**supportDownload为true则支持下载**/
    @Json(name = "supportDownload") val supportDownload: Boolean? = false,
    /**需要下载的包信息**/
    @Json(name = "linkInfo") val linkInfo: List<DarkWordLinkInfo>?,
    var searchCode: String? = null,
    //播报搜索词+功能标签
    val searchName: String? = null,
    val tailLabelInfo: TailLabel? = null,
    @Json(ignore = true)
    var exposureStatus: Boolean = false,//是否曝光过
    @Json(ignore = true)
    var btnName: String = "",//按钮文案
    val searchEngineInfo: SearchEngineInfo? = null
) : Parcelable {

    /**
     * Returns 0 because writeToParcel writes no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(algoId)
        dest.writeString(algoTraceId)
        dest.writeString(businessId)
        dest.writeString(icon)
        dest.writeString(displayWord)
        dest.writeString(realWord)
        // Presence flag: a null sort writes only 0, while a sort of 5 writes 1 then 5, and the
        // reader checks the flag before reading the value.
        if (sort == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sort)
        }
        dest.writeString(wordType)
        dest.writeString(wordSource)
        dest.writeString(wordFrom)
        dest.writeString(pkgName)
        // Three states fit in at most two ints: null writes 0, true writes 1, 1 and false writes
        // 1, 0.
        if (supportDownload == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (supportDownload) 1 else 0)
        }
        // A list of two links writes 1, then 2, then each link's own fields in turn; an empty list
        // writes 1, 0 and comes back as an empty list rather than null.
        if (linkInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(linkInfo.size)
            linkInfo.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(searchCode)
        dest.writeString(searchName)
        if (tailLabelInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tailLabelInfo.writeToParcel(dest, flags)
        }
        // exposureStatus is non-null, so it needs no presence flag, only 1 or 0.
        dest.writeInt(if (exposureStatus) 1 else 0)
        dest.writeString(btnName)
        if (searchEngineInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            searchEngineInfo.writeToParcel(dest, flags)
        }
    }

    /**
     * The reads depend on Kotlin evaluating named arguments in the order they are written at the
     * call site, and that order mirrors the write order in writeToParcel.
     */
    class Creator : Parcelable.Creator<SearchDarkWord> {
        override fun createFromParcel(parcel: Parcel): SearchDarkWord = SearchDarkWord(
            algoId = parcel.readString(),
            algoTraceId = parcel.readString(),
            businessId = parcel.readString(),
            icon = parcel.readString(),
            displayWord = parcel.readString(),
            realWord = parcel.readString(),
            sort = if (parcel.readInt() == 0) null else parcel.readInt(),
            wordType = parcel.readString(),
            wordSource = parcel.readString(),
            wordFrom = parcel.readString(),
            pkgName = parcel.readString(),
            supportDownload = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            linkInfo = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // MutableList invokes the lambda size times in sequence, so each call consumes the
                // next link from the parcel.
                MutableList(size) { DarkWordLinkInfo.CREATOR.createFromParcel(parcel) }
            },
            searchCode = parcel.readString(),
            searchName = parcel.readString(),
            tailLabelInfo = if (parcel.readInt() == 0) null else parcelableCreator<TailLabel>().createFromParcel(
                parcel
            ),
            exposureStatus = parcel.readInt() != 0,
            btnName = parcel.readString()!!,
            searchEngineInfo = if (parcel.readInt() == 0) null else SearchEngineInfo.CREATOR.createFromParcel(
                parcel
            )
        )

        /**
         * The framework fills the array, whose elements start as null.
         */
        override fun newArray(size: Int): Array<SearchDarkWord?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchDarkWord> = Creator()
    }
}
