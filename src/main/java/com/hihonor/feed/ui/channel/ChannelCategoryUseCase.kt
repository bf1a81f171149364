/*
 * Loads the feed items for a channel tab and, at the same time, the interval ad data, then inserts
 * the ads into the item list at positions taken from each ad's configured position. It also
 * records the ad context for each category and tracks ads that are filtered out or cannot be
 * placed. Feed requests are built with a filter that depends on the category type. They carry the
 * biz strategy and experiment stored by setBizStrategyOrExperiment, so that setter must run before
 * remoteCategoryData for those values to be sent. A separate call requests the channel category
 * metadata.
 */
package com.hihonor.feed.ui.channel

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
import com.hihonor.feed.net.model.CategoryInfo
import com.hihonor.feed.net.model.CategoryTypeRequest
import com.hihonor.feed.net.model.ExperimentJson
import com.hihonor.feed.net.model.InfoClassRequest
import com.hihonor.feed.net.model.InfoStreamExtFeatureJson
import com.hihonor.feed.net.model.InfoStreamListFilterRequest
import com.hihonor.feed.net.model.InfoStreamListRequest
import com.hihonor.feed.net.model.LocInfoJson
import com.hihonor.feed.net.model.MetaDataFilterRequest
import com.hihonor.feed.net.model.MetaDataRequest
import com.hihonor.feed.net.model.SubInfoClass
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.ui.feedvideo.dot.DeviceTypeUtil
import com.hihonor.feed.ui.interest.InterestTagsRepository
import com.hihonor.feed.utils.ClientNameUtil
import com.hihonor.feed.utils.OperationManager
import com.hihonor.feed.utils.SwitchUtil
import com.hihonor.feed.utils.getUuidType
import com.hihonor.servicecore.utils.Logger
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ChannelCategoryUseCase {
    /**
     * Created on first use; every feed and metadata request in this class goes through this one
     * instance.
     */
    private val categoryRepository by lazy {
        ChannelCategoryRepositoryImpl()
    }

    /**
     * Created lazily; supplies the interval ad data that is merged into the feed list.
     */
    internal val adUseCase by lazy {
        AdUseCase()
    }

    /**
     * Stamped as the source on ads that get tracked, and used with the scene code to read the
     * personalized-recommendation switch for feed requests.
     */
    private var mClientName = "honorSearch"

    /**
     * Both fields are written only by setBizStrategyOrExperiment; while bizStrategy is null the
     * request's bizStrategies list is null too.
     */
    private var bizStrategy: BizStrategyiesJson? = null
    private var experiment: ExperimentJson? = null

    //按分类类型的过滤条件
    private val filterRequests = mapOf(
        0 to InfoStreamListFilterRequest(
            InfoClassRequest(
                0,
                listOf(101, 102, 201, 202, 105, 205),
                getSubInfoClasses(listOf(201, 202, 205))
            )
        ),
        1 to InfoStreamListFilterRequest(
            InfoClassRequest(
                0,
                listOf(101, 102, 202),
                getSubInfoClasses(listOf(202))
            )
        ),
        2 to InfoStreamListFilterRequest(
            InfoClassRequest(
                0,
                listOf(103)
            )
        ),
        3 to InfoStreamListFilterRequest(
            InfoClassRequest(
                0,
                listOf(102)
            )
        ),
        5 to InfoStreamListFilterRequest(
            InfoClassRequest(
                0,
                listOf(101, 102, 202),
                getSubInfoClasses(listOf(202))
            )
        ),

        6 to InfoStreamListFilterRequest(
            InfoClassRequest(
                0,
                listOf(102, 103)
            )
        )
    )

    /**
     * The predicate filters both the business items and each ad list, so one rule decides what may
     * appear. The Result is a failure when the business request failed or any step threw;
     * otherwise it holds the merged list.
     */
    private suspend fun getCommonListDataInterval(
        pageName: String?,
        categoryId: String?,
        requestData: Any?,
        request: suspend (Any?) -> Result<List<InfoStream>>,
        spaceInfoList: List<SpaceInfo>,
        extraAdContent: String = "",
        info: AdRequestInfo,
        refreshTimes: Int,
        predicate: (InfoStream) -> Boolean = { _ -> true }
    ): Result<List<InfoStream>> {
        // runCatching turns every exception in this block into Result.failure, including the one
        // rethrown below when the business request fails.
        return withContext(Dispatchers.IO) {
            kotlin.runCatching {
                val items = mutableListOf<InfoStream>()
                // The feed request and the ad fetch run concurrently, and both are awaited before
                // any merging starts.
                val remoteCategoryData = async {
                    request.invoke(requestData)
                }
                val adData = async {
                    adUseCase.fetchAllIntervalAdDataSync(
                        spaceInfoList,
                        extraAdContent,
                        info,
                        refreshTimes
                    )
                }
                val business = remoteCategoryData.await()
                // A null ad result is treated as no ads, so the tracking and insertion code below
                // only ever sees a map.
                val adDataResultFromTopOn = adData.await() ?: emptyMap()
                // On failure the ads already fetched are tracked as expose-failed, then getOrThrow
                // rethrows the request's exception, which runCatching catches and returns as the
                // failure.
                if (business.isFailure) {
                    AdTrackerHelper.trackExposeFailedInterval(adDataResultFromTopOn, mClientName)
                    business.getOrThrow()
                }
                val data: List<InfoStream> = business.getOrNull() ?: emptyList()
                // When the predicate removes every business item, the else branch runs: the ads
                // are tracked as failed and an empty list is returned, so ads never appear on
                // their own.
                val business1 = data.filter(predicate)
                if (business1.isNotEmpty()) {
                    items.addAll(business1)
                    Logger.d(
                        TAG,
                        "getCommonListDataInterval Business Data size is ${items.size} refreshTimes is $refreshTimes"
                    )
                    val adPosition = mutableListOf<Int>()
                    if (adDataResultFromTopOn.isNotEmpty()) {
                        // Ad slots are handled in descending locIndex order, with a missing
                        // locInfo counted as 0. Each insertion shifts every later item down by
                        // one.
                        adDataResultFromTopOn.keys.sortedByDescending {
                            it.locInfo?.locIndex ?: 0
                        }.forEach { spaceInfoKey ->
                            val example = adDataResultFromTopOn[spaceInfoKey]?.toList()
                            val spaceInfo = example?.filter(predicate)
                            // Ads rejected by the predicate are tagged with the client name and
                            // tracked as filtered; they are never inserted.
                            example?.filterNot(predicate)?.forEach {
                                it.adData?.source = mClientName
                                AdTrackerHelper.trackFilterAd(it.adData)
                            }

                            // Computed once per slot key, before that key's inserts. For example,
                            // with 10 items in the list the limit is 11, and it stays 11 even
                            // while this key's own ads are being added.
                            val maxInsertIndex = items.size + 1
                            spaceInfo?.forEach {
                                // A missing or non-numeric configPosition counts as 0.
                                var origin = it.adData?.configPosition?.toIntOrNull() ?: 0
                                //配置位置按一轮广告数取模得到插入位置
                                var insertIndex = origin % AdUtil.getDefaultCount()
                                // A remainder of 0 maps to the last position of the round. For
                                // example, if getDefaultCount() were 5, origin 7 would give 2,
                                // while origin 10 or origin 0 would give 5.
                                if (insertIndex == 0) insertIndex = AdUtil.getDefaultCount()
                                Logger.d(
                                    TAG,
                                    "getCommonListDataInterval origin index = $origin" +
                                            " insertIndex $insertIndex maxInsertIndex $maxInsertIndex"
                                )
                                // Positions past the current list end plus one are not shown and
                                // are tracked with reason code "5".
                                if (insertIndex > maxInsertIndex) {
                                    it.adData?.source = mClientName
                                    AdTrackerHelper.trackNotExposeAd(it.adData, "5")
                                } else {
                                    // Converts the 1-based position to a list index. Because it is
                                    // at most the size at the start of this key, items.add never
                                    // goes past the end.
                                    insertIndex -= 1
                                    adPosition.add(insertIndex)
                                    items.add(insertIndex, it)
                                }
                            }
                        }
                    }
                    // Each recorded position is the index at the moment of its insertion.
                    val adPositionStr = adPosition.joinToString(",")
                    Logger.d(TAG, "adPositions %s", adPositionStr)
                    Logger.d(TAG, "pageName %s", pageName)
                    Logger.d(TAG, "items %s", items)

                    // Items with infoClass "999" (the ad entries) are left out, so the stored
                    // context lists only content items around the ad positions for this
                    // categoryId.
                    val adList = items.filter { temp ->
                        temp.infoClass != "999"
                    }.map { it.toAdContextListItem() }
                    AdContextListManager.putAdContextList(
                        categoryId, AdContextList(
                            pageName, adPositionStr, adList
                        )
                    )
                } else {
                    AdTrackerHelper.trackExposeFailedInterval(adDataResultFromTopOn, mClientName)
                }
                // The business items with any ads inserted become the success value of the Result.
                items
            }
        }
    }


    /**
     * Loads one tab's feed using the tab id as the request data. The default predicate keeps an ad
     * of subType 4 only if its image is wider than it is tall, where missing sizes count as 0 and
     * so fail. It drops ads of subType 12 that have data and keeps everything else. Each call
     * sends a new random requestId and marks a pull-down as refresh mode "1".
     */
    suspend fun getPersonalListData(
        topTab: TopTab?,
        spaceInfoList: List<SpaceInfo>,
        refreshTimes: Int = 1,
        isPullDown: Boolean = false,
        callPosition: String = "201",
        locInfo: LocInfoJson? = null,
        extraCpId: String? = null,
        predicate: (InfoStream) -> Boolean = {
            if (it.infoClass == "999" && it.adData?.data?.subType == 4) {
                (it.adData?.data?.imgWidth ?: 0) > (it.adData?.data?.imgHeight
                    ?: 0)
            } else if (it.infoClass == "999"
                && it.adData?.data != null && it.adData?.data?.subType == 12
            ) {
                false
            } else {
                true
            }
        },
        enterTab: String? = null,
        sessionStartMode: String? = null
    ): Result<List<InfoStream>> =
        getCommonListDataInterval(
            topTab?.topTabName,
            topTab?.topTabId,
            topTab?.topTabId ?: "",
            {
                // The lambda gets back the tab id passed as requestData; anything that is not a
                // String becomes an empty id.
                val info = CategoryInfo(
                    it as? String ?: "", topTab?.topTabVersion
                    , topTab?.topTabType, topTab?.bizStrategiesDigest
                )
                // Requests with allowStick 0 and sends the refresh count as requestTimes.
                remoteCategoryData(
                    info, 0,
                    callPosition = callPosition, locInfo = locInfo, requestTimes = refreshTimes,
                    sessionStartMode = sessionStartMode, enterTab = enterTab
                )
            },
            spaceInfoList,
            AdUtil.buildAdContext(refreshTimes, topTab, extraCpId),
            AdRequestInfo(
                OperationManager.INFO_STREAM_CHANNEL,
                topTab?.topTabId ?: "",
                topTab?.topTabName ?: "",
                refreshTimes.toString(),
                refreshMode = if (isPullDown) "1" else "0",
                requestId = UUID.randomUUID().toString()
            ),
            refreshTimes, predicate
        )

    /**
     * Returns 2, the same value as ENTRY_STYLE_CARD; both the filter choice and the session-mode
     * override branch on this value.
     */
    private fun getEntryStyle() = 2

    private fun getFilterByCategoryType(categoryType: Int): InfoStreamListFilterRequest? {
        // With entry style 2, category type 0 gets classes 101, 102, 201 and 202, with sub-classes
        // only for 201 and 202.
        return if (getEntryStyle() == 2 && categoryType == 0) {
            InfoStreamListFilterRequest(
                InfoClassRequest(
                    0,
                    listOf(
                        101,
                        102,
                        201,
                        202
                    ),
                    getSubInfoClasses(
                        listOf(
                            201,
                            202
                        )
                    )
                )
            )
        } else {
            // Category types not in the map, such as 4, give null, so the request carries no
            // filter.
            filterRequests[categoryType]
        }
    }

    /**
     * Builds the sub-class entries in input order; codes other than 201, 202 and 205 add nothing.
     * For example, [201, 205] gives 201→[101, 102, 103] and 205→[101, 102].
     */
    private fun getSubInfoClasses(infoClasses: List<Int>): List<SubInfoClass> {
        val result = mutableListOf<SubInfoClass>()
        infoClasses.forEach {
            when (it) {
                201 -> {
                    result.add(
                        SubInfoClass(
                            201,
                            listOf(101, 102, 103)
                        )
                    )
                }
                202 -> {
                    result.add(
                        SubInfoClass(
                            202,
                            listOf(103)
                        )
                    )
                }
                205 -> {
                    result.add(
                        SubInfoClass(
                            205,
                            listOf(101, 102)
                        )
                    )
                }
            }
        }
        return result
    }

    /**
     * Builds the feed request from the category info, the stored strategy and experiment, the
     * selected interest tags and the entry style, then hands it to the repository.
     */
    suspend fun remoteCategoryData(
        info: CategoryInfo,
        allowStick: Int,
        callPosition: String = "201",
        locInfo: LocInfoJson? = null,
        requestTimes: Int? = null,
        sessionStartMode: String? = null,
        enterTab: String? = null,
        sceneCode: String = HiFeedManager.getSceneCode()
    ): Result<List<InfoStream>> {
        var extFeature: InfoStreamExtFeatureJson? = null
        // The extension feature is sent only for a non-empty enterTab.
        if (!enterTab.isNullOrEmpty()) {
            extFeature = InfoStreamExtFeatureJson(enterTab)
        }
        // A category version of 0 is passed as null.
        val catVersion = if (info.categoryVersion == 0L) null else info.categoryVersion
        Logger.d(TAG, "remoteCategoryData localRequestTimes: $requestTimes")
        // A null categoryType is treated as 0 when choosing the filter, and a stored bizStrategy
        // is wrapped in a one-element list.
        return categoryRepository.remoteCategoryData(
            InfoStreamListRequest(
                info.categoryId, allowStick,
                offPersonalRec = ClientNameUtil.getPersonalizeRecommendSwitch(
                    mClientName,
                    sceneCode
                ),
                callPosition = callPosition,
                locInfo = locInfo,
                requestTimes = requestTimes?.toLong(),
                model = info.model,
                filter = getFilterByCategoryType(info.categoryType ?: 0),
                extFeature = extFeature,
                bizStrategies = this.bizStrategy?.let { arrayListOf(it) },
                experiment = experiment,
                categoryVersion = catVersion,
                bizStrategiesDigest = info.bizStrategiesDigest,
                sceneCode = sceneCode,
                entryStyle = getEntryStyle(),
                interestTags = InterestTagsRepository.instance.getSelectedInterestTags(),
                uuidType = getUuidType()
            ).apply {
                // A caller-supplied session mode is applied only when it is non-empty.
                if (!sessionStartMode.isNullOrEmpty()) {
                    this.sessionStartMode = sessionStartMode
                }
                // Runs after the caller's value, so for the floating entry style
                // "homescreen_floating" always wins.
                if (this.entryStyle == ENTRY_STYLE_FLOAT) {
                    this.sessionStartMode = "homescreen_floating"
                }
            }
        )
    }

    /**
     * Requests the channel metadata with a category type filter of 0 and [0]. The personalized
     * switch is read from the clientName argument, and isForce is passed to the repository
     * unchanged.
     */
    suspend fun remoteChannelCategory(
        isForce: Boolean,
        sessionStartMode: String? = null,
        clientName: String,
        sceneCode: String
    ): Result<Any?> {
        Logger.d(TAG, "clientName %s", mClientName)
        return categoryRepository.remoteChannelCategory(
            isForce,
            MetaDataRequest(
                offPersonalRec = ClientNameUtil.getPersonalizeRecommendSwitch(
                    clientName,
                    sceneCode
                ),
                machineType = DeviceTypeUtil.getDeviceType(),
                filter = MetaDataFilterRequest(
                    CategoryTypeRequest(
                        0,
                        listOf(0)
                    )
                ),
                ueoSwitch = SwitchUtil.getUeoSwitch()
            ).apply {
                // The session mode is set only when non-empty; otherwise the request keeps its own
                // default.
                if (!sessionStartMode.isNullOrEmpty()) {
                    this.sessionStartMode = sessionStartMode
                }
            }
        )
    }

    /**
     * Replaces both values together, so passing null clears that field for every later
     * remoteCategoryData call.
     */
    fun setBizStrategyOrExperiment(
        bizStrategy: BizStrategyiesJson?,
        experiment: ExperimentJson?
    ) {
        this.bizStrategy = bizStrategy
        this.experiment = experiment
    }

    companion object {
        const val TAG = "ChannelCategoryUseCase"

        const val SELF_RENDERING = 1

        /**
         * Matches the value getEntryStyle returns.
         */
        const val ENTRY_STYLE_CARD = 2

        //悬浮球
        const val ENTRY_STYLE_FLOAT = 3

        internal const val AD_TIME_LIMIT = 5000L
    }
}
