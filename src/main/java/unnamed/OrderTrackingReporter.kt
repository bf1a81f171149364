package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.TagAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo

/**
 * Click reports of the result page's app tag rows (used by its callers, OrderAppTrackingTask
 * and ResultTagAppPresenter, which hand over the row, the click type, its position and the tag):
 * the app row's click event 881301010037, the click beside the rows' exposure 881301010036
 * (AbstractResultAppHolder), with the same app fields and the click type; and the app's click
 * record (reportItem: ResultTagAppPresenter).
 */
object OrderTrackingReporter {
    @JvmStatic
    fun reportClick(itemInfo: ItemInfo, clickType: String, position: Int, tagName: String?) {
        val appInfo = itemInfo.appInfo
        AnalyticsHolder.tracker.track(
            "881301010037",
            linkedMapOf<String, Any?>("tp_id" to "H02").apply {
                if (SearchTrackUtil.isTrackDisabled()) {
                    put("sub_tp_id", "H31")
                }
                put("tag_name", tagName.orEmpty())
                put("tag_type", itemInfo.tagType.toString())
                put("app_name", itemInfo.name.orEmpty())
                put("package_name", appInfo?.pkgName.orEmpty())
                put("position", position.toString())
                put("click_type", clickType)
                put("req_id", appInfo?.reqId.orEmpty())
                put("web_req_id", appInfo?.bRequestId.orEmpty())
                put("ver_name", appInfo?.verName.orEmpty())
                put("ad_recommend", (appInfo?.isAd == true).toString())
                // Hot search wins over ad, as in the exposure report.
                put("data_from", if (itemInfo.isHotSearchData) "4" else if (appInfo?.isAd == true) "1" else "0")
            }
        )
    }

    /**
     * The app row's click record for the app-click queue (TrackingReportAction, as the app cards'
     * trackItemClick): the row's view attributes, the tag's number and the row's position, with the
     * click type. Hot search rows count as data from "4"; an app that is not the Honor market's is
     * not recorded (only an explicit false skips it, as for the cards). The module is the app
     * tag's, "12" (the order rows open their pages with it).
     */
    @JvmStatic
    fun reportItem(
        itemInfo: TagAppInfo?,
        itemView: Any?,
        agId: Int,
        pos: Int,
        eventId: String,
        isHotSearchData: Boolean,
        isHonor: Boolean,
    ) {
        val app = itemInfo?.toTrackAppInfo(itemInfo.reqId.orEmpty(), if (isHotSearchData) "4" else "0", isHonor) ?: return
        if (app.isHonorMarket == false) {
            return
        }
        TrackingReportAction(app, "12", itemView, agId, pos, 0, eventId).track()
    }
}
