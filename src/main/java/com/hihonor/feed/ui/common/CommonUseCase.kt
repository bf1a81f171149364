/*
 * Fetches a page of feed items and ad items at the same time on the IO dispatcher, then merges the
 * ads into the list. getRelatedListData feeds getCommonListData, which places one ad per space at
 * AdUtil.getInsertIndex. getDrawInListDate feeds getCommonListDataInterval, which filters items
 * with a predicate, places ads by their configured position and records an ad context per
 * category. In both paths, a failed or empty business result reports the fetched ads as failed
 * exposures. A failed request ends as a failed Result, because its exception is rethrown inside
 * runCatching.
 */
package com.hihonor.feed.ui.common

import com.hihonor.feed.advertisement.AdContextList
import com.hihonor.feed.advertisement.AdContextListManager
import com.hihonor.feed.advertisement.AdRequestInfo
import com.hihonor.feed.advertisement.AdTrackerHelper
import com.hihonor.feed.advertisement.AdUseCase
import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.advertisement.toAdContextListItem
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.data.bean.SpaceInfo
import com.hihonor.feed.net.model.BizStrategyiesJson
import com.hihonor.feed.net.model.ExperimentJson
import com.hihonor.feed.utils.OperationManager
import com.hihonor.servicecore.utils.Logger
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * 不允许插队
 */
const val ALLOW_STICK_NO: Int = 0

class CommonUseCase {

    companion object {
        private const val TAG = "\u25b7\u25b7\u25b7\u25b7\u25b7\u25b7CommonUseCase"
    }

    private var bizStrategy: BizStrategyiesJson? = null
    private var experiment: ExperimentJson? = null


    private val adUseCase by lazy { AdUseCase() }
    /**
     * Read once when the instance is built; it is stamped as the source on ads that are filtered
     * out or not shown.
     */
    private var inputClientName: String = HiFeedManager.getClientName()

    /**
     * 获取业务数据+广告数据
     */
    private suspend fun getCommonListData(
        requestData: Any?,
        request: suspend (request: Any?) -> Result<List<InfoStream>>,
        spaceInfoList: List<SpaceInfo>?,
        extraAdContent: String = "",
        info: AdRequestInfo,
    ): Result<List<InfoStream>> =
        withContext(Dispatchers.IO) {
            // runCatching turns any exception thrown below into Result.failure, including the one
            // rethrown from a failed request.
            runCatching {
                val items = ArrayList<InfoStream>()
                // Both async blocks start before either is awaited, so the feed request and the ad
                // fetch run at the same time.
                val data = async { request(requestData) }
                val ad = async {
                    adUseCase.fetchAllAdDataSync(
                        spaceInfoList,
                        extraAdContent,
                        info,
                    )
                }

                val dataResult = data.await()
                // A null ad result is treated as an empty map, so the failure tracking and
                // insertion below still run with no ads.
                val adResult = ad.await() ?: emptyMap()

                // The fetched ads are reported as failed first, because getOrThrow then rethrows
                // the request's exception and the code below is skipped.
                if (dataResult.isFailure) {
                    AdTrackerHelper.trackExposeFailed(adResult, inputClientName)
                    dataResult.getOrThrow()
                }

                // Ads are inserted only when the request returned a non-empty list; null or empty
                // data reports every fetched ad as failed.
                dataResult.getOrNull()?.let {
                    if (it.isNotEmpty()) {
                        items.addAll(it)
                        // Spaces are visited in ascending locIndex order, with a missing locInfo
                        // counted as 0; each insert index is computed from the list size after the
                        // earlier ads were added.
                        adResult.keys.sortedBy { key ->
                            key.locInfo?.locIndex ?: 0
                        }.forEach { spaceInfo ->
                            adResult[spaceInfo]?.let { ad ->
                                items.add(AdUtil.getInsertIndex(spaceInfo, items.size), ad)
                            }
                        }
                    } else {
                        AdTrackerHelper.trackExposeFailed(adResult, inputClientName)
                    }
                } ?: run {
                    AdTrackerHelper.trackExposeFailed(adResult, inputClientName)
                }
                items
            }
        }

