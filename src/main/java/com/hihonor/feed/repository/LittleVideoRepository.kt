/*
 * Builds request bodies for the feed service's video and little-video endpoints. Each body goes to
 * the inherited postRequest together with a lambda that makes the matching feedApi call, and the
 * reply is usually cast to the expected JSON model. All five methods are suspend functions whose
 * whole body runs inside runCatching. Any exception thrown while building, sending or casting
 * therefore reaches the caller as a failed Result. The client name, API handle, business strategy
 * and experiment values come from BaseRepository.
 */
package com.hihonor.feed.repository

import android.os.Build
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.net.model.BaseRequest
import com.hihonor.feed.net.model.BizStrategyiesJson
import com.hihonor.feed.net.model.CategoryInfo
import com.hihonor.feed.net.model.DailySelectionJson
import com.hihonor.feed.net.model.InfoClassRequest
import com.hihonor.feed.net.model.InfoDataRequest
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.net.model.InfoStreamListFilterRequest
import com.hihonor.feed.net.model.InfoStreamListRequest
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.net.model.LocInfoJson
import com.hihonor.feed.net.model.NewsDetailRequest
import com.hihonor.feed.net.model.VideoJson
import com.hihonor.feed.net.model.VideoRequest
import com.hihonor.feed.ui.interest.InterestTagsRepository
import com.hihonor.feed.utils.ClientNameUtil
import com.hihonor.feed.utils.getUuidType

/**
 * 负责加载视频与小视频要处理的数据抽离
 */
class LittleVideoRepository : BaseRepository() {

    /**
     * deeplink的地址跳转
     */
    suspend fun getBaseOnDeepLinkUrl(url: String): Result<InfosJson> {
        // The deeplink url goes straight to the API call, and the lambda does not reference the
        // default BaseRequest handed to postRequest.
        return runCatching {
            val response = postRequest(request = BaseRequest()) {
                feedApi?.getBaseOnDeepLinkUrl(url)
            }
            // If the reply is not an InfosJson, this cast throws and runCatching turns that into a
            // failed Result.
            response as InfosJson
        }
    }

    /**
     * 拉取视频的逻辑
     */
    suspend fun loadLittleVideoDetail(
        infoIdJson: InfoIdJson?,
        cpId: String?,
        videoId: String?,
        honorInfoId: String?,
    ): Result<VideoJson> {
        return runCatching {
            val response = postRequest(
                request = VideoRequest(
                    infoIdJson,
                    cpId,
                    videoId,
                    "2013",
                    honorInfoId
                )
            ) {
                // Sends the lambda's it, the request passed to postRequest, along with the
                // inherited client name.
                feedApi?.getVideo(clientName, it)
            }
            response as VideoJson
        }
    }

    /**
     * 处理拉取小视频流的逻辑
     */
    @Suppress("LongParameterList")
    suspend fun loadLittleVideoList(
        info: CategoryInfo,
        infoClassRequest: InfoClassRequest?,
        isNeedDetail: Boolean,
        callPosition: String,
        sceneCode: String?,
    ): Result<DailySelectionJson> {
        return runCatching {
            // A version of 0 is treated as absent, so 0L is sent as null while 7L is sent as 7.
            val categoryVersion = if (info.categoryVersion == 0L) {
                null
            } else {
                info.categoryVersion
            }
            val categoryId = info.categoryId
            // Uses the raw sceneCode, possibly null, not the "honorBoard" default applied further
            // down.
            val switch = ClientNameUtil.getPersonalizeRecommendSwitch(clientName, sceneCode)
            val systemVersion = Build.VERSION.RELEASE
            val infoStreamListFilterRequest =
                InfoStreamListFilterRequest(infoClassRequest)

            val requestBody = InfoStreamListRequest(
                categoryId = categoryId,
                allowStick = 0,
                offPersonalRec = switch,
                needVideoDetail = if (isNeedDetail) 1 else 0,
                callPosition = callPosition,
                osVersion = systemVersion,
                filter = infoStreamListFilterRequest,
                bizStrategies = bizStrategy?.let { arrayListOf(it) },
                experiment = experiment,
                categoryVersion = categoryVersion,
                bizStrategiesDigest = info.bizStrategiesDigest,
                sceneCode = sceneCode ?: "honorBoard",
                interestTags = InterestTagsRepository.instance.getSelectedInterestTags(),
                uuidType = getUuidType()
            )
            val adCode = HiFeedManager.getAdCode()
            // An empty ad code leaves locInfo unset, so no location info goes with the request.
            if (adCode.isNotEmpty()) {
                requestBody.locInfo = LocInfoJson(
                    adcode = adCode
                )
            }
            val response = postRequest(request = requestBody) {
                // Unlike the other calls this uses !!, so a null feedApi throws here and comes
                // back as a failed Result.
                feedApi!!.getInfoStreamList(clientName, it)
            }
            response as DailySelectionJson
        }
    }

    /**
     * 获取新闻详情流的列表数据
     */
    suspend fun loadNewsDetailVideoList(
        honorInfoId: String,
        channel: String,
        extInfo: String,
    ): Result<InfosJson> {
        return runCatching {
            val requestBody =
                NewsDetailRequest(
                    honorInfoId = honorInfoId,
                    extInfo = extInfo,
                    bizStrategies = arrayListOf(BizStrategyiesJson("video_mix", "1")),
                    channel = channel
                )
            val response = postRequest(request = requestBody) {
                feedApi?.getNewDetailList(clientName, it)
            }
            response as InfosJson
        }
    }

    /**
     * 负反馈
     */
    suspend fun postFeedBackEmptyData(
        emptyDataRequest: InfoDataRequest,
    ): Result<Any?> {
        return runCatching {
            val response = postRequest(request = emptyDataRequest) {
                // Passes emptyDataRequest directly instead of the lambda's it. The raw response is
                // returned without a cast, hence Result<Any?>.
                feedApi?.postFeedBackEmptyData(clientName, emptyDataRequest)
            }
            response
        }
    }
}
