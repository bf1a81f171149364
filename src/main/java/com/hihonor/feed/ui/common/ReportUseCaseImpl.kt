/*
 * Sends feed analytics events (clicks, video starts and finishes, likes, shares, impressions and
 * stay time) to ReportRepository, running every repository call in a coroutine launched on
 * Dispatchers.IO. The outcome of each call is only logged. The overloads that take LittleVideoData
 * or ClickItemTrackData build the request body on the spot and pass it on. For video events they
 * choose between the plain and the draw variants, then hand off to the lower-level report methods
 * in this same class. The personalization flag in each built body comes from the clientName field
 * together with either the sceneCode field or a scene code passed by the caller. Every public
 * method returns as soon as its coroutine is launched, so callers never see success or failure.
 */
package com.hihonor.feed.ui.common

import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.data.bean.LittleVideoData
import com.hihonor.feed.net.model.ApiException
import com.hihonor.feed.net.model.ClickActionJson
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.net.model.LikeRequestBody
import com.hihonor.feed.net.model.LogClickJson
import com.hihonor.feed.net.model.LogShareJson
import com.hihonor.feed.net.model.LogShowJson
import com.hihonor.feed.net.model.LogStayJson
import com.hihonor.feed.net.model.LogVideoOverDrawJson
import com.hihonor.feed.net.model.LogVideoOverJson
import com.hihonor.feed.net.model.LogVideoPlayDrawJson
import com.hihonor.feed.net.model.LogVideoPlayJson
import com.hihonor.feed.net.model.VideoOverActionJson
import com.hihonor.feed.net.model.VideoOverDrawActionJson
import com.hihonor.feed.net.model.VideoPlayActionJson
import com.hihonor.feed.net.model.VideoPlayDrawActionJson
import com.hihonor.feed.repository.ReportRepository
import com.hihonor.feed.track.ClickItemTrackData
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.feed.ui.feedvideo.dot.DeviceTypeUtil
import com.hihonor.feed.utils.ClientNameUtil
import com.hihonor.feed.utils.SessionStartModeUtil
import com.hihonor.servicecore.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.os.Build
import java.util.Date

class ReportUseCaseImpl : ReportUseCase {

    /**
     * Taken from HiFeedManager when the instance is created; it is a var, so callers can replace
     * it. Only the body-building methods read it. The pre-built reportClick and reportShow
     * overloads use their own clientName argument instead.
     */
    var clientName: String = HiFeedManager.clientName
    /**
     * Read only by reportClick(requestId, data). The video and like methods take a sceneCode
     * parameter that shadows this field.
     */
    var sceneCode: String = HiFeedManager.sceneCode
    /**
     * Created on the first report, so an instance that never reports never builds a repository.
     */
    private val repository: ReportRepository by lazy {
        ReportRepository()
    }

    /**
     * Sends a click body the caller has already built, together with the caller's client name,
     * session start mode and headers. Nothing is checked here.
     */
    override fun reportClick(
        logClickJson: LogClickJson,
        clientName: String,
        sessionStartMode: String?,
        headerMap: MutableMap<String, String>
    ) {
        // A new scope is made for each call and is not tied to any lifecycle. The request
        // therefore outlives the caller and cannot be cancelled from this class.
        CoroutineScope(Dispatchers.IO).launch {
            repository.reportClick(logClickJson, clientName, sessionStartMode, headerMap)
                .run {
                    if (isSuccess) {
                        Logger.d(TAG, "reportClick:%s", "success")
                    }
                    // A failure is logged with its message, or with the text "null" when it has
                    // none. It is not retried and not passed back to the caller.
                    exceptionOrNull()?.apply {
                        Logger.d(TAG, "reportClick:%s", message ?: "null")
                    }
                }
        }
    }

