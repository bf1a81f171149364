/*
 * Loads one page of home feeds, filters it, merges ads into it and publishes the outcome through a
 * shared reference. run fetches ad content concurrently with the feed data and drops items that
 * fail keepFeed. It then inserts ads at positions supplied by the ad filter, removes items matched
 * by negative-feedback records and reports suppressed recommended apps. resultHolder ends up
 * holding a Page or a FeedLoadError, and a non-Page upstream result is passed through unchanged.
 * keepFeed reads the active page index each time it is called, so whether an item is kept depends
 * on configuration at that moment.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.domain.logic.FeedNegFeedbackRecord
import com.hihonor.search.feature.mainpage.domain.logic.TrackingParams
import com.hihonor.search.utils.LogUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * resultHolder is the only way run hands back its Page or error, and startTime is compared with
 * the clock to detect slow refreshes.
 */
class HomeFeedLoadCoroutine(
    private val feedType: Int,
    private val requestId: String,
    private val resultHolder: Ref.ObjectRef<AbstractToggleable>,
    private val isRefresh: Boolean,
    private val startTime: Long
) {
    /**
     * Returns Unit when the upstream load fails and the feedback-filtered list otherwise, even on
     * timeout, so callers must read resultHolder to tell success from failure.
     */
    suspend fun run(scope: CoroutineScope): Any {
        // Started with async before the feed load so both requests run at once, and await joins
        // them afterwards.
        val contentApi = scope.async { ActivePageLoader(feedType, requestId, isRefresh).load() }

        val feedsResult = HomeFeedsCloudCtrl.loadFeedsData(feedType, requestId, true)
        val feedsFetch = contentApi.await()

        // A non-Page upstream result is stored as is, and no filtering, ads or tracking happen.
        if (feedsResult !is Page) {
            resultHolder.element = feedsResult
            return Unit
        }

        // 1. 走数据过滤逻辑
        val items2 = feedsResult.items as List<HomeFeed>
        val filteredItems = ArrayList<HomeFeed>()
        for (item in items2) {
            if (keepFeed(item)) {
                filteredItems.add(item)
            }
        }

        // filteredSize is the number of removed items: 10 fetched and 7 kept logs 3.
        LogUtils.i(
            "HomeFeedCtrl",
            "feedSize: ${feedsResult.items.size}, filteredSize: ${feedsResult.items.size - filteredItems.size}, curType: ${MainPageConfigManager.getActivatePageFeedsIndex()}"
        )
        val list = ArrayList<HomeFeed>()
        // Ad filtering is sized by the kept count, not the fetched count.
        val filterFeedsAd = HomeFeedCtrl.filterFeedsAd(filteredItems.size, feedType, feedsFetch)
        val piece = filterFeedsAd?.feedsData ?: emptyList()

        // Held in a Ref so the forEachIndexed lambdas can write it back, and every insertAd call
        // receives the same list, which already holds earlier insertions.
        val feeds = Ref.ObjectRef<MutableList<HomeFeed>>()
        feeds.element = filteredItems.toMutableList()
        // The inline ad insertion only runs when the feed is not type 1 or trackingUrl is blank;
        // otherwise the same insertion runs later on the main thread.
        if (feedType != 1 || HomeFeedCtrl.trackingUrl.isBlank()) {
            if (filterFeedsAd != null) {
                val adPosition = filterFeedsAd.adPosition
                if (adPosition != null) {
                    adPosition.forEachIndexed { i, asInt ->
                        val listIterator = feeds.element
                        HomeFeedCtrl.insertAd(i, asInt, listIterator, piece)
                        feeds.element = listIterator
                    }
                }
            }
        } else {
            HomeFeedCtrl.getCachedFeeds().size
            // Suspends run until insertion finishes on the main dispatcher, so feeds.element is
            // complete before the loop below reads it.
            withContext(Dispatchers.Main) {
                filterFeedsAd?.adPosition?.forEachIndexed { i, asInt ->
                    val listIterator = feeds.element
                    HomeFeedCtrl.insertAd(i, asInt, listIterator, piece)
                    feeds.element = listIterator
                }
            }
        }

        val orCreateList = ArrayList<HomeFeedAppInfo>()
        for (homeFeed in feeds.element) {
            val cardType = homeFeed.cardType
            // Cards of type 1007 keep their own requestId, and every other card gets this load's.
            if (cardType == null || cardType != 1007) {
                homeFeed.requestId = this.requestId
            }
            // Items without a businessId are kept. An item matching a negative-feedback record is
            // dropped, and its appInfo is collected for reporting when adRecommend is true.
            if (homeFeed.businessId == null ||
                !NegFeedbackManager.activePageRecords.value.contains(FeedNegFeedbackRecord(homeFeed.businessId))
            ) {
                list.add(homeFeed)
            } else {
                val appInfo = homeFeed.appInfo
                if (appInfo != null && appInfo.adRecommend == true) {
                    orCreateList.add(appInfo)
                }
            }
        }
        // One timestamp is shared by every report in this batch.
        val currentTimeMillis = System.currentTimeMillis()
        // Reporting errors are logged and swallowed so they cannot abort the load.
        try {
            for (appInfo in orCreateList) {
                val trackingAppInfo = appInfo.toTrackAppInfo(this.requestId)
                TrackingController.reportUrlList(
                    "2",
                    "35",
                    TrackingParams(
                        time = currentTimeMillis,
                        action = "1",
                        code = "10004",
                        appInfoClient = trackingAppInfo
                    )
                )
            }
            TrackingController.flushPending()
        } catch (th: Throwable) {
            LogUtils.e("HomeFeedCtrl", "recordTrackingUrl", th)
        }

        if (list.isEmpty()) {
            // Each all-filtered load counts up; at 2 the result below turns into an error.
            HomeFeedCtrl.feedAllFilteredCount++
        } else {
            HomeFeedCtrl.feedAllFilteredCount = 0
        }

        // The title is added after the empty check, so it never makes an all-filtered load count
        // as non-empty.
        if (feedType == 1) {
            HomeFeed.addHomeFeedTitle(list)
        }

        val result =
            if (feedsResult.items.isNotEmpty() && HomeFeedCtrl.feedAllFilteredCount < 2) {
                // Chosen only when upstream had items and the counter is 0 or 1. A first
                // all-filtered load sets it to 1 and still yields a Page, while an empty upstream
                // list gives an error even with the counter at 0.
                Page(feedType, list)
            } else {
                val msg = "no more feeds data or allFiltered allFilteredCount=${HomeFeedCtrl.feedAllFilteredCount}"
                LogUtils.i("HomeFeedCtrl", msg)
                // Reset so counting restarts after an error has been produced.
                HomeFeedCtrl.feedAllFilteredCount = 0
                if (feedType == 1) {
                    // For type 1, a refresh gets a SilentThrowable while a load-more gets an empty
                    // state.
                    if (this.isRefresh) FeedLoadError(SilentThrowable())
                    else FeedLoadError(EmptyFeedState())
                } else {
                    FeedLoadError(EmptyFeedState())
                }
            }

        this.resultHolder.element = result
        if (this.resultHolder.element is Page) {
            val currentTimeMillis2 = System.currentTimeMillis()
            // A refresh started at 1000 and finishing at 4500 took 3500 ms, so tracking is
            // reported for its items and the Page is then replaced.
            if (this.isRefresh && currentTimeMillis2 - this.startTime > 3000L) {
                val value = this.resultHolder.element
                val page = value as? Page // 转换
                val pageItems = (page?.items as List<HomeFeed>?)?.also {
                    HomeFeedCtrl.reportTracking(this.startTime, this.requestId, it)
                }

                // The count of recommended-app items is what goes into package_name_list.
                val l = pageItems?.filter {
                    val info = it.appInfo
                    info != null && info.adRecommend == true
                }?.size ?: 0
                // The loaded Page is overwritten with a timeout error, and returning early skips
                // the cache clearing below.
                this.resultHolder.element = FeedLoadError(Throwable("SwipeRefresh Timeout"))
                val hashMapOf = LinkedHashMap<String, String>()
                hashMapOf.put("module_name", "2")
                hashMapOf.put("business_type", "17")
                hashMapOf.put("package_name_list", l.toString())
                hashMapOf.put("response_msg", "")
                hashMapOf.put("req_id", this.requestId)
                hashMapOf.put("response_code", "")
                Tracking.tracker.report("881301010006", hashMapOf)
                return list
            }
        }
        // The cache is cleared only for a refresh that produced a Page without timing out.
        if (this.isRefresh && result is Page) {
            HomeFeedCtrl.getCachedFeeds().clear()
        }
        // Only when trackingUrl equals "refresh_trigger_swipe" does run switch to the main
        // dispatcher with FeedRefreshCoroutine before returning.
        if (HomeFeedCtrl.trackingUrl != "refresh_trigger_swipe") {
            return list
        }
        withContext(Dispatchers.Main, FeedRefreshCoroutine())
        return list
    }

    /**
     * Page index 1 rejects raw cardType 7 and then validates by feedCardType(). Index 2 keeps by
     * show style: style 2 needs a valid cardType 1 item, and style 3 also accepts a cardType 7
     * with a non-blank special-subject title and image links. Style 4 keeps everything, and any
     * other page index drops every item.
     */
    private fun keepFeed(item: HomeFeed): Boolean {
        val activatePageFeedsIndex = MainPageConfigManager.getActivatePageFeedsIndex()
        return when {
            activatePageFeedsIndex == 1 -> {
                if (item.cardType == 7) return false
                val cardType = item.feedCardType()
                when {
                    cardType == 1 -> FeedValidator.isValidType1Feed(item, 1)
                    cardType == 3 -> FeedValidator.isValidType3Feed(item)
                    cardType == 4 -> FeedValidator.isValidType4Feed(item)
                    cardType == 2 -> FeedValidator.isValidType2Feed(item)
                    cardType == 5 -> FeedValidator.isValidType5Feed(item)
                    cardType == 6 -> FeedValidator.isValidType6Feed(item)
                    else -> false
                }
            }
            activatePageFeedsIndex == 2 -> {
                val feedsShowStyle = item.feedsShowStyle
                if (feedsShowStyle == 2 && item.cardType == 1 && FeedValidator.isValidType1Feed(item, 2)) return true
                if (feedsShowStyle == 3 && ((item.cardType == 1 && FeedValidator.isValidType1Feed(item, 2)) || (item.cardType == 7 && !item.specialSubjectCard?.title.isNullOrBlank() && FeedValidator.hasImageLinks(item.specialSubjectCard?.imgLinkList)))) return true
                if (feedsShowStyle == 4) return true
                false
            }
            else -> false
        }
    }
}
