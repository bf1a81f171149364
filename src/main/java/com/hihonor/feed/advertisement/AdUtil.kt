/*
 * Picks the ad spaces configured for each feed placement (tab interval slots, bottom fill banners,
 * related-list slots and drawer slots), builds the JSON ad-context string sent with ad requests,
 * and does bind, release and cover cleanup for loaded ads. Each lookup fetches the area's spaces
 * from OperationManager and narrows them with a placement filter. getValidSpaceInfo then keeps
 * only spaces with a non-empty ad unit id and reports each outcome to AdTrackerHelper. Interval
 * slots are matched to a refresh page using the per-refresh item count cached in defaultCount. The
 * singleton also holds shared mutable state: that cached count and the listener list.
 */
package com.hihonor.feed.advertisement

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.hihonor.adsdk.base.api.AdVideo
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.data.bean.DiversionConfig
import com.hihonor.feed.data.bean.MediaAdData
import com.hihonor.feed.data.bean.SpaceInfo
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.utils.OperationManager
import com.hihonor.search.R
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.NumberUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import org.json.JSONObject
import unnamed.CommonUtils
import kotlin.math.max

object AdUtil {

    /**
     * Values of MediaAdData.bindState: updateBindStateAndPosition writes AD_BIND, and
     * releaseAdAndSetUnused reports unUseAd only when the state is still AD_NOT_BIND.
     */
    const val AD_NOT_BIND = "1"
    const val AD_BIND = "0"

    /**
     * unsuccessful
     */
    const val RESULT_FAILED = "-1"
    /**
     * success
     */
    const val RESULT_SUCCESS = "0"
    /**
     * No data
     */
    const val RESULT_NO_DATA = "101"

    /**
     * Code and message passed to unUseAd for an ad that is released while still AD_NOT_BIND.
     */
    const val UNUSED_CODE = 30036
    const val UNUSED_MESSAGE ="AD not used"

    private const val AD_REQUEST_TAG = "tag"
    private const val AD_REQUEST_CPID = "ccpid"
    private const val REFRESH_TIMES = "refreshTimes"
    private const val ALGO_CONTEXT = "algoContext"
    private const val LIMIT_AD_TRACKING = "mediaLmt"
    private const val FILL = "fill"
    private const val LIST_LOC = "list_loc"
    private const val TAG = "getSpaceInfo"
    /**
     * Written under the mediaLmt key: SWITCH_ON when HiFeedManager.openPersonalizedAD is true,
     * otherwise SWITCH_OFF.
     */
    private const val SWITCH_ON = 0
    private const val SWITCH_OFF = 1
    /**
     * Fallback per-refresh count, used when the configured value yields null or is zero or
     * negative.
     */
    private const val DEFAULT_FEED_COUNT = 18

    private const val INFO_AD_BIZ_DIVERSION = "infostream_adUnit_biz_diversion"
    private const val VIDEO_MIX_BIZ = "video_mix"
    private const val LOCAL_TYPE_INTERVAL = "info_stream_loc_interval"

    /**
     * -1 means the count is not resolved yet; getDefaultCount fills this once and then reuses it.
     */
    private var defaultCount = -1
    internal const val BIG_PICTURE = 4
    internal const val SMALL_PICTURE = 5
    internal const val THREE_PICTURE = 6
    internal const val HORIZONTAL_VIDEO = 11
    internal const val VERTICAL_VIDEO = 12

    /**
     * 等待广告初始化的时间
     */
    const val WAIT_AD_INIT_TIME = 500L
    /**
     * Registered AdInitListener instances, each held at most once because registration checks
     * contains first.
     */
    private val initListeners = ArrayList<AdInitListener>()

    fun getChannelIntervalSpaceInfo(
        topTab: TopTab?,
        refreshTimes: Int,
        clientName: String
    ): List<SpaceInfo>? {
        // With a null tab the key is "", so only spaces whose locKey is the empty string match.
        val topTabId = topTab?.topTabId ?: ""
        // Keeps interval spaces for this tab whose slot range touches the current refresh page,
        // ordered by locIndex.
        val spaceInfoList = getSpaceInfoByArea(OperationManager.INFO_STREAM_CHANNEL, {
            it?.filter { spaceInfo ->
                spaceInfo.locInfo?.locKey.equals(topTabId)
                        && spaceInfo.locInfo?.locType.equals(LOCAL_TYPE_INTERVAL)
                        && betweenIntervalRefreshTimes(spaceInfo, refreshTimes)
            }?.sortedBy { spaceInfo ->
                spaceInfo.locInfo?.locIndex
            }
        }, topTab, refreshTimes.toString(), clientName)
        Logger.d(
            TAG, "topTab : $topTab ChannelSpaceInfoList : $spaceInfoList"
        )
        return spaceInfoList
    }

