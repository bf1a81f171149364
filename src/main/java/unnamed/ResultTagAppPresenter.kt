package unnamed

import android.app.Activity
import android.view.View
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import org.json.JSONObject

private suspend fun TagNormalAppPresenter.resultTagNormalAppPresenter(
    itemInfo: ItemInfo,
    position: Int,
    rootView: View,
    button: AppInstallButton,
    activity: Activity?,
    reportPosition: Int,
    adapterCallBack: Boolean,
) {
    val honor = itemInfo.isHonor
    val isHotSearchData = itemInfo.isHotSearchData
    // Forces exposure of this position first, so the exposure record exists before the click is
    // reported; skipped if the view or its data is gone.
    viewRef.let {
        it?.get()?.getExposureData(position)
    }?.let {
        exposureHelper?.forceExposureVisible(it)
    }
    val eventCode: String
    // Three outcomes set eventCode: handled by the install button, opened an already installed app
    // ("0"), or opened the market download page ("63").
    if (honor) {
        val paramsMap =
            mutableMapOf<String, String>().apply {
                // Empty when there is no market link, so the map always holds this key.
                this["appMarketLink"] =
                    itemInfo.appInfo
                        ?.appMarketLink
                        ?.link
                        ?.appendChannelParams(
                            itemInfo.appInfo?.isGame == true,
                            applyPageTracking(
                                true,
                                position,
                                itemInfo.appInfo
                                    ?.appReport
                                    ?.channelInfo,
                                "004",
                            ),
                            itemInfo.appInfo
                                ?.appReport
                                ?.extraJson,
                            false,
                        ).orEmpty()

                // Hot search items report scene "0113", all others "0104".
                this["sceneType"] = if (isHotSearchData) "0113" else "0104"
            }
        // The cast throws if handleClick does not return a String.
        eventCode = button.handleClick(activity, paramsMap, reportPosition, adapterCallBack) as String
    } else if (isPackageInstalled(itemInfo.appInfo?.pkgName)) {
        // An absent package name falls back to the empty string.
        button.jumpToApp(itemInfo.appInfo?.pkgName ?: "")
        eventCode = "0"
    } else {
        // Reads the download address from a bundled asset; the JSON must hold
        // "appmarket_download_url" or getString throws.
        JSONObject(readAssetContent("hihonor/search_address.json"))
            .getString("appmarket_download_url")
            .let { url ->
                activity?.run {
                    ActivityRouter.openWebDetail(
                        this,
                            AdRequest(
                                url = url,
                                tpId = "004",
                                title = "result_tag_app",
                            ),
                    )
                }
            }
        eventCode = "63"
    }
    // Click reporting runs for every branch before the event-id lookup below can return early.
    OrderTrackingReporter.reportClick(itemInfo, eventCode, position, itemInfo.tagName)
    OrderTrackingReporter.reportItem(
        itemInfo = itemInfo.appInfo,
        itemView = rootView.getTag(R.id.app_item_root),
        agId = 0,
        pos = position + 1,
        eventId = eventCode,
        isHotSearchData,
        isHonor = itemInfo.isHonor,
    )

    val eventIds = eventIdsByCode(eventCode)
    // Codes with no mapping end here without game tracking.
    if (eventIds == null) {
        LogUtils.i("ResultTagNormalAppPresenter", "eventIds = null")
        return
    }
    // Game tracking sends one event per mapped id; hot search items pass source "4" to the app
    // info.
    if (itemInfo.appInfo?.isGame == true) {
        for (eventId in eventIds) {
            val event = AppTrackingEvent("12", "31")
            event.gameAppInfo =
                if (isHotSearchData) {
                    itemInfo.appInfo.toGameTrackAppInfo("4", itemInfo.isHonor)
                } else {
                    itemInfo.appInfo.toGameTrackAppInfo(isHonor = itemInfo.isHonor)
                }
            event.urlParams = itemInfo.appInfo.toUrlParams(position, eventId, "4", actionCode = eventCode)
            TrackReporter.report(event)
        }
    }
}
