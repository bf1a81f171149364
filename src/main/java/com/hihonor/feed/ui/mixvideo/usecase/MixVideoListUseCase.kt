/*
 * Loads one page of short-video items for a category, mixes ad slots into it through
 * CommonUseCase, keeps only playable entries, and converts the survivors to LittleVideoData.
 * loadVideoListWithAd passes three things to getDrawInListDate: the loader loadVideoList, the ad
 * space info and a filter predicate. It then maps whatever list comes back. The remaining methods
 * forward directly to LittleVideoRepository. setBizStrategyOrExperiment passes the same strategy
 * and experiment values to both the repository and CommonUseCase.
 */
package com.hihonor.feed.ui.mixvideo.usecase

import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.data.bean.LittleVideoData
import com.hihonor.feed.extension.toVideoData
import com.hihonor.feed.net.model.BizStrategyiesJson
import com.hihonor.feed.net.model.CategoryInfo
import com.hihonor.feed.net.model.ExperimentJson
import com.hihonor.feed.net.model.InfoClassRequest
import com.hihonor.feed.net.model.InfoDataRequest
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.repository.LittleVideoRepository
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.ui.common.CommonUseCase
import com.hihonor.servicecore.utils.Logger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MixVideoListUseCase {

    /**
     * Created on first access and kept for the life of this use case instance.
     */
    private val repository: LittleVideoRepository by lazy { LittleVideoRepository() }

    internal val commonUseCase: CommonUseCase by lazy { CommonUseCase() }

    /**
     * Read once when the instance is built and used for the ad space lookup; the field is public
     * and can be reassigned.
     */
    @JvmField
    var mClientName = HiFeedManager.getClientName()

    suspend fun loadVideoListWithAd(
        firstInfoId: LittleVideoData?,
        info: CategoryInfo,
        callPosition: String,
        refreshTimes: Int,
        fromResource: FromResource?,
        extraCpId: String?,
        sceneCode: String?
    ): List<LittleVideoData> {
        // Both the success and failure branches complete this, so a reported load error yields an
        // empty list from await rather than an exception.
        val deferred = CompletableDeferred<List<LittleVideoData>>()
        withContext(Dispatchers.IO) {
            // orEmpty means the comparisons in the predicate always run against a non-null string.
            val firstRealInfoId = firstInfoId?.infoIdJson?.json.orEmpty()
            Logger.d("LittleVideoUseCaseImpl", "LittleVideoUseCaseImpl firstInfoId $firstRealInfoId")
            // The loader asks only for info classes 102 and 103; ad entries are checked under
            // "999" in the predicate.
            commonUseCase.getDrawInListDate(
                "小视频",
                info.categoryId,
                { loadVideoList(info, InfoClassRequest(0, listOf(102, 103)), sceneCode) },
                AdUtil.getChannelDrawInSpaceInfo(info.categoryId, refreshTimes, mClientName, true),
                refreshTimes,
                cpId = fromResource?.fromCpId,
                extraCpId = extraCpId,
                predicate = { item ->
                    var isVideo = false
                    when (item.infoClass) {
                        "102" -> {
                            // getOrNull returns null for an empty video list, so such an item is
                            // rejected without throwing.
                            val mainUrl = item.bodyJson?.content?.videoList?.getOrNull(0)?.mainUrl
                            if (!mainUrl.isNullOrEmpty()) {
                                // skip the item that matches the cached first info id
                                if (item.infoId()?.json != firstRealInfoId) {
                                    isVideo = true
                                }
                            }
                        }
                        "103" -> {
                            // Here get(0) throws on an empty video list; the catch below logs it
                            // and drops the item. For example, an item whose videoList is empty is
                            // rejected instead of failing the whole load.
                            isVideo = try {
                                val videoList = item.bodyJson?.content?.videoList
                                val mainUrl = videoList?.get(0)?.mainUrl
                                if (!mainUrl.isNullOrEmpty()) {
                                    item.infoId()?.json != firstRealInfoId
                                } else {
                                    false
                                }
                            } catch (e: Exception) {
                                Logger.d("LittleVideoUseCaseImpl", "filter error,videoList size is 0")
                                false
                            }
                        }
                        "999" -> {
                            // An ad is kept if it has video or its subType is 4; every other
                            // infoClass falls to else and is dropped.
                            if (item.adData?.data?.hasVideo() == true) {
                                isVideo = true
                            } else if (item.adData?.data?.subType == 4) {
                                isVideo = true
                            }
                        }
                        else -> {}
                    }
                    isVideo
                }
            ).onSuccess {
                // 把infoStream转为littleVideoData
                Logger.d("LittleVideoUseCaseImpl", "load success->%s", it)
                // Every item is converted with the same category, call position and source, using
                // the fixed arguments false and 0.
                val mapTo = it.map { infoStream ->
                    infoStream.toVideoData(info.categoryId, callPosition, fromResource, false, 0)
                }
                Logger.d("LittleVideoUseCaseImpl", "cast to littleVideoData->%s", mapTo)
                deferred.complete(mapTo)
            }.onFailure {
                Logger.d("LittleVideoUseCaseImpl", "load error->%s", it.message)
                deferred.complete(arrayListOf())
            }
        }
        return deferred.await()
    }

    private suspend fun loadVideoList(
        info: CategoryInfo,
        infoClassRequest: InfoClassRequest,
        sceneCode: String?
    ): Result<List<InfoStream>> {
        // runCatching turns an error rethrown by getOrThrow into a failed Result. A null response
        // or null infos instead succeeds with an empty list.
        return runCatching {
            repository.loadLittleVideoList(info, infoClassRequest, true, "2013", sceneCode).getOrThrow()
                ?.infos?.map { dailySelection ->
                    InfoStream(dailySelection.body, dailySelection.infoClass)
                } ?: emptyList()
        }
    }

    /**
     * This method and the detail, news and deep-link loaders below return the repository result
     * without changing it.
     */
    suspend fun postFeedBackEmptyData(emptyDataRequest: InfoDataRequest) =
        repository.postFeedBackEmptyData(emptyDataRequest)


    suspend fun loadLittleVideoDetail(infoIdJson: InfoIdJson?, cpId: String?, videoId: String?, honorInfoId: String?) =
        repository.loadLittleVideoDetail(infoIdJson, cpId, videoId, honorInfoId)


    suspend fun loadNewsDetail(honorInfoId: String, channel: String, extInfo: String) =
        repository.loadNewsDetailVideoList(honorInfoId, channel, extInfo)

    suspend fun getBaseOnDeepLinkUrl(url: String) =
        repository.getBaseOnDeepLinkUrl(url)

    fun setBizStrategyOrExperiment(bizStrategiesJson: BizStrategyiesJson?, experimentJson: ExperimentJson?) {
        // 设置请求参数
        repository.setBizStrategyOrExperiment(bizStrategiesJson, experimentJson)
        // Both objects build requests, so both need the values; otherwise the two request paths
        // would send different parameters.
        commonUseCase.setBizStrategyOrExperiment(bizStrategiesJson, experimentJson)
    }
}
