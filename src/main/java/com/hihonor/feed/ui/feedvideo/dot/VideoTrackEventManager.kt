/*
 * Builds and sends playback analytics for feed video items. logPlayOrOver first copies identifiers
 * from the item into this instance's fields through parseInfo. It then turns the requested action
 * and the click flag into one of four action names and sends a play or over payload through the
 * report use case; an over event also resets the play-time counter. logClick, trackPlayError and
 * trackVideoPlay instead pass event data to TrackEventManager. A lazily created VideoDotUtil keeps
 * per-video play time and percent: updateVideo feeds it, and clearVideosList empties it together
 * with the list of clicked indices.
 */
package com.hihonor.feed.ui.feedvideo.dot

import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.net.model.InfoIdAdapter
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.net.model.LogVideoOverJson
import com.hihonor.feed.net.model.LogVideoPlayJson
import com.hihonor.feed.net.model.VideoOverActionJson
import com.hihonor.feed.net.model.VideoPlayActionJson
import com.hihonor.feed.track.ClickItemTrackData
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.feed.ui.common.ReportUseCase
import com.hihonor.feed.ui.common.ReportUseCaseImpl
import com.hihonor.feed.ui.feedvideo.PlayTimeManager
import com.hihonor.feed.ui.feedvideo.detailList.FeedVideoDetailListData
import com.hihonor.feed.utils.ClientNameUtil
import com.hihonor.feed.videoplay.player.HnPlayerSetting
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils

import org.json.JSONException
import org.json.JSONObject


class VideoTrackEventManager {
    /**
     * Like callPosition, this is only set by parseInfo, so it holds the values of the item most
     * recently passed to logPlayOrOver.
     */
    private var mCategoryId: String? = null
    /**
     * Public and mutable: each logPlayOrOver call overwrites it, along with cpId, cpRequestId and
     * logInfo.
     */
    var infoId: InfoIdJson? = null
    var cpId: String? = null
    /**
     * Never null: parseInfo stores an empty string when the item body has no request id.
     */
    var cpRequestId: String = ""
    private var callPosition: String? = null
    var logInfo: String? = null
    /**
     * Attached to both play and over action payloads. Nothing in this class assigns it, so callers
     * must set it before reporting.
     */
    var fromInfoId: InfoIdJson? = null
    private val reportUseCase: ReportUseCase by lazy {
        ReportUseCaseImpl()
    }

    private val mVideoDotUseCase: VideoDotUtil by lazy {
        VideoDotUtil()
    }

    /**
     * Within this class, only addClickVideoList adds indices and only clearVideosList removes
     * them.
     */
    val mClickVideosList = mutableListOf<Int>()

    /**
     * Client name and scene code are read once, when the object is created, and feed the
     * personalised-recommendation switch in both payloads.
     */
    private var mClientName: String = HiFeedManager.clientName
    private var mSceneCode: String? = HiFeedManager.sceneCode

    /**
     * Any actionType other than "video_play" is treated as an over event. For example,
     * ("video_over", false) gives "video_over_auto" and ("video_play", true) gives "video_play".
     */
    private fun getActionType(actionType: String, itemClick: Boolean): String {
        return if (itemClick) {//点击动作
            if (actionType == "video_play") {
                "video_play"
            } else {
                "video_over"
            }
        } else {//非点击动作
            if (actionType == "video_play") {
                "video_play_auto"
            } else {
                "video_over_auto"
            }
        }
    }

    fun addClickVideoList(index: Int) {
        mClickVideosList.add(index)
    }

    /**
     * Read again on each access, so the value follows the current player setting. It is sent as
     * palyer_type.
     */
    private val playerType: Int
        get() = if (HnPlayerSetting.isEnableAvPlayer) 1 else 0

