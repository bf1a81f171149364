package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo
import com.squareup.moshi.JsonClass
import unnamed.AdWrapper

/**
 * Moshi generates the JSON adapter for this class; every constructor parameter has a default, so
 * any field missing from the payload keeps that default instead of failing.
 */
@JsonClass(generateAdapter = true)
data class HotSearchWordClient(
    override var item: HotSearchWord = HotSearchWord(),
    override var reqId: String = "",
    var isTopSearch: Boolean = false,
    var isWeibo: Boolean = false,
    override var isSelect: Boolean = false,
    var index: String = "",
    var exposureStatus: Boolean = false,
    var isExposureEmpty: Boolean = false,
    var isClickEmpty: Boolean = false,
    var requestTime: Long = 0L,
    val isHonorHotList: Boolean? = false,
    var tpId: String? = null,
    @Transient var adWrapper: AdWrapper? = null,
    override var isSecRecItem: Boolean? = false,
    override var showSwitch: Boolean? = null,
    override var showSecRecItem: Boolean = false,
    override var fromRecPackageName: String? = null,
    override var recPageNum: Int = 0,
    override var type: Long = 0L,
    override var linkType: Int? = null,
    override var isIconStyle: Boolean = false,
    override var userType: Int? = null,
    override var seeMore: SeeMore? = null,
    override var oldSeqNo: Int? = null,
    override var seqNo: Int? = null
) : IHotSearchInfo {

    // Declared outside the constructor, so these take no part in equals, hashCode, copy or toString.
    var algoId: String? = null
    /**
     * Unlike constructor properties, algoTraceId is not reset by copy(); a copied instance starts
     * with null here.
     */
    var algoTraceId: String? = null
    override var isLast: Boolean = false
    override var refLine: Boolean = false
    override var appInfo: AppInfo = AppInfo()

    /**
     * Exposes the plain property through IHotSearchInfo; returns null until algoId is assigned
     * after construction.
     */
    override fun algoId(): String? {
        return this.algoId
    }

    override fun algoTraceId(): String? {
        return this.algoTraceId
    }

    /**
     * The report parameters of this word's tracking event (HotSearchController's shown and lost
     * words): error code, reason code and message, the word's position in the shown list (index),
     * the word's tracking URLs.
     */
    fun toWordUrlParams(
        index: Int? = null,
        errCode: String?,
        reasonCode: String?,
        reasonMsg: String?,
        timeStamp: Long = System.currentTimeMillis(),
        trackingUrls: List<String>?
    ): UrlParams = UrlParams(
        time = timeStamp,
        code = errCode,
        resultCode = reasonCode,
        resultReason = reasonMsg,
        extElementPosition = index,
        urls = trackingUrls
    )

    /**
     * The word as the tracking events report it (HotSearchController's shown and lost words): the
     * word's id and title, the app it opens when it has one; linkType null keeps the word's own.
     */
    fun toWordEntity(linkType: Int?): TrackingAppInfo = TrackingAppInfo(
        id = item.wordId ?: item.id?.toString().orEmpty(),
        pName = item.packageName.orEmpty(),
        reqId = reqId,
        linkType = linkType ?: this.linkType,
        title = item.name,
        userType = userType,
        tpId = tpId
    )
}
