/*
 * Loads picture-text feed ads from the ad SDK and returns them keyed by feed slot, in three
 * variants: one ad per slot, several ads per slot at insert positions computed from the refresh
 * count, or a single first-position ad. Each public sync method groups slots by ad unit id, starts
 * one async SDK load per group, and blocks on a CountDownLatch until every group's listener has
 * delivered its per-slot results. Listeners wrap each returned ad into MediaAdData and InfoStream
 * and record it locally. If the top page changed since the request started, the listener releases
 * the ad and reports it as not exposed. Result codes are "0" for a loaded ad, "101" for no ad, the
 * SDK's code on failure and "-1" when loadAd throws. Each sync method tracks a start event, then
 * reports an end event with one AdTrackerInfo per slot result and the total elapsed milliseconds.
 */
package com.hihonor.feed.advertisement

import android.view.Window
import com.hihonor.adsdk.base.AdSlot
import com.hihonor.adsdk.base.api.feed.PictureTextAdLoadListener
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd
import com.hihonor.adsdk.picturetextad.PictureTextAdLoad
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.data.bean.MediaAdData
import com.hihonor.feed.data.bean.SpaceInfo
import com.hihonor.feed.utils.FeedLocalActivityManager
import com.hihonor.servicecore.utils.Logger
import java.util.concurrent.CountDownLatch
import org.json.JSONException
import org.json.JSONObject

const val SELF_RENDERING = 1

/**
 * 广告请求用例类
 *
 * 该类负责以下功能：
 * 1. 同步/异步广告请求处理
 * 2. 广告数据载组
 * 3. 广告 SDK 请求
 * 4. 广告埋点上报
 *
 * 主要外部功能：
 * - fetchAllAdDataSync()：同步获取信息流流广告
 * - fetchPositionZeroAdDataSync()：同步获取位置0广告
 * - createMediaAdData()：生成广告对象
 * - reportIfUserExitCurrentPage()：用户离开页面时的广告上报
 */
class AdUseCase {

    companion object {
        /**
         * Fallback SDK load timeout in milliseconds; buildAdSlot uses it when HiFeedManager
         * supplies no limit.
         */
        const val DEFAULT_AD_TIME_LIMIT = 5000L // ms
        private const val TAG = "▷▷▷▷▷▷requestAdSdk"
    }

    /**
     * 同步获取广告数据
     * @param spaceList       广告位信息列表
     * @param adContent       广告内容
     * @param info            请求信息
     * @return 广告位对应的广告流数据
     */
    fun fetchAllAdDataSync(
        spaceList: List<SpaceInfo>?,
        adContent: String?,
        info: AdRequestInfo
    ): Map<SpaceInfo, InfoStream>? {
        Logger.i(
            TAG,
            "start fetchAllAdDataSync, area " + info.areaCode
                    + ",id:" + info.categoryId + ",requestId:" + info.requestId
                    + " categoryName:" + info.categoryName
        )
        // A null or empty slot list skips all SDK work and tracking, and the method returns null
        // rather than an empty map.
        if (!spaceList.isNullOrEmpty()) {
            // Each key of this map is the ad unit id sent in one SDK request, and its value lists
            // the slots that share that request.
            val adSpaceMap: Map<String, List<SpaceInfo>> = AdUtil.conformSpaceInfoList(spaceList)
            Logger.d(TAG, "SpaceMap : $adSpaceMap")
            val requestStartTime = System.currentTimeMillis()
            AdTrackerHelper.trackFetchAdDataStart(info, spaceList)
            // The LinkedHashMap keeps entries in the order results were added, which follows
            // callback arrival across groups and slot order within a group.
            val spaceMap = LinkedHashMap<SpaceInfo, InfoStream>()
            // Collects one tracking row per slot result, failures included, so the end event
            // covers every attempted slot.
            val modelInfoSet: MutableList<AdTrackerInfo> =
                ArrayList<AdTrackerInfo>()
            try {
                // The latch holds one count per ad unit group, and each group's callback counts
                // down once after adding all of its slot results.
                val countDownLatch =
                    CountDownLatch(adSpaceMap.size)
                for ((adUnitId, spaceInfoList) in adSpaceMap) {
                    // 1, 并发请求Ad服务
                    fetchAdDataAsync(
                        adUnitId, spaceInfoList, info, adContent
                    ) {
                        // Slots without an ad are left out of the returned map, but each one still
                        // gets a tracking row below.
                        for (callBackInfo in it) {
                            if (callBackInfo.infoStream != null) {
                                spaceMap[callBackInfo.spaceInfo] = callBackInfo.infoStream!!
                            }
                            // The config position here is the slot's locIndex, or "0" when the
                            // slot has no location info.
                            modelInfoSet.add(
                                AdTrackerInfo(
                                    adUnitId,
                                    callBackInfo.infoStream?.adData?.adId ?: "",
                                    (callBackInfo.spaceInfo.locInfo?.locIndex ?: 0).toString(),
                                    callBackInfo.infoStream?.adData?.adRequestId ?: "",
                                    callBackInfo.resultCode,
                                    callBackInfo.cost
                                )
                            )
                        }
                        // Counting down only after the loop means await cannot return while this
                        // group's results are still being added.
                        countDownLatch.countDown()
                    }
                }
                // The wait itself has no timeout. It returns once every group's listener, or
                // loadAd's exception path, has invoked its callback.
                countDownLatch.await()
            } catch (e: Exception) {
                // If the wait throws, for example on interruption, the error is only logged, and
                // the results that have arrived so far are still tracked and returned.
                Logger.e(
                    TAG,
                    "fetchAllAdDataSync area:" + info.areaCode + ",id:" + info.categoryId
                            + ",requestId:" + info.requestId
                            + " error:" + e
                )
            }
            // The elapsed time covers all groups together, from before the first request to after
            // the last callback.
            val requestFinishTime = System.currentTimeMillis()
            // 2, 上报广告并发请求统计事件
            AdTrackerHelper.trackFetchAdDataEnd(info, modelInfoSet, (requestFinishTime - requestStartTime).toString())
            // The map is returned even when every group failed, in which case it is empty; null is
            // reserved for a null or empty slot list.
            return spaceMap
        } else {
            Logger.i(
                TAG,
                ("Empty spaceInfo data! area: " + info.areaCode
                        + ",id:" + info.categoryId + ",requestId:" + info.requestId
                        + " categoryName:" + info.categoryName)
            )
        }
        return null
    }

