/*
 * Handles the replacement of a hot-search app the user has given feedback on, and keeps other apps
 * out of the list as it does so. Blacklist filtering backs the other steps.
 * getFeedBackRecommendData locates the fed-back app in the exposed page. It then either fetches a
 * fresh candidate through fetchFeedBackApps or reuses one from the client's lost pools through
 * replaceWithLostApp. The order depends on whether the slot is an ad position. The
 * HotSearchAppClient's appList, lostAppList and lostAdList are shared state here, and they are
 * changed in place.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.UUID

/**
 * 反馈相关的数据回退和补充逻辑
 */
object FeedBackAppController {

    /**
     * 过滤一遍全局黑名单中的应用
     */
    fun removeBlankPackageApps(clientApp: HotSearchAppClient) {
        // Reassigns appList to a new filtered mutable list, so a null list ends up as an empty
        // mutable list rather than staying null.
        clientApp.apply {
            appList = appList?.filter {
                !ActivateFeedBackKvHelper.instance.isBlacklisted(it.appInfo.pName)
            }?.toMutableList() ?: mutableListOf()
        }
    }

    /**
     * 过滤掉黑名单中的应用
     */
    fun filterValidApps(appList: List<HotSearchAppInfoClient>): MutableList<HotSearchAppInfoClient> {
        // Keeps the input order and always returns a new mutable list, which is what lets later
        // callers cast the result to MutableList and remove from it.
        return appList.filter { valid ->
            val pkgName = valid.appInfo.pName
            !ActivateFeedBackKvHelper.instance.isBlacklisted(pkgName)
        }.toMutableList()
    }

    /**
     * 使用缓存的丢失广告和应用数据直接替换
     * @param isAdLoadMore 是否是广告加载更多（true=广告规格加载更多，false=非广告规格加载更多）
     */
    fun replaceWithLostApp(
        clientApp: HotSearchAppClient,
        isAdLoadMore: Boolean,
        position: Int
    ) : HotSearchAppInfoClient? {

        // Pool reassignment happens before any lookup, so blacklisted entries are dropped from the
        // client's pools even when no supplement is found.
        clientApp.apply {
            //兜底过滤掉全局黑名单数据
            lostAppList = filterValidApps(lostAppList)
            lostAdList = filterValidApps(lostAdList)
            // The keys still include the fed-back app at position, so a lost entry with that same
            // package is never picked to replace it.
            val existKeys = appList.map { it.appInfo.pName }
            // 核心逻辑：
            // - 广告加载更多(isAdLoadMore=true)：优先替换广告丢失数据 + 应用丢失数据
            // - 应用加载更多(isAdLoadMore=false)：仅从应用丢失数据中替换
            val supplement = if (isAdLoadMore) {
                // For example, if lostAdList is [A, B] and A is already shown, B is chosen; if
                // both are shown, the first unshown lostAppList entry is used instead.
                lostAdList.firstOrNull { it.appInfo.pName !in existKeys }
                    ?: lostAppList.firstOrNull { it.appInfo.pName !in existKeys }
            } else {
                lostAppList.firstOrNull { it.appInfo.pName !in existKeys }
            }
            //成功提取丢失数据后，立即从全局池中移除
            supplement?.let {
                (lostAppList as MutableList).remove(it) // 从应用丢失池移除该数据
                (lostAdList as MutableList).remove(it)  // 从广告丢失池移除该数据
                (appList as MutableList)[position] = it
                LogUtils.i(
                    "HotFeedBackController",
                    "use old lost app data: pName = ${it.appInfo.pName},isAdPosition = $isAdLoadMore"
                )
            }
            // A null result means appList and the pools' contents, apart from the blacklist
            // filtering, are unchanged, and the caller decides whether to remove the slot.
            return supplement
        }
    }

    /**
     *  反馈去重逻辑异步加载文件任务 并且拉取数据：失败或者是重复的
     */
    /** The home hot-search response, fetched as the home list fetches it. */
    private suspend fun loadHotSearchLocalData(requestId: String): HotSearch? =
        HotSearchController.getHomeHotSearchData(MainPageConfigManager.resolveHotListStyleCode(), requestId) as HotSearch?