    private suspend fun getCommonListDataInterval(
        pageName: String,
        categoryId: String?,
        requestData: Any?,
        request: suspend (request: Any?) -> Result<List<InfoStream>>,
        spaceInfoList: List<SpaceInfo>?,
        extraAdContent: String = "",
        info: AdRequestInfo,
        refreshTimes: Int,
        predicate: (InfoStream) -> Boolean = { true }
    ): Result<List<InfoStream>> =
        withContext(Dispatchers.IO) {
            // Same error handling as getCommonListData: a failed request reports ads through
            // trackExposeFailedInterval and becomes Result.failure.
            runCatching {
                val items = ArrayList<InfoStream>()
                val data = async { request(requestData) }
                val ad = async {
                    adUseCase.fetchAllIntervalAdDataSync(
                        spaceInfoList,
                        extraAdContent,
                        info,
                        refreshTimes
                    )
                }

                val dataResult = data.await()
                val adResult = ad.await() ?: emptyMap()

                if (dataResult.isFailure) {
                    AdTrackerHelper.trackExposeFailedInterval(adResult, inputClientName)
                    dataResult.getOrThrow()
                }

                // The predicate filters business items before merging; if it removes all of them,
                // this is treated like an empty response.
                dataResult.getOrNull()?.filter(predicate)?.let {
                    if (it.isNotEmpty()) {
                        items.addAll(it)
                        Logger.d(
                            TAG,
                            "getCommonListDataInterval Business Data size is ${items.size} "
                                    + "refreshTimes is $refreshTimes"
                        )
                        // Collects each ad's zero-based insert index in insertion order, for the
                        // ad context stored below.
                        val adPositions = ArrayList<Int>()
                        //广告集 key位置 降序 value集合
                        adResult.keys.sortedByDescending { key ->
                            key.locInfo?.locIndex ?: 0
                        }.forEach { spaceInfo ->
                            val adList = adResult[spaceInfo]?.toList()
                            // Ads rejected by the predicate are never inserted; each one is tagged
                            // with the client name and reported as filtered.
                            val finalAdList = adList?.filter(predicate)
                            adList?.filter { !predicate(it) }?.forEach {
                                it.adData?.source = inputClientName
                                AdTrackerHelper.trackFilterAd(it.adData)
                            }

                            // Computed once per space, so all ads of one space share the same
                            // bound even as earlier ones grow the list.
                            val maxInsertIndex = items.size + 1
                            finalAdList?.forEach { adItem ->
                                val originIndex  = adItem.adData?.configPosition?.toIntOrNull()?:0
                                // The configured position is folded into the range 1 to the
                                // default count. With a count of 10, a position of 23 becomes 3,
                                // and both 20 and a missing position become 10.
                                val indexNotExpose = originIndex.rem(AdUtil.getDefaultCount()).let {
                                    if (it == 0) AdUtil.getDefaultCount()  else it
                                }

                                Logger.d(
                                    TAG,
                                    "getCommonListDataInterval origin index = $originIndex " +
                                            "insertIndex $indexNotExpose maxInsertIndex $maxInsertIndex"
                                )
                                //说明出现广告越位，不在展示
                                if(indexNotExpose > maxInsertIndex){
                                    adItem.adData?.source = inputClientName
                                    AdTrackerHelper.trackNotExposeAd(adItem.adData , "5")
                                }else{
                                    // Converts the one-based position to a list index; for
                                    // example, position 3 is inserted at index 2.
                                    val insertIndex = indexNotExpose - 1
                                    //设置ad静态请的位置
                                    adPositions.add(insertIndex)
                                    // Spaces are visited from highest locIndex to lowest, so an ad
                                    // inserted later at a smaller index pushes the ads already
                                    // placed after it back by one.
                                    items.add(insertIndex, adItem)
                                }
                            }

                        }
                        val joinToString = adPositions.joinToString(",")
                        Logger.d(TAG, "adPositions %s", joinToString)

                        Logger.d(TAG, "pageName %s", pageName)
                        Logger.d(TAG, "items %s", items)
                        //存储广告访问数据
                        val adContextListQueueItem = items.filter { it.infoClass != "999" }.map { it.toAdContextListItem() }
                        AdContextListManager.putAdContextList(
                            categoryId, AdContextList(pageName, joinToString, adContextListQueueItem)
                        )
                    } else {
                        AdTrackerHelper.trackExposeFailedInterval(adResult, inputClientName)
                    }
                } ?: run {
                    AdTrackerHelper.trackExposeFailedInterval(adResult, inputClientName)
                }
                items
            }
        }


    /**
     * 获取列表数据（按间隔插入广告）
     */
    suspend fun getDrawInListDate(
        pageName: String,
        categoryDrawId: String?,
        request: suspend (request: Any?) -> Result<List<InfoStream>>,
        spaceInfoList: List<SpaceInfo>?,
        refreshTimes: Int = 1,
        isPullDown: Boolean = false,
        cpId: String? = null,
        extraCpId: String? = null, predicate: (InfoStream) -> Boolean = { true }
    ): Result<List<InfoStream>> {

        // The empty-string fallback is used only for the request payload and the AdRequestInfo;
        // buildAdContext and the stored ad context receive the raw, possibly null id.
        val categoryId = categoryDrawId ?: ""
        val extraAdContent = AdUtil.buildAdContext(
            categoryId = categoryDrawId,
            refreshTimes = refreshTimes,
            cpId = cpId,
            extraCpId = extraCpId
        )
        // The request lambda receives the category id string as its payload.
        val requestData = categoryId

        // Each call gets a fresh random request id, and the pull-down mode is sent as "1" or "0".
        val info = AdRequestInfo(
            areaCode = OperationManager.INFO_STREAM_CHANNEL,
            categoryId = categoryDrawId ?: "",
            categoryName = "",
            refreshTimes = refreshTimes.toString(),
            refreshMode = if (isPullDown) "1" else "0",
            requestId = UUID.randomUUID().toString()
        )
        // The predicate filters both the business items and the ads inside
        // getCommonListDataInterval.
        return getCommonListDataInterval(
            pageName, categoryDrawId, requestData, request, spaceInfoList, extraAdContent, info, refreshTimes, predicate
        )
    }


    /**
     * 相关读取
     */
    suspend fun getRelatedListData(
        requestData: Any?,
        request: suspend (request: Any?) -> Result<List<InfoStream>>,
        spaceInfoList: List<SpaceInfo>?,
        cpId: String?,
        extraCpId: String? = null,
        areaCode: String? = null,
    ): Result<List<InfoStream>> {

        // Related reads build the ad context from the cp ids only, with no category or refresh
        // count.
        val extraAdContent = AdUtil.buildAdContext(
            cpId = cpId,
            extraCpId = extraCpId
        )
        // Uses the detail-recommend area code unless the caller passes one, and a fresh random
        // request id for each call.
        val info = AdRequestInfo(areaCode ?: OperationManager.INFO_STREAM_DETAIL_RECOMMEND,
            requestId = UUID.randomUUID().toString())
        return getCommonListData(
            requestData, request, spaceInfoList, extraAdContent, info
        )
    }

    /**
     * Replaces both values on each call; passing null clears the stored value.
     */
    fun setBizStrategyOrExperiment(bizStrategy: BizStrategyiesJson?, experiment: ExperimentJson?){
        this.bizStrategy = bizStrategy
        this.experiment = experiment
    }
}