    /**
     * 按广告位间隔信息同步获取广告数据
     * @param spaceList       广告位信息列表
     * @param adContent       广告内容
     * @param info            请求信息
     * @param refreshTimes    刷新次数
     * @return 广告位对应的广告流数据列表
     */
    fun fetchAllIntervalAdDataSync(
        spaceList: List<SpaceInfo>?,
        adContent: String?,
        info: AdRequestInfo,
        refreshTimes: Int
    ): Map<SpaceInfo, List<InfoStream>>? {
        Logger.i(
            TAG,
            "start fetchAllIntervalAdDataSync, area " + info.areaCode
                    + ",id:" + info.categoryId + ",requestId:" + info.requestId
                    + " categoryName:" + info.categoryName
        )
        if (!spaceList.isNullOrEmpty()) {
            // Insert positions are computed before the requests start, so each group can ask for
            // as many ads as its slots have positions in this refresh.
            val spaceCodeInsertPosition: HashMap<SpaceInfo, List<Int>> = getSpaceCodeInsertPosition(refreshTimes, spaceList)
            val adSpaceMap: Map<String, List<SpaceInfo>> = AdUtil.conformSpaceInfoList(spaceList)
            Logger.d(TAG, "SpaceMap : $adSpaceMap")
            val requestStartTime = System.currentTimeMillis()
            AdTrackerHelper.trackFetchAdDataIntervalStart(
                info, spaceCodeInsertPosition)
            // Each slot maps to a list because one slot can receive ads for several insert
            // positions in one refresh.
            val spaceMap = LinkedHashMap<SpaceInfo, MutableList<InfoStream>>()
            val modelInfoSet: MutableList<AdTrackerInfo> =
                ArrayList<AdTrackerInfo>()
            try {
                val countDownLatch =
                    CountDownLatch(adSpaceMap.size)
                for ((adUnitId, spaceInfoList) in adSpaceMap) {
                    // 1, 并发请求Ad服务
                    fetchAdDataIntervalAsync(
                        adUnitId, spaceInfoList, info, adContent, {
                        for (callBackInfo in it) {
                            if (callBackInfo.infoStream != null) {
                                // The list is created on a slot's first ad, so slots that got no
                                // ad at all are absent from the result.
                                if (!spaceMap.containsKey(callBackInfo.spaceInfo)) {
                                    spaceMap[callBackInfo.spaceInfo] =
                                        ArrayList<InfoStream>()
                                }
                                spaceMap[callBackInfo.spaceInfo]?.add(callBackInfo.infoStream!!)
                            }
                            // Here the config position is the insert position carried in the
                            // callback's index, unlike fetchAllAdDataSync, which uses locIndex.
                            modelInfoSet.add(
                                AdTrackerInfo(
                                    adUnitId,
                                    callBackInfo.infoStream?.adData?.adId ?: "",
                                    (callBackInfo.index ?: 0).toString(),
                                    callBackInfo.infoStream?.adData?.adRequestId ?: "",
                                    callBackInfo.resultCode,
                                    callBackInfo.cost
                                )
                            )
                        }
                        // This counts down once per group after all of the group's positions are
                        // recorded, which matches the latch count of one per group.
                        countDownLatch.countDown()
                    }, spaceCodeInsertPosition)
                }
                countDownLatch.await()
            } catch (e: Exception) {
                Logger.e(
                    TAG,
                    "fetchAllAdDataSync area:" + info.areaCode + ",id:" + info.categoryId
                            + ",requestId:" + info.requestId
                            + " categoryName:" + info.categoryName
                            + " error:" + e
                )
            }
            val requestFinishTime = System.currentTimeMillis()
            // 2, 上报广告并发请求统计事件
            AdTrackerHelper.trackFetchAdDataEnd(info, modelInfoSet, (requestFinishTime - requestStartTime).toString())
            // As in fetchAllAdDataSync, the map is empty when nothing loaded, and null is returned
            // only for a null or empty slot list.
            return spaceMap
        } else {
            Logger.i(
                TAG,
                ("Empty spaceInfo data! area: " + info.areaCode
                        + ",id:" + info.categoryId + ",requestId:" + info.requestId
                        + " categoryName:" + info.categoryName)
            )
        }
        return null
    }

