/*
 * Declares the operations the short-video feed needs: loading category video lists, loading lists
 * that carry ads, loading video and news details, sending empty-data feedback, resolving deep-link
 * URLs and setting strategy or experiment information. Every member except
 * setBizStrategyOrExperiment is a suspend function, so it must be called from a coroutine. Most
 * loaders wrap their payload in Result, so callers check for success or failure rather than
 * catching exceptions.
 */
package com.hihonor.feed.ui.littlevideo.usecase

import com.hihonor.feed.data.bean.LittleVideoData
import com.hihonor.feed.net.model.BizStrategyiesJson
import com.hihonor.feed.net.model.CategoryInfo
import com.hihonor.feed.net.model.DailySelectionJson
import com.hihonor.feed.net.model.ExperimentJson
import com.hihonor.feed.net.model.InfoDataRequest
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.net.model.VideoJson
import com.hihonor.feed.track.FromResource

interface LittleVideoUseCase {

    /**
     * Returns the raw DailySelectionJson in a Result. LittleVideoListViewModel calls it with
     * isNeedDetail set to true and callPosition "2011", then maps infos to domain models itself.
     */
    suspend fun loadLittleVideoList(
        info: CategoryInfo,
        isNeedDetail: Boolean,
        callPosition: String,
        sessionStartMode: String,
        sceneCode: String
    ): Result<DailySelectionJson>

    /**
     * Returns the list directly instead of a Result. firstInfo may be null, and extraCpId defaults
     * to null, so callers can leave it out.
     */
    suspend fun loadVideoListWithAd(
        firstInfo: LittleVideoData?,
        info: CategoryInfo,
        callPosition: String,
        isRefresh: Boolean,
        refreshTimes: Int,
        fromResource: FromResource?,
        extraCpId: String? = null,
        sceneCode: String
    ): List<LittleVideoData>

    /**
     * 短视频 获取详情
     *
     * @param infoIdJson
     * @param cpId
     * @param videoId
     * @param honorInfoId
     *
     */
    suspend fun loadLittleVideoDetail(
        infoIdJson: InfoIdJson?,
        cpId: String?,
        videoId: String?,
        honorInfoId: String?
    ): Result<VideoJson>

    /**
     * 获取新闻详情
     *
     * @param honorInfoId
     * @param channel
     * @param extInfo
     *
     */
    suspend fun loadNewsDetail(honorInfoId: String, channel: String, extInfo: String): Result<InfosJson>

    /**
     * 反馈
     *
     * @param emptyDataRequest
     *
     */
    suspend fun postFeedBackEmptyData(emptyDataRequest: InfoDataRequest): Result<*>

    /**
     * Result<*> has no typed payload, so callers can test success or failure but must cast to use
     * a value.
     */
    suspend fun getBaseOnDeepLinkUrl(url: String): Result<*>

    /**
     * 设置策略或实验组信息
     *
     * @param strategies
     * @param experiment
     */
    fun setBizStrategyOrExperiment(strategies: BizStrategyiesJson?, experiment: ExperimentJson?)
}
