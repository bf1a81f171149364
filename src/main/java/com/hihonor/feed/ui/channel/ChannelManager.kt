/*
 * ChannelManager turns a tap on a feed item into a click-tracking event and, for news and video
 * items, an Intent aimed at a detail screen. itemClick picks the route from the item's infoClass,
 * fills a DetailParams from the tab and the item, and turns it into an Intent with
 * getNewsDetailIntent or getFeedVideoDetail. It then sets the target activity and passes the
 * Intent to the caller's callback rather than starting it. startDetailActivity is the launch step:
 * it sets the class again from infoClass and starts the activity through startActivitySafely. One
 * ReportUseCase, created lazily, is shared by every click report the object makes.
 */
package com.hihonor.feed.ui.channel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import com.hihonor.feed.const_.TpMap
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.service.FeedMemoryFileService
import com.hihonor.feed.track.ClickItemTrackData
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.track.toBizStrategiesJson
import com.hihonor.feed.track.toExperimentJson
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.feed.ui.base.DislikeAndReport
import com.hihonor.feed.ui.common.ReportUseCase
import com.hihonor.feed.ui.common.ReportUseCaseImpl
import com.hihonor.feed.ui.feedback.FeedBackHwPopupWindowManager
import com.hihonor.feed.ui.feedvideo.detailList.FeedVideoDetailListActivity
import com.hihonor.feed.ui.mixvideo.activity.MixVideoDetailActivity
import com.hihonor.feed.ui.mixvideo.manager.SyncUserAction
import com.hihonor.feed.ui.newsdetailpage.DetailParams
import com.hihonor.feed.ui.newsdetailpage.NewsDetailActivity
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.startActivitySafely

/**
 * 频道管理器
 *
 */
object ChannelManager {

    private const val TAG = "ChannelManager"

    /**
     * Built on the first "101" click and reused for every later report, since ChannelManager is a
     * singleton object.
     */
    private val reportUseCase: ReportUseCase by lazy {
        ReportUseCaseImpl()
    }

    /**
     * 构建 item 点击跳转 [ClickItemTrackData]
     *
     * @param data 对应的 item 流
     * @param isTopNews 是否是头条流
     * @param position item 位置
     * @param topTab 频道
     * @param callPosition 调用外
     * @param pair [Pair]
     * @param categoryId 对于 topTab.topTabId
     * @param fromResource [FromResource]
     * @param parentPosition 大卡下的子Item位置
     * @param isFromButton 否从Button入口进入
     * @param subTabId 子Tab
     * @return [ClickItemTrackData]
     */
    private fun clickItemTrackData(
        data: InfoStream,
        isTopNews: Boolean,
        position: Int,
        topTab: TopTab,
        callPosition: String,
        pair: Pair<String, String>?= null,
        categoryId: String? = null,
        fromResource: FromResource? = null,
        parentPosition: String? = null,
        isFromButton:Boolean,
        subTabId: String?= null) =
        ClickItemTrackData(
            pair = getPair(pair),
            infoStream = data,
            resourcePosition = position.toString(),
            topTab = topTab,
            fromResource = fromResource,
            categoryId = categoryId.orEmpty(),
            callPosition = callPosition,
            isClickFromButton = isFromButton,
            parentPosition = parentPosition,
            subTabId = subTabId,
        )

    /**
     * A caller that passes no pair gets TpMap.MAIN_PAGE_TP_PAIR, so the track data and
     * DetailParams always carry a page pair; for example, np = null yields MAIN_PAGE_TP_PAIR in
     * both.
     */
    private fun getPair(pair: Pair<String, String>?): Pair<String, String> {
        return pair ?: TpMap.MAIN_PAGE_TP_PAIR
    }