    /**
     * 同步获取首位信息流广告
     * @param spaceInfo       广告位信息
     * @param adContent       广告内容
     * @param info            请求信息
     * @return 广告流数据，Null代表没有广告
     */
    @Throws(JSONException::class)
    fun fetchPositionZeroAdDataSync(
        spaceInfo: SpaceInfo?,
        adContent: String?,
        info: AdRequestInfo
    ): InfoStream? {
        Logger.i(
            TAG,
            "start fetchPositionZeroAdDataSync, area " + info.areaCode
                    + ",id:" + info.categoryId + ",requestId:" + info.requestId
                    + " categoryName:" + info.categoryName
        )
        // A null slot returns before the tracking start event, so no end event is sent either.
        if (spaceInfo == null) {
            Logger.i(
                TAG,
                ("Empty spaceInfo data! area: " + info.areaCode
                        + ",id:" + info.categoryId + ",requestId:" + info.requestId
                        + " categoryName:" + info.categoryName)
            )
            return null
        }
        val requestStartTime = System.currentTimeMillis()
        AdTrackerHelper.trackFetchAdDataPositionZeroStart(info, spaceInfo)
        val modelInfoSet: MutableList<AdTrackerInfo> =
            ArrayList<AdTrackerInfo>()
        // The SDK callback writes this value and it is read after the latch wait. It stays null
        // when no ad loaded or the wait failed.
        var mediaAdData: InfoStream? = null
        try {
            // A single count is enough because one SDK request is made, and each of its listener
            // and exception paths invokes the callback once.
            val countDownLatch = CountDownLatch(1)
            // 1, 并发请求Ad服务
            fetchAdDataPositionZeroAsync(
                spaceInfo.recallSourceInfo?.hapSdkParams?.adUnitId ?: "",
                spaceInfo, info, adContent
            ) {
                mediaAdData = it.infoStream ?: null
                // The config position is fixed at "1", the same insert position that
                // fetchAdDataPositionZeroAsync passes to createMediaAdData.
                modelInfoSet.add(
                    AdTrackerInfo(
                        spaceInfo.recallSourceInfo?.hapSdkParams?.adUnitId ?: "",
                        it.infoStream?.adData?.adId ?: "",
                        "1",
                        it.infoStream?.adData?.adRequestId ?: "",
                        it.resultCode,
                        it.cost
                    )
                )
                countDownLatch.countDown()
            }
            // Blocks the calling thread until the single callback has run.
            countDownLatch.await()
        } catch (e: Exception) {
            Logger.e(
                TAG,
                "fetchPositionZeroAdDataSync area:" + info.areaCode + ",id:" + info.categoryId
                        + ",requestId:" + info.requestId
                        + " categoryName:" + info.categoryName
                        + " error:" + e
            )
        }
        val requestFinishTime = System.currentTimeMillis()
        // 2, 上报广告并发请求统计事件
        AdTrackerHelper.trackFetchAdDataEnd(info, modelInfoSet, (requestFinishTime - requestStartTime).toString())
        // Null when the slot got no ad, the SDK failed, loadAd threw or the wait was interrupted.
        return mediaAdData
    }

    /**
     * 构造广告请求参数
     * @param adUnitId  广告单元Id
     * @param adContent 广告内容，为空时不设置
     * @param adNumber  请求广告数量
     */
    private fun buildAdSlot(adUnitId: String, adContent: String?, adNumber: Int): AdSlot {
        // The timeout comes from HiFeedManager when it returns a value, otherwise it is 5000 ms.
        val adTimeoutLimit = HiFeedManager.getAdTimeoutLimit() ?: DEFAULT_AD_TIME_LIMIT /*单位：ms*/
        Logger.i(TAG, "set Ad TimeOutMillis $adTimeoutLimit")
        // The two builders differ only in setAdContext, which is skipped when adContent is null or
        // empty. Render type 1, the ad count and video pre-caching are set the same way in both.
        return if (adContent.isNullOrEmpty()) {
            AdSlot.Builder()
                .setSlotId(adUnitId)
                .setRenderType(1)
                .setTimeOutMillis(adTimeoutLimit)
                .setAdCount(adNumber)
                .setPreCacheVideo(true)
                .build()
        } else {
            AdSlot.Builder()
                .setSlotId(adUnitId)
                .setRenderType(1)
                .setTimeOutMillis(adTimeoutLimit)
                .setAdCount(adNumber)
                .setAdContext(adContent)
                .setPreCacheVideo(true)
                .build()
        }
    }

