/*
 * Builds analytics payloads for home-page banners. Click events go straight to
 * AnalyticsHolder.tracker under one event id, while the exposure helpers add fields to the
 * exposure data bound on the banner view. Ordinary clicks and ad clicks share that event id but
 * differ in data_from and ad_recommend, and in where page and component ids come from. SMS-card
 * banners get extra card fields from addSmsParams, which the click path and the constraint-layout
 * exposure path both call last. Request ids come from MainPageConfigManager's shared cloud id when
 * the data source is that manager, and from the banner otherwise.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout

object BannerTracker {

    /**
     * Adds card fields only for bannerType 3 with card info present; other banners leave params
     * unchanged. class_name is written only when the card type is "2", as an empty string if no
     * class name is set.
     */
    fun addSmsParams(params: LinkedHashMap<String, String>, bannerInfo: BannerInfo) {
        val bannerType = bannerInfo.bannerType
        if (bannerType != null && bannerType == 3) {
            val cardInfo = bannerInfo.smsCard?.cardInfo ?: return

            params["app_name"] = cardInfo.belongAppInfo?.appName.orEmpty()
            params["package_name"] = cardInfo.belongAppInfo?.packageName.orEmpty()
            // A null card id is sent as the text "null" through toString, not as an empty string.
            params["banner_card_id"] = cardInfo.cardBaseInfo?.cardId.toString()

            val cardType = cardInfo.cardParam?.cardType
            params["banner_card_type"] = cardType.orEmpty()
            if (cardInfo.cardParam?.cardType == "2") {
                val className = cardInfo.cardParam?.widgetParam?.showClassName ?: ""
                params["class_name"] = className
            }
        }
    }

    /**
     * Reports one ordinary banner click. jump_type is included only for click types "0" and "15",
     * and app_name and package_name only for bannerType 1. The LinkedHashMap hands the tracker its
     * keys in insertion order.
     */
    @JvmStatic
    fun trackBannerClick(jumpType: Int, bannerInfo: BannerInfo, position: Int, clickType: String, eb: ComponentDataSource) {
        val tracker = AnalyticsHolder.tracker
        val extParams = LinkedHashMap<String, String>()
        extParams["page_id"] = eb.getPageId()
        extParams["comp_id"] = eb.getCompId()
        extParams["ux_style"] = eb.getUxStyle()
        // bannerType and bannerName go through toString, so a null value is sent as "null".
        extParams["banner_type"] = bannerInfo.bannerType.toString()
        extParams["banner_title"] = bannerInfo.bannerName.toString()
        extParams["tp_id"] = eb.getTpId()
        // MainPageConfigManager sources report the shared cloud banner request id instead of the
        // banner's own reqId.
        extParams["req_id"] = if (eb is MainPageConfigManager) {
            MainPageConfigManager.cloudCompReqId
        } else {
            bannerInfo.reqId
        }
        extParams["position"] = position.toString()
        val bannerType = bannerInfo.bannerType
        if (bannerType != null && bannerType == 1) {
            extParams["app_name"] = bannerInfo.applicationCard?.appName.orEmpty()
            extParams["package_name"] = bannerInfo.applicationCard?.pkgName.orEmpty()
        }
        if (clickType == "0" || clickType == "15") {
            extParams["jump_type"] = jumpType.toString()
        }
        extParams["click_type"] = clickType
        extParams["comp_place"] = eb.getCompPlace()
        // web_req_id is left out, rather than sent empty, when the source has none.
        eb.getWebReqId()?.let {
            extParams["web_req_id"] = it
        }
        extParams["data_from"] = "0"
        extParams["ad_recommend"] = "false"
        addSmsParams(extParams, bannerInfo)
        tracker.track("881301010043", extParams)
    }

    /**
     * Reports a click on an ad banner with fixed tp_id "H00" and banner_type "1". Page and
     * component fields are read from MainPageConfigManager instead of a data source. Without an ad
     * wrapper, params stays empty but the event is still tracked.
     */
    @JvmStatic
    fun trackAdClick(bannerInfo: BannerInfo, position: Int, reportAction: String) {
        val tracker = AnalyticsHolder.tracker
        val params = LinkedHashMap<String, String>()
        bannerInfo.adCard?.adWrapper?.let { adWrapper ->
            val baseAd = adWrapper.expressAd
            params["tp_id"] = "H00"
            params["banner_type"] = "1"
            params["banner_title"] = baseAd?.title ?: ""
            params["app_name"] = baseAd?.brand ?: ""
            params["package_name"] = baseAd?.appPackage ?: ""
            params["position"] = position.toString()
            params["req_id"] = MainPageConfigManager.cloudCompReqId
            params["page_id"] = MainPageConfigManager.currentPageId()
            params["comp_id"] = MainPageConfigManager.INSTANCE.getCompId()
            params["ux_style"] = MainPageConfigManager.INSTANCE.getUxStyle()
            params["comp_place"] = MainPageConfigManager.INSTANCE.getCompPlace()
            params["click_type"] = reportAction
            params["jump_type"] = ""
            params["data_from"] = "1"
            params["ad_recommend"] = "true"
            params["promotion_purpose"] = baseAd?.promotionPurpose.toString()
            params["ad_id"] = baseAd?.adId.toString()
            params["ad_unit_id"] = adWrapper.adUnitId
            params["ad_req_id"] = baseAd?.requestId ?: ""
            params["ad_type"] = baseAd?.adType.toString()
            params["media_request_id"] = adWrapper.mediaRequestId
        }
        tracker.track("881301010043", params)
    }

    /**
     * Binds floor-level exposure for the banner with floor_id "22" and the visible-area threshold
     * from AppConfig. bookBanner is passed on inside the ext lambda rather than called here.
     */
    @JvmStatic
    fun exposeLinearLayout(view: ExposureLinearLayout, eb: ComponentDataSource, bannerInfo: BannerInfo, bookBanner: () -> Any?) {
        view.findExposureView().exposureData()?.bindExposureData(
            "881301101",
            data = bannerInfo,
            status = ExposureStatusHelper,
            ext = { bookBanner() },
            type = 2,
            effectiveType = 257,
            areaPercent = AppConfig.instance.swFloorExposurePixel
        )?.apply {
            put("tp_id", eb.getTpId())
            put("floor_id", "22")
            put("page_id", eb.getPageId())
            put("comp_id", eb.getCompId())
            put("ux_style", eb.getUxStyle())
            put("comp_place", eb.getCompPlace())
        }
    }

    /**
     * Binds per-banner exposure under the same field rules as trackBannerClick: app fields only
     * for bannerType 1, the shared cloud req id for MainPageConfigManager, an optional web_req_id
     * and SMS card fields last. It adds sub_tp_id but no click or jump fields.
     */
    @JvmStatic
    fun exposeConstraintLayout(view: ExposureConstraintLayout, bannerInfo: BannerInfo, position: Int, eb: ComponentDataSource) {
        view.findExposureView().exposureData()?.bindExposureData(eventId = "881301010042",
            data = bannerInfo, status = ExposureStatusHelper)?.apply {
            put("tp_id", eb.getTpId())
            put("sub_tp_id", eb.getSubTpId())
            put("banner_type", bannerInfo.bannerType.toString())
            put("banner_title", bannerInfo.bannerName.toString())
            val bannerType = bannerInfo.bannerType
            if (bannerType != null && bannerType == 1) {
                put("app_name", bannerInfo.applicationCard?.appName.orEmpty())
                put("package_name", bannerInfo.applicationCard?.pkgName.orEmpty())
            }
            put("position", position.toString())
            put("req_id", if (eb is MainPageConfigManager) {
                MainPageConfigManager.cloudCompReqId
            } else {
                bannerInfo.reqId
            })
            put("page_id", eb.getPageId())
            put("comp_id", eb.getCompId())
            put("ux_style", eb.getUxStyle())
            put("comp_place", eb.getCompPlace())
            eb.getWebReqId()?.let {
                put("web_req_id", it)
            }
            put("data_from", "0")
            put("ad_recommend", "false")
            addSmsParams(this, bannerInfo)
        }
    }
}