    /**
     * Obtains the space of the information stream channel whose ad sits at position 1.
     */
    fun getPositionZeroAdData(topTab: TopTab?, refreshTimes: Int): SpaceInfo? {
        val topTabId = topTab?.topTabId ?: ""
        // Unlike the other interval lookups, there is no page-range check here: any interval space
        // for the tab at locIndex 1 qualifies, and the client name is fixed to "weather".
        val spaceInfoList = getSpaceInfoByArea(OperationManager.INFO_STREAM_CHANNEL, {
            it?.filter { spaceInfo ->
                spaceInfo.locInfo?.locKey.equals(topTabId)
                        && spaceInfo.locInfo?.locType.equals(LOCAL_TYPE_INTERVAL)
                        && spaceInfo.locInfo?.locIndex == 1
            }
        }, topTab, refreshTimes.toString(), "weather")
        Logger.d(
            TAG, "getPosition0SpaceInfo topTab : $topTab ChannelSpaceInfoList : $spaceInfoList"
        )
        // getValidSpaceInfo returns an empty list when nothing matches, so this gives null in that
        // case.
        return spaceInfoList?.getOrNull(0)
    }

    /**
     * Obtains the bottom banner in the information stream.
     */
    fun getBottomSpaceInfo(
        code: String,
        clientName: String
    ): List<SpaceInfo>? {
        // Fill spaces carry no tab or refresh context, so tracking receives a null tab and an
        // empty refresh string.
        val bottomSpaceInfoList = getSpaceInfoByArea(code, {
            it?.filter { spaceInfo ->
                spaceInfo.locInfo?.locType.equals(FILL)
            }
        }, clientName = clientName)
        Logger.d(
            TAG, "BottomSpaceInfoList : $bottomSpaceInfoList"
        )
        return bottomSpaceInfoList
    }

    /**
     * Obtain the banner information stream in the related list.
     */
    fun getRelatedListSpaceInfo(
        clientName: String, areaCode: String
    ): List<SpaceInfo>? {
        val relatedSpaceInfoList = getSpaceInfoByArea(areaCode, {
            it?.filter { spaceInfo ->
                spaceInfo.locInfo?.locType.equals(LIST_LOC)
            }
        }, clientName = clientName)
        Logger.d(
            TAG, "relatedSpaceInfoList : $relatedSpaceInfoList"
        )
        return relatedSpaceInfoList
    }

    /**
     * Obtains the information stream channel f-drawer banner.
     */
    fun getChannelDrawInSpaceInfo(
        categoryDrawId: String,
        refreshTimes: Int,
        clientName: String,
        fromMix: Boolean = false
    ): List<SpaceInfo>? {
        // Drawer slots are keyed by category id instead of tab id; with fromMix the ad unit id is
        // first swapped for the video_mix one.
        val spaceInfoList = getSpaceInfoByArea(OperationManager.INFO_STREAM_CHANNEL, {
            it?.filter { spaceInfo ->
                spaceInfo.locInfo?.locKey.equals(categoryDrawId)
                        && spaceInfo.locInfo?.locType.equals(LOCAL_TYPE_INTERVAL)
                        && betweenIntervalRefreshTimes(spaceInfo, refreshTimes)
            }
        }, refreshTimes = refreshTimes.toString(),
            clientName = clientName, fromMix = fromMix)
        Logger.d(
            TAG,
            "getChannelDrawInSpaceInfo categoryDrawId : $categoryDrawId ChannelDrawInSpaceInfoList : $spaceInfoList"
        )
        return spaceInfoList
    }

    /**
     * Shared pipeline for every lookup: fetch the area's spaces, apply the caller's filter (it
     * receives null if OperationManager returns null), optionally apply the video-mix rewrite,
     * then validate and track.
     */
    private fun getSpaceInfoByArea(
        areaCode: String,
        filter: (List<SpaceInfo>?) -> List<SpaceInfo>?,
        topTab: TopTab? = null,
        refreshTimes: String = "",
        clientName: String,
        fromMix: Boolean = false
    ): List<SpaceInfo>? {
        val spaceInfoList = OperationManager.getSpaceInfoList(areaCode)
        Logger.d("getSpaceInfoByArea areaCode : $areaCode " +
                "spaceInfoList $spaceInfoList refreshTimes $refreshTimes")
        val list = filter(spaceInfoList)
        val spaceInfo = if (fromMix) {
            // The mapped elements are the same SpaceInfo objects, so the rewritten adUnitId is
            // written onto the hapSdkParams held by the objects from OperationManager.
            val mixSpaceInfoList = list?.map {
                processVideoMixAdSpace(it)
            }
            getValidSpaceInfo(mixSpaceInfoList, areaCode, topTab, refreshTimes)
        } else {
            getValidSpaceInfo(list, areaCode, topTab, refreshTimes)
        }
        Logger.d("getSpaceInfoByArea spaceInfo $spaceInfo")
        return spaceInfo

    }