    suspend fun fetchFeedBackApps(
        hotAppClient: HotSearchAppClient,
        requestAdData: Boolean
    ): HotSearchAppInfoClient? {
        // One id ties together the load, the client conversion and the asynchronous report for
        // this fetch.
        val requestId = UUID.randomUUID().toString()
        //使用本地类型加载方式
        val result = withTimeoutOrNull(1000L) {
            // The request gets 1000 ms to finish; a timeout and a null response both lead to the
            // same null return.
            loadHotSearchLocalData(requestId)
        }
        if (result == null) {
            LogUtils.i("HotFeedBackController", "fetch app data:time out")
            return null
        }
        val appSize = result.hotSearchApp?.appList?.size
        val adSize = result.hotSearchApp?.adAppList?.size
        LogUtils.i("HotFeedBackController", "fetchHotSearchAppData: appSize = $appSize,adSize = $adSize")
        val newHotSearchApp = result.hotSearchApp
        if (newHotSearchApp == null) {
            LogUtils.i("HotFeedBackController", "newHotSearchApp is null")
            return null
        }
        // Only when both lists are null or empty does the fetch give up; a response with ads alone
        // still continues.
        if (newHotSearchApp.appList.isNullOrEmpty() && newHotSearchApp.adAppList.isNullOrEmpty()
        ) {
            LogUtils.i("HotFeedBackController", "appList and adAppList is empty")
            return null
        }
        // 将和蓝链集合原始数据转换为HotSearchAppInfoClient 便于后续逻辑
        val rawAppSearchList = ViewFinder.toAppInfoClients(newHotSearchApp.appList, requestId, "H00")
        // Both the app list and the ad list are converted with the same request id and tag.
        val rawAdSearchList = ViewFinder.toAppInfoClients(newHotSearchApp.adAppList, requestId, "H00")
        // Only the normal apps are run through the blacklist here; ads reach the filter
        // unfiltered.
        val filterApps = filterValidApps(rawAppSearchList)
        var adSupplementApp : HotSearchAppInfoClient? = null
        if (rawAdSearchList.isNotEmpty() || filterApps.isNotEmpty()) {
            // 首次去重，确定优先级
            val feedBackFilter = FeedBackAppFilter(newHotSearchApp)
            rawAdSearchList.forEachIndexed { index, appInfoClient ->
                feedBackFilter.addAd(appInfoClient, index)
            }
            feedBackFilter.addNormalApps(filterApps)
            //这里需要和本地的数据再进行一次去重逻辑
            val adCandidates = feedBackFilter.adCandidates
            // Ad candidates are checked against the apps currently displayed. Matches are removed
            // and recorded in duplicateApps so they appear in the report.
            val localAdList = hotAppClient.appList
            val tempList = adCandidates.filterNot { remote ->
                if (localAdList.any { it.appInfo.pName == remote.appInfo.pName }) {
                    //本地已经存在，记录到已存在列表
                    feedBackFilter.duplicateApps.add(remote)
                    true // 过滤掉
                } else {
                    false // 保留
                }
            }
            feedBackFilter.adCandidates = tempList.toMutableList()
            val localAppList = hotAppClient.appList
            val appCandidates = feedBackFilter.appCandidates
            // App candidates already on screen are dropped without being recorded anywhere.
            val adFilteredList = appCandidates.filterNot { remote ->
                localAppList.any { it.appInfo.pName == remote.appInfo.pName }
            }
            feedBackFilter.appCandidates = adFilteredList.toMutableList()
            //广告推荐的数据添加到recommendList里面
            if (requestAdData) {
                // With requestAdData, an ad candidate wins over an app candidate. Otherwise only
                // app candidates are considered, and the result may be null.
                adSupplementApp = feedBackFilter.adCandidates.firstOrNull() ?: feedBackFilter.appCandidates.firstOrNull()
            } else {
                adSupplementApp = feedBackFilter.appCandidates.firstOrNull()
            }
            val recommendList = feedBackFilter.placedAds
            // Only a chosen app flagged adRecommend is added to the list returned by placedAds.
            if (adSupplementApp?.appInfo?.adRecommend == true) {
                recommendList.add(adSupplementApp)
            }
            val adSupplementAppPName = adSupplementApp?.appInfo?.pName
            // Every ad candidate other than the chosen one is counted as a duplicate, including
            // those that were never local duplicates.
            feedBackFilter.duplicateApps.addAll(feedBackFilter.adCandidates.filterNot { it.appInfo.pName == adSupplementAppPName })
            // Lost games are rebuilt from the raw, unfiltered app list, excluding the chosen
            // package.
            feedBackFilter.lostGames.clear()
            // 保留游戏类应用，排除已选中的补充应用
            feedBackFilter.lostGames.addAll(
                rawAppSearchList
                    .filter { it.appInfo.isGame() && adSupplementAppPName != it.appInfo.pName }
                    .toMutableList()
            )
            LogUtils.i(
                "HotFeedBackController",
                "fetch data pkName:${adSupplementAppPName},isAd:${adSupplementApp?.appInfo?.adRecommend},a1:${feedBackFilter.lostAdList.size},a2:${feedBackFilter.unusedApps.size},a3:${feedBackFilter.filteredAds.size},a4:${feedBackFilter.installedApps.size},a5:${feedBackFilter.duplicateApps.size},a6:${recommendList.size},a7:${feedBackFilter.lostGames.size}"
            )
            // Reporting runs in a separate coroutine, so the caller gets the result without
            // waiting for it.
            AppCoroutineScope.launch {
                HotSearchController.reportAdApps(newHotSearchApp, feedBackFilter, requestId, rawAdSearchList)
            }
        } else {
            LogUtils.i("HotFeedBackController", "feed back filter appList and adAppList is empty")
        }
        // The result is null if nothing usable came back; the caller falls back or removes the
        // slot.
        return adSupplementApp
    }

