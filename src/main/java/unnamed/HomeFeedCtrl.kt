/*
 * Loads home feed pages as a suspend runner, checking network, device support and configuration
 * before handing the work to HomeFeedLoadCoroutine on the IO dispatcher. That coroutine writes its
 * outcome into a shared Ref, and run reports it through the callback passed in the arguments.
 * Successful pages are scanned for recommended apps to queue or report exposure tracking. Helpers
 * choose which ads fit a page (filterFeedsAd), place one ad into the list and remember it in
 * cachedFeeds (insertAd), and decide whether feeds are switched on and which page layout type
 * applies. Singleton state such as feedSeq, cachedFeeds, pendingFeeds and the counters lives for
 * the whole process; releaseFeeds clears only the two lists.
 */
package unnamed

import com.hihonor.feed.R
import com.hihonor.search.feature.mainpage.data.remote.model.FeedsAdInfo
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.domain.logic.TrackingParams
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.base.listener.NetworkStateManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

object HomeFeedCtrl : SuspendFunctionRunner() {
    private const val TAG = "HomeFeedCtrl"
    var pageCount = 0
    var callback: ((Any?) -> Unit)? = null
    val pendingFeeds = ArrayList<Any?>()
    val styleCodes = arrayOf(102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 115, 116)
    var extraTag = ""
    /** Ads placed into the feed list (insertAd); ExposureEventHandler and HomeFeedsObserver read and prune it. */
    @JvmStatic
    @get:JvmName("cachedFeedsValue")
    val cachedFeeds by lazy { mutableListOf<HomeFeed>() }

    // Business ids of the feeds the user opened in this run; their cards are dimmed (BaseFeedItemHolder)
    val openedFeedIds = mutableListOf<String>()
    /**
     * Evaluated once when the object is first used. It is forced on in the isDr1 area, and
     * elsewhere it is read from app config with true as the default.
     */
    var interestCheckEnabled =
        if (AreaControl.isDr1()) true else AppConfig.instance.readValue(true, "key_welcome_page_interest_check") as Boolean

    // 首页请求生成的列表ID
    var feedSeq = ""

    // What started the latest feed refresh ("refresh_trigger_swipe", "refresh_trigger_hot_launch", ...);
    // HomeFeedsFloor clears it when the floor is set up again.
    @JvmField
    var trackingUrl = ""

    // Loads in a row whose feeds were all filtered out (HomeFeedLoadCoroutine turns the second into an error).
    var feedAllFilteredCount = 0

    override fun isEnabled(): Boolean {
        val switchOpen = isFeedsEnabled()
        LogUtils.i(TAG, "isSwitchOpen: $switchOpen")
        return switchOpen
    }

    /**
     * Returns the loaded items (empty on any early exit), and also passes the final result object,
     * either a Page or a FeedLoadError, to the callback.
     */
    override suspend fun run(args: Array<Any?>): Any? {
        // Expected args are [pageIndex, enabled, callback]. Missing or mistyped entries fall back
        // to page 1, false and no callback.
        val resultCallback = args.getOrNull(2) as? ((Any?) -> Unit)
        val results = mutableListOf<Any>()
        // 1. 初始化状态容器
        val result = Ref.ObjectRef<AbstractToggleable>().apply {
            // Starts as a network-disconnected error, so the offline exit below can report it as
            // is; HomeFeedLoadCoroutine replaces it on the normal path.
            element = FeedLoadError(Throwable(AppContextHolder2.getContext().getString(R.string.common_network_disconnected)))
        }

        // 2. Check network connectivity
        if (!NetworkStateManager.instance.isConnected(false)) {
            // The callback gets the error object while the return value is an empty list.
            resultCallback?.invoke(result.element)
            return results
        }

        // 3. 提取参数
        val pageIndex = args.getOrNull(0) as Int? ?: 1
        val enabled = args.getOrNull(1) as Boolean? ?: false

        // Only requests for page 2 and later send this tracking event.
        if (pageIndex != 1) {
            Tracking.tracker.report("881301010008", mapOf("tp_id" to "H00","business_type" to "15"))
        }

        // 4. 火山sdk初始化
        if (AreaControl.isDr1() && FeatureFlags2.isFeatureD() &&
            MainPageConfigManager.getActivationFeedStyleCode() == "activate_page_feeds_1002" &&
            MainPageConfigManager.getActivationFeed()?.compStyle?.infoFlowDatasource == "huoshan"
        ) {
            // The SDK is initialised only when the area, feature flag, activation style code and
            // datasource all match.
            HiFeedClientHelper.initSdk(AppContextHolder2.getApplication())
        }

        // 5. support pure rom
        if (!DeviceUtil2.isSupportedApp(InstallChannel.PKG_AM)) {
            // Without the supported app package, the request ends with a "data is empty" error
            // before any loading.
            LogUtils.i(TAG, "not isPureRom,return")
            result.element = FeedLoadError(Throwable("data is empty"))
            resultCallback?.invoke(result.element)
            return results
        }

        // Millisecond timestamp of this request, passed to the loader and used as the tracking
        // time in reportTracking.
        val currentFeedSeq = System.currentTimeMillis()
        val feedTag = UUID.randomUUID().toString()
        // Only the first page sets a new list id, so later pages keep the first page's feedSeq
        // while each still gets its own feedTag.
        if (pageIndex == 1) {
            feedSeq = feedTag
        }

        // 6. 在IO线程加载数据，结果写入 result
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher and writes its outcome into result.element; the code below
            // reads it only after this returns.
            HomeFeedLoadCoroutine(pageIndex, feedTag, result, enabled, currentFeedSeq).run(this)
        }