    /**
     * Reads the infostream_adUnit_biz_diversion entry from the space's extra config and parses it
     * as a DiversionConfig. If a diversion has biz video_mix, its adUnitId overwrites the one in
     * hapSdkParams. Any parse or lookup exception is logged and the space is returned unchanged.
     */
    private fun processVideoMixAdSpace(spaceInfo: SpaceInfo): SpaceInfo {
        try {
            val extData = spaceInfo.spaceExtraConfig
            val recallSourceInfo = spaceInfo.recallSourceInfo
            val hapSdkParams = recallSourceInfo?.hapSdkParams
            val diversionConfigStr = extData?.find {
                it.configKey == INFO_AD_BIZ_DIVERSION
            }?.configValue

            val diversionConfig = diversionConfigStr?.let {
                MoshiUtils.fromJson(
                    diversionConfigStr, DiversionConfig::class.java
                )
            }
            diversionConfig?.diversionList?.find {
                it.biz == VIDEO_MIX_BIZ
            }?.let {
                Logger.d(TAG, "video_mix adUnitId:${it.adUnitId}")
                hapSdkParams?.adUnitId = it.adUnitId
            } ?: Logger.d(TAG, "video_mix adUnitId is Empty")
        } catch (e: Exception) {
            Logger.e(
                TAG, """
            Exception: ${e.javaClass.simpleName}
            message: ${e.message}
            """.trimIndent(), e
            )
        }
        return spaceInfo
    }

    private fun getValidSpaceInfo(
        spaceInfoList: List<SpaceInfo>?,
        areaCode: String,
        topTab: TopTab? = null,
        refreshTimes: String = ""
    ): List<SpaceInfo>? {
        // Null or empty input is tracked once with state "2" and yields an empty list, not null.
        if (spaceInfoList == null || spaceInfoList.isEmpty()) {
            AdTrackerHelper.trackAdState("2", areaCode, topTab, refreshTimes)
            return mutableListOf()
        }

        // Example: three spaces, one with a blank adUnitId, give a two-element list, two "0"
        // events and one "3" event carrying that space's code.
        val validList = mutableListOf<SpaceInfo>()
        spaceInfoList?.forEach {  spaceInfo ->
            val adUnitId = spaceInfo.recallSourceInfo?.hapSdkParams?.adUnitId
            if (!adUnitId.isNullOrEmpty()) {
                validList.add(spaceInfo)
                AdTrackerHelper.trackAdState(
                    "0",
                    areaCode,
                    topTab,
                    refreshTimes,
                    spaceInfo?.spaceCode ?: "",
                    adUnitId
                )
            } else {
                AdTrackerHelper.trackAdState(
                    "3",
                    areaCode,
                    topTab,
                    refreshTimes,
                    spaceInfo?.spaceCode ?: ""
                )
            }
        }
        return validList
    }

    /**
     * Drops spaces without an ad unit id, then groups the rest by ad unit id in order of first
     * appearance. Each group is sorted by locIndex, with a missing index last. For example, [A@5,
     * B@2, A@1] gives {A:[A@1, A@5], B:[B@2]}. Null input gives an empty map.
     */
    fun conformSpaceInfoList(spaceInfoList: List<SpaceInfo>?): LinkedHashMap<String, List<SpaceInfo>> {
        var result: Map<String, List<SpaceInfo>>? = null
        spaceInfoList?.let { list ->
            val validList = list.filter {
                !it.recallSourceInfo?.hapSdkParams?.adUnitId.isNullOrEmpty()
            }
            val listMap = validList.groupBy(
                keySelector = { space ->
                    space.recallSourceInfo?.hapSdkParams?.adUnitId
                        ?: ""
                },
                valueTransform =
                { space ->
                    space
                }
            ).mapValues { (_, spaceList) ->
                spaceList.sortedBy {
                    it.locInfo?.locIndex ?: Int.MAX_VALUE
                }
            }

            result = listMap
        }
        return LinkedHashMap(result ?: emptyMap())
    }

