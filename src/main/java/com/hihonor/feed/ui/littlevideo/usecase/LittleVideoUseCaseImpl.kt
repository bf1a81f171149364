/*
 * Builds little-video data for the UI by passing detail, list, news-detail, empty-data feedback
 * and deep-link requests straight to a lazily created repository. It also assembles a combined
 * video-and-ad list. loadVideoListWithAd works out ad slot info for the channel and refresh count.
 * It then gives CommonUseCase.getDrawInListDate two things: loadVideoList as the content source,
 * and a filter that keeps playable videos and video ads. The surviving items are mapped to
 * LittleVideoData. setBizStrategyOrExperiment stores the strategy and experiment here and forwards
 * them to both the repository and the common use case.
 */
package com.hihonor.feed.ui.littlevideo.usecase

import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.data.bean.LittleVideoData
import com.hihonor.feed.extension.toVideoData
import com.hihonor.feed.net.model.BizStrategyiesJson
import com.hihonor.feed.net.model.CategoryInfo
import com.hihonor.feed.net.model.DailySelectionJson
import com.hihonor.feed.net.model.ExperimentJson
import com.hihonor.feed.net.model.InfoClassRequest
import com.hihonor.feed.net.model.InfoDataRequest
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.net.model.VideoJson
import com.hihonor.feed.repository.LittleVideoRepository
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.ui.common.CommonUseCase
import com.hihonor.servicecore.utils.Logger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 小视频的UseCase类
 **/
internal class LittleVideoUseCaseImpl : LittleVideoUseCase {

    /**
     * 仓库
     **/
    private val repository: LittleVideoRepository by lazy { LittleVideoRepository() }

    /**
     * 公共的UseCase类
     **/
    val commonUseCase: CommonUseCase by lazy { CommonUseCase() }

    /**
     * Written only by setBizStrategyOrExperiment, together with experiment.
     */
    private var bizStrategy: BizStrategyiesJson? = null

    private var experiment: ExperimentJson? = null

    /**
     * 显示SDK的clientName
     **/
    @JvmField
    var mClientName: String = HiFeedManager.getClientName()

    companion object {
        /**
         * 页面名称
         **/
        const val PAGE_NAME = "小视频"

        const val TAG = "LittleVideoUseCaseImpl"
    }

    /**
     * 获取小视频详情数据
     * [infoIdJson]信息id
     * [cpId]cp的id
     * [videoId]视频id
     **/
    override suspend fun loadLittleVideoDetail(
        infoIdJson: InfoIdJson?, cpId: String?, videoId: String?,
        honorInfoId: String?
    ): Result<VideoJson> {
        // Passes all four ids to the repository unchanged and returns its Result as is.
        return repository.loadLittleVideoDetail(infoIdJson, cpId, videoId, honorInfoId)
    }

    /**
     * 加载小视频列表
     * [info]：请求小视频列表的原始信息[CategoryInfo]
     * [isNeedDetail]：是否需要详情流
     * [callPosition]：调用来源
     * [sessionStartMode]：启动来源
     * [sceneCode]：场景码
     **/
    override suspend fun loadLittleVideoList(
        info: CategoryInfo, isNeedDetail: Boolean,
        callPosition: String,
        sessionStartMode: String,
        sceneCode: String
    ): Result<DailySelectionJson> {
        // Requests with InfoClassRequest(0, listOf(103)), the same class filter that loadVideoList
        // uses; sessionStartMode is not passed along.
        return repository.loadLittleVideoList(
            info, InfoClassRequest(0, listOf(103)),
            isNeedDetail, callPosition, sceneCode
        )
    }

    /**
     * 加载详情流信息
     * [honorInfoId]：信息id
     * [channel]来源
     * [extInfo]分享信息
     **/
    override suspend fun loadNewsDetail(
        honorInfoId: String,
        channel: String,
        extInfo: String
    ): Result<InfosJson> =
        repository.loadNewsDetailVideoList(honorInfoId, channel, extInfo)