    override fun reportVideoOver(
        actionType: String, logVideoOverJson: LogVideoOverJson,
        headerMap: Map<String, String>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            repository.reportVideoOver(actionType, logVideoOverJson, headerMap)
                .run {
                    if (isSuccess) {
                        Logger.d(TAG, "reportVideoOver:%s", "success")
                    }
                    exceptionOrNull()?.apply {
                        Logger.d(TAG, "reportVideoOver:%s", message ?: "null")
                    }
                }
        }
    }

    override fun reportVideoPlay(actionType: String, logVideoPlayJson: LogVideoPlayJson) {
        CoroutineScope(Dispatchers.IO).launch {
            repository.reportVideoPlay(actionType, logVideoPlayJson)
                .run {
                    if (isSuccess) {
                        Logger.d(TAG, "reportVideoPlay:%s", "success")
                    }
                    exceptionOrNull()?.apply {
                        Logger.d(TAG, "reportVideoPlay:%s", message ?: "null")
                    }
                }
        }
    }

    /**
     * Builds the click body from the tracked item and then sends it like the other reportClick
     * overload, on the IO coroutine.
     */
    override fun reportClick(requestId: String?, data: ClickItemTrackData) {
        CoroutineScope(Dispatchers.IO).launch {
            val infoId = data.infoStream.infoId()
            val cpId = data.infoStream.cpId()
            // If either id is missing, the coroutine ends without sending anything and without
            // logging.
            if (infoId == null || cpId == null) return@launch
            // The click time is read inside the coroutine, so it is taken when the coroutine runs
            // rather than when this method is called.
            val logClickJson = LogClickJson(
                infoId = infoId,
                cpId = cpId,
                categoryId = data.categoryId,
                cpRequestId = data.infoStream.getCpRequestId(),
                callPosition = data.callPosition,
                clickAction = ClickActionJson(
                    data.fromResource?.fromResourceId,
                    System.currentTimeMillis()
                ),
                offPersonalRec = ClientNameUtil.getPersonalizeRecommendSwitch(
                    clientName, sceneCode
                ),
                logInfo = data.infoStream.logInfo()
            )
            // Request headers are built from requestId, and the session start mode is looked up by
            // the clientName field, not by a parameter.
            val headerMap = TrackEventManager.getRequestIdMap(requestId)
            val sessionStartMode =
                SessionStartModeUtil.getSessionStartModeByClientName(clientName)
            repository.reportClick(logClickJson, clientName, sessionStartMode, headerMap).run {
                if (isSuccess) {
                    Logger.d(TAG, "reportClick:%s", "success")
                }

                exceptionOrNull()?.apply {
                    Logger.d(TAG, "reportClick:%s", message ?: "null")
                }
            }
        }
    }

    /**
     * Builds a video-finished report on the caller's thread, then delegates to reportVideoOver or
     * reportVideoOverDraw, which launch the send. percent uses integer division. For example,
     * playTime 30 and duration 120 give 3000 / 120 = 25, and playTime 59 gives 5900 / 120 = 49,
     * with the fraction dropped.
     */
    override fun reportVideoOver(
        playTime: Int,
        duration: Int,
        json: InfoIdJson?,
        headerMap: Map<String, String>,
        item: LittleVideoData,
        sceneCode: String?
    ) {

        // Only the first outflow video or info class "102" is reported as a plain video event; the rest as draw events
        if (item.isFirstOutFlowVideo || item.infoClass == "102") {
            // percent is the played share of the video, 0 while the duration is unknown.
            val action = VideoOverActionJson(
                eventTime = Date().time,
                position = playTime,
                duration = duration,
                percent = if (duration > 0) playTime * 100 / duration else 0,
                fromInfoId = json
            )
            // cpRequestId becomes "" when infoJson or its body is null, while logInfo stays null
            // in that case.
            val logVideoOverJson = LogVideoOverJson(
                infoId = item.infoIdJson,
                cpId = item.cpId,
                categoryId = item.reportCategoryId,
                videoOverAction = action,
                cpRequestId = item.infoJson?.body?.cpRequestId ?: "",
                callPosition = item.reportCallPosition,
                offPersonalRec = ClientNameUtil.getPersonalizeRecommendSwitch(
                    clientName, sceneCode
                ),
                logInfo = item.infoJson?.body?.logInfo
            )
            // The first outflow video takes precedence: it gets "video_over" even when its
            // infoClass is also "102". An item that reached this branch only through infoClass
            // "102" gets "video_over_auto".
            val actionType = if (item.isFirstOutFlowVideo) {
                "video_over"
            } else {
                "video_over_auto"
            }
            reportVideoOver(actionType, logVideoOverJson, headerMap)
        } else {
            // Carries the same fields and the same percent rule as the plain branch, but in the
            // draw action type.
            val actionJson = VideoOverDrawActionJson(
                eventTime = Date().time,
                position = playTime,
                duration = duration,
                percent = if (duration > 0) playTime * 100 / duration else 0,
                fromInfoId = json
            )
            val logVideoOverDrawJson = LogVideoOverDrawJson(
                infoId = item.infoIdJson,
                cpId = item.cpId,
                categoryId = item.reportCategoryId,
                videoOverAction = actionJson,
                cpRequestId = item.infoJson?.body?.cpRequestId ?: "",
                callPosition = item.reportCallPosition,
                offPersonalRec = ClientNameUtil.getPersonalizeRecommendSwitch(
                    clientName, sceneCode
                ),
                logInfo = item.infoJson?.body?.logInfo
            )
            // The draw branch always reports under the single action type "video_over_draw", with
            // no auto variant.
            reportVideoOverDraw(
                "video_over_draw",
                logVideoOverDrawJson,
                headerMap
            )
        }
    }

    /**
     * Builds a video-start report and routes it the same way as reportVideoOver. position is fixed
     * at 0 because the event marks playback starting.
     */
    override fun reportVideoPlay(
        json: InfoIdJson?,
        item: LittleVideoData,
        sceneCode: String?
    ) {
        // Only the first outflow video or info class "102" is reported as a plain video event; the rest as draw events
        if (item.isFirstOutFlowVideo || item.infoClass == "102") {
            val action = VideoPlayActionJson(
                eventTime = Date().time,
                position = 0,
                fromInfoId = json
            )
            val logVideoPlayJson = LogVideoPlayJson(
                infoId = item.infoIdJson,
                cpId = item.cpId,
                categoryId = item.reportCategoryId,
                videoPlayAction = action,
                cpRequestId = item.infoJson?.body?.cpRequestId ?: "",
                callPosition = item.reportCallPosition,
                offPersonalRec = ClientNameUtil.getPersonalizeRecommendSwitch(
                    clientName, sceneCode
                ),
                logInfo = item.infoJson?.body?.logInfo
            )
            // "video_play" is used for the first outflow video and "video_play_auto" for an item
            // let through by infoClass "102", the same precedence as in reportVideoOver.
            val actionType = if (item.isFirstOutFlowVideo) {
                "video_play"
            } else {
                "video_play_auto"
            }
            reportVideoPlay(actionType, logVideoPlayJson)
        } else {
            val actionJson = VideoPlayDrawActionJson(
                fromInfoId = json,
                eventTime = Date().time,
                position = 0
            )
            // The draw play action is stored in the body's videoOverAction field.
            val logVideoPlayDrawJson = LogVideoPlayDrawJson(
                infoId = item.infoIdJson,
                cpId = item.cpId,
                categoryId = item.reportCategoryId,
                videoOverAction = actionJson,
                cpRequestId = item.infoJson?.body?.cpRequestId ?: "",
                callPosition = item.reportCallPosition,
                offPersonalRec = ClientNameUtil.getPersonalizeRecommendSwitch(
                    clientName, sceneCode
                ),
                logInfo = item.infoJson?.body?.logInfo
            )
            // Unlike the video-over path, no header map is passed for play events.
            reportVideoPlayDraw(
                "video_play_draw",
                logVideoPlayDrawJson
            )
        }
    }

    /**
     * Sends a like or unlike action for a video. actionType is copied into the body unchanged.
     */
    override fun reportGetALike(videoData: LittleVideoData, actionType: String, sceneCode: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            // A categoryVersion of 0 is sent as null, so that field is left empty rather than
            // reporting zero. The OS release string and device type are added to every like body.
            val body = LikeRequestBody(
                infoId = videoData.infoIdJson,
                cpId = videoData.cpId,
                infoClass = videoData.infoClass,
                categoryId = videoData.reportCategoryId,
                categoryVersion = videoData.categoryVersion.takeIf { it != 0L },
                offPersonalRec = ClientNameUtil.getPersonalizeRecommendSwitch(
                    clientName, sceneCode
                ),
                eventTime = Date().time,
                action = actionType,
                osVersion = Build.VERSION.RELEASE,
                machineType = DeviceTypeUtil.getDeviceType()
            )
            // The repository method is reportGiveALike. Only the log text uses the name
            // reportGetALike.
            repository.reportGiveALike(body).run {
                if (isSuccess) Logger.d(TAG, "reportGetALike success")
                exceptionOrNull()?.let {
                    Logger.d(TAG, "reportGetALike fail:${it.message}")
                }
            }
        }
    }

    /**
     * Sends a share body as given and only logs the outcome.
     */
    override fun reportShare(shareJson: LogShareJson) {
        CoroutineScope(Dispatchers.IO).launch {
            repository.reportShare(shareJson)
                .run {
                    if (isSuccess) {
                        Logger.d(TAG, "reportShare:%s", "success")
                    }
                    exceptionOrNull()?.apply {
                        Logger.d(TAG, "reportShare:%s", message ?: "null")
                    }
                }
        }
    }

    /**
     * Sends a batch of impression records and, when a requestId is present, records the batch's
     * end state through TrackEventManager.
     */
    override fun reportShow(reportList: List<LogShowJson>, requestId: String?, clientName: String) {
        CoroutineScope(Dispatchers.IO).launch {
            repository.reportShow(reportList, requestId, clientName).run {
                if (isSuccess) {
                    // On success the batch is tracked with code "1", but only when requestId is
                    // not null.
                    requestId?.let {
                        TrackEventManager.trackEventLogShowEnd(reportList, "1", it)
                    }
                    Logger.d(TAG, "reportShow:%s", "success")
                }
                exceptionOrNull()?.apply {
                    requestId?.let {
                        // Only an ApiException supplies an errCode to track. Any other failure, or
                        // a null requestId, is only logged.
                        if (this is ApiException) {
                            TrackEventManager.trackEventLogShowEnd(
                                reportList,
                                errCode,
                                requestId
                            )
                        }
                    }
                    Logger.d(TAG, "reportShow:%s", message ?: "null")
                }
            }
        }
    }

    /**
     * Sends a stay record as given and only logs the outcome.
     */
    override fun reportStay(logStayJson: LogStayJson) {
        CoroutineScope(Dispatchers.IO).launch {
            repository.reportStay(logStayJson).run {
                if (isSuccess) {
                    Logger.d(TAG, "reportStay:%s", "success")
                }
                exceptionOrNull()?.apply {
                    Logger.d(TAG, "reportStay:%s", message ?: "null")
                }
            }
        }
    }

    /**
     * Sends the draw form of the video-finished event with the caller's headers. The body-building
     * reportVideoOver reaches this method for items outside the plain-video case.
     */
    override fun reportVideoOverDraw(
        actionType: String,
        logVideoOverDrawJson: LogVideoOverDrawJson,
        headerMap: Map<String, String>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            repository.reportVideoOverDraw(actionType, logVideoOverDrawJson, headerMap).run {
                if (isSuccess) {
                    Logger.d(TAG, "reportVideoOverDraw:%s", "success")
                }
                exceptionOrNull()?.apply {
                    Logger.d(TAG, "reportVideoOverDraw:%s", message ?: "null")
                }
            }
        }
    }

    /**
     * Sends the draw form of the video-start event, without headers.
     */
    override fun reportVideoPlayDraw(
        actionType: String, logVideoPlayJson: LogVideoPlayDrawJson
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            repository.reportVideoPlayDraw(actionType, logVideoPlayJson)
                .run {
                    if (isSuccess) {
                        Logger.d(TAG, "reportVideoPlayDraw:%s", "success")
                    }
                    exceptionOrNull()?.apply {
                        Logger.d(TAG, "reportVideoPlayDraw:%s", message ?: "null")
                    }
                }
        }
    }

    companion object{
        /**
         * Log tag shared by every message from this class.
         */
        const val TAG = "ReportUseCaseImpl"
    }
}