    /**
     * A space occupies slots locIndex, locIndex+interval, ... for maxCount slots, and refresh n
     * shows positions (n-1)*count+1 through n*count. Example: locIndex 3, interval 10, maxCount 4
     * gives a last slot of 33. With count 18, refresh 2 covers 19..36, so the result is true (33
     * >= 19 and 3 <= 36). Refresh 3 covers 37..54, and 33 < 37 gives false.
     */
    private fun betweenIntervalRefreshTimes(spaceInfo: SpaceInfo?, refreshTimes: Int): Boolean {
        try {

            val spaceInfoLocIndex = spaceInfo?.locInfo?.locIndex ?: 0
            val spaceInfoInterval = spaceInfo?.locInfo?.interval ?: -1
            val maxCount = spaceInfo?.locInfo?.maxCount ?: 0
            Logger.d(
                TAG, "betweenIntervalRefreshTimes : spaceInfo : $spaceInfo " +
                        "config ${getDefaultCount()}"
            )
            // Missing fields fall back to exactly the values rejected here, so incomplete configs
            // never match. An interval of 0 is still accepted.
            if (spaceInfoLocIndex == 0 || spaceInfoInterval < 0 || maxCount == 0) {
                Logger.d(
                    TAG, "betweenIntervalRefreshTimes error param inValid"
                )
                return false
            }
            // The last position of this space must not lie before the current page
            val finalLocIndex = (maxCount - 1) * spaceInfoInterval + spaceInfoLocIndex
            if (finalLocIndex < (refreshTimes - 1) * getDefaultCount() + 1) {
                Logger.d(TAG, "betweenIntervalRefreshTimes error Less than the current interval")
                return false
            }

            // The first position of this space must not lie beyond the current page
            return if (spaceInfoLocIndex <= refreshTimes * getDefaultCount()) {
                Logger.d(TAG, "betweenIntervalRefreshTimes success")
                true
            } else {
                Logger.d(TAG, "betweenIntervalRefreshTimes error Greater than the current interval")
                false
            }
        } catch (e: Exception) {
            Logger.e(TAG, "betweenIntervalRefreshTimes Exception")
        }
        return false
    }

    /**
     * Resolved once from HiFeedManager.countPerRefresh, then cached. For example, a config of "0"
     * or "-5" caches 18, as does a value that toIntSafely turns into null.
     */
    fun getDefaultCount(): Int {
        if (defaultCount != -1) {
            return defaultCount
        }
        val configCount: String? = HiFeedManager.countPerRefresh
        Logger.d(TAG, "configCount IS $configCount")
        val tempTotalCount: Int = NumberUtils.toIntSafely(configCount) ?: DEFAULT_FEED_COUNT
        defaultCount = if (tempTotalCount <= 0) {
            DEFAULT_FEED_COUNT
        } else {
            tempTotalCount
        }
        return defaultCount
    }

    /**
     * locIndex is 1-based and the result is 0-based. With listSize 10: locIndex 4 gives 3, and 11
     * gives 10. 15 is clamped to the end at 10, and 0 or a missing index gives 0.
     */
    fun getInsertIndex(spaceInfo: SpaceInfo?, listSize: Int): Int {
        val locIndex = spaceInfo?.locInfo?.locIndex ?: 0
        if (locIndex <= listSize + 1) {
            return max(0, locIndex - 1)
        }
        return listSize
    }

    private fun getAdState(): Int {
        return if (HiFeedManager.openPersonalizedAD) {
            SWITCH_ON
        } else {
            SWITCH_OFF
        }

    }

    /**
     * Any value except -1 is then returned by getDefaultCount as is, skipping the <= 0 fallback.
     * Setting -1 makes the next call read the config again.
     */
    fun setDefaultCount(defaultCount: Int) {
        this.defaultCount = defaultCount
    }