    /**
     * 异步并发获取广告数据
     * @param adUnitId 广告单元Id
     * @param spaceList 广告位list
     * @param adContent 广告内容
     * @param info 请求信息
     * @param callback    回调函数
     */
    private fun fetchAdDataAsync(
        adUnitId: String, spaceList: List<SpaceInfo>,
        info: AdRequestInfo, adContent: String?,
        callback: (List<AdRequestCallBackInfo>)
        -> Unit
    ) {
        // Start time for the per-slot cost values, which run from here to the moment the listener
        // or the catch block handles the result.
        val requestStartTime = System.currentTimeMillis()
        // 发起请求时所在的页面，广告返回时用于判断用户是否已离开
        val enterPage = FeedLocalActivityManager.getTopActivity()
        // One ad is requested per slot in the group, so results are matched to slots by list
        // index.
        val slot = buildAdSlot(adUnitId, adContent, spaceList.size)
        val pictureTextAdListener: PictureTextAdLoadListener = object : PictureTextAdLoadListener {
            override fun onAdLoaded(adData: List<PictureTextExpressAd>?) {
                Logger.i(
                    TAG,
                    ("fetchAdDataAsync onAdLoaded requestAdNumber:" + spaceList.size + ",loadedNumber:" + if (null == adData) 0 else adData.size) + ",area:" + info.areaCode + ",id:" + info.categoryId
                            + ",requestId:" + info.requestId
                            + " categoryName：" + info.categoryName
                )
                val adCallBackList = ArrayList<AdRequestCallBackInfo>()
                val onLoadAdTime = System.currentTimeMillis()
                // Ad i goes to spaceList[i]. With 3 slots and 2 ads returned, slots 0 and 1 get
                // code "0" and slot 2 gets "101".
                for (index in spaceList.indices) {
                    // A null or empty list, or a null or missing entry at this index, marks the
                    // slot as having no ad, with code "101".
                    if (adData.isNullOrEmpty() || (adData.getOrNull(index) == null)
                    ) {
                        adCallBackList.add(
                            AdRequestCallBackInfo(
                                null,
                                spaceList[index],
                                "101",
                                (onLoadAdTime - requestStartTime).toString()
                            )
                        )
                    } else {
                        val pictureTextExpressAd: PictureTextExpressAd = adData.get(index)
                        // No position is passed, so the ad's config position falls back to the
                        // slot's locIndex.
                        val mediaAdData = createMediaAdData(
                            pictureTextExpressAd,
                            spaceList[index],
                            info, onLoadAdTime.toString()
                        )
                        val infoStream: InfoStream =
                            InfoStream(
                                null,
                                "999", mediaAdData
                            )
                        // Each loaded ad is recorded locally before it is handed to the callback.
                        AdTrackerHelper.recordToLocal(mediaAdData)
                        logAdData(pictureTextExpressAd)
                        adCallBackList.add(
                            AdRequestCallBackInfo(
                                infoStream,
                                spaceList[index],
                                "0",
                                (onLoadAdTime - requestStartTime).toString()
                            )
                        )
                        // If the user left the page that started the request, the ad is released
                        // and reported as not exposed. It stays in the callback list either way.
                        reportIfUserExitCurrentPage(
                            enterPage,
                            mediaAdData
                        )
                    }
                }
                // Invoked once per onAdLoaded with one entry per slot; the sync caller relies on
                // this single call to count down its latch.
                callback.invoke(adCallBackList)
            }

            override fun onFailed(code: String, msg: String?) {
                Logger.i(
                    TAG,
                    ("fetchAdDataAsync onFailed---code : " + code + " , msg : " + msg
                            + ", area:" + info.areaCode + ",id:" + info.categoryId + ""
                            + ",requestId:" + info.requestId
                            + " categoryName:" + info.categoryName)
                )
                val adCallBackList = ArrayList<AdRequestCallBackInfo>()
                val onLoadAdTime = System.currentTimeMillis()
                // On SDK failure every slot in the group gets the SDK's code and the same cost, so
                // tracking still has one row per slot.
                for (index in spaceList.indices) {
                    adCallBackList.add(
                        AdRequestCallBackInfo(
                            null,
                            spaceList[index],
                            code,
                            (onLoadAdTime - requestStartTime).toString()
                        )
                    )
                }
                callback.invoke(adCallBackList)
            }
        }

        // 1, 发起信息流广告请求
        val pictureTextAdLoad: PictureTextAdLoad = PictureTextAdLoad.Builder()
            .setAdSlot(slot)
            .setPictureTextAdLoadListener(pictureTextAdListener)
            .build()
        try {
            // If loadAd throws, the catch block below invokes the callback itself, so the waiting
            // caller is not left blocked on this group.
            pictureTextAdLoad.loadAd()
            Logger.i(
                TAG,
                "pictureTextAdLoad.loadAd area:" + info.areaCode + ",id:" + info.categoryId + ",requestId : " + info.requestId
                        + ",adUnitId:" + adUnitId + ",adContent:" + adContent + ",requestAdNumber:"
                        + spaceList.size
                        + " categoryName:" + info.categoryName
            )
        } catch (e: Exception) {
            Logger.e(
                TAG,
                "fetchAdDataAsync loadAd error : " + e.message + ", area:" + info.areaCode
                        + ",id:" + info.categoryId + "requestId:" + info.requestId + ",adUnitId:" + adUnitId
            )
            // Code "-1" marks every slot in the group when loadAd itself threw.
            val adCallBackList = ArrayList<AdRequestCallBackInfo>()
            val loadAdTime = System.currentTimeMillis()
            for (index in spaceList.indices) {
                adCallBackList.add(
                    AdRequestCallBackInfo(
                        null,
                        spaceList[index],
                        "-1",
                        (loadAdTime - requestStartTime).toString()
                    )
                )
            }
            callback.invoke(adCallBackList)
        }
    }