    /**
     * 加载视频列表，list中已经包含了广告和视频
     * [firstInfo]：首屏Id
     * [info]：请求视频列表的原始信息类[CategoryInfo]
     * [callPosition]：调用来源类型
     * [isRefresh]：是否用于刷新，false为加载更多
     * [refreshTimes]：刷新次数
     * [fromResource]：cp流的fromResource
     * [extraCpId]：cpid
     * [sceneCode]：场景码
     **/
    override suspend fun loadVideoListWithAd(
        firstInfo: LittleVideoData?, info: CategoryInfo, callPosition: String, isRefresh: Boolean,
        refreshTimes: Int, fromResource: FromResource?, extraCpId: String?, sceneCode: String,
    ): MutableList<LittleVideoData> {
        // Exactly one of the two branches below completes this deferred, because a Result is
        // always either a success or a failure. The await at the end therefore returns once
        // withContext finishes.
        val deferred = CompletableDeferred<MutableList<LittleVideoData>>()
        withContext(Dispatchers.IO) {
            // 首屏的id，重复的数据不会被加上
            val firstInfoId = firstInfo?.infoIdJson?.json ?: ""
            Logger.d(
                TAG, "$TAG firstInfoId $firstInfoId"
            )
            val channelId = info.categoryId
            // The ad slot layout depends on the channel, how many times the list has been
            // refreshed, and the SDK client name.
            val channelInfo = AdUtil.getChannelDrawInSpaceInfo(
                channelId,
                refreshTimes,
                mClientName
            )
            // loadVideoList is passed as the loader for content items, and the trailing lambda
            // serves as a keep/drop predicate for each item; the merging with ads happens inside
            // CommonUseCase.
            val drawInListData: Result<List<InfoStream>> =
                commonUseCase.getDrawInListDate(PAGE_NAME, channelId, {
                    loadVideoList(info, sceneCode)
                }, channelInfo, refreshTimes, cpId = fromResource?.fromCpId, extraCpId = extraCpId) {
                    // infoClass "103" items are kept only if they have a playable first video and
                    // are not the first-screen item. "999" items are kept only if their ad data
                    // has a video. Every other class is dropped.
                    when (it.infoClass) {
                        "103" -> {
                            // 首屏视频如果不为空，则后台拉取的也不能出现在这个list里面
                            try {
                                // A null video list makes the safe-call chain yield null, so the
                                // item is dropped. An empty list makes get(0) throw, which the
                                // catch below turns into a drop.
                                !it.bodyJson?.content?.videoList?.get(0)?.mainUrl.isNullOrEmpty()
                                        && it.infoId()?.json != firstInfoId
                            } catch (e: Exception) {
                                Logger.d(TAG, "filter error,videoList size is 0")
                                false
                            }
                        }

                        "999" -> {
                            it.adData?.data?.hasVideo() ?: false
                        }

                        else -> false
                    }
                }
            // On success, each item is converted with the channel, call position and fromResource,
            // plus the fixed values false and 0. A null list becomes an empty list.
            if (drawInListData.isSuccess) {
                val drawInList = drawInListData.getOrNull()
                Logger.d(TAG, "load success->%s", drawInList)
                val infos = drawInList?.map { drawIn ->
                    // 转成小视频数据类
                    drawIn.toVideoData(channelId, callPosition, fromResource, false, 0)
                }
                Logger.d(TAG, "cast to littleVideoData->%s", infos)
                deferred.complete(infos?.toMutableList() ?: mutableListOf())
            }
            // On failure, the error is only logged and the caller receives an empty list rather
            // than an exception.
            val error = drawInListData.exceptionOrNull()
            if (null != error) {
                Logger.d(TAG, "load error->%s", error.message)
                deferred.complete(mutableListOf())
            }
            // The value of this block is discarded; the caller's result comes from the deferred.
            drawInListData
        }
        return deferred.await()
    }


    /**
     * 小视频加载列表
     **/
    private suspend fun loadVideoList(info: CategoryInfo, sceneCode: String) =
        kotlin.runCatching {
            // This always asks for detail data with call position "2013". getOrThrow turns a
            // failed repository Result into a throw, which runCatching captures, so failures reach
            // getDrawInListDate as a failed Result.
            val infoJson = repository.loadLittleVideoList(
                info,
                InfoClassRequest(0, listOf(103)),
                isNeedDetail = true, callPosition = "2013", sceneCode = sceneCode
            ).getOrThrow()
            // If infos is null, the result is an empty list; otherwise each entry keeps only its
            // body and infoClass.
            infoJson?.infos?.map {
                InfoStream(it.body, it.infoClass)
            } ?: emptyList()
        }

    /**
     * 上报空数据
     * [emptyDataRequest]空数据请求对象
     **/
    override suspend fun postFeedBackEmptyData(emptyDataRequest: InfoDataRequest): Result<Any?> =
        repository.postFeedBackEmptyData(emptyDataRequest)

    /**
     * Forwards the URL to the repository and returns its result directly.
     */
    override suspend fun getBaseOnDeepLinkUrl(url: String) =
        repository.getBaseOnDeepLinkUrl(url)

    /**
     * Sets both fields every time, so passing null for one of them clears that value here as well
     * as in the repository and the common use case.
     */
    override fun setBizStrategyOrExperiment(
        bizStrategy: BizStrategyiesJson?,
        experiment: ExperimentJson?,
    ) {
        this.bizStrategy = bizStrategy
        this.experiment = experiment
        repository.setBizStrategyOrExperiment(bizStrategy, experiment)
        commonUseCase.setBizStrategyOrExperiment(bizStrategy, experiment)
    }
}