    /**
     * 构建 大卡的intent
     *
     * @param params [DetailParams]
     * @return [Intent]
     */
    fun getFeedVideoDetail(params: DetailParams): Intent {
        // The Intent gets no component here; itemClick later sets it to MixVideoDetailActivity or
        // FeedVideoDetailListActivity.
        val intent = Intent()
        // from_info_id is added only when present, so the receiver finds the key absent rather
        // than holding null.
        params.fromInfoId?.let {
            intent.putExtra("from_info_id", it)
        }
        intent.run {
            putExtra("category_id", params.categoryId)
            putExtra("categoryVersion", params.categoryVersion)
            putExtra("is_vital_news", params.isVitalNews)
            putExtra("feed_info_stream", params.data)
            putExtra("call_position", params.callPosition)
            putExtra("report_from", params.reportFrom)
            // The first element of the pair is sent as the page id and the second as the page
            // name, under separate keys.
            putExtra("from_page_id", params.pair.first as String?)
            putExtra("extra_cpId", params.extraCpId)
            putExtra("from_page_name", params.pair.second as String?)
            putExtra("from_view_type", params.viewType)
            putExtra("need_questionnaire_count", params.needQuestionnaireCount)
        }
        // Strategy and experiment extras are added only when the tab's strategy reports mix video.
        // Otherwise none of these keys exist, and each experiment field may still be null when
        // experiment is null.
        params.bizStrategy?.let { push ->
            if (push.isMixVideo()) {
                intent.run {
                    putExtra("strategyId", push.strategyId)
                    putExtra("strategyValue", push.strategyValue)
                    putExtra("expId", params.experiment?.expId)
                    putExtra("policyId", params.experiment?.policyId)
                    putExtra("expExtInfo", params.experiment?.extInfo)
                    putExtra("bizStrategiesDigest", params.bizStrategiesDigest)
                }
            }
        }
        // With a descriptor, it is wrapped in a FeedMemoryFileService and stored as a binder in a
        // nested Bundle. The receiver must read the "extra" bundle first and then the
        // "file_descriptor" binder. Without a descriptor, no "extra" key is set.
        params.fileDescriptor?.let {
            val bundle = Bundle()
            bundle.putBinder("file_descriptor", FeedMemoryFileService(it))
            intent.putExtra("extra", bundle)
        }
        return intent
    }


    /**
     * 构建 新闻详情的intent
     *
     * @param detailParams [DetailParams]
     * @return [Intent]
     */
    fun getNewsDetailIntent(detailParams: DetailParams): Intent {
        // The extras follow getFeedVideoDetail, with two changes: info_class and the body JSON are
        // added, while need_questionnaire_count and any file descriptor are never attached.
        val intent = Intent()
        intent.run {
            putExtra("is_vital_news", detailParams.isVitalNews)
            putExtra("info_class", detailParams.data.infoClass)
            putExtra("category_id", detailParams.categoryId)
            putExtra("categoryVersion", detailParams.categoryVersion)
            // The body JSON goes under the key "boyd_json" only when it is non-null, and a reader
            // must use that exact key.
            detailParams.data.bodyJson?.let { json ->
                putExtra("boyd_json", json)
            }
            putExtra("from_page_id", detailParams.pair.first as String?)
            putExtra("from_page_name", detailParams.pair.second as String?)
            putExtra("call_position", detailParams.callPosition)
            putExtra("extra_cpId", detailParams.extraCpId)
            putExtra("report_from", detailParams.reportFrom)
            detailParams.fromInfoId?.let {
                putExtra("from_info_id", it)
            }
            putExtra("from_view_type", detailParams.viewType)
        }

        // The same mix-video condition and keys as the video intent apply, so both detail screens
        // read strategy and experiment data the same way.
        detailParams.bizStrategy?.let { push ->
            if (push.isMixVideo()) {
                intent.run {
                    putExtra("strategyId", push.strategyId)
                    putExtra("strategyValue", push.strategyValue)
                    putExtra("expId", detailParams.experiment?.expId)
                    putExtra("policyId", detailParams.experiment?.policyId)
                    putExtra("expExtInfo", detailParams.experiment?.extInfo)
                    putExtra("bizStrategiesDigest", detailParams.bizStrategiesDigest)
                }
            }
        }
        return intent
    }