    /**
     * 异步并发获取首位信息流广告
     * @param adUnitId 广告单元Id
     * @param spaceInfo       广告位信息
     * @param adContent 广告内容
     * @param requestInfo 请求信息
     * @param callback    回调函数
     */
    private fun fetchAdDataPositionZeroAsync(
        adUnitId: String,
        spaceInfo: SpaceInfo,
        requestInfo: AdRequestInfo,
        adContent: String?,
        callback: (AdRequestCallBackInfo) -> Unit
    ) {
        val requestStartTime = System.currentTimeMillis()
        // 发起请求时所在的页面，广告返回时用于判断用户是否已离开
        val enterPage = FeedLocalActivityManager.getTopActivity()
        // Requests exactly one ad for the single first-position slot.
        val slot = buildAdSlot(adUnitId, adContent, 1)
        val pictureTextAdListener: PictureTextAdLoadListener = object : PictureTextAdLoadListener {
            override fun onAdLoaded(adData: List<PictureTextExpressAd>?) {
                Logger.i(
                    TAG,
                    ("fetchAdDataPositionZeroAsync onAdLoaded requestAdNumber:" + 1 + " ,loadedNumber:" + if (null == adData) 0 else adData.size) + ",area:" + requestInfo.areaCode + ",id:" + requestInfo.categoryId
                            + ",requestId:" + requestInfo.requestId
                            + " categoryName:" + requestInfo.categoryName
                )
                val onLoadAdTime = System.currentTimeMillis()
                // Only the first ad is used, and any extra ads in the list are ignored.
                if (adData.isNullOrEmpty() || (adData.getOrNull(0) == null)
                ) {
                    callback.invoke(
                        AdRequestCallBackInfo(
                            null,
                            spaceInfo,
                            "101",
                            (onLoadAdTime - requestStartTime).toString(),
                            1
                        )
                    )
                } else {
                    val pictureTextExpressAd: PictureTextExpressAd = adData.get(0)
                    // Position 1 is passed, so the ad's config position is "1" whatever the slot's
                    // locIndex is.
                    val mediaAdData = createMediaAdData(
                        pictureTextExpressAd,
                        spaceInfo,
                        requestInfo, onLoadAdTime.toString(), 1
                    )
                    val infoStream =
                        InfoStream(
                            null,
                            "999", mediaAdData
                        )
                    AdTrackerHelper.recordToLocal(mediaAdData)
                    logAdData(pictureTextExpressAd)
                    callback.invoke(
                        AdRequestCallBackInfo(
                            infoStream,
                            spaceInfo,
                            "0",
                            (onLoadAdTime - requestStartTime).toString(),
                            1
                        )
                    )
                    // Unlike the list variants, this variant runs the page-exit check after the
                    // callback has been invoked.
                    reportIfUserExitCurrentPage(
                        enterPage,
                        mediaAdData
                    )
                }
            }

            override fun onFailed(code: String, msg: String?) {
                Logger.i(
                    TAG,
                    ("fetchAdDataPositionZeroAsync onFailed---code : " + code + " , msg : " + msg
                            + ", area:" + requestInfo.areaCode + ",id:" + requestInfo.categoryId + ""
                            + ",requestId:" + requestInfo.requestId
                            + " categoryName:" + requestInfo.categoryName)
                )
                val onLoadAdTime = System.currentTimeMillis()
                // Every path in this method passes 1 as the callback's index, which matches the
                // fixed config position the caller records.
                callback.invoke(
                    AdRequestCallBackInfo(
                        null,
                        spaceInfo,
                        code,
                        (onLoadAdTime - requestStartTime).toString(),
                        1
                    )
                )
            }
        }

        // 1, 发起信息流广告请求
        val pictureTextAdLoad: PictureTextAdLoad = PictureTextAdLoad.Builder()
            .setAdSlot(slot)
            .setPictureTextAdLoadListener(pictureTextAdListener)
            .build()
        try {
            pictureTextAdLoad.loadAd()
            Logger.i(
                TAG,
                "pictureTextAdLoad.loadAd area:" + requestInfo.areaCode + ",id:" + requestInfo.categoryId + ",requestId : " + requestInfo.requestId
                        + ",adUnitId:" + adUnitId + ",adContent:" + adContent + ",requestAdNumber:"
                        + "\$1"
                        + " categoryName:" + requestInfo.categoryName
            )
        } catch (e: Exception) {
            Logger.e(
                TAG,
                "fetchPositionZeroAdDataSync loadAd error : " + e.message + ", area:" + requestInfo.areaCode
                        + ",id:" + requestInfo.categoryId + "requestId:" + requestInfo.requestId + ",adUnitId:" + adUnitId
                        + " categoryName:" + requestInfo.categoryName
            )
            val loadAdTime = System.currentTimeMillis()
            // Code "-1" marks that loadAd itself threw.
            callback.invoke(
                AdRequestCallBackInfo(
                    null,
                    spaceInfo,
                    "-1",
                    (loadAdTime - requestStartTime).toString(),
                    1
                )
            )
        }
    }