    private fun logVideoOverJson(
        mPlayTimeManager: PlayTimeManager, currentPlayData: FeedVideoDetailListData,
        infoId: InfoIdJson?, cpId: String?, categoryId: String?, cpRequestId: String?, callPosition: String?, logInfo: String?
    ): LogVideoOverJson {

        // Stores the elapsed time for this item before getPercentFromList below looks up the
        // percent by the item's title.
        val playTime = mPlayTimeManager.timeCount
        mVideoDotUseCase.setVidePlayTimeAndPercent(playTime, currentPlayData)
        val title = currentPlayData.title
        val viewController = currentPlayData.viewController
        val honorVideoView = viewController?.honorVideoView
        // Falls back to 1 when the item has no attached video view.
        var duration = 1
        if (honorVideoView != null) {
            duration = mVideoDotUseCase.getDuration(honorVideoView)
        }
        val percent = mVideoDotUseCase.getPercentFromList(title)
        val videoOverActionJson = VideoOverActionJson(
            System.currentTimeMillis(), 1, duration, percent, fromInfoId
        )
        // A null request id or call position becomes an empty string here. The play payload, by
        // contrast, passes nulls through unchanged.
        return LogVideoOverJson(
            infoId, cpId, categoryId, videoOverActionJson, cpRequestId ?: "",
            callPosition ?: "", ClientNameUtil.getPersonalizeRecommendSwitch(mClientName, mSceneCode), logInfo
        )
    }

    private fun logVideoPlayJson(
        infoId: InfoIdJson?, cpId: String?, categoryId: String?,
        cpRequestId: String?, callPosition: String?, logInfo: String?
    ): LogVideoPlayJson {
        val videoPlayActionJson = VideoPlayActionJson(
            System.currentTimeMillis(), 1,
            fromInfoId
        )
        return LogVideoPlayJson(
            infoId, cpId, categoryId, videoPlayActionJson,
            cpRequestId, callPosition, ClientNameUtil.getPersonalizeRecommendSwitch(mClientName, mSceneCode), logInfo
        )
    }

    /**
     * For infoClass "999" all identifiers come from the infostream body, so a missing body leaves
     * them null and cpRequestId empty. For any other class they come straight from the item.
     * callPosition always comes from the item.
     */
    private fun parseInfo(data: FeedVideoDetailListData) {
        val infostream = data.infostream
        if ("999" == data.infoClass) {
            val bodyJson = infostream?.bodyJson
            infoId = bodyJson?.infoId
            cpId = bodyJson?.cpId
            cpRequestId = bodyJson?.cpRequestId ?: ""
            logInfo = bodyJson?.logInfo
            mCategoryId = bodyJson?.categoryId
            callPosition = data.callPosition
        } else {
            infoId = data.infoId
            cpId = data.cpId
            cpRequestId = data.cpRequestId
            logInfo = data.logInfo
            mCategoryId = data.categoryId
            callPosition = data.callPosition
        }
    }

    /**
     * 清除视频列表
     */
    fun clearVideosList() {
        (mVideoDotUseCase.getVideosList() as MutableList).clear()
        mClickVideosList.clear()
    }

    /**
     * 埋点点击上报
     */
    fun logClick(currentPlayData: FeedVideoDetailListData, index: Int, tab: TopTab?,
                 callPosition: String, pair: Pair<String, String>, resource: FromResource?, userPause: Boolean) {
        // For "999" items the category comes from the ad data, not the body used by parseInfo.
        var catId: String? = null
        val infostream = currentPlayData.infostream
        if ("999" == currentPlayData.infoClass) {
            catId = infostream?.adData?.categoryId
        } else {
            catId = currentPlayData.categoryId
        }
        // No click event is sent when the item has no infostream.
        if (infostream != null) {
            val clickItemTrackData = ClickItemTrackData(
                pair,
                infostream, "$index", tab, resource, catId ?: "",
                callPosition,
                null, userPause, null
            )
            TrackEventManager.clickToDetailItemHaTrack(
                clickItemTrackData
            )
        }
    }

    /**
     * 上传视频播放埋点
     *
     * @param actionType     videoPlay or videoOver
     * @param currentPlayData   视频数据
     * @param itemClick          是否是点击动作触发
     */
    fun logPlayOrOver(actionType: String, currentPlayData: FeedVideoDetailListData,
                      mPlayTimeManager: PlayTimeManager, itemClick: Boolean,
                      headerMap: Map<String, String>) {
        // Must run first, because both payload builders read the fields that parseInfo fills.
        parseInfo(currentPlayData)
        val action = getActionType(actionType, itemClick)
        if (action == "video_play" || action == "video_play_auto") {
            val json = logVideoPlayJson(infoId, cpId, mCategoryId, cpRequestId, callPosition, logInfo)
            Logger.d(TAG, "reportVideoPlay action:$action,click:$itemClick")
            reportUseCase.reportVideoPlay(action, json)
        } else {
            val json = logVideoOverJson(
                mPlayTimeManager, currentPlayData, infoId, cpId, mCategoryId, cpRequestId,
                callPosition, logInfo
            )
            Logger.d(TAG, "reportVideoOver action:$action,click:$itemClick")

            reportUseCase.reportVideoOver(action, json, headerMap)
            // Cleared only after an over report, so the next over event counts play time from
            // zero.
            mPlayTimeManager.timeCount = 0L
        }
    }

