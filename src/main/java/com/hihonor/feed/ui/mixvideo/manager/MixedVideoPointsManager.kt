/*
 * Turns playback and interaction events from the mixed-video list into reports and tracking
 * events. When a video ends, reportVideoOver reads and resets the shared DurationManager timer. It
 * combines that time with the furthest seek position from the current player's progress-bar layer
 * to get a completion percent. It sends the result through ReportUseCaseImpl and a video-play
 * tracking event, then empties the seek list. Play, share, like, click and play-error events are
 * passed on with fields taken from LittleVideoData.
 */
package com.hihonor.feed.ui.mixvideo.manager

import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.const_.TpMap
import com.hihonor.feed.data.bean.LittleVideoData
import com.hihonor.feed.net.model.InfoIdAdapter
import com.hihonor.feed.net.model.LogShareJson
import com.hihonor.feed.net.model.ShareActionJson
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.feed.ui.common.ReportUseCaseImpl
import com.hihonor.feed.ui.littlevideo.manager.DurationManager
import com.hihonor.feed.ui.viewmodel.MixVideoListViewModel
import com.hihonor.feed.utils.ClientNameUtil
import com.hihonor.feed.videoplay.layer.MixVideoProgressBarLayer
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.NumberUtils
import org.json.JSONException
import org.json.JSONObject

class MixedVideoPointsManager {

    companion object {

        const val TAG = "MixedVideoPointsManager"
    }

    /**
     * Created on first use and reused for every report this instance sends.
     */
    private val reportUseCase: ReportUseCaseImpl by lazy { ReportUseCaseImpl() }

    /**
     * Passed unchanged with video play and video over reports; it stays null unless a caller sets
     * it.
     */
    var sceneCode: String? = null

    // 清除拖动进度的集合
    private fun clearSeekData(vm: MixVideoListViewModel) {
        // Does nothing when no progress-bar layer is found for the current play view.
        getVideoUiLayer(vm)?.seekList?.clear()
    }

    /**
     * Takes the larger of the played share and the furthest seek share, clamped to 1..100.
     * Example: totalTime 60, playTime 30 and furthest seek 45 give 50 against 75, so the result is
     * 75.
     */
    private fun getPercent(totalTime: Int, playTime: Int, vm: MixVideoListViewModel): Int {
        // 最大进度
        val maxProgress: Int = getSeekPercent(totalTime, vm)
        // 播放进度
        val playProgress: Int = try {
            // Integer division; a totalTime of 0 throws ArithmeticException, which falls back to
            // 1.
            playTime * 100 / totalTime
        } catch (e: Exception) {
            1
        }
        // 取最大值
        val percent: Int = if (maxProgress < playProgress) {
            playProgress
        } else {
            maxProgress
        }
        // 大于等于1
        return if (percent < 1) {
            1
        } else if (percent > 100) {
            100
        } else {
            percent
        }
    }

    /**
     * Turns the largest recorded seek position into a percent of totalTime. No layer or an empty
     * list gives 0, and a totalTime of 0 gives 1 through the caught division error.
     */
    private fun getSeekPercent(totalTime: Int, vm: MixVideoListViewModel): Int {
        val firstTime: Int = getVideoUiLayer(vm)?.seekList?.let {
            if (it.isNotEmpty()) {
                return@let it.max() * 100
            } else {
                return@let 0
            }
        } ?: (0 * 100)
        return try {
            firstTime / totalTime
        } catch (e: Exception) {
            1
        }
    }

    /**
     * An infoClass of "102" maps to video type "1", and every other value maps to "2".
     */
    private fun getVideoType(videoData: LittleVideoData) =
        if ("102" == videoData.infoClass) "1" else "2"

    /**
     * Null when there is no adapter, no current play view or no such layer, so the seek lookups
     * fall back to their defaults.
     */
    private fun getVideoUiLayer(viewModel: MixVideoListViewModel): MixVideoProgressBarLayer? {
        return viewModel.getAdapter()?.mCurrentPlayView?.layerHost
            ?.findLayer(MixVideoProgressBarLayer::class.java)
    }

    fun reportVideoOver(
        fromResource: FromResource?,
        data: LittleVideoData?,
        viewModel: MixVideoListViewModel,
        isCompleted: Boolean = false
    ) {
        // Skipped items send nothing and leave the timer and the seek list untouched.
        if (data == null || data.infoClass == "999") {
            Logger.d(TAG, "item is null or ad data")
            return
        }

        Logger.d(TAG, "reportVideoOver fromResource %s", fromResource)

        val durationMgr = DurationManager
        // Stop before reading so the count is final, and clear afterwards so the next video's time
        // starts at zero.
        durationMgr.stop()
        val usedTime = durationMgr.getTimeCount()
        durationMgr.clear()
        // A missing or unparsable duration yields 0, which caps playTime at 0 and makes getPercent
        // return 1.
        val totalTime = NumberUtils.toIntSafely(data.duration) ?: 0
        // Only the tracking event gets the capped time; the report below receives the raw
        // usedTime.
        val playTime: Int = if (isCompleted) usedTime else usedTime.coerceAtMost(totalTime)
        val percent = if (isCompleted) 100 else getPercent(totalTime, usedTime, viewModel)
        val requestId = TrackEventManager.getRequestId()
        // Falls back to the first item of the adapter's current list when the view model has no
        // origin id.
        val fromInfoId = viewModel.getFromInfoId()
            ?: viewModel.getAdapter()?.currentList?.getOrNull(0)?.infoIdJson
        reportUseCase.reportVideoOver(
            usedTime,
            percent,
            fromInfoId,
            TrackEventManager.getRequestIdMap(requestId),
            data,
            sceneCode
        )
        // "1" marks a full play, which also covers an unfinished play whose percent was clamped to
        // 100.
        val playState = if (percent == 100) "1" else "0"

        trackVideoPlay(
            data,
            playTime,
            data.duration.orEmpty(),
            data.loadingCost,
            requestId,
            fromResource,
            playState
        )

        // Must stay after getPercent, which reads this seek list.
        clearSeekData(viewModel)
    }