    /**
     * 按广告位插入位置异步并发获取广告数据
     * @param adUnitId 广告单元Id
     * @param spaceList 广告位list
     * @param info 请求信息
     * @param adContent 广告内容
     * @param callback    回调函数
     * @param govInsertInfo 广告位对应的插入位置
     */
    private fun fetchAdDataIntervalAsync(
        adUnitId: String, spaceList: List<SpaceInfo>,
        info: AdRequestInfo, adContent: String?,
        callback: (List<AdRequestCallBackInfo>) -> Unit,
        govInsertInfo: HashMap<SpaceInfo, List<Int>>
    ) {
        val requestStartTime = System.currentTimeMillis()
        // 发起请求时所在的页面，广告返回时用于判断用户是否已离开
        val enterPage = FeedLocalActivityManager.getTopActivity()
        // 请求数量为各广告位插入位置数之和
        var requestAdNumber = 0
        // Example: slot A with positions [3, 7] and slot B with [5] give a request for 3 ads. A
        // slot with no computed positions adds 0.
        for (spaceInfo in spaceList) {
            requestAdNumber += govInsertInfo[spaceInfo]?.size ?: 0
        }
        // If no slot has any position, the slot is built with an ad count of 0.
        val slot = buildAdSlot(adUnitId, adContent, requestAdNumber)
        val pictureTextAdListener: PictureTextAdLoadListener = object : PictureTextAdLoadListener {
            override fun onAdLoaded(adData: List<PictureTextExpressAd>?) {
                Logger.i(
                    TAG,
                    ("fetchAdDataAsync onAdLoaded requestAdNumber:" + requestAdNumber + " ," +
                            "loadedNumber:" + if (null == adData) 0 else adData.size) + ",area:" + info.areaCode +
                            ",id:" + info.categoryId + ",requestId:" + info.requestId + " name:" + info.categoryName
                )
                val adCallBackList = ArrayList<AdRequestCallBackInfo>()
                val onLoadAdTime = System.currentTimeMillis()
                // A running index into the SDK's ad list, shared across all slots and positions,
                // so ads are consumed in slot-then-position order.
                var index = 0
                for (spaceInfo in spaceList) {
                    val pos: List<Int>? = govInsertInfo[spaceInfo]
                    // Slots missing from the position map produce no result entries at all, so
                    // they never reach tracking.
                    if (pos != null) {
                        for (position in pos) {
                            // index++ happens inside getOrNull, so it advances only when the list
                            // is non-empty, and the else branch reads the ad just checked at index
                            // - 1. Example: with A [3, 7], B [5] and 2 ads returned, A@3 gets ad
                            // 0, A@7 gets ad 1 and B@5 gets "101".
                            if (adData.isNullOrEmpty() || (adData.getOrNull(index++) == null)
                            ) {
                                adCallBackList.add(
                                    AdRequestCallBackInfo(
                                        null,
                                        spaceInfo,
                                        "101",
                                        (onLoadAdTime - requestStartTime).toString(),
                                        position
                                    )
                                )
                            } else {
                                val pictureTextExpressAd = adData[index - 1]
                                // The insert position is passed through, so the ad's config
                                // position is that position rather than locIndex.
                                val mediaAdData = createMediaAdData(
                                    pictureTextExpressAd, spaceInfo, info, onLoadAdTime.toString(), position
                                )
                                val infoStream = InfoStream(
                                    null,
                                    "999",
                                    mediaAdData
                                )
                                AdTrackerHelper.recordToLocal(mediaAdData)
                                logAdData(pictureTextExpressAd)
                                adCallBackList.add(
                                    AdRequestCallBackInfo(
                                        infoStream,
                                        spaceInfo,
                                        "0",
                                        (onLoadAdTime - requestStartTime).toString(),
                                        position
                                    )
                                )
                                // The page-exit check runs for each loaded ad as it is built,
                                // before the whole list reaches the callback.
                                reportIfUserExitCurrentPage(
                                    enterPage,
                                    mediaAdData
                                )
                            }
                        }
                    }
                }
                callback.invoke(adCallBackList)
            }

            override fun onFailed(code: String, msg: String?) {
                Logger.i(
                    TAG,
                    ("fetchAdDataAsync onFailed---code : " + code + " , msg : " + msg + ", area:" + info.areaCode
                            + ",id:" + info.categoryId + ",requestId:" + info.requestId
                            + " categoryName:" + info.categoryName)
                )
                val adCallBackList = ArrayList<AdRequestCallBackInfo>()
                val onLoadAdTime = System.currentTimeMillis()
                // Failure results follow the same walk as success: one entry per slot and insert
                // position, each with the SDK's code.
                for (spaceInfo in spaceList) {
                    val pos: List<Int>? = govInsertInfo[spaceInfo]
                    if (pos != null) {
                        for (position in pos) {
                            adCallBackList.add(
                                AdRequestCallBackInfo(
                                    null,
                                    spaceInfo, code,
                                    (onLoadAdTime - requestStartTime).toString(), position
                                )
                            )
                        }
                    }
                }
                callback.invoke(adCallBackList)
            }
        }

        // 1, 发起信息流广告请求
        val pictureTextAdLoad: PictureTextAdLoad = PictureTextAdLoad.Builder()
            .setAdSlot(slot)
            .setPictureTextAdLoadListener(pictureTextAdListener)
            .build()
        try {
            pictureTextAdLoad.loadAd()
            Logger.i(
                TAG,
                "pictureTextAdLoad.loadAd area:" + info.areaCode + ",id:" + info.categoryId + ",requestId : " + info.requestId
                        + ",adUnitId:" + adUnitId + ",adContent:" + adContent + ",requestAdNumber:"
                        + spaceList.size + " categoryName：" + info.categoryName
            )
        } catch (e: Exception) {
            Logger.e(
                TAG,
                "fetchAdDataAsync loadAd error : " + e.message + ", area:" + info.areaCode + ",id:" + info.categoryId + ""
                        + "requestId:" + info.requestId + ",adUnitId:" + adUnitId
                        + " categoryName：" + info.categoryName
            )
            // When loadAd throws, every slot and position gets "-1", which keeps the entry count
            // equal to the success path.
            val adCallBackList = ArrayList<AdRequestCallBackInfo>()
            val loadAdTime = System.currentTimeMillis()
            for (spaceInfo in spaceList) {
                val pos: List<Int>? = govInsertInfo[spaceInfo]
                if (pos != null) {
                    for (position in pos) {
                        adCallBackList.add(
                            AdRequestCallBackInfo(
                                null, spaceInfo, "-1",
                                (loadAdTime - requestStartTime).toString(), position
                            )
                        )
                    }
                }
            }
            callback.invoke(adCallBackList)
        }
    }

