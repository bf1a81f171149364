/*
 * Holds one hot-search card parsed from a server response by a Moshi-generated adapter, together
 * with client-side display state. That state covers exposure, position, scroll and style, and is
 * marked ignore so it never goes to or from JSON. Through its IHotSearch accessor methods the card
 * exposes its parsed fields to callers. copy(Boolean) makes a new card with a chosen exposure flag
 * that still shares the original's item lists.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * As a data class, its equals, hashCode and generated copy use only the constructor properties, so
 * body properties such as exposureStatus or fYTag never affect equality.
 */
@JsonClass(generateAdapter = true)
data class HotSearchWordsClient(
    var searchCode: String? = null,
    var searchName: String? = null,
    var seeMore: SeeMore? = null,
    var packageName: String? = null,
    var reqId: String? = null,
    var icons: HotSearchIcon? = null,
    @Json(ignore = true)
    var hotSearchItems: MutableList<IHotSearchInfo> = ArrayList(),
    @Json(ignore = true)
    var lost: MutableList<IHotSearchInfo> = ArrayList(),
    var algoId: String? = null,
    var algoTraceId: String? = null,
    @Json(ignore = true)
    var hotSearchItemsCache: MutableList<IHotSearchInfo> = ArrayList(),
    val isSelfHotList: Boolean? = false,
    var showStrategy: ShowStrategy? = null,
    var linkType: Int? = null,
    var hotCacheItems: MutableList<HotSearchWordClient> = ArrayList(),
    @Json(ignore = false)
    override var supportAutoDownLoad: Boolean = false,
) : IHotSearch {
    @Json(ignore = true)
    override var algoSceneId: String? = null
    override var cpFlag: String? = null
    override var displayStyle: String? = null

    /** The card's corner tag, second title and interaction tag; the hot search adapter rebinds the card when they change. */
    var fYTag: String? = null
    var secTitle: String? = null
    var interActionTag: String? = null
    @Json(ignore = true)
    override var pkgName: String = ""
    @Json(ignore = true)
    override var tpId: String? = null
    @Json(ignore = true)
    override var hotAbStyle: String? = null
    @Json(ignore = true)
    override var scrollIndex: Int? = null
    @Json(ignore = true)
    override var scrollOffset: Int? = null
    @Json(ignore = true)
    override var secRecModel: SecondRecModule? = null
    @Json(ignore = true)
    override var userType: Int? = null
    /**
     * hotPosition and positionInCard start at 1 rather than 0, and only client code sets them
     * because JSON ignores them.
     */
    @Json(ignore = true)
    override var hotPosition = 1
    @Json(ignore = true)
    override var positionInCard = 1
    @Json(ignore = true)
    override var isSingleDisplay = false
    @Json(ignore = true)
    override var isHonorMarket = true
    /**
     * Unlike its ignored neighbours, requestType is both read from and written to JSON.
     */
    @Json(ignore = false)
    override var requestType: String? = null
    @Json(ignore = true)
    override var supportDownload = false
    @Json(ignore = true)
    override var exposureStatus = false
    @Json(ignore = true)
    override var exposureStatusFloor: Boolean = false


    /**
     * Overloads the data class copy by building a default instance and assigning fields one at a
     * time, with the exposure flag taken from the argument. isSelfHotList, showStrategy,
     * hotCacheItems, scrollIndex, scrollOffset and exposureStatusFloor are not assigned, so they
     * keep their defaults of false, null, an empty list, null, null and false.
     */
    fun copy(isExposureStatus: Boolean): HotSearchWordsClient {
        val hotSearchWordsClient = HotSearchWordsClient()
        hotSearchWordsClient.searchCode = searchCode
        hotSearchWordsClient.searchName = searchName
        hotSearchWordsClient.seeMore = seeMore
        hotSearchWordsClient.packageName = packageName
        hotSearchWordsClient.reqId = reqId
        hotSearchWordsClient.cpFlag = cpFlag
        hotSearchWordsClient.icons = icons
        hotSearchWordsClient.displayStyle = displayStyle
        // The item lists are assigned by reference, so adding to hotSearchItems,
        // hotSearchItemsCache or lost through the copy also changes the original.
        hotSearchWordsClient.hotSearchItems = hotSearchItems
        hotSearchWordsClient.algoId = algoId
        hotSearchWordsClient.algoTraceId = algoTraceId
        hotSearchWordsClient.algoSceneId = algoSceneId
        hotSearchWordsClient.hotSearchItemsCache = hotSearchItemsCache
        hotSearchWordsClient.pkgName = pkgName
        hotSearchWordsClient.supportDownload = supportDownload
        hotSearchWordsClient.exposureStatus = isExposureStatus
        hotSearchWordsClient.hotAbStyle = hotAbStyle
        hotSearchWordsClient.hotPosition = hotPosition
        hotSearchWordsClient.positionInCard = positionInCard
        hotSearchWordsClient.isSingleDisplay = isSingleDisplay
        hotSearchWordsClient.linkType = linkType
        hotSearchWordsClient.secRecModel = secRecModel
        hotSearchWordsClient.userType = userType
        hotSearchWordsClient.lost = lost
        hotSearchWordsClient.tpId = tpId
        hotSearchWordsClient.isHonorMarket = isHonorMarket
        hotSearchWordsClient.requestType = requestType
        hotSearchWordsClient.supportAutoDownLoad = supportAutoDownLoad
        hotSearchWordsClient.fYTag = fYTag
        hotSearchWordsClient.secTitle = secTitle
        hotSearchWordsClient.interActionTag = interActionTag
        return hotSearchWordsClient
    }

    override fun algoId(): String? {
        return algoId
    }

    override fun algoTraceId(): String? {
        return algoTraceId
    }

    /**
     * Returns null when the response had no icons object.
     */
    override fun icon(): String? {
        return icons?.smallerIcon
    }

    override fun linkType(): Int? {
        return linkType
    }

    /**
     * Returns the JSON-mapped packageName, not the client-side pkgName property.
     */
    override fun pkName(): String? {
        return packageName
    }

    override fun reqId(): String? {
        return reqId
    }

    override fun searchCode(): String? {
        return searchCode
    }

    override fun searchName(): String? {
        return searchName
    }

    override fun seeMore(): SeeMore? {
        return seeMore
    }

    override fun showStrategy(): ShowStrategy? {
        return showStrategy
    }

}