    fun reportVideoPlay(vm: MixVideoListViewModel?, data: LittleVideoData?) {
        if (data == null || data.infoClass == "999") {
            return
        }
        // A null vm sends the report with a null origin id.
        val fromInfoId = vm?.getFromInfoId() ?: vm?.getAdapter()?.currentList?.getOrNull(0)?.infoIdJson
        reportUseCase.reportVideoPlay(fromInfoId, data, sceneCode)
    }

    fun share(videoData: LittleVideoData, shareType: String?) {
        // Without an info id or a cp id, nothing is reported.
        val infoIdJson =  videoData.infoIdJson ?: return
        val cpId =  videoData.cpId ?: return

        // The share action is stamped with the current time in milliseconds.
        val logShareJson = LogShareJson(
            infoIdJson,
            cpId,
            videoData.reportCategoryId,
            ShareActionJson(System.currentTimeMillis(), "0"),
            ClientNameUtil.getPersonalizeRecommendSwitch(
                HiFeedManager.getClientName(), shareType)
        )
        reportUseCase.reportShare(logShareJson)
    }

    fun trackClick(fromMainFeed: Boolean, btnName: String, videoData: LittleVideoData) {
        // Clicks from the main feed use the main page tp id; all others use "S06".
        val map = linkedMapOf(
            "tp_id" to
                if (fromMainFeed) TpMap.MAIN_PAGE_TP_PAIR.first else "S06",
            "btn_name" to btnName
        )
        map["event_type"] = "1"
        val jsonObject = JSONObject()
        jsonObject.put("video_id", videoData.vid)
        jsonObject.put("video_name", videoData.title)
        jsonObject.put("video_type", getVideoType(videoData))

        // The video fields travel as one JSON string under the "param" key.
        val param = jsonObject.toString()
        map["param"] = param
        TrackEventManager.trackEvent(0, "884701010016", map)
    }

    /**
     * 播放失败埋点
     */
    fun trackPlayError(videoData: LittleVideoData) {
        val cpId = videoData.cpId
        val vid = videoData.vid
        val title = videoData.title
        val option = linkedMapOf<String, String>().apply {
            put("video_type", getVideoType(videoData))
            put("cp_id", cpId.orEmpty())
            put("video_id", vid)
            put("video_name", title)
            put("error_code", videoData.errorCode.toString())
        }
        TrackEventManager.trackVideoPlayFailed(option)
    }

    private fun trackVideoPlay(
        data: LittleVideoData,
        playTimeInSec: Int,
        totalTimeInSeconds: String,
        videoLoadingTime: Long?,
        trackRequestId: String,
        fromResource: FromResource? = null,
        playState: String
    ) {
        val option = linkedMapOf<String, String>()
        option["resource_id"] = MoshiUtils.toJson(data.infoIdJson).orEmpty()
        option["video_type"] = getVideoType(data)
        option["cp_id"] = data.cpId.orEmpty()
        option["video_name"] = data.title
        option["video_id"] = data.vid
        option["play_time"] = playTimeInSec.toString()
        option["total_time"] = totalTimeInSeconds
        // A null loading time is sent as the text "null".
        option["loading_time"] = videoLoadingTime.toString()
        option["tarck_request_id"] = trackRequestId

        Logger.d(TAG, "trackVideoPlay fromResource %s", fromResource)
        // The extra JSON is added only when the origin resource is known; if a put fails, the
        // fields put before the failure are still sent.
        fromResource?.run {
            val extraObject = JSONObject()
            try {
                extraObject.put("cp_id", fromCpId.orEmpty())
                extraObject.put("from_resource_id", InfoIdAdapter.getInfoIdJson(fromResourceId))
                extraObject.put("from_resource_title", formResourceTitle.orEmpty())
            } catch (error: JSONException) {
                Logger.d(TAG, "JSONObject put error")
            }
            option["extra"] = extraObject.toString()
        }

        option["play_state"] = playState

        TrackEventManager.trackVideoPlay(option)
    }

    fun giveAlike(videoData: LittleVideoData, actionType: String, shareType: String?) {
        reportUseCase.reportGetALike(videoData, actionType, shareType)
    }
}