    /**
     * 替换被反馈的应用：补充新的数据，没有数据时移除该应用
     */
    suspend fun getFeedBackRecommendData(feedBackPkName: String?, exposurePage: Pair<List<IHotSearch>, List<IHotSearch>>?) {
        // The first HotSearchAppClient in the first list is used, and the second list is searched
        // only when the first has none; nothing happens if neither has one.
        val clientApp =
            exposurePage?.let {
                it.first.filterIsInstance<HotSearchAppClient>()
                    .ifEmpty { it.second.filterIsInstance<HotSearchAppClient>() }
                    .firstOrNull()
            } ?: return
        // Only the first occurrence of the package is replaced; if it is absent, nothing changes.
        val clickPos = clientApp.appList.indexOfFirst { it.appInfo.pName == feedBackPkName }
        if(clickPos < 0) return
        // Ad positions are checked as one-based, so index 2 matches an entry of 3.
        val isAdPosition = clientApp.adPositionList.contains(clickPos +1)
        LogUtils.i(
            "HotFeedBackController",
            "getFeedBackRecommendData: position = $clickPos,feedBackPkName = $feedBackPkName,isAdPosition=$isAdPosition"
        )
        //触发广告加载
        if (isAdPosition) {
            // 广告位先拉取新数据，没有替换成功再使用丢失数据补充
            val editorData = fetchFeedBackApps(clientApp,  isAdPosition)
            var replaced = false
            if (editorData != null) {
                LogUtils.i("HotFeedBackController", "fetch ad data :pName = ${editorData.appInfo.pName},isRecommend = ${editorData.appInfo.adRecommend}")
                // set returns the element that was previously at clickPos, and a non-null return
                // is taken as a successful replacement.
                replaced = (clientApp.appList as MutableList).set(clickPos, editorData) != null
            }
            // The lost pools are used only when the fetch did not replace the slot; if they also
            // yield nothing, the slot is removed and the list shrinks by one.
            if (!replaced) {
                //数据补充
                val lostData =  replaceWithLostApp(clientApp, true, clickPos)
                if (null == lostData) {
                    //剔除两次补充应用
                    (clientApp.appList as MutableList).removeAt(clickPos)
                    LogUtils.i("HotFeedBackController", "fetch ad data :no data and remove old app data:pName = ${feedBackPkName ?: ""}，position = $clickPos")
                }
            }
            // The icon style is refreshed after every outcome, including removal.
            HotSearchController.updateIconStyle(clientApp)
        } else {
            // 非广告位先使用丢失数据补充，没有数据再拉取新数据
            val lostData =  replaceWithLostApp(clientApp, false, clickPos)
            // Non-ad slots reuse lost data first and only request the network when no unshown app
            // remains in lostAppList.
            if (null == lostData) {
                val editorData = fetchFeedBackApps(clientApp, isAdPosition)
                if (editorData != null) {
                    LogUtils.i("HotFeedBackController", "fetch app data:pName = ${editorData.appInfo.pName}")
                    // A null return from set leads to removing the element at clickPos.
                    if ((clientApp.appList as MutableList).set(clickPos, editorData) == null) {
                        //反馈替换的数据是空，剔除真实替换的元素
                        LogUtils.i("HotFeedBackController", "fetch app data:no data and remove old app data:pName = ${feedBackPkName ?: ""},position = $clickPos")
                        (clientApp.appList as MutableList).removeAt(clickPos)
                    }
                } else {
                    //剔除两次补充应用
                    LogUtils.i("HotFeedBackController", "fetch app data:no data and remove old app data:pName = ${feedBackPkName ?: ""},position = $clickPos")
                    (clientApp.appList as MutableList).removeAt(clickPos)
                }
            }
            HotSearchController.updateIconStyle(clientApp)
        }
        //清空app的键值
        HotExchangeController.lastAppKeys.clear()
    }

}
