/*
 * Builds feed report requests for clicks, likes, exposures, shares, stays and video events, and
 * sends each one through the inherited postRequest with a matching feedApi call. Except for likes,
 * each method wraps its event (or, for exposure, a list of events) in a request that also carries
 * the OS release string and the device type from DeviceTypeUtil. Every method returns the outcome
 * as a Result instead of throwing. The class keeps no state of its own between calls, so the
 * methods need no particular call order.
 */
package com.hihonor.feed.repository

import android.os.Build
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.net.model.LikeRequestBody
import com.hihonor.feed.net.model.LogClickJson
import com.hihonor.feed.net.model.LogClickRequest
import com.hihonor.feed.net.model.LogShareJson
import com.hihonor.feed.net.model.LogShareRequest
import com.hihonor.feed.net.model.LogShowJson
import com.hihonor.feed.net.model.LogShowRequest
import com.hihonor.feed.net.model.LogStayJson
import com.hihonor.feed.net.model.LogStayRequest
import com.hihonor.feed.net.model.LogVideoOverDrawJson
import com.hihonor.feed.net.model.LogVideoOverDrawRequest
import com.hihonor.feed.net.model.LogVideoOverJson
import com.hihonor.feed.net.model.LogVideoOverRequest
import com.hihonor.feed.net.model.LogVideoPlayDrawJson
import com.hihonor.feed.net.model.LogVideoPlayDrawRequest
import com.hihonor.feed.net.model.LogVideoPlayJson
import com.hihonor.feed.net.model.LogVideoPlayRequest
import com.hihonor.feed.net.model.ResponseTemplate
import com.hihonor.feed.ui.feedvideo.dot.DeviceTypeUtil

/**
 * 上报数据仓库层。
 */
class ReportRepository : BaseRepository() {