    /**
     * Adds refreshTimes, tag and ccpid only when they are supplied, so tag "news" is stored as the
     * string "[news]". mediaLmt is always added, and algoContext comes from AdContextListManager
     * for the category. Any exception yields "".
     */
    fun buildAdContext(categoryId: String? = null, refreshTimes: Int? = null, tag: String? = null,
        cpId: String?, extraCpId: String? = null): String {
        var adContext = ""
        try {
            val jsonObject = JSONObject()
            refreshTimes?.let {
                jsonObject.put(REFRESH_TIMES, it)
            }
            tag?.let {
                jsonObject.put(AD_REQUEST_TAG, arrayOf(tag).contentToString())
            }
            val cpIds = buildCpIds(cpId, extraCpId)
            if (cpIds.isNotEmpty()) {
                jsonObject.put(AD_REQUEST_CPID, cpIds)
            }
            jsonObject.put(LIMIT_AD_TRACKING, getAdState())
            AdContextListManager.getAdContextListJson(categoryId)?.let {
                jsonObject.put(ALGO_CONTEXT, it)
            }
            if (jsonObject.length() != 0) {
                Logger.d("AdUtil buildAdContext jsonObject $jsonObject")
                adContext = jsonObject.toString()
            }
        } catch (e: Exception) {
            Logger.e("AdUtil buildAdContext error")
        }
        return adContext
    }

    /**
     * Always writes refreshTimes and the tag. With a null topTab the tag becomes the string
     * "[null]", because the null name is turned into "null" before the list is printed.
     */
    fun buildAdContext(refreshTimes: Int, topTab: TopTab?, extraCpId: String? = null): String {
        var adContext = ""
        try {
            val jsonObject = JSONObject()
            jsonObject.put(REFRESH_TIMES, refreshTimes)
            jsonObject.put(AD_REQUEST_TAG, arrayOf(topTab?.topTabName).map { it.toString() }.toString())
            val cpIds = buildCpIds(topTab?.cpId, extraCpId)
            if (cpIds.isNotEmpty()) {
                jsonObject.put(AD_REQUEST_CPID, cpIds)
            }
            jsonObject.put(LIMIT_AD_TRACKING, getAdState())
            AdContextListManager.getAdContextListJson(topTab?.topTabId)?.let {
                jsonObject.put(ALGO_CONTEXT, it)
            }
            Logger.d("AdUtil buildAdContext jsonObject $jsonObject")
            adContext = jsonObject.toString()
        } catch (e: Exception) {
            Logger.e("AdUtil buildAdContext error")
        }
        return adContext
    }

    /**
     * Joins the two ids with a comma: ("a","b") gives "a,b", ("a",null) gives "a", and (null,"b")
     * gives "b". When both are empty it returns "", and callers then omit ccpid.
     */
    private fun buildCpIds(cpId: String?, extraCpId: String?): String {
        val stringBuilder: StringBuilder? = if (cpId.isNullOrEmpty()) {
            null
        } else {
            CommonUtils.newBuilderFrom(cpId)
        }
        if (extraCpId.isNullOrEmpty()) {
            return stringBuilder?.toString() ?: ""
        }
        if (stringBuilder == null) {
            return "" + extraCpId
        }
        stringBuilder.append(",")
            .append(extraCpId)

        return stringBuilder.toString()
    }

    fun registerAdInitListener(listener: AdInitListener) {
        if (initListeners.contains(listener)) {
            return
        }
        initListeners.add(listener)
    }

    fun removeAdInitListener(listener: AdInitListener?) {
        listener?.let {
            if (initListeners.contains(listener)) {
                initListeners.remove(listener)
            }
        }
    }

    fun releaseAdAndSetUnused(data: MediaAdData?) {
        // Release runs first; only an ad never bound afterwards also gets unUseAd with
        // UNUSED_CODE.
        data?.let { mediaData ->
            mediaData.data?.release()
        }
        if (data?.bindState == AD_NOT_BIND) {
            data?.data?.unUseAd(UNUSED_CODE, UNUSED_MESSAGE)
        }
    }

    fun exposeAndClearLastNotExportData() {
        AdTrackerHelper.exposeLastNotExportData()
    }

    /**
     * 绑定成功，真实刷新的位置
     */
    fun updateBindStateAndPosition(position: Int, data: MediaAdData?) {
        data?.realPosition = position.toString()
        // recordBindState runs before bindState becomes AD_BIND, so the tracker sees the previous
        // state.
        AdTrackerHelper.recordBindState(data)
        data?.bindState = AD_BIND
    }

    fun releaseAdVideoCover(video: AdVideo?) {
        // Only direct ImageView children of the video view's first child are cleared; deeper views
        // are not visited, and a null video does nothing.
        val view = (video?.videoView as? ViewGroup)?.getChildAt(0)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (child is ImageView) {
                    child.setImageDrawable(null)
                    // Clearing the Glide request (found through the view-target tag) and then the tag
                    // keeps a pending load from setting the old cover back onto the view.
                    Glide.with(serviceCoreGlobalContext).clear(child)
                    child.setTag(R.id.glide_custom_view_target_tag, null)
                }
            }
        }
    }
}
