/*
 * Holds one hot search app card as parsed from JSON, and exposes it through the IHotSearch
 * interface. Most interface getters return the matching constructor field. The algorithm, icon and
 * show strategy getters always return null here. copy(isExposureStatus) builds a new card that
 * carries the same data but has a different exposure flag.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter, so only the constructor parameters map to JSON fields. The body
 * properties keep their defaults after parsing.
 */
@JsonClass(generateAdapter = true)
data class HotSearchAppClient(
    var searchCode: String? = null,
    var searchName: String? = null,
    var packageName: String? = null,
    var reqId: String? = null,
    var seeMore: SeeMore? = null,
    var abStyle: String? = null,
    var appList: MutableList<HotSearchAppInfoClient> = arrayListOf(),
    var lostAppList: MutableList<HotSearchAppInfoClient> = arrayListOf(),
    var lostAdList: MutableList<HotSearchAppInfoClient> = arrayListOf(),
    var adPositionList: MutableList<Int> = arrayListOf(),
    var linkType: Int? = null,
    override var supportAutoDownLoad: Boolean = false,
    override var secRecModel: SecondRecModule? = null,
) : IHotSearch {
    /**
     * The value is read once, when the object is built. Later changes to packageName do not update
     * it, and a null packageName becomes the empty string.
     */
    override var pkgName: String = packageName ?: ""
    override var supportDownload: Boolean = false
    override var exposureStatus: Boolean = false
    override var exposureStatusFloor: Boolean = false
    override var hotAbStyle: String? = null
    override var hotPosition: Int = 1
    override var positionInCard: Int = 1
    override var tpId: String? = null
    override var isHonorMarket: Boolean = true
    override var requestType: String? = null
    override var displayStyle: String? = null

    /** The card's corner tag, second title and interaction tag; the hot search adapter rebinds the card when they change. */
    var fYTag: String? = null
    var secTitle: String? = null
    var interActionTag: String? = null
    /** How many columns the app card lays its apps out in. */
    var numberOfColumns: Int? = null

    override fun searchCode(): String? = searchCode

    override fun searchName(): String? = searchName

    override fun algoTraceId(): String? = null

    override fun seeMore(): SeeMore? = seeMore

    override fun algoId(): String? = null

    override fun pkName(): String? = packageName

    /**
     * Nothing fills these in at parse time, and copy does not carry them over.
     */
    override var scrollIndex: Int? = null
    override var scrollOffset: Int? = null
    override fun linkType(): Int? = linkType

    override fun reqId(): String? = reqId

    override var userType: Int? = null

    override var algoSceneId: String? = null
    override var cpFlag: String? = null

    override fun icon(): String? = null

    override fun showStrategy(): ShowStrategy? = null

    override var isSingleDisplay: Boolean = false
    /**
     * It builds the result with the no-argument constructor and then assigns fields one by one.
     * Any property not assigned keeps its default: exposureStatusFloor, displayStyle, userType,
     * algoSceneId, cpFlag, scrollIndex and scrollOffset.
     */
    fun copy(isExposureStatus: Boolean): HotSearchAppClient {
        val appClient = HotSearchAppClient()
        appClient.searchCode = searchCode
        appClient.searchName = searchName
        appClient.packageName = packageName
        appClient.reqId = reqId
        appClient.seeMore = seeMore
        appClient.abStyle = abStyle
        // This must be set explicitly because the new instance computed pkgName from a null
        // packageName, which gave the empty string.
        appClient.pkgName = pkgName
        appClient.supportDownload = supportDownload
        appClient.exposureStatus = isExposureStatus
        appClient.hotAbStyle = hotAbStyle
        appClient.hotPosition = hotPosition
        appClient.positionInCard = positionInCard
        // The list references are shared rather than duplicated, so adding to or removing from a
        // list in either card changes both.
        appClient.appList = appList
        appClient.isSingleDisplay = isSingleDisplay
        appClient.linkType = linkType
        appClient.secRecModel = secRecModel
        appClient.lostAppList = lostAppList
        appClient.lostAdList = lostAdList
        appClient.adPositionList = adPositionList
        appClient.tpId = tpId
        appClient.isHonorMarket = isHonorMarket
        appClient.requestType = requestType
        appClient.supportAutoDownLoad = supportAutoDownLoad
        appClient.fYTag = fYTag
        appClient.secTitle = secTitle
        appClient.interActionTag = interActionTag
        appClient.numberOfColumns = numberOfColumns
        return appClient
    }
}