    /**
     * 点击事件上报。
     * @param logClickJson 页面信息及点击位置详情
     * @param clientName 业务名称
     * @param sessionStartMode 页面打开方式
     * @param headerMap 请求头
     * @return Result<Any?> 上报结果。
     */
    suspend fun reportClick(
        logClickJson: LogClickJson,
        clientName: String = HiFeedManager.clientName,
        sessionStartMode: String? = null,
        headerMap: Map<String, String> = HashMap()
    ): Result<Any?> {
        // The whole build-and-send sequence sits inside the try, so a Throwable from
        // DeviceTypeUtil, from request construction or from the network call comes back as
        // Result.failure and does not propagate.
        return try {
            // 整体页面点击
            val logClickRequest = LogClickRequest(
                osVersion = Build.VERSION.RELEASE,
                actions = arrayListOf(logClickJson),
                machineType = DeviceTypeUtil.getDeviceType()
            ).apply { sessionStartMode?.let {
                // The outer ?.let already skips null, and this check also skips an empty string.
                // For example, null or "" leaves the request's own sessionStartMode value
                // unchanged, while "push" replaces it.
                if (!it.isNullOrEmpty()) {
                    this.sessionStartMode = it
                }
            } }
            // 点击上报
            Result.success(postRequest(request = logClickRequest) { feedApi.logClick(clientName, it, headerMap) })
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
    /**
     * The like body is posted exactly as given, without an OS or device wrapper. The clientName
     * used here is not a parameter, so it resolves to a member visible in this class.
     */
    suspend fun reportGiveALike(likeJson: LikeRequestBody): Result<Any?> {
        return try {
            // 点赞上报
            Result.success(postRequest(request = likeJson) { feedApi.giveALike(clientName, it) })
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * 曝光数据上报。
     * @param reportList 上报信息列表
     * @param requestId 曝光包唯一编号
     * @return Result<Any?> 上报结果。
     */
    suspend fun reportShow(
        reportList: List<LogShowJson>,
        requestId: String?,
        clientName: String =  HiFeedManager.clientName
    ): Result<Any?> {
        return try {
            val logShowRequest = LogShowRequest(
                osVersion = Build.VERSION.RELEASE,
                actions =   reportList,
                machineType = DeviceTypeUtil.getDeviceType()
            )
            // Unlike the other report methods, the lambda ignores its argument and passes
            // logShowRequest directly. The headers come from getRequestIdMap(requestId), which is
            // called with requestId even when requestId is null.
            Result.success(postRequest(request = logShowRequest) {
                feedApi.logShow(clientName, logShowRequest, getRequestIdMap(requestId))
            })
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * 分享数据上报。
     * @param shareJson 分享上报体
     * @return Result<Any?> 上报结果。
     */
    suspend fun reportShare(shareJson: LogShareJson): Result<Any?> {
        return try {
            val logShareRequest = LogShareRequest(
                actions = arrayListOf(shareJson),
                osVersion = Build.VERSION.RELEASE,
                machineType = DeviceTypeUtil.getDeviceType()
            )
            Result.success(postRequest(request = logShareRequest) { feedApi.logShare(clientName, it) })
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Sends a single finished-video event for the draw variant. actionType is passed to feedApi
     * ahead of clientName, and the caller-supplied headerMap is forwarded unchanged.
     */
    suspend fun reportVideoOverDraw(
        actionType: String,
        logVideoOverDrawJson: LogVideoOverDrawJson,
        headerMap: Map<String, String>
    ): Result<Any?> {
        return try {
            val logVideoOverDrawRequest = LogVideoOverDrawRequest(
                actions = arrayListOf(logVideoOverDrawJson),
                osVersion = Build.VERSION.RELEASE,
                machineType = DeviceTypeUtil.getDeviceType()
            )
            Result.success(postRequest(request = logVideoOverDrawRequest) {
                feedApi.logVideoOverDraw(
                    actionType, clientName,
                    it, headerMap
                )
            })
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Sends the draw-variant play event with actionType and clientName. No extra headers are sent,
     * which differs from reportVideoOverDraw.
     */
    suspend fun reportVideoPlayDraw(
        actionType: String,
        logVideoPlayJson: LogVideoPlayDrawJson
    ): Result<Any?> {
        return try {
            val logVideoPlayDrawRequest = LogVideoPlayDrawRequest(
                actions = arrayListOf(logVideoPlayJson),
                osVersion = Build.VERSION.RELEASE,
                machineType = DeviceTypeUtil.getDeviceType()
            )
            Result.success(postRequest(request = logVideoPlayDrawRequest) { feedApi.logVideoPlayDraw(actionType, clientName, it) })
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * 停留数据上报。
     * @param logStayJson 停留上报体
     * @return Result<Any?> 上报结果。
     */
    suspend fun reportStay(logStayJson: LogStayJson): Result<Any?> {
        return try {
            val logStayRequest = LogStayRequest(
                osVersion = Build.VERSION.RELEASE,
                actions = arrayListOf(logStayJson),
                machineType = DeviceTypeUtil.getDeviceType()
            )
            Result.success(postRequest(request = logStayRequest) { feedApi.logStay(clientName, it) })
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Sends the finished-video event with the same argument order as reportVideoOverDraw:
     * actionType, clientName, the request and the caller's headerMap.
     */
    suspend fun reportVideoOver(
        actionType: String, logVideOverJson: LogVideoOverJson,
        headerMap: Map<String, String>
    ): Result<Any?> {
        return try {
            val logVideoOverRequest = LogVideoOverRequest(
                actions = arrayListOf(logVideOverJson),
                osVersion = Build.VERSION.RELEASE,
                machineType = DeviceTypeUtil.getDeviceType()
            )
            Result.success(postRequest(request = logVideoOverRequest) {
                feedApi.logVideoOver(actionType, clientName,
                    it, headerMap)
            })
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Sends the play counterpart of reportVideoOver. It passes only actionType, clientName and the
     * request, with no header map.
     */
    suspend fun reportVideoPlay(
        actionType: String,
        logVideoPlayJson: LogVideoPlayJson
    ): Result<Any?> {
        return try {
            val logVideoPlayRequest = LogVideoPlayRequest(
                actions = arrayListOf(logVideoPlayJson),
                osVersion = Build.VERSION.RELEASE,
                machineType = DeviceTypeUtil.getDeviceType()
            )
            Result.success(postRequest(request = logVideoPlayRequest) { feedApi.logVideoPlay(actionType, clientName, it) })
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * TAG is a constant log label for this class. Nothing in this class reads it.
     */
    companion object {
        const val TAG = "ReportRepository"
    }
}
