/*
 * Handles a click on an app row in the result page's tag list, then reports it. The extension
 * function takes one of three actions: hand an Honor app to the install button, launch an app that
 * is already installed, or open a download page whose address comes from an asset file. Each
 * action sets an event code, and that code drives the click report, the item report and the game
 * tracking. ItemClickTask wraps the function as a suspend lambda that takes a CoroutineScope.
 */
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
    // First forces the row's exposure data visible. This is skipped when viewRef, its target or
    // the exposure data is null, or when the view isn't an AppInstallViewProvider.
    viewRef.let {
        (it?.get() as? AppInstallViewProvider)?.getExposureData(position)
    }?.let {
        exposureHelper?.forceExposureVisible(it)
    }
    // Set once in each branch below, and used by every report that follows.
    val eventCode: String
    if (honor) {
        val paramsMap =
            linkedMapOf<String, Any>().apply {
                // Empty when the app has no market link. Otherwise the link gets channel params
                // built from the game flag, the position-based page tracking and the report's
                // extraJson.
                this["appMarketLink"] =
                    itemInfo.appInfo
                        ?.appMarketLink
                        ?.link
                        ?.let { link -> UrlUtils.appendChannelParams(
                            link,
                            itemInfo.appInfo?.isGame() == true,
                            UrlUtils.applyPageTracking(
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
                        ) }.orEmpty()

                // Hot-search rows report scene "0113" and other rows report "0104".
                this["sceneType"] = if (isHotSearchData) "0113" else "0104"
            }
        // For Honor apps, the click code is whatever the install button's own click handling
        // returns.
        eventCode = button.handleClick(activity!!, paramsMap, reportPosition, adapterCallBack) as String
    } else if (PackageUtils.isPackageInstalled(itemInfo.appInfo?.pkgName)) {
        button.jumpToApp(itemInfo.appInfo?.pkgName ?: "")
        eventCode = "0"
    } else {
        // Otherwise the download URL is read from a JSON asset and opened as a web detail page.
        // With no activity nothing opens, but code "63" is still reported.
        JSONObject(AssetUtils.readAssetContent("hihonor/search_address.json"))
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
    OrderTrackingReporter.reportClick(itemInfo, eventCode, position, itemInfo.tagName)
    // The item report counts positions from one, so row 0 is sent as pos 1 while reportClick was
    // given 0.
    OrderTrackingReporter.reportItem(
        itemInfo = itemInfo.appInfo,
        itemView = rootView.getTag(R.id.app_item_root),
        agId = 0,
        pos = position + 1,
        eventId = eventCode,
        isHotSearchData,
        isHonor = itemInfo.isHonor,
    )

    // A code with no mapping gives null, which ends the handling here after logging, so no game
    // tracking is sent.
    @Suppress("UNCHECKED_CAST")
    val eventIds = ClickEventIds.eventIdMapper.invoke(eventCode) as Array<String>?
    if (eventIds == null) {
        LogUtils.i("ResultTagNormalAppPresenter", "eventIds = null")
        return
    }
    // Only game apps get per-event tracking, with one AppTrackingEvent for each mapped id; for
    // example, two ids send two events.
    if (itemInfo.appInfo?.isGame() == true) {
        for (eventId in eventIds) {
            val event = AppTrackingEvent("12", "31")
            event.trackingAppInfo =
                if (isHotSearchData) {
                    itemInfo.appInfo.toGameTrackAppInfo("4", itemInfo.isHonor)
                } else {
                    itemInfo.appInfo.toGameTrackAppInfo(isHonor = itemInfo.isHonor)
                }
            event.urlParams = itemInfo.appInfo.toUrlParams(position, eventId, "4", clickType = eventCode)
            TrackReporter.report(event)
        }
    }
}

/**
 * The app tag row's click (ResultTagNormalAppPresenter.onInstallButtonBind launches it on the
 * app scope, the 15:20 task-class form): the click handling above with the row's download flags
 * as the button's page id; the trailing continuation is unused.
 */
class ItemClickTask(
    private val itemInfo: ItemInfo,
    private val presenter: TagNormalAppPresenter,
    private val position: Int,
    private val button: AppInstallButton,
    private val activity: Activity?,
    private val reportPosition: Int,
    private val adapterCallBack: Boolean,
    private val rootView: View,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Ignores the scope and runs the presenter's click handling with the captured arguments.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        presenter.resultTagNormalAppPresenter(itemInfo, position, rootView, button, activity, reportPosition, adapterCallBack)
}
