/*
 * Handles a click on an app card for an orderable item. It first forces the card's exposure
 * report. Non-Honor items then open a download web page and use click id "63". Other items pass
 * the click to the install button and use the string form of its result. The button's resulting
 * pre-order state is written into the order info before the click is reported. The click id is
 * then mapped to an array of event ids, and each id sends one tracking event.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.TagAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * Being a suspend (CoroutineScope) -> Unit, an instance can be passed wherever a coroutine block
 * is expected; the continuation argument is ignored.
 */
internal class OrderAppTrackingTask(
    private val itemInfo: ItemInfo,
    private val viewHolder: AppCardViewHolder2,
    private val position: Int,
    private val autoDownload: Boolean,
    private val tagAppInfo: TagAppInfo,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val isHotSearch = itemInfo.isHotSearchData
        //强制曝光上报
        viewHolder.exposureDataMap[position]?.let { exposureData ->
            viewHolder.exposureHelper?.forceExposureVisible(exposureData)
        }
        val eventId = if (!itemInfo.isHonor) {
            // JSONObject.getString throws if the key is absent, and that exception leaves invoke
            // uncaught.
            val address = JSONObject(
                AssetUtils.readAssetContent(
                    "hihonor/search_address.json"
                )
            ).getString("appmarket_download_url")
            // With no activity no page opens, but eventId is still "63" and reporting continues.
            viewHolder.activity?.let {
                ActivityRouter.openWebDetail(
                    it, AdRequest(
                        url = address, tpId = "004", moduleName = "12"
                    )
                )
            }
            "63"
        } else {
            viewHolder.installButton?.let {
                // The mode is 4 when auto download is supported, plus 8 when the install switch is
                // "1", so both give 12 and neither gives 0; sceneType is "0113" for hot-search
                // data and "0104" otherwise.
                it.handleClick(
                    viewHolder.activity,
                    linkedMapOf<String, Any>().apply {
                        set(
                            "appMarketLink",
                            UrlUtils.appendChannelParams(
                                itemInfo.appInfo?.appMarketLink?.link,
                                true,
                                UrlUtils.applyPageTracking(
                                    true, position, tagAppInfo.appReport?.channelInfo, "004"
                                ),
                                tagAppInfo.appReport?.extraJson,
                                false
                            ).orEmpty()
                        )
                        set(
                            "sceneType",
                            if (isHotSearch) {
                                "0113"
                            } else {
                                "0104"
                            }
                        )
                    },
                    (if (itemInfo.supportAutoDownLoad) 4 else 0).let { mode ->
                        if (AppConfig.settings.getInstallSwitch() == "1") mode + 8 else mode
                    },
                    autoDownload,
                )
            }.toString()
        }
        // This step must follow handleClick, because it reads the button's preOrdered state after
        // the click: 2 if pre-ordered, else 1. Nothing is set when orderInfo is null.
        val appInfo = tagAppInfo.orderInfo
        //依赖点击后的按钮状态，延后上报预约状态
        appInfo?.status =
            if (viewHolder.installButton?.preOrdered == true) 2 else 1
        OrderTrackingReporter.reportClick(itemInfo, eventId, position, itemInfo.tagName)
        // If the mapper yields null, invoke returns here, after reportClick has already been sent.
        val eventIds = ClickEventIds.eventIdMapper.invoke(eventId) as Array<String>? ?: run {
            LogUtils.i("OrderGameViewHolder", "eventIds = null")
            return
        }
        // Each event carries its own id as eventId, while all share the original click id as
        // clickType.
        eventIds.forEach { id ->
            val trackEvent = AppTrackingEvent("12", "31")
            // Hot-search items are tagged with dataFrom "4"; others use toGameTrackAppInfo's
            // default.
            trackEvent.trackingAppInfo = if (isHotSearch) {
                itemInfo.appInfo?.toGameTrackAppInfo(
                    dataFrom = "4",
                    isHonor = itemInfo.isHonor
                )
            } else {
                itemInfo.appInfo?.toGameTrackAppInfo(isHonor = itemInfo.isHonor)
            }
            trackEvent.urlParams = itemInfo.appInfo?.toUrlParams(
                position = position, eventId = id, eventType = "4",
                clickType = eventId,
            )
            AdTrackerHub.track(trackEvent)
        }

    }
}
