/*
 * Serves hot-search list requests for the main page and keeps the last result in memory so later
 * requests can rebuild it without fetching again. run works out the request kind; a refresh loads
 * cards from the network through fetchHotSearchData, which also writes a JSON cache, or from that
 * cache, then splits them into normal cards and single-display cards held in cachedPair.
 * buildCombinedList cuts each card to a page size that depends on list style and device, adds
 * spacer items, and puts the first card in front. It stores the result in combinedList, which
 * isExposed reads during the next build. Rotation, feedback and exchange requests only rebuild
 * from cachedPair, so they return an empty list until a refresh has filled it.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchApp
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchEmptyClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchReq
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchSpaceClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.SecondRecModule
import com.hihonor.search.feature.mainpage.data.remote.model.resetSeqNo
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

class HotSearchCombineController : SuspendFunctionRunner() {
    companion object {
        /**
         * Gives the minimum item count a single-display card needs in buildFirstCard: 4 for style
         * parent_list_1010, for displayType "2", or for split-allowed non-desktop devices, else 3.
         * Example: style parent_list_1005, displayType null, a phone without split → 3.
         */
        fun getCardPageSize(displayType: String?): Int {
            val parentListStyle = MainPageConfigManager.resolveHotListStyleCode()
            return if (parentListStyle == "parent_list_1010"
                || displayType == "2"
                || (DeviceUtil2.isSplitAllowed()
                        && !DeviceUtil2.isDesktopMode())
            ) {
                4
            } else {
                3
            }
        }


        /**
         * Gives how many items buildFirstCard copies into a single-display card. Under
         * parent_list_1010 only the device matters: 8 on a full-screen pad in landscape, 6 on a
         * full-screen pad in portrait or a fully unfolded screen, 5 otherwise, and displayType is
         * ignored. Other styles use the same 4 or 3 rule as getCardPageSize.
         */
        fun getAppPageSize(displayType: String?): Int {
            val parentListStyle = MainPageConfigManager.resolveHotListStyleCode()
            return if (parentListStyle == "parent_list_1010") {

                if (DeviceUtil2.isPadLandscape()
                    && !DeviceUtil2.isSplitScreenEnabled
                    && !DeviceUtil2.isDesktopMode()
                ) {
                    8
                } else if ((DeviceUtil2.isPadPortrait()
                            && !DeviceUtil2.isSplitScreenEnabled
                            && !DeviceUtil2.isDesktopMode())
                    || (DeviceUtil2.isFoldingScreenFull()
                            && !DeviceUtil2.isSplitScreenEnabled
                            && !DeviceUtil2.isDesktopMode())
                ) {
                    6
                } else {
                    5
                }
            } else if (displayType == "2"
                || (DeviceUtil2.isSplitAllowed()
                        && !DeviceUtil2.isDesktopMode())
            ) {
                4
            } else {
                3
            }
        }


    }
    /**
     * Holds the normal cards as first and the single-display cards as second. It lives across run
     * calls so non-refresh requests can rebuild from it, and it stays null until a refresh has
     * split a list.
     */
    private var cachedPair: Pair<List<IHotSearch>, List<IHotSearch>>? = null
    /**
     * Holds the last list returned by buildCombinedList. run sets it to null on every refresh, so
     * exposure flags are only carried between rebuilds of the same data.
     */
    private var combinedList: ArrayList<IHotSearch>? = null
    /**
     * Uses the same order of checks as run, so a rotating request counts as rotation even if it
     * also names a feedback package. The string is stamped on each card copy as requestType.
     */
    private fun getRequestType(reqArg: HotSearchReq): String {
        return when {
            reqArg.screenRotate -> {
                "REQUEST_TYPE_ROTATION"
            }

            reqArg.secRecFromClient != null && HotSearchRecController.isParentListPage(
                reqArg.secRecFromClient?.hotAbStyle
            ) -> {
                "request_type_sec_card"
            }

            !reqArg.feedBackPkName.isNullOrBlank() -> {
                "request_type_feedback"
            }

            !reqArg.exChangeSearchCode.isNullOrBlank() -> {
                "request_type_change"
            }

            else -> {
                "request_type_refresh"
            }
        }
    }

    override fun isEnabled(): Boolean {
        return HotSearchController.isHotListEnabled()
    }

    /**
     * A missing or wrongly typed first argument falls back to a default HotSearchReq, which takes
     * the refresh path.
     */
    override suspend fun run(args: Array<Any?>): Any {
        val req = args.getOrNull(0) as? HotSearchReq ?: HotSearchReq()
        LogUtils.i("HotSearchCombineController", "controller $req")
        // Rotation neither fetches nor re-splits; it re-slices cachedPair for the new screen
        // shape.
        if (req.screenRotate) {
            return HotSearchRecController.processList(buildCombinedList(req), false)
        }
        if (req.secRecFromClient != null && HotSearchRecController.isParentListPage(
                req.secRecFromClient?.hotAbStyle)) {
            return HotSearchRecController.loadHotData(req, buildCombinedList(req))
        }
        if (!req.feedBackPkName.isNullOrBlank()) {
            // The feedback package and cachedPair are handed over before the rebuild, and
            // buildCombinedList reads cachedPair only after this call returns.
            FeedBackAppController.getFeedBackRecommendData(req.feedBackPkName, cachedPair)
            return HotSearchRecController.processList(buildCombinedList(req), false)
        }
        if (!req.exChangeSearchCode.isNullOrBlank()) {
            // Unlike the feedback path, the exchange result goes back without
            // HotSearchRecController.processList.
            HotExchangeController.getExchangeData(req.exChangeType, req.exChangeSearchCode.orEmpty(), cachedPair)
            return buildCombinedList(req)
        }
        // Any request that got past the checks above is a refresh, served from the saved JSON
        // cache when fromCache is set and from the network otherwise.
        val list = if (req.fromCache) {
            val honor = req.isHonor
            var cacheList: List<IHotSearch> = emptyList()
            LogUtils.i("Hot_ctl", "getHotSearchCacheData honor=$honor")
            try {
                val cacheData = HotSearchController.readHotSearchCache()
                if (!cacheData.isNullOrBlank()) {
                    // A parse failure is logged and gives a null client, so cacheList stays empty.
                    val client = runCatching {
                        MoshiHolder.moshi.adapter(HotSearchClient::class.java).fromJson(cacheData)
                    }.getOrElse {
                        LogUtils.e("MoshiUtils", "fromJson exception: ${it.message}")
                        null
                    }
                    client?.hotSearchAppClient?.apply {
                        FeedBackAppController.removeBlankPackageApps(this)
                    }
                    // Cached apps are marked isFromCache, and packageName becomes the first
                    // non-blank market package name, or "" when no app has one.
                    client?.hotSearchAppClient?.apply {
                        appList.forEach {
                            it.isFromCache = true
                        }
                        packageName = appList.firstOrNull { appInfo ->
                            !appInfo.appInfo.appMarketLink?.pkgName.isNullOrBlank()
                        }?.appInfo?.appMarketLink?.pkgName ?: ""
                    }
                    // Each card's live list and cache list are both refilled from hotCacheItems,
                    // so the cached snapshot is what gets shown.
                    client?.hotSearchCards?.forEach {
                        it.hotSearchItems.clear()
                        it.hotSearchItems.addAll(it.hotCacheItems)
                        it.hotSearchItemsCache.clear()
                        it.hotSearchItemsCache.addAll(it.hotCacheItems)
                    }
                    val result = client?.let {
                        // Cached data is converted with an empty request id and no list style,
                        // unlike the network path.
                        UhaViewFinder.toHotSearchList(it, honor, "", true, null)
                    } ?: cacheList
                    LogUtils.i("Hot_ctl", "getHotSearchCacheData ${result.size}")
                    cacheList = result
                }
            } catch (throwable: Throwable) {
                LogUtils.e("Hot_ctl", "getHotSearchCacheData", throwable)
            }
            cacheList
        } else {
            fetchHotSearchData(req.isHonor, req.trigger)
        }
        // The reset runs before the split, and combinedList is cleared, so exposure flags from the
        // old data are not applied to the new cards.
        HotSearchRecController.reset()
        combinedList = null
        // A cache load does not re-split when cachedPair already holds data, so the cache never
        // replaces cards kept in memory; in that case the list just read is dropped. A network
        // load always re-splits.
        if (!req.fromCache || cachedPair == null) {
            val parentListStyle = MainPageConfigManager.resolveHotListStyleCode()
            val fromCache = req.fromCache
            val honor = req.isHonor
            LogUtils.i("Hot_ctl", "dealSpaceHotSearch ${list.size}, $parentListStyle")
            val showStrategyInstalledApp = ArrayList<IHotSearch>()
            val showStrategyUnInstalledApp = ArrayList<IHotSearch>()
            val normalList = ArrayList<IHotSearch>()
            val doubleList = ArrayList<IHotSearch>()
            if (list.isNotEmpty()) {
                val currentTime = System.currentTimeMillis()
                // The first non-blank request id, or "" when there is none; it is used only in the
                // tracking event below.
                val searchReqId = list.firstOrNull { !it.reqId().isNullOrBlank() }?.reqId() ?: ""
                var hotIndex = 0
                list.forEachIndexed { index, iHotSearch ->
                    iHotSearch.isHonorMarket = honor
                    // Word cards other than "game" and non-self lists with needInstallApp == 1 and
                    // a package name are checked on the device. Installed ones go on as usual;
                    // uninstalled ones are recorded and left out of both lists. index still counts
                    // skipped items, so the index checks below use the original positions.
                    if (iHotSearch is HotSearchWordsClient && iHotSearch.searchCode != "game" && iHotSearch.isSelfHotList != true) {
                        if (iHotSearch.showStrategy?.needInstallApp == 1
                            && !iHotSearch.showStrategy?.pkgName.isNullOrBlank()) {
                            iHotSearch.showStrategy()?.pkgName?.apply {
                                if (PackageUtils.isPackageInstalled(this)) {
                                    showStrategyInstalledApp.add(iHotSearch)
                                } else {
                                    showStrategyUnInstalledApp.add(iHotSearch)
                                    return@forEachIndexed
                                }
                            }
                        }
                    }
                    if (iHotSearch is HotSearchAppClient) {
                        // App entries get 1-based index strings, and only the final entry gets
                        // isLast.
                        iHotSearch.appList.forEachIndexed { appIndex, appInfo ->
                            appInfo.index = (appIndex + 1).toString()
                            appInfo.isLast = (appIndex == iHotSearch.appList.size - 1)
                        }
                        iHotSearch.hotAbStyle = parentListStyle
                    } else if (iHotSearch is HotSearchWordsClient) {
                        // Only HotSearchWordClient items get these flags; requestTime is the same
                        // for every item in this refresh.
                        iHotSearch.hotSearchItems.forEachIndexed { itemIndex, item ->
                            if (item is HotSearchWordClient) {
                                item.isTopSearch = "topsearch" == iHotSearch.searchCode
                                item.isWeibo = "weibo" == iHotSearch.searchCode
                                item.isLast = (itemIndex == iHotSearch.hotSearchItems.size - 1)
                                item.index = (itemIndex + 1).toString()
                                item.requestTime = currentTime
                                item.isExposureEmpty = item.item.exposureUrl.isNullOrEmpty()
                                item.isClickEmpty = item.item.clickUrl.isNullOrEmpty()
                                iHotSearch.hotAbStyle = parentListStyle
                            }
                        }
                    }
                    // Picks the cards shown on their own. Under parent_list_1005 and
                    // parent_list_1010 each app card goes single; under parent_list_1008 and
                    // parent_list_1009 the item at index 0 goes single when isSeparatePosNotCenter
                    // holds, and the last item otherwise. Example: style parent_list_1005 with
                    // [words A, app B, words C] gives B hotPosition 1 in doubleList, and A and C
                    // stay in normalList. If the item at the chosen index was skipped as
                    // uninstalled, no card goes single.
                    if (iHotSearch is HotSearchAppClient && (parentListStyle == "parent_list_1005"
                                || parentListStyle == "parent_list_1010")) {
                        doubleList.add(iHotSearch)
                        iHotSearch.hotPosition = ++hotIndex
                        iHotSearch.isSingleDisplay = true

                        if (parentListStyle == "parent_list_1010") {
                            iHotSearch.appList.forEach {
                                it.isIconStyle = true
                            }
                        }

                    } else if ((parentListStyle == "parent_list_1008"
                                || parentListStyle == "parent_list_1009")
                        && MainPageConfigManager.isSeparatePosNotCenter() && index == 0) {
                        iHotSearch.hotPosition = ++hotIndex
                        iHotSearch.isSingleDisplay = true
                        doubleList.add(iHotSearch)
                    } else if ((parentListStyle == "parent_list_1008"
                                || parentListStyle == "parent_list_1009")
                        && !MainPageConfigManager.isSeparatePosNotCenter() && index == list.size - 1) {
                        iHotSearch.hotPosition = ++hotIndex
                        iHotSearch.isSingleDisplay = true
                        doubleList.add(iHotSearch)
                    } else {
                        normalList.add(iHotSearch)
                    }
                }
                // Cards of the normal list are numbered after the single display cards
                var position = if (hotIndex > 0) 1 else 0
                // Only app and word cards get a position. Example: one single card (hotIndex 1)
                // gives normal cards 2, 3, …; with no single card they get 1, 2, ….
                normalList.forEach { iHotSearch ->
                    if (iHotSearch is HotSearchAppClient || iHotSearch is HotSearchWordsClient) {
                        iHotSearch.hotPosition = ++position
                    }
                }
                // Tracking errors are caught and logged so they cannot stop cachedPair from being
                // stored.
                try {
                    if (showStrategyInstalledApp.isNotEmpty() || showStrategyUnInstalledApp.isNotEmpty()) {
                        val startTime = System.currentTimeMillis()

                        // Package names and search codes are joined with commas in the same card
                        // order, so entries at the same position match.
                        val installPkgList = showStrategyInstalledApp.joinToString(",") { it.showStrategy()?.pkgName.orEmpty() }
                        val installNameList = showStrategyInstalledApp.joinToString(",") { it.searchCode().orEmpty() }

                        val unInstallPkgList = showStrategyUnInstalledApp.joinToString(",") { it.showStrategy()?.pkgName.orEmpty() }
                        val unInstallNameList = showStrategyUnInstalledApp.joinToString(",") { it.searchCode().orEmpty() }

                        Tracking.tracker.onEvent(
                            "881301010048", mapOf(
                                "req_id" to searchReqId,

                                "installed" to installNameList,

                                "uninstalled" to unInstallNameList,

                                "installed_pkg" to installPkgList,

                                "uninstalled_pkg" to unInstallPkgList,

                                "is_from_cache" to (if (fromCache) "1" else "0")
                            )
                        )
                        LogUtils.i(
                            "Hot_ctl",
                            "recordShowStrategy ${System.currentTimeMillis() - startTime}ms"
                        )
                    }
                } catch (throwable: Throwable) {
                    LogUtils.e("Hot_ctl", "recordShowStrategy", throwable)
                }
            }
            // An empty input still stores two empty lists, so later builds return an empty list
            // instead of returning early on a null pair.
            cachedPair = Pair(normalList, doubleList)
            // This call takes the single-display list first, the reverse of the order in
            // cachedPair.
            HotSearchCardHolder.update(doubleList, normalList)
        }
        return buildCombinedList(req)
    }


    /**
     * Makes the list to show from cachedPair; returns an empty list before any split. Styles
     * parent_list_1001, parent_list_1005 and parent_list_1008 get spacer items and a size rule
     * based on height; the other styles get device-based sizes and no spacers.
     */
    private fun buildCombinedList(req: HotSearchReq): List<IHotSearch> {
        val cached = cachedPair ?: return emptyList()
        val parentListStyle = MainPageConfigManager.resolveHotListStyleCode()
        val styleCode = MainPageConfigManager.resolveHotListStyleCode()
        val list: ArrayList<IHotSearch>
        val listS: List<IHotSearch>?
        if (styleCode == "parent_list_1001" || styleCode == "parent_list_1005" || styleCode == "parent_list_1008") {
            val listData = ArrayList<IHotSearch>()
            val requestType = getRequestType(req)
            cached.first.forEach { iHotSearch: IHotSearch ->
                val pageSize =
                    if (iHotSearch is HotSearchAppClient
                        || (iHotSearch is HotSearchWordsClient
                                && (iHotSearch.displayStyle == "3" || iHotSearch.displayStyle == "4"))) {
                        if (MainPageConfigManager.isHotListLowHeight()) {
                            4
                        } else {
                            6
                        }
                    } else if (iHotSearch is HotSearchWordsClient) {
                        if (MainPageConfigManager.isHotListLowHeight()) {
                            6
                        } else {
                            9
                        }
                    } else {
                        0
                    }
                // An app card is kept only when it fills a page or the request is a feedback
                // request; word cards are always kept, even when short. The copy gets the exposure
                // status saved for its search code, and its appList is replaced by a new list
                // holding the first pageSize apps.
                if (iHotSearch is HotSearchAppClient) {
                    if (iHotSearch.appList.isNotEmpty()) {
                        iHotSearch.copy(isExposed(iHotSearch.searchCode)).apply {
                            this.appList = ArrayList()
                            this.appList.addAll(iHotSearch.appList.take(pageSize))
                            this.requestType = requestType
                        }.run {
                            if (!req.feedBackPkName.isNullOrBlank() || iHotSearch.appList.size >= pageSize) {
                                listData.add(this)
                            }
                        }
                    }
                } else if (iHotSearch is HotSearchWordsClient) {
                    iHotSearch.copy(isExposed(iHotSearch.searchCode)).apply {
                        this.hotSearchItems = ArrayList()
                        this.hotSearchItems.addAll(iHotSearch.hotSearchItems.take(pageSize))
                        this.requestType = requestType
                    }.run {
                        listData.add(this)
                    }
                }
            }

            // Puts one HotSearchEmptyClient in front and a HotSearchSpaceClient between cards.
            // Example: [A, B, C] becomes [Empty, A, Space, B, Space, C]; an empty listData gives
            // an empty list.
            list = ArrayList()
            listData.forEachIndexed { index, iHotSearch ->
                if (list.size == 0) {
                    list.add(HotSearchEmptyClient())
                }
                list.add(iHotSearch)
                if (index != listData.size - 1) {
                    list.add(HotSearchSpaceClient())
                }
            }

            // Only parent_list_1005 and parent_list_1008 show a single-display card in this
            // family; parent_list_1001 shows none.
            listS =
                if (parentListStyle == "parent_list_1005" || parentListStyle == "parent_list_1008") {
                    buildFirstCard(cached.second, req)
                } else {
                    null
                }

        } else {
            list = ArrayList<IHotSearch>()
            val requestType = getRequestType(req)
            cached.first.forEach { iHotSearch: IHotSearch ->
                val itemStyle = MainPageConfigManager.resolveHotListStyleCode()
                // Page size here depends on list style and split mode. Example: a word card under
                // parent_list_1003 gets 5 items without split, and 9 on a split-allowed
                // non-desktop device. Unlisted styles give 0.
                val pageSize =
                    if (iHotSearch is HotSearchAppClient
                        || (iHotSearch is HotSearchWordsClient
                                && (iHotSearch.displayStyle == "3" || iHotSearch.displayStyle == "4"))) {
                        if (DeviceUtil2.isSplitAllowed() && !DeviceUtil2.isDesktopMode()) {
                            when (itemStyle) {
                                "parent_list_1002", "parent_list_1003", "parent_list_1006",
                                "parent_list_1009", "parent_list_1010" -> 6

                                "parent_list_1004", "parent_list_1007" -> 4
                                else -> 0
                            }
                        } else {
                            when (itemStyle) {
                                "parent_list_1002", "parent_list_1009", "parent_list_1010" -> {
                                    if (MainPageConfigManager.isHotListLowHeight()) {
                                        4
                                    } else {
                                        6
                                    }
                                }

                                "parent_list_1003", "parent_list_1006" -> 3
                                "parent_list_1004", "parent_list_1007" -> 4
                                else -> 0
                            }
                        }
                    } else if (iHotSearch is HotSearchWordsClient) {
                        if (DeviceUtil2.isSplitAllowed() && !DeviceUtil2.isDesktopMode()) {
                            when (itemStyle) {
                                "parent_list_1002", "parent_list_1003", "parent_list_1006",
                                "parent_list_1009", "parent_list_1010" -> 9

                                "parent_list_1004", "parent_list_1007" -> 6
                                else -> 0
                            }
                        } else {
                            when (itemStyle) {
                                "parent_list_1002", "parent_list_1009", "parent_list_1010" -> {
                                    if (MainPageConfigManager.isHotListLowHeight()) {
                                        6
                                    } else {
                                        9
                                    }
                                }

                                "parent_list_1003", "parent_list_1006" -> 5
                                "parent_list_1004", "parent_list_1007" -> 6
                                else -> 0
                            }
                        }
                    } else {
                        0
                    }
                if (iHotSearch is HotSearchAppClient) {
                    iHotSearch.copy(isExposed(iHotSearch.searchCode)).apply {
                        this.appList = ArrayList()
                        this.appList.addAll(iHotSearch.appList.take(pageSize))
                        this.requestType = requestType
                    }.run {
                        // An app card is kept for a feedback request with at least one app, or
                        // when the original card fills a page.
                        if ((!req.feedBackPkName.isNullOrBlank() && this.appList.size > 0) || iHotSearch.appList.size >= pageSize) list.add(
                            this
                        )
                    }
                } else if (iHotSearch is HotSearchWordsClient) {
                    // Word cards that cannot fill a page are dropped whole; cards of other types
                    // are passed through as they are.
                    if (iHotSearch.hotSearchItems.size >= pageSize) {
                        iHotSearch.copy(isExposed(iHotSearch.searchCode)).apply {
                            this.hotSearchItems = ArrayList()
                            this.hotSearchItems.addAll(iHotSearch.hotSearchItems.take(pageSize))
                            this.requestType = requestType
                        }.run {
                            list.add(this)
                        }
                    }
                } else {
                    list.add(iHotSearch)
                }
            }

            // Only parent_list_1009 and parent_list_1010 show a single-display card in this
            // family.
            listS =
                if (parentListStyle == "parent_list_1009"
                    || parentListStyle == "parent_list_1010") {
                    buildFirstCard(cached.second, req)
                } else {
                    null
                }


        }


        // Numbers only app and word cards from 1, skipping spacers. Example: [Empty, A, Space, B]
        // gives A 1 and B 2.
        var currentIndex = 1
        list.forEach {
            if (it is HotSearchAppClient || it is HotSearchWordsClient) {
                it.positionInCard = currentIndex++
            }
        }

        list.forEach { it.resetSeqNo() }

        listS?.forEach { it.resetSeqNo() }
        // Single-display cards go in front of the main list, and the result is saved for the next
        // isExposed lookup.
        val combined = ((listS ?: emptyList()) + list) as ArrayList<IHotSearch>
        combinedList = combined
        return combined
    }

    /**
     * Uses only the first single-display card. On a fold screen a card with fewer than 4 items is
     * dropped unless the request is a feedback request. Example: style parent_list_1010 on a
     * full-screen landscape pad copies up to 8 apps and keeps the card when at least 4 remain, so
     * 5 apps give a card with 5.
     */
    private fun buildFirstCard(listS: List<IHotSearch>, req: HotSearchReq): ArrayList<IHotSearch> {
        var doubleList = ArrayList<IHotSearch>()
        val iHotSearch = listS.firstOrNull() ?: return doubleList
        val partSize = if (iHotSearch is HotSearchAppClient) {
            iHotSearch.appList.size < 4
        } else if (iHotSearch is HotSearchWordsClient) {
            iHotSearch.hotSearchItems.size < 4
        } else {
            false
        }
        if (DeviceUtil2.isFoldScreenFlag() && req.feedBackPkName.isNullOrEmpty() && partSize) {
            return doubleList
        }
        var pageSize = 0
        val requestType = getRequestType(req)
        if (iHotSearch is HotSearchAppClient) {
            LogUtils.i("HotSearchCombineController", "hotSearchApps")
            pageSize = getAppPageSize(null)
            doubleList = iHotSearch.copy(isExposed(iHotSearch.searchCode)).apply {
                this.appList = ArrayList()
                this.appList.addAll(iHotSearch.appList.take(pageSize))
                this.requestType = requestType
            }.run {
                if ((!req.feedBackPkName.isNullOrBlank() && this.appList.size > 0) || this.appList.size >= getCardPageSize(
                        null
                    )
                ) arrayListOf<IHotSearch>(this) else ArrayList()
            }
        } else if (iHotSearch is HotSearchWordsClient) {
            LogUtils.i("HotSearchCombineController", "hotSearchWords")
            // A word card must already hold the minimum count for its displayStyle before it is
            // cut to the page size; otherwise the empty list made at the start is returned.
            if (iHotSearch.hotSearchItems.size >= getCardPageSize(
                    iHotSearch.displayStyle
                )
            ) {
                pageSize = getAppPageSize(iHotSearch.displayStyle)
                doubleList = iHotSearch.copy(isExposed(iHotSearch.searchCode)).apply {
                    this.hotSearchItems = ArrayList()
                    this.hotSearchItems.addAll(iHotSearch.hotSearchItems.take(pageSize))
                    this.requestType = requestType
                }.run {
                    arrayListOf<IHotSearch>(this)
                }
            }
        }
        return doubleList
    }

    /**
     * Returns the exposureStatus of the first card in the last built list with the same search
     * code. It returns false for a blank code, a null or empty list, or no match.
     */
    private fun isExposed(searchCode: String?): Boolean {
        return if (searchCode.isNullOrBlank()) {
            false
        } else {
            combinedList?.takeIf { it.isNotEmpty() }
                ?.filter { it.searchCode() == searchCode }?.takeIf { it.isNotEmpty() }?.get(0)?.exposureStatus
                ?: false
        }
    }

    /**
     * Loads hot-search data on the IO dispatcher, builds the app client and word cards, writes a
     * JSON cache and converts the result to display items. A new random request id ties together
     * every client and event from one fetch.
     */
    suspend fun fetchHotSearchData(honor: Boolean, trigger: Boolean): List<IHotSearch> {
        val startTime = System.currentTimeMillis()
        val reqId = UUID.randomUUID().toString()
        val parentListStyle = MainPageConfigManager.resolveHotListStyleCode()
        var hotSearch: HotSearch? = null
        withContext(Dispatchers.IO) {
            hotSearch = HotSearchController.getHomeHotSearchData(parentListStyle, reqId) as HotSearch?
        }

        // The time check runs only after the request has finished. With trigger set, a fetch that
        // took over 3000 ms (for example 3200) reports an event and throws, so no cache is
        // written, the exchange keys are kept, and run passes the Throwable on.
        if (trigger && System.currentTimeMillis() - startTime > 3000L) {
            val adAppCount = hotSearch?.hotSearchApp?.adAppList?.size ?: 0
            // 下发广告位
            val adPositions = hotSearch?.hotSearchApp?.adPositionList?.joinToString(",") ?: ""
            Tracking.tracker.onEvent(
                "881301010006", linkedMapOf(
                    "module_name" to "1",
                    "business_type" to "17",
                ).apply {
                    // This field holds the count of ad apps as a string, not package names.
                    put("package_name_list", adAppCount.toString())
                    put("response_msg", adPositions)
                    put("req_id", reqId)
                    put("tp_id", "H00")
                    put("response_code", "")
                })
            throw Throwable("trigger timeout")
        }


        val data = hotSearch
        // The "hotApp" module goes with the app client and the "hotGame" module with the word
        // cards.
        val hotSearchClient: HotSearchClient? = data?.run {
            val modelTop = secondRec?.moduleList?.firstOrNull { it.moduleCode == "hotApp" }
            val hotSearchAppClient = hotSearchApp?.let {
                buildAppClient(it, reqId, parentListStyle, honor, sortList, modelTop)
            }
            val modelMiddle = secondRec?.moduleList?.firstOrNull { it.moduleCode == "hotGame" }
            val hotSearchWordClients = hotSearchList?.let {
                UhaViewFinder.toHotSearchWordsClients(
                    it,
                    null,
                    reqId,
                    sortAlgoId,
                    sortAlgoTraceId,
                    modelMiddle
                )
            }

            HotSearchClient(
                hotSearchAppClient = hotSearchAppClient,
                hotSearchCards = if (!hotSearchWordClients.isNullOrEmpty()) hotSearchWordClients else null,
                sortList = sortList,
                secondRec = secondRec
            )
        }
        // The cached app client is built from the raw appList, not from buildAppClient's filtered
        // list with ads placed, so the cache holds no ads. The cache reader removes apps with
        // blank packages when it loads it.
        val appListData = data?.hotSearchApp?.appList
        val appClients = ViewFinder.toAppInfoClients(appListData, reqId, "H00")
        val cacheAppClient = if (appClients.isNotEmpty()) {
            HotSearchAppClient(
                searchCode = data?.hotSearchApp?.searchCode,
                searchName = data?.hotSearchApp?.searchName,
                reqId = reqId,
                seeMore = data?.hotSearchApp?.seeMore,
                appList = appClients,
                linkType = data?.hotSearchApp?.adLinkType
            ).apply {
                packageName = appClients.firstOrNull {
                    !it.appInfo.appMarketLink?.pkgName.isNullOrBlank()
                }?.appInfo?.appMarketLink?.pkgName ?: ""
                secRecModel =
                    data?.secondRec?.moduleList?.firstOrNull { it.moduleCode == "hotApp" }
                tpId = "H00"
                supportAutoDownLoad = data?.hotSearchApp?.supportAutoDownLoad ?: false
            }
        } else {
            null
        }
        // The cached client has no secondRec module data.
        val hotSearchClient2 = HotSearchClient(
            hotSearchAppClient = cacheAppClient,
            hotSearchCards = hotSearchClient?.hotSearchCards,
            sortList = hotSearchClient?.sortList
        )
        // A null JSON result is saved as "".
        val cacheDataStr = MoshiHolder.moshi.adapter(HotSearchClient::class.java)
            .toJson(hotSearchClient2) ?: ""
        HotSearchController.saveHotSearchCache(cacheDataStr)

        // Exchange keys are cleared after each fetch that does not time out, before conversion.
        HotExchangeController.lastAppKeys.clear()
        HotExchangeController.lastWordKeys.clear()
        val list = if (hotSearchClient != null) {
            UhaViewFinder.toHotSearchList(hotSearchClient, honor, reqId, false, parentListStyle)
        } else {
            emptyList<IHotSearch>()
        }
        LogUtils.i("HotSearchCombineController", "fetchHotSearchData ${list.size}")
        return list
    }

    /**
     * Fills maxShowNum slots: ads go to their 1-based ad positions and normal candidates fill the
     * gaps in order. It returns null when there are no apps and no ads, when every normal app is
     * blacklisted and there are no ads, when filter.shouldSkip holds, or when no slot is filled.
     */
    private fun buildAppClient(
        hotSearchApp: HotSearchApp,
        reqId: String,
        parentListStyle: String,
        honor: Boolean,
        sortList: List<String>?,
        modelTop: SecondRecModule?
    ): HotSearchAppClient? {
        if (hotSearchApp.appList.isNullOrEmpty() && hotSearchApp.adAppList.isNullOrEmpty()) {
            return null
        }
        val adPositionList = hotSearchApp.adPositionList
        val appList = ViewFinder.toAppInfoClients(hotSearchApp.appList, reqId, "H00")
        val adAppList = ViewFinder.toAppInfoClients(hotSearchApp.adAppList, reqId, "H00")
        val normalAppList = appList.filter {
            !ActivateFeedBackKvHelper.instance.isBlacklisted(it.appInfo.pName)
        }.toMutableList()
        if (adAppList.isEmpty() && normalAppList.isEmpty()) {
            return null
        }
        val showList = ArrayList<HotSearchAppInfoClient>()
        val filter = FeedBackAppFilter(hotSearchApp)
        val slotList = filter.showList
        if (filter.shouldSkip("H00", reqId, appList, adAppList, honor)) {
            return null
        }
        // slotList is filter.showList itself, so the null slots added here are visible through the
        // filter.
        val maxShowNum = HotSearchController.getAppMaxShowNum(null, parentListStyle, sortList, true)
        for (i in 0 until maxShowNum) {
            slotList.add(null)
        }
        val adSize = adAppList.size
        val normalSize = normalAppList.size
        // Only ad positions inside the shown range are taken
        val adCount = adPositionList?.count { it <= maxShowNum } ?: 0
        // While filter.adCandidates holds fewer than adCount entries, each ad is offered to addAd;
        // after that the remaining ads go to lostAdList.
        adAppList.forEachIndexed { index, adApp ->
            if (filter.adCandidates.size < adCount) {
                filter.addAd(adApp, index)
            } else {
                filter.lostAdList.add(adApp)
            }
        }
        // Keeps as many ad positions, from the front, as there are accepted ad candidates.
        adPositionList?.forEachIndexed { index, position ->
            if (index <= filter.adCandidates.size - 1) {
                filter.validPositions.add(position)
            }
        }
        filter.addNormalApps(normalAppList)
        // Positions are 1-based. Example: positions [2, 5], maxShowNum 6 and two candidates fill
        // slots 1 and 4; a position outside the range is skipped without using up a candidate.
        adPositionList?.take(adCount)?.let { positions ->
            var adIndex = 0
            for (position in positions) {
                val slot = position - 1
                if (slot >= 0 && slot < maxShowNum && adIndex < filter.adCandidates.size) {
                    val adApp = filter.adCandidates[adIndex]
                    filter.placedAds.add(adApp)
                    slotList[slot] = adApp
                    adIndex++
                }
            }
        }
        var normalIndex = 0
        // Fills empty slots from left to right. Example: 6 slots with ads in 1 and 4 and three
        // candidates fills 0, 2 and 3, and slot 5 stays null.
        for (slot in 0 until maxShowNum) {
            if (slotList[slot] == null && normalIndex < filter.appCandidates.size) {
                val normalApp = filter.appCandidates[normalIndex]
                normalIndex++
                slotList[slot] = normalApp
            }
        }
        // Candidates are matched to slots by package name, so a candidate whose package already
        // sits in a slot is not counted as unused.
        filter.unusedApps.addAll(filter.appCandidates.filter { app ->
            slotList.none { it?.appInfo?.pName == app.appInfo.pName }
        }.toMutableList())
        LogUtils.i(
            "Hot_ctl",
            "a1: $normalSize, a2: $adSize, a3: $adPositionList, a4: ${filter.skippedApps}, a5: ${filter.validPositions}, appMaxSize:$maxShowNum"
        )
        filter.lostGames.clear()
        // Games are taken from the full appList, blacklisted ones included, and count as lost when
        // no slot holds their package.
        val lostGames = appList.filter { app ->
            app.appInfo.isGame() && slotList.none { it?.appInfo?.pName == app.appInfo.pName }
        }.toMutableList()
        filter.lostGames = lostGames
        LogUtils.i("Hot_ctl", "gameLost ${lostGames.size}, tmp ${slotList.size}")
        if (filter.lostGames.isNotEmpty() || slotList.isNotEmpty()) {
            HotSearchController.recordGameLostTracking(filter.lostGames, ArrayList(slotList.filterNotNull()))
        }
        slotList.forEach {
            if (it != null) {
                showList.add(it)
            }
        }
        LogUtils.i(
            "Hot_ctl",
            "b1:${showList.size},b2:${filter.placedAds.size},b3:${filter.filteredAds.size},b4:${filter.duplicateApps.size},b5:${filter.installedApps.size},b6:${filter.lostAdList.size},b7:${filter.invalidApps.size}"
        )
        // When fewer than maxShowNum slots are filled, the placed ads are moved to lostAdList even
        // though they are still in showList.
        if (showList.size < maxShowNum) {
            filter.lostAdList.addAll(filter.placedAds)
            filter.placedAds.clear()
        }
        // Reporting runs in GlobalScope, not tied to the caller, and starts after all filter lists
        // are final.
        GlobalScope.launch {
            HotSearchController.reportAdApps(hotSearchApp, filter, reqId, adAppList)
        }
        if (showList.isEmpty()) {
            return null
        }
        return HotSearchAppClient(
            hotSearchApp.searchCode,
            hotSearchApp.searchName,
            null,
            reqId,
            hotSearchApp.seeMore,
            parentListStyle,
            showList,
            filter.unusedApps,
            filter.lostAdList,
            adPositionList ?: ArrayList(),
            hotSearchApp.adLinkType
        ).apply {
            // packageName comes from the first non-blank market package in the filtered normal
            // apps, not from the shown list, and is "" when there is none.
            packageName = normalAppList.firstOrNull {
                !it.appInfo.appMarketLink?.pkgName.isNullOrBlank()
            }?.appInfo?.appMarketLink?.pkgName ?: ""
            secRecModel = modelTop
            tpId = "H00"
            supportAutoDownLoad = hotSearchApp.supportAutoDownLoad ?: false
        }
    }

}
