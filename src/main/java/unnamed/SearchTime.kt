package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.AppItemData
import com.hihonor.search.feature.mainpage.data.local.model.AppServiceItemData
import com.hihonor.search.feature.mainpage.data.local.model.InputHintData
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.utils.LogUtils

/**
 * The local search conversion's helpers (LocalSearchConverter2): reports the search's time and
 * outcome, and shapes the app floors (app services, recommended apps, recoverable apps).
 */
object SearchTime {
    private const val TAG = "MatchSearchKitCtl"

    /** Logs the search's outcome and reports its time under the search type. */
    @JvmStatic
    fun reportSearchTime(
        costTime: Long,
        hitCount: String,
        code: String,
        message: String,
        searchType: String,
        requestId: String,
    ) {
        LogUtils.i(TAG, "local search cost: $costTime, hits: $hitCount, code: $code, message: $message, type: $searchType, requestId: $requestId")
        SearchTrackUtils.reportSearchTime(searchType, costTime.toString())
    }

    /**
     * Drops the app-service items of apps that the floors built so far already show as an app
     * hit, so one app is not shown twice.
     */
    @JvmStatic
    fun handleAppServiceItems(
        queryWord: String,
        results: List<SearchResultData>,
        items: MutableList<LocalCommonData>,
    ) {
        val shownApps = results.flatMap { it.itemResults.orEmpty() }
            .filterIsInstance<AppItemData>()
            .map { it.packageName }
            .toSet()
        items.removeAll { it is AppServiceItemData && it.packageName in shownApps }
        LogUtils.i(TAG, "handleAppServiceItems, query length: ${queryWord.length}, left: ${items.size}")
    }

    /** The recommended-app floor holds its own copy of each launcher app item. */
    @JvmStatic
    fun toRecommendAppItem(item: AppItemData): AppItemData = item.copyData()

    /** Adds the recommended-app floor when there is at least one app to recommend. */
    @JvmStatic
    fun addRecommendApp(
        results: MutableList<SearchResultData>,
        apps: List<LocalCommonData>,
        recommendFloor: SearchResultData,
        noResultHint: InputHintData,
    ) {
        if (apps.isNotEmpty()) {
            results.add(recommendFloor)
        }
    }

    /** Recoverable apps are apps that are not installed: an item whose app is installed is dropped. */
    @JvmStatic
    fun filterRecoveryApp(items: MutableList<LocalCommonData>) {
        val packageManager = AppContextHolder2.getAppContext().packageManager
        items.removeAll { item ->
            item is AppItemData && runCatching { packageManager.getPackageInfo(item.packageName, 0) }.isSuccess
        }
    }
}