    /**
     * 根据刷新次数，计算每个广告位在本次刷新范围内的广告插入位置
     * @param refreshTimes  刷新次数
     * @param spaceList   广告位信息列表
     * @return 广告位对应的插入位置列表
     */
    private fun getSpaceCodeInsertPosition(
        refreshTimes: Int,
        spaceList: List<SpaceInfo>
    ): HashMap<SpaceInfo, List<Int>> {
        // The page size comes from AdUtil. Refresh n covers item positions (n - 1) * size + 1
        // through n * size, and only slot positions inside that window are kept.
        val feedRelPageSize: Int = AdUtil.getDefaultCount()
        val retSpacePos: HashMap<SpaceInfo, List<Int>> = HashMap<SpaceInfo, List<Int>>()
        for (spaceInfo in spaceList) {
            // Without location info a slot gets start 0, interval -1 and maxCount 0, and the zero
            // maxCount yields an empty position list.
            val startPos: Int = spaceInfo.locInfo?.locIndex ?: 0
            val interval: Int = spaceInfo.locInfo?.interval ?: -1
            val maxCount: Int = spaceInfo.locInfo?.maxCount ?: 0
            // The upper end of this refresh's window; the first position beyond it stops the loop.
            val maxRequestCount = refreshTimes * feedRelPageSize // 最大极限请求广告位数量
            // Counts the slot's positions that fall before this refresh's window, as
            // ceil((windowStart - startPos) / interval). Example with page size 10, refreshTimes
            // 2, startPos 3 and interval 4: ceil((11 - 3) / 4) = 2. The count is 0 when startPos
            // is at or past the window start, or when interval is 0.
            val firstRequestCount = if (startPos < (refreshTimes - 1) * feedRelPageSize + 1 && interval != 0) (
                    Math.ceil(
                        ((refreshTimes - 1) * feedRelPageSize + 1 - startPos)
                            * 1.0 / interval
                    )
                ).toInt() else 0
            //要进行的广告插入位置起始节点
            val interKeys: MutableList<Int> = ArrayList<Int>()
            // Position k is startPos + k * interval, and k stays below maxCount. Continuing the
            // example with maxCount 5, k = 2, 3 and 4 give 11, 15 and 19, all within 20. With
            // refreshTimes 1, k starts at 0 and gives 3 and 7, and then 11 exceeds 10 and stops
            // the loop.
            for (iPos in firstRequestCount until maxCount) {
                val curPos = startPos + iPos * interval
                if (curPos > maxRequestCount) {
                    break
                }
                interKeys.add(curPos)
            }
            // Every slot gets an entry, possibly an empty list; an empty list adds nothing to the
            // request count or the results.
            retSpacePos.put(spaceInfo, interKeys)
        }
        Logger.d(TAG, "getSpaceCodeInsertPosition : $retSpacePos")
        return retSpacePos
    }