        // Only a Page result is tracked and returned; error results leave results empty.
        if (result.element is Page) {
            reportTracking(currentFeedSeq, feedTag, (result.element as Page).items as List<HomeFeed>)
            results.addAll((result.element as Page).items as List<Any>)
        }

        (result.element as AbstractToggleable).enabled = enabled
        // enabled is copied onto whichever result object is delivered, error or page.
        resultCallback?.invoke(result.element)
        return results
    }

    /**
     * Places adFeeds[pos] at the 1-based slot size in feeds and records it in cachedFeeds. Any
     * exception is logged and swallowed, so a bad size such as 0 leaves feeds unchanged.
     */
    @JvmStatic
    fun insertAd(pos: Int, size: Int, feeds: MutableList<HomeFeed>, adFeeds: List<HomeFeed>) {
        try {
            // Returns when there are no ads, fewer ads than pos, or a slot beyond the list. When
            // pos equals adFeeds.size, getOrNull below yields null and nothing is placed.
            if (adFeeds.isEmpty() || adFeeds.size < pos || size > feeds.size) {
                // 没有广告、广告池不足或输入的列表超出总数
                return
            }

            val home = feeds[size - 1]
            // Slots holding a card with cardSource 1 are skipped by retrying one slot later. For
            // example, with size 3 and feeds[2] skipped, the ad goes to index 3, and the recursion
            // stops once size passes feeds.size.
            if (home.cardSource == 1) {
                insertAd(pos, size + 1, feeds, adFeeds)
            } else {
                adFeeds.getOrNull(pos)?.let {
                    // The activation config's adReplaceType "overwrite" replaces the card at the
                    // slot; any other value, or no config, inserts before it and shifts the rest
                    // down.
                    val feedCfg = MainPageConfigManager.getActivationFeed()
                    when (feedCfg?.compStyle?.adReplaceType ?: "insert") {
                        "overwrite" -> feeds[size - 1] = it
                        else -> feeds.add(size - 1, it)
                    }
                    cachedFeeds.add(it)
                }
            }
        } catch (e: Throwable) {
            LogUtils.e(TAG, "add ad failed", e)
            // 异常仅记录日志
        }
    }

    /**
     * listId is attached to each tracked app, and feedSeq is sent as the event time.
     */
    fun reportTracking(feedSeq: Long, listId: String, feeds: List<HomeFeed>) {
        LogUtils.i(TAG, "filterFeed2Business")
        val curPid = android.os.Process.myPid()
        val videoFeed = mutableListOf<HomeFeed>()
        // Only cards of feedCardType 1 or 3 are scanned for apps.
        feeds.forEach { if (it.feedCardType == 1 || it.feedCardType == 3) videoFeed.add(it) }

        val uninstalledApp = mutableListOf<HomeFeedAppInfo>()
        val installedApp = mutableListOf<HomeFeedAppInfo>()
        videoFeed.forEach { feed ->
            val appInfo = feed.appInfo
            // Only apps marked adRecommend are tracked.
            if (appInfo != null && appInfo.adRecommend == true) {
                // Apps for which isVersionOutdated is true are reported at once with action "1"
                // and code "10009". The rest are queued for exposure under this process id.
                if (PackageUtils.isVersionOutdated(appInfo.verCode, appInfo.pName)) {
                    uninstalledApp.add(appInfo)
                } else {
                    installedApp.add(appInfo)
                }
            }
        }
        try {
            val start = System.currentTimeMillis()
            installedApp.forEach { appInfo ->
                TrackingController.addWaitExposure(curPid, appInfo.toTrackAppInfo(listId))
            }

            uninstalledApp.forEach { appInfo ->
                val trackAppInfo = appInfo.toTrackAppInfo(listId)
                TrackingController.reportUrlList(
                    "2",
                    "31",
                    TrackingParams(
                        time = feedSeq,
                        action = "1",
                        code = "10009",
                        appInfoClient = trackAppInfo
                    )
                )
            }

            // Called after both loops, so the queued exposures and the reported URL events are
            // flushed together.
            TrackingController.flushPending()

            LogUtils.i(TAG, "recordTrackingUrl ${System.currentTimeMillis() - start}ms")
        } catch (e: Throwable) {
            LogUtils.e(TAG, "recordTrackingUrl", e)
        }
    }

    /**
     * Returns the configured ad positions together with the ads to use, or null when there are no
     * ads, no positions, or an exception occurs.
     */
    fun filterFeedsAd(
        feedSize: Int,
        refreshCount: Int,
        adFeeds: List<HomeFeed>
    ): FeedsAdInfo? {
        return try {
            // Positions depend on refreshCount, so each refresh may place ads differently.
            val adPositions = HomeFeedAdCtrl.getAdPositions(refreshCount)
            if (adFeeds.isEmpty()) return null
            if (adPositions.isEmpty()) return null

            // An empty page uses no ads, so every ad is reported unused here. None are kept below,
            // and none are reported a second time.
            if (feedSize == 0) {
                adFeeds.forEach {
                    it.adWrapper?.let { adWrapper ->
                        AdTrackerHelper2.reportUnusedAd(adWrapper, 1015, "2", null)
                    }
                }
            }
            // Keeps positions that fit the page. For example, positions [3, 8, 15] with feedSize
            // 10 give [3, 8].
            var validAdPositions = adPositions.filter { it <= feedSize }
            if (validAdPositions.size > feedSize) {
                validAdPositions = validAdPositions.subList(0, feedSize - 1)
            }
            // Turns the list into its bare numbers, so [3, 8, 15] becomes "3,8,15".
            val listParams = adPositions.toString().replace(" ", "").let {
                it.substring(1, it.length - 1)
            }
            val adError = if (adPositions.isEmpty()) "7" else "8"
            AdTrackerHelper2.reportAdConfigError(
                "2",
                adError,
                listParams, MainPageConfigManager.cloudCompReqId
            )
            val adResultList = mutableListOf<HomeFeed>()
            // Keeps the first ads up to the number of valid positions and reports the surplus
            // unused. In the example above, the first 2 ads are kept and the rest are reported.
            adFeeds.forEach { feed ->
                if (adResultList.size < validAdPositions.size) {
                    adResultList.add(feed)
                } else if (feedSize != 0) {
                    feed.adWrapper?.let { adWrapper ->
                        AdTrackerHelper2.reportUnusedAd(adWrapper, 1015, "2", null)
                    }
                }
            }
            // The result carries all configured positions, not only the valid ones, so callers
            // must match them against feedsData's size.
            FeedsAdInfo(adPositions, feedsData = adResultList)
        } catch (e: Throwable) {
            LogUtils.e(TAG, "filterFeedsAd failed: ", e)
            null // 返回 null 表示过滤失败
        }
    }

    /**
     * Uses the same area and feature checks as the SDK initialisation in run.
     */
    fun getFeedsPageId(): String {
        return if (AreaControl.isDr1() && FeatureFlags2.isFeatureD()) {
            "activate_page_feeds_1002"
        } else {
            "activate_page_feeds_1001"
        }
    }

    /**
     * The stored "key_feeds_switch" preference wins. Its default is the config's interestOpen only
     * while interestCheckEnabled is true, and false otherwise.
     */
    fun isInterestOpen() = SharePrefUtil.getBooleanPref(
        "key_feeds_switch",
        if (interestCheckEnabled) {
            MainPageConfigManager.getActivationFeed()?.compStyle?.interestOpen == true
        } else {
            false
        }
    )

    /**
     * All three must hold: the feeds are available in config, the interest switch is on, and the
     * user is not in child mode.
     */
    @JvmStatic
    fun isFeedsEnabled(): Boolean {
        return MainPageConfigManager.isFeedsAvailable()
                && isInterestOpen()
                && !HostHolder.instance.isChildUserMode()
    }

    /**
     * Branches are checked in order and the first match wins. For example, a tablet in landscape
     * gives 5, but only if none of the earlier checks matched.
     */
    fun getActivatePageType(): Int {
        return when {
            // Any style code other than "activate_page_feeds_1001" gives 1 whatever the device.
            MainPageConfigManager.getActivationFeedStyleCode() != "activate_page_feeds_1001" -> 1

            DeviceUtil2.isDesktopMode || DeviceUtil2.splitScreenEnabled() -> 2

            DeviceUtil2.isFoldingScreenFull() -> 4

            // A tablet in portrait shares type 4 with a fully unfolded folding screen.
            DeviceUtil2.isTablet() -> {
                if (DeviceUtil2.isLandscape(ActivityStack.getTopActivity())) {
                    5
                } else {
                    4
                }
            }

            else -> 2
        }
    }

    /**
     * 缓存的推荐流数据列表（懒加载）
     */
    @JvmStatic
    fun getCachedFeeds(): MutableList<HomeFeed> {
        return cachedFeeds
    }

    /** Drops the cached and pending feeds when the home page goes away. */
    fun releaseFeeds() {
        // openedFeedIds, feedSeq and the counters are left untouched.
        cachedFeeds.clear()
        pendingFeeds.clear()
    }
}