    fun trackPlayError(errorCode: String, currentPlayViewData: FeedVideoDetailListData) {

        val cpId = currentPlayViewData.cpId
        val vid = currentPlayViewData.vid
        val videoName = currentPlayViewData.title
        // The linked map keeps insertion order: video_type, cp_id, video_id, video_name,
        // error_code.
        val trackMap = linkedMapOf<String, String>("video_type" to "1", "cp_id" to cpId)
        trackMap["video_id"] = vid
        trackMap["video_name"] = videoName
        trackMap["error_code"] = errorCode
        TrackEventManager.trackVideoPlayFailed(trackMap)
    }

    /**
     * 上报采集埋点
     */
    fun trackVideoPlay(videoData: FeedVideoDetailListData, loadingTime: Long, requestId: String,
                                resource: FromResource? = null) {
        val cpId = videoData.cpId
        val vid = videoData.vid
        // Reported as play_time: the duration from VideoDotUtil, or 1 when no video view is
        // attached.
        var duration = 1
        val viewController = videoData.viewController
        val honorVideoView = viewController?.honorVideoView
        if (honorVideoView != null) {
            duration = mVideoDotUseCase.getDuration(honorVideoView)
        }

        // Reported as total_time: the player controller's duration, or 1 if the controller, the
        // view or the controller itself is missing, or if it returns a null duration.
        var totalTime = 1
        val timeViewController = videoData.viewController
        if (timeViewController != null) {
            val timeVideoView = timeViewController.honorVideoView
            if (timeVideoView != null) {
                val controller = timeVideoView.controller
                val integer = controller?.duration
                if (integer != null) {
                    totalTime = integer
                }
            }
        }
        val trackMap = linkedMapOf<String, String>()
        var resourceId = ""
        try {
            // If serialization fails, the error is logged and resource_id is sent as an empty
            // string.
            resourceId = MoshiUtils.getAdapter<InfoIdJson>(InfoIdJson::class.java).toJson(videoData.infoId) ?: ""
        } catch (e: Exception) {
            Logger.e("MoshiUtils", "toJson,error Exception!" + e.message)
        }
        trackMap["resource_id"] = resourceId
        trackMap["video_type"] = "1"
        trackMap["video_name"] = videoData.title
        trackMap["cp_id"] = cpId
        trackMap["video_id"] = vid
        trackMap["play_time"] = "$duration"
        val percent = mVideoDotUseCase.getPercentFromList(videoData.title)
        trackMap["total_time"] = "$totalTime"
        trackMap["loading_time"] = "$loadingTime"
        trackMap["tarck_request_id"] = requestId
        // extra is added only when a source resource is given. If a put fails, the fields written
        // before the failure are still sent.
        resource?.let {
            val `object` = JSONObject()
            try {
                `object`.put("cp_id", it.fromCpId ?: "")
                `object`.put("from_resource_id", InfoIdAdapter.getInfoIdJson(it.fromResourceId))
                `object`.put("from_resource_title", it.formResourceTitle ?: "")
            } catch (e: JSONException) {
                Logger.d("LittleVideoDetailActivity_TAG", "JSONObject put error")
            }
            val extra = `object`.toString()
            trackMap["extra"] = extra
        }
        // "1" only when the recorded percent is exactly 100; any other value gives "0".
        trackMap["play_state"] = if (percent == 100) "1" else "0"
        trackMap["palyer_type"] = "$playerType"
        TrackEventManager.trackVideoPlay(trackMap)
    }

    /**
     * Play time and percent stored here are what logVideoOverJson and trackVideoPlay later read by
     * title.
     */
    internal fun updateVideo(video: VideoDotUtil.Video) {
        mVideoDotUseCase.updateVideo(video)
    }

    companion object {
        private const val TAG = "VideoTrackEventManager"
    }
}