    /**
     * 根据 广告业务数据 封装 广告单元数据
     * @param adData          广告业务数据
     * @param spaceInfo       广告业务数据对应的广告位
     * @param requestInfo     广告业务数据对应的请求信息
     */
    private fun createMediaAdData(
        adData: PictureTextExpressAd,
        spaceInfo: SpaceInfo,
        requestInfo: AdRequestInfo, requestTime: String,
        position: Int = -1
    ): MediaAdData {
        // -1 means no insert position was given, so the slot's locIndex (or 0) is used instead.
        // Otherwise the given position is used, so 11 becomes "11".
        val govPosition: String = if (position == -1) {
            (spaceInfo.locInfo?.locIndex ?: 0).toString()
        } else
            position.toString()
        val adName = getAdName(adData)
        // The ad unit id stored here is read from the slot's own recall source params, not from
        // the group key that was used for the request.
        val mediaAdData = MediaAdData(
            adName,
            adData,
            adData.getAdId(),
            requestInfo.areaCode,
            requestInfo.categoryId,
            requestInfo.categoryName,
            spaceInfo.recallSourceInfo?.hapSdkParams?.adUnitId ?: "",
            adData.getRequestId(),
            requestInfo.refreshTimes, govPosition, requestInfo.requestId,requestTime
        )
        return mediaAdData
    }


    /**
     * 生成广告名称
     */
    private fun getAdName(adData: PictureTextExpressAd): String {
        val json: JSONObject
        // Normally the name is a JSON object string holding adId and requestId; if building it
        // throws, the fallback joins the two with an underscore.
        return try {
            json = JSONObject()
            json.put("adId", adData.getAdId())
            json.put("requestId", adData.getRequestId())
            json.toString()
        } catch (e: Exception) {
            Logger.e("getAdName error")
            val adName = """${adData.getAdId()}_${adData.getRequestId()}""" // 组合 adId 和 requestId
            adName
        }
    }

    /**
     * 打印广告信息
     * @param pictureTextExpressAd 广告实体类
     */
    private fun logAdData(pictureTextExpressAd: PictureTextExpressAd) {
        // Debug logging of the ad's media type, ids, flags and image urls; it does not change any
        // result.
        Logger.d(
            TAG,
            "isVideo:" + pictureTextExpressAd.hasVideo() + " subtype:" + pictureTextExpressAd.getSubType()
        )
        Logger.d(
            TAG,
            "adId:" + pictureTextExpressAd.getAdId() + " adRequestId:" + pictureTextExpressAd.getRequestId()
        )
        Logger.d(
            TAG,
            "adFlag:" + pictureTextExpressAd.getAdFlag() + " closeFlag:" + pictureTextExpressAd.getCloseFlag()
        )
        for (url in pictureTextExpressAd.getImages()) {
            Logger.d(TAG, "image url:$url")
        }
    }


    /**
     * 判断用户是否退出当前页面
     * @param topActivity          发起请求时的页面Window
     * @param adData    需要释放及上报的广告数据
     */
    private fun reportIfUserExitCurrentPage(topActivity: Window.Callback?, adData: MediaAdData) {
        // Compares the page that is on top when the ad arrives with the page captured when the
        // request started.
        val curActivity = FeedLocalActivityManager.getTopActivity()
        // A null start page skips the comparison and the ad is kept. Otherwise any change of top
        // page counts as the user having left.
        if (topActivity != null && curActivity != topActivity) {
            adData.source = HiFeedManager.getClientName()
            // The source is set before release, so the not-exposed report that follows, passed
            // "8", carries the client name.
            AdUtil.releaseAdAndSetUnused(adData)
            AdTrackerHelper.trackNotExposeAd(adData, "8")
        }
    }
}