    /**
     * Item 单击
     * @param context [Context]
     * @param topTab [TopTab]
     * @param data [InfoStream]
     * @param itemPosition Int
     * @param isDrawDisplayView Boolean
     * @param isTopNewsTab Boolean
     * @param callPosition String
     * @param extraCpId String?
     * @param channel String 频道页
     * @param np [Pair] tp 埋点对
     * @param sessionStartMode String
     * @param parentPosition String?
     * @param sceneCode String
     * @param subTabId String?
     * @param fileDescriptor ParcelFileDescriptor?
     * @param callback ((Intent?) -> Unit)?
     * @param isFromButton Boolean
     * @param fromResource FromResource?
     */
    fun itemClick(
        context: Context,
        topTab: TopTab?,
        data: InfoStream,
        itemPosition: Int,
        isDrawDisplayView: Boolean = false,
        isTopNewsTab: Boolean = false,
        callPosition: String = "2011",
        extraCpId: String? = null,
        channel: String = "",
        np: Pair<String, String>? = null,
        sessionStartMode: String = "",
        parentPosition: String? = null,
        sceneCode: String = "honorBoard",
        subTabId: String? = null,
        fileDescriptor: ParcelFileDescriptor? = null,
        callback: ((Intent?) -> Unit)? = null,
        isFromButton: Boolean,
        fromResource: FromResource? = null
    ) {
        // With no tab there is no category id or strategy to use, so the click is not tracked, no
        // Intent is built and the callback is not invoked.
        if (topTab == null) {
            Logger.e(TAG, "topTab is null")
            return
        }

        Logger.i(TAG, "infoClass is ${data.infoClass}")
        // Every DetailParams built by this method reports "feed" as its source, whatever the
        // caller passes.
        val reportFrom = "feed"

        // infoClass picks the route: "101" leads to news detail, "102" and "103" lead to video
        // detail, and any other value is only tracked, with no Intent and no callback.
        when (data.infoClass) {
            "101" -> {
                // Only this branch uses clickToDetailItem with a reporter lambda, which forwards
                // the requestId and track data to the shared reportUseCase. The other branches
                // call clickToDetailItemHaTrack without one.
                TrackEventManager.clickToDetailItem(
                    clickItemTrackData(
                        data = data,
                        isTopNews = isTopNewsTab,
                        position = itemPosition,
                        topTab = topTab,
                        callPosition = callPosition,
                        pair = np,
                        categoryId = topTab.topTabId,
                        fromResource = fromResource,
                        parentPosition = parentPosition,
                        isFromButton = isFromButton,
                        subTabId = subTabId)
                ) { requestId , trackData -> reportUseCase.reportClick(requestId, trackData) }
                // DetailParams always gets callPosition "2011". The callPosition argument reaches
                // only the track data, so a caller passing "3001" still yields "2011" in the
                // Intent.
                val detailParams = DetailParams(
                    data,
                    "2011",
                    topTab.topTabId,
                    null,
                    reportFrom = reportFrom,
                    isVitalNews = isTopNewsTab,
                    extraCpId = extraCpId,
                    channel = channel,
                    sessionStartMode = sessionStartMode,
                    bizStrategy = topTab.toBizStrategiesJson(),
                    experiment = topTab.toExperimentJson(),
                    categoryVersion = topTab.topTabVersion,
                    bizStrategiesDigest = topTab.bizStrategiesDigest,
                    sceneCode = sceneCode,
                    pair = getPair(np)
                )
                // The class is set here, but launching is left to the callback; with a null
                // callback, nothing is started.
                val intent = getNewsDetailIntent(detailParams)
                intent.setClass(context, NewsDetailActivity::class.java)
                // An activity started from a non-Activity context such as an Application needs
                // FLAG_ACTIVITY_NEW_TASK, while an Activity context keeps the current task.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                callback?.invoke(intent)
            }

            "102", "103" -> {
                TrackEventManager.clickToDetailItemHaTrack(
                    clickItemTrackData(
                        data = data,
                        isTopNews = isTopNewsTab,
                        position = itemPosition,
                        topTab = topTab,
                        callPosition = callPosition,
                        pair = np,
                        categoryId = topTab.topTabId,
                        fromResource = fromResource,
                        isFromButton = isFromButton,
                        subTabId =subTabId,
                    )
                )

                // The item is stored in SyncUserAction's shared field before the Intent is built.
                // The log records its like state and its digg and share counts at that moment.
                SyncUserAction.infoStream = data
                Logger.d(
                    "SyncUserAction",
                    "put data %s %s %s",
                    data.bodyJson?.content?.attr?.isLike,
                    data.bodyJson?.content?.attr?.diggCount,
                    data.bodyJson?.content?.attr?.shareCount
                )
                // Unlike the news branch, isVitalNews is always false here, and the draw-display
                // flag and the file descriptor are passed through to the video screen.
                val detailParams = DetailParams(
                    data = data,
                    callPosition =  "2011",
                    categoryId = topTab.topTabId,
                    null,
                    reportFrom = reportFrom,
                    isVitalNews = false,
                    extraCpId = extraCpId,
                    channel = channel,
                    sessionStartMode = sessionStartMode,
                    bizStrategy = topTab.toBizStrategiesJson(),
                    experiment = topTab.toExperimentJson(),
                    categoryVersion = topTab.topTabVersion,
                    bizStrategiesDigest = topTab.bizStrategiesDigest,
                    sceneCode = sceneCode,
                    pair = getPair(np),
                    isDrawDisplayView = isDrawDisplayView,
                    fileDescriptor = fileDescriptor,
                )
                val intent = getFeedVideoDetail(detailParams)
                // This is true only when the tab's strategy is non-null and reports mix video, and
                // a null strategy falls through to FeedVideoDetailListActivity. It is the same
                // test getFeedVideoDetail used, so MixVideoDetailActivity always receives the
                // strategy extras.
                if (topTab.toBizStrategiesJson()?.isMixVideo() == true) {
                    intent.setClass(context, MixVideoDetailActivity::class.java)
                } else {
                    intent.setClass(context, FeedVideoDetailListActivity::class.java)
                }
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                callback?.invoke(intent)
            }

            else -> TrackEventManager.clickToDetailItemHaTrack(
                clickItemTrackData(
                    data = data,
                    isTopNews = isTopNewsTab,
                    position = itemPosition,
                    topTab = topTab,
                    callPosition = callPosition,
                    pair = np,
                    fromResource = fromResource,
                    categoryId = topTab.topTabId,
                    isFromButton = isFromButton,
                    subTabId = subTabId
                )
            )
        }
    }

