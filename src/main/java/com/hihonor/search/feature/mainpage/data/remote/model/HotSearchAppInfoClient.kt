package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter at compile time. Only constructor parameters are read from
 * JSON; the body properties such as algoId and isLast keep their initial values after parsing and
 * are set afterwards.
 */
@JsonClass(generateAdapter = true)
data class HotSearchAppInfoClient(
    override var appInfo: AppInfo = AppInfo(),
    override var reqId: String = "",
    // 是否为缓存数据
    var isFromCache: Boolean = false,
    // 是否为第一屏数据
    var isFirst: Boolean = true,
    // 列表位置
    var index: String = "",
    var exposureStatus: Boolean = false,
    var exposureTime: Long = 0,
    var tpId: String? = null,
    override var isSelect: Boolean = false,
    override var isSecRecItem: Boolean? = false,
    override var showSwitch: Boolean? = null,
    // 是否显示了二级推荐详情页
    override var showSecRecItem: Boolean = false,
    // 详情页来源包名
    override var fromRecPackageName: String? = null,
    // 进细化次数
    override var recPageNum: Int = 0,
    // 是否是纯图标风格
    override var isIconStyle: Boolean = false,
    override var userType: Int? = null,
    override var seeMore: SeeMore? = null,
    override var oldSeqNo: Int? = null,
    override var seqNo: Int? = null,
) : IHotSearchInfo {

    /**
     * The algoId() and algoTraceId() overrides return these backing fields, so the interface reads
     * whatever was assigned here, null until set.
     */
    var algoId: String? = null
    var algoTraceId: String? = null
    override var isLast: Boolean = false
    override var linkType: Int? = null
    override var refLine: Boolean = false // 是否画分割线

    override var type: Long = 0

    override fun algoId(): String? {
        return algoId
    }

    override fun algoTraceId(): String? {
        return algoTraceId
    }

    /**
     * A new HotSearchWord per instance, so items never share one word object.
     */
    override var item = HotSearchWord()

    /**
     * The report parameters of this app's tracking event (HotSearchController's not-shown apps):
     * error code, scene (the event type), reason code and message, the app's tracking URLs.
     */
    fun toAppUrlParams(errCode: String?, scene: String?, reasonCode: String?, reasonMsg: String?): UrlParams =
        UrlParams(
            time = System.currentTimeMillis(),
            code = errCode,
            eventType = scene,
            resultCode = reasonCode,
            resultReason = reasonMsg,
            urls = appInfo.trackingURL?.commons
        )

    /**
     * The app as the tracking events report it (HotSearchController's shown, lost and filtered
     * apps); linkType is the ad link type of the hot list the app came in, null when none.
     */
    fun toAppEntity(linkType: Int?): TrackingAppInfo = TrackingAppInfo(
        id = appInfo.id.orEmpty(),
        pName = appInfo.pName.orEmpty(),
        verCode = appInfo.verCode,
        adRecommend = appInfo.adRecommend,
        reqId = reqId,
        adAppReport = appInfo.adAppReport,
        promotionPurpose = appInfo.promotionPurpose,
        linkType = linkType,
        title = appInfo.name,
        userType = userType,
        tpId = tpId
    )

    /**
     * The app as its hot-list exposure reports it (HotSearchTracker2): [toAppEntity] with the list's
     * A/B style and the position the card took in the list ([changeIndex]).
     */
    fun buildExposureParams(hotAbStyle: String?, linkType: Int?, changeIndex: Int?): TrackingAppInfo =
        toAppEntity(linkType).copy(hotAbStyle = hotAbStyle, changeIndex = changeIndex)

    /** The app as its game/app tracking events report it; [isHonorMarket] whether the app market is installed (null: not checked). */
    fun buildAppParams(isHonorMarket: Boolean?): TrackingAppInfo =
        toAppEntity(null).also { it.isHonorMarket = isHonorMarket }

    /** The tracking-URL parameters of one event of this app: list position, event id and type, and the ad's dt. */
    fun buildTrackInfo(position: Int?, eventId: String?, eventType: String?, dt: String? = null): UrlParams =
        UrlParams(
            time = System.currentTimeMillis(),
            eventId = eventId,
            eventType = eventType,
            extElementPosition = position,
            extDpType = dt?.toIntOrNull(),
            urls = appInfo.trackingURL?.commons
        )
}