    /**
     * The popup is skipped for an Activity that is already finishing, while a non-Activity context
     * always goes ahead. channelId defaults to 0 when the caller gives none.
     */
    fun showPopUpWindow(context: Context, view: View, data : DislikeAndReport, channelId:Int = 0) {
        if (context is Activity && context.isFinishing) {
            Logger.e(TAG, "Activity is finishing")
            return
        }
        FeedBackHwPopupWindowManager.getInstance()
            .showFeedBackPopUpWindow(context, view, data, channelId)
    }

    fun startDetailActivity(
        context: Context,
        intent: Intent,
        infoClass: String,
        isMixVideo: Boolean = false,
    ) {
        // The target is set from infoClass as in itemClick, but isMixVideo comes from the caller,
        // so it must agree with the tab's strategy or the strategy extras and the screen will not
        // match. For any other infoClass, the Intent is launched with whatever component it
        // already has.
        when (infoClass) {
            "101" -> {
                intent.setClass(context, NewsDetailActivity::class.java)
                Logger.d("startDetailActivity", "startDetailActivity")
                context.startActivitySafely(intent)
            }

            "102", "103" -> {
                if (isMixVideo) {
                    intent.setClass(context, MixVideoDetailActivity::class.java)
                } else {
                    intent.setClass(context, FeedVideoDetailListActivity::class.java)
                }
                Logger.d("startDetailActivity", "startDetailActivity")
                context.startActivitySafely(intent)
            }

            else -> {
                Logger.d("startDetailActivity", "startDetailActivity")
                context.startActivitySafely(intent)
            }

        }
    }
}
