/*
 * Keeps a secondary recommendation strip for the hot-search lists and splices it into the list
 * that holds a chosen source item. On a first-page load, loadHotData resets the state and requests
 * recommended cards. It drops cards whose package already sits in the source list and reports
 * them, then turns the rest into candidate items in hotDataList. processList then runs
 * insertSecRec on each list: it takes the next three or four candidates from consumedIndex,
 * filters ads by install state, and returns a copied list with the candidates, a header and an
 * optional trailer placed after the source item. Later pages reuse the stored candidates, so reset
 * must run before each new first page.
 */
package unnamed

import com.hihonor.search.base.listener.NetworkStateManager

import com.hihonor.search.feature.mainpage.data.remote.model.AppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.AppRecommendCardReq
import com.hihonor.search.feature.mainpage.data.remote.model.AppRecommendCardRsp
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchReq
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWord
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import com.hihonor.search.feature.mainpage.data.remote.model.recommendTerminalInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.utils.LogUtils

/**
 * A singleton, so every field below is shared across all lists and all calls until reset runs.
 */
object HotSearchRecController {
    private const val TAG = "HotSecRecController"

    /**
     * Candidates built from the last response, in response order; insertSecRec reads them as a
     * queue through consumedIndex.
     */
    private val hotDataList = ArrayList<IHotSearchInfo>()
    /**
     * Set to "1" for an app source and "10" for a word source, and used as the module of every
     * report; reset does not clear it.
     */
    private var moduleName = ""

    /**
     * The list the strip belongs to; only lists with the same searchCode get an insert, and its
     * display style picks the strip size.
     */
    private var secRecFromClient: IHotSearch? = null
    /**
     * The source item; its package name finds the insertion point inside each list.
     */
    private var secRecFromInfo: IHotSearchInfo? = null
    /**
     * One past the last candidate taken into a strip. Filtered ads that come before a taken
     * candidate are passed over too, because the index jumps to i + 1.
     */
    private var consumedIndex = 0
    /**
     * Nonce from the last response; it becomes the reqId of every created item and goes into every
     * report.
     */
    private var reqNonce: String? = null
    private var fromPkName = ""

    //后端分页次数
    private var pageNum = 0

    //当前显示起始index，首次处理时从consumedIndex开始
    private var displayStart = 0

    //重置
    fun reset() {
        // Candidates never taken into a strip are reported as not shown before the list is
        // cleared.
        if (consumedIndex < hotDataList.size) {
            trackExposure(hotDataList.subList(consumedIndex, hotDataList.size))
        }
        // Must run before secRecFromClient is cleared, because the algo code comes from its type:
        // "1" for an app list, otherwise "10".
        appRecExposure(
            algoCode = if (secRecFromClient is HotSearchAppClient) "1" else "10",
            sceneCode = "2",
            reqNonce = reqNonce
        )
        // fromPkName and moduleName survive the reset; loadHotData overwrites them only when the
        // new source info is an app or word item.
        secRecFromClient = null
        secRecFromInfo = null
        hotDataList.clear()
        reqNonce = null
        consumedIndex = 0
        displayStart = 0
        pageNum = 0
    }

    //处插入推荐
    fun processList(iHotSearches: List<IHotSearch>, isFirstPage: Boolean): List<IHotSearch> {
        // Any exception during insertion returns the input lists unchanged. Counters already
        // advanced by earlier lists in the same call stay advanced.
        return runCatching {
            iHotSearches.map { insertSecRec(it, isFirstPage) }
        }.getOrDefault(iHotSearches)
    }

    /** 处理 十大 单双列样式组合展示逻辑，避免hotSearch脏数据标记 */
    fun copyInfoForDisplay(info: IHotSearchInfo, isSecRecList: Boolean): IHotSearchInfo {
        // For the strip's own list, every app or word item is copied, so flags set later on the
        // copy leave the caller's items untouched. For other lists, an item is copied only to turn
        // off a true showSwitch; otherwise the same instance is returned, and other types pass
        // through as they are.
        return when (info) {
            is HotSearchWordClient -> {
                if (isSecRecList) {
                    info.copy()
                } else {
                    if (info.showSwitch == true) {
                        info.copy(showSwitch = false)
                    } else {
                        info
                    }
                }
            }

            is HotSearchAppInfoClient -> {
                if (isSecRecList) {
                    info.copy()
                } else {
                    if (info.showSwitch == true) {
                        info.copy(showSwitch = false)
                    } else {
                        info
                    }
                }
            }

            else -> info
        }
    }

    /**
     * Reads reqNonce, fromPkName and pageNum as they are at call time, so candidates built in
     * loadHotData carry that page's values. With no arguments it builds the empty header and
     * trailer entries.
     */
    fun createAppInfoClient(
        appInfo: AppInfo? = null,
        algoId: String? = null,
        algoTraceId: String? = null,
        showSwitch: Boolean? = null,
        linkType: Int? = null,
        expo: Boolean = false,
    ): HotSearchAppInfoClient {
        val safeAppInfo = appInfo ?: AppInfo()
        val client = HotSearchAppInfoClient(
            safeAppInfo,
            reqNonce ?: "",
            tpId = "H00",
            isSecRecItem = true,
            showSwitch = showSwitch,
            fromRecPackageName = fromPkName,
            recPageNum = pageNum,
        ).apply {
            this.algoId = algoId
            this.algoTraceId = algoTraceId
            this.linkType = linkType
            exposureStatus = expo
        }
        return client
    }

    /**
     * Reports each item as not shown, with reason 1010. An app item sends event "33" when it is a
     * game and an ad event "11" with its common tracking URLs when it is an ad, so a game ad sends
     * both. A word item always sends "33" with its impression URL, and other types send nothing.
     */
    fun trackExposure(insertList: List<IHotSearchInfo>) {
        insertList.forEach { info ->
            when (info) {
                is HotSearchAppInfoClient -> {
                    if (info.appInfo.isGame()) {
                        AdTrackerHub.report(AppTrackingEvent(moduleName, "33").apply {
                            trackingAppInfo = info.toAppEntity(null)
                            urlParams = info.toAppUrlParams(
                                errCode = "30002",
                                scene = "3",
                                reasonCode = "1010",
                                reasonMsg = "User did not scroll to the area"
                            )
                            reportType = 2
                        })
                    }
                    if (info.appInfo.adRecommend == true) {
                        AdTrackerHub.report(AdExposureEvent(moduleName, "11")
                            .apply {
                                trackingAppInfo = info.toAppEntity(info.linkType)
                                urlParams = UrlParams(
                                    System.currentTimeMillis(),
                                    "1",
                                    "10014",
                                    urls = info.appInfo.trackingURL?.commons,
                                )
                                reportType = 2
                            })
                    }

                }

                is HotSearchWordClient -> {
                    AdTrackerHub.report(AppTrackingEvent(moduleName, "33").apply {
                        trackingAppInfo = info.toWordEntity(null)
                        val imgTrackUrl =
                            info.item.commonTrackUrl?.impTrackUrl?.let { url ->
                                listOf(
                                    url
                                )
                            }
                        urlParams = info.toWordUrlParams(
                            errCode = "30002",
                            reasonCode = "1010",
                            reasonMsg = "User did not scroll to the area",
                            trackingUrls = imgTrackUrl,
                        )
                        reportType = 2
                    })
                }
            }
        }
    }

    /**
     * Plain membership test against six fixed page ids; a null id is not in the list, so it gives
     * false.
     */
    fun isParentListPage(pageId: String?): Boolean {
        return pageId in listOf(
            "parent_list_1001",
            "parent_list_1002",
            "parent_list_1005",
            "parent_list_1008",
            "parent_list_1009",
            "parent_list_1010"
        )
    }

    /**
     * Builds the displayed version of one list. It first consumes candidates and reports the
     * filtered ads, then finds the source item. It gives up, returns the source list with switches
     * cleared, or returns a copy with the strip spliced in. Each call can move consumedIndex, so
     * calling it again on a first page shows the next candidates.
     */
    fun insertSecRec(search: IHotSearch, isFirstPage: Boolean): IHotSearch {
        //搜索类型与二级插入来源不一致，不插入
        if (search.searchCode() != secRecFromClient?.searchCode()) {
            // When no source is set, the comparison is against null, so a list is only processed
            // if its own searchCode is null too.
            return search
        }
        val hotDataList = this.hotDataList
        //插入列表
        val insertList = mutableListOf<IHotSearchInfo>()
        //已经消耗的接口数据列表头位置
        val startIndex = if (isFirstPage) {
            // On a first page the window starts at the next unused candidate and is remembered.
            // Other pages rebuild from the remembered start. Example: consumedIndex 3 sets
            // displayStart to 3, and a later non-first-page call starts at 3 again even after
            // consumedIndex has moved on to 6.
            displayStart = consumedIndex
            consumedIndex
        } else {
            displayStart
        }
        //已安装应用的推广安装广告
        val notInAdList = mutableListOf<IHotSearchInfo>()
        val uninstallAdList = mutableListOf<IHotSearchInfo>()

        // Stops as soon as the strip holds maxIconSize candidates; reaching the end of hotDataList
        // leaves a shorter strip.
        for (i in startIndex until hotDataList.size) {
            val info = hotDataList.getOrNull(i)
            if (null != info) {
                // Only ad candidates go through the install check; all other candidates are taken
                // as they are.
                if (info.appInfo.adRecommend == true) {
                    //当前列表包名安装状态
                    val installApp = PackageUtils.isPackageInstalled(info.appInfo.pName)
                    //已安装且 promotionPurpose 为0（推广安装），过滤
                    val installAd =
                        installApp && info.appInfo.promotionPurpose != null && info.appInfo.promotionPurpose == 0
                    //未安装且 promotionPurpose 为2（拉起应用），过滤
                    val uninstallAd =
                        !installApp && info.appInfo.promotionPurpose != null && info.appInfo.promotionPurpose == 2
                    // A filtered ad is not counted in the strip and does not move consumedIndex
                    // itself.
                    if (installAd) {
                        LogUtils.i(TAG, "install Ad filter:${info.appInfo.pName}")
                        notInAdList.add(info)
                    }
                    if (uninstallAd) {
                        LogUtils.i(TAG, "uninstall Ad filter:${info.appInfo.pName}")
                        uninstallAdList.add(info)
                    }
                    if (!installAd && !uninstallAd) {
                        insertList.add(info)
                        consumedIndex = i + 1
                    }
                } else {
                    insertList.add(info)
                    consumedIndex = i + 1
                }
            }
            // Four slots when splitting is allowed and the source list shows in a single column or
            // list style, otherwise three. Example: a list style with split allowed stops after 4
            // accepted candidates.
            val maxIconSize =
                if ((secRecFromClient?.isSingleDisplay == true && DeviceUtil2.isSplitAllowed())
                    || (HotSearchController.isListStyle(secRecFromClient?.hotAbStyle) && DeviceUtil2.isSplitAllowed())
                ) 4 else 3
            if (insertList.size >= maxIconSize) {
                break
            }
        }

        //过滤掉的广告上报
        val moduleName = this.moduleName
        // Local snapshots of the shared fields for the reports below.
        val reqNonce = this.reqNonce ?: ""
        val pageNum = this.pageNum
        val fromPkName = this.fromPkName
        // Installed-app ads are reported as one batch with reason "5" and one per-item entry with
        // code "12".
        if (notInAdList.isNotEmpty()) {
            HotSearchController.reportHotSearchEvent(
                "H00",
                moduleName,
                "5",
                null,
                notInAdList.joinToString(",") { it.appInfo.pName.orEmpty() },
                reqNonce,
                dataFrom = "2",
                secPackageName = fromPkName,
                changeIndex = pageNum.toString()
            )
            notInAdList.forEach { info ->
                when (info) {
                    is HotSearchAppInfoClient -> reportAppItem(info, "12", moduleName)
                    is HotSearchWordClient -> reportWordItem(info, "12")
                }
            }
        }
        // Ads for apps that are not installed are reported as one batch with reason "35" and one
        // per-item entry with code "26".
        if (uninstallAdList.isNotEmpty()) {
            HotSearchController.reportHotSearchEvent(
                "H00",
                moduleName,
                "35",
                null,
                uninstallAdList.joinToString(",") { it.appInfo.pName.orEmpty() },
                reqNonce,
                dataFrom = "2",
                secPackageName = fromPkName,
                changeIndex = pageNum.toString()
            )
            uninstallAdList.forEach { info ->
                when (info) {
                    is HotSearchAppInfoClient -> reportAppItem(info, "26", moduleName)
                    is HotSearchWordClient -> reportWordItem(info, "26")
                }
            }
        }

        // Position of the source item in this list, matched by package name; -1 when it is missing
        // or the list type is neither app nor word.
        val showIndex = when (search) {
            is HotSearchAppClient -> search.appList.indexOfFirst { info ->
                info.appInfo.pName == secRecFromInfo?.appInfo?.pName
            }

            is HotSearchWordsClient -> search.hotSearchItems.indexOfFirst { info ->
                info.item.packageName == secRecFromInfo?.item?.packageName
            }

            else -> -1
        }
        LogUtils.i(TAG, "pageNum${this.pageNum} index :${showIndex} size:${insertList.size}")
        //列表中找不到二级插入来源
        if (showIndex == -1) {
            // Filtered ads have already been reported and consumedIndex has already moved, even
            // though nothing is inserted.
            return search
        }
        //新增列表数量小于2条，不插入二级
        if (insertList.size < 2) {
            // On a first page, one or zero candidates are reported as not shown, and on page 0 the
            // list stays as it is. Otherwise the stored source list is returned with every
            // showSwitch turned off; its item list is replaced in place, and search is used when
            // no source is stored.
            if (isFirstPage) {
                trackExposure(insertList)
                if (this.pageNum == 0) {
                    return search
                }
            }
            val secSearch = secRecFromClient
            if (null != secSearch) {
                if (secSearch is HotSearchAppClient) {
                    secSearch.appList = secSearch.appList.map {
                        if (it.showSwitch == true) {
                            it.copy(showSwitch = false)
                        } else {
                            it
                        }
                    }.toMutableList()
                } else if (secSearch is HotSearchWordsClient) {
                    secSearch.hotSearchItems = secSearch.hotSearchItems.map {
                        copyInfoForDisplay(it, false)
                    }.toMutableList()
                }
            }
            return secSearch ?: search
        }
        // The list is rebuilt from copies, so showSecRecItem and refLine below mark only the
        // displayed items.
        val showList: MutableList<IHotSearchInfo> = when (search) {
            is HotSearchAppClient -> {
                search.appList.map { it.copy() }.toMutableList<IHotSearchInfo>()
            }

            is HotSearchWordsClient -> {
                search.hotSearchItems.map { copyInfoForDisplay(it, true) }.toMutableList()
            }

            else -> {
                mutableListOf()
            }
        }
        showList.getOrNull(showIndex)?.showSecRecItem = true

        val isSingleList = if (secRecFromClient?.isSingleDisplay == true
            || HotSearchController.isListStyle(secRecFromClient?.hotAbStyle)
        ) {
            true
        } else false
        //是否允许双列显示
        val allowSplit = DeviceUtil2.isSplitAllowed()
        // Index where the strip goes. For an icon-style source in an app list, it goes after as
        // many items as are icon-style. For single-column lists with split allowed and the source
        // in a left slot (even index), it goes after the pair, capped at the list size. Example:
        // showIndex 2 gives min(4, size); showIndex 3 gives 4. Otherwise it goes right after the
        // source.
        val maxShowIndex = when {
            secRecFromInfo?.isIconStyle == true && search is HotSearchAppClient -> {
                search.appList.count { it.isIconStyle }
            }

            isSingleList -> {
                //双列且目标位于行首时，插到整行之后
                minOf(showIndex + ((if (allowSplit && (showIndex + 1) % 2 != 0) 2 else 1)), showList.size)
            }

            else -> {
                showIndex + 1
            }
        }
        if (DeviceUtil2.isSplitAllowed()) {
            // When the strip directly follows the source, the item before the source gets the
            // divider flag, otherwise the item after it. Example: showIndex 2 with maxShowIndex 3
            // marks item 1; with maxShowIndex 4 it marks item 3.
            if (showIndex == maxShowIndex - 1) {
                //标记相邻项的分割线
                showList.getOrNull(showIndex - 1)?.refLine = true
            } else {
                //标记相邻项的分割线
                showList.getOrNull(showIndex + 1)?.refLine = true
            }
        }

        //剩余消耗数量是否小于2
        val isLessConsumedSize = hotDataList.size - consumedIndex < 2
        //是否为最后一页数据
        var isLastPage = false
        //剩余数据不足，上报未展示的数据
        if (isLessConsumedSize && isFirstPage) {
            // On a first page with fewer than two candidates left, they are reported as not shown
            // and consumed, so this strip is the last, and the next call finds too few and takes
            // the short path.
            isLastPage = true
            val unuseList = hotDataList.subList(consumedIndex, hotDataList.size)
            trackExposure(unuseList)
            consumedIndex = hotDataList.size
        }
        insertList.forEach {
            // Stamps the current page on each candidate, overwriting the value set when it was
            // created.
            it.recPageNum = this.pageNum
        }
        val firstInfo = insertList.getOrNull(0)
        // Header entry at the front of the strip, sharing the first candidate's algo ids. Its
        // showSwitch is on only while at least two candidates remain, and its exposure flag is set
        // on page 0 or when this is the last strip.
        insertList.add(
            0,
            createAppInfoClient(
                algoId = firstInfo?.algoId(),
                algoTraceId = firstInfo?.algoTraceId(),
                showSwitch = !isLessConsumedSize,
                expo = this.pageNum == 0 || isLastPage,
            )
        )

        if (search is HotSearchAppClient) {
            // A closing entry is added only when the strip does not land at the end of the list.
            // Example: with 10 items, maxShowIndex 4 adds it and maxShowIndex 10 does not.
            if (maxShowIndex < search.appList.size) {
                insertList.add(
                    createAppInfoClient(
                        algoId = firstInfo?.algoId(),
                        algoTraceId = firstInfo?.algoTraceId(),
                        showSwitch = false,
                    )
                )
            }
        } else {
            if (search is HotSearchWordsClient) {
                if ((maxShowIndex < search.hotSearchItems.size)) {
                    insertList.add(
                        createAppInfoClient(
                            algoId = firstInfo?.algoId(),
                            algoTraceId = firstInfo?.algoTraceId(),
                            showSwitch = false,
                        )
                    )
                }
            }
        }

        // maxShowIndex is never above showList.size in any branch, so the insert position is
        // always in range.
        showList.addAll(maxShowIndex, insertList)

        // The whole strip, header and trailer included, goes through the same per-item reports.
        trackExposure(insertList)
        LogUtils.i(TAG, "add size:${showList.size}，${hotDataList.size - consumedIndex}")

        val insertSearch = when (search) {
            is HotSearchAppClient -> {
                search.copy(isExposureStatus = search.exposureStatus).apply {
                    // App lists keep only app items, so word candidates are dropped from an app
                    // strip; word lists take the mixed list as it is.
                    appList = showList.filterIsInstance<HotSearchAppInfoClient>()
                        .toMutableList()
                }
            }

            is HotSearchWordsClient -> {
                search.copy(isExposureStatus = search.exposureStatus).apply {
                    hotSearchItems = showList
                }
            }

            else -> search
        }

        return insertSearch
    }

    suspend fun loadHotData(
        hotSearchReq: HotSearchReq,
        originList: List<IHotSearch>
    ): List<IHotSearch> {
        // The request's page number drives both branches and the values stamped on later items.
        pageNum = hotSearchReq.pageNum
        if (pageNum > 0) {
            //非首页，沿用请求中的二级插入来源
            LogUtils.i(TAG, "request page:${pageNum}")
            // A later page keeps the candidates and counters from page 0 and only takes the source
            // from the request. Copying it means later writes to its item list change the copy,
            // not the request's object.
            secRecFromClient = when (val client = hotSearchReq.secRecFromClient) {
                is HotSearchWordsClient -> {
                    client.copy(isExposureStatus = client.exposureStatus)
                }

                is HotSearchAppClient -> {
                    client.copy(isExposureStatus = client.exposureStatus)
                }

                else -> client
            }
            secRecFromInfo = hotSearchReq.secRecFromInfo
            // Later pages also pass true, so they keep consuming fresh candidates from
            // consumedIndex.
            return processList(originList, true)
        }

        // 首页加载重置二级插入数据
        reset()
        // Without network permission this gives null, and the state stays empty after the reset;
        // the source fields are still set, so inserts then find too few candidates.
        val recommendRsp = requestRecommend(
            appName = hotSearchReq.appName ?: "",
            pkName = hotSearchReq.pkName ?: "",
            trackingSource = if (hotSearchReq.secRecFromClient?.searchCode() == "game") "hotGame" else "hotApp"
        )
        this.secRecFromClient = hotSearchReq.secRecFromClient
        this.secRecFromInfo = hotSearchReq.secRecFromInfo
        if (secRecFromInfo is HotSearchAppInfoClient) {
            fromPkName = (secRecFromInfo as HotSearchAppInfoClient).appInfo?.pName ?: ""
            moduleName = "1"
        } else if (secRecFromInfo is HotSearchWordClient) {
            fromPkName = (secRecFromInfo as HotSearchWordClient).item?.packageName ?: ""
            moduleName = "10"
        }
        this.reqNonce = recommendRsp?.reqNonce
        LogUtils.i(TAG, "request size:${recommendRsp?.cardVos?.size}")
        // Cards whose package matches an item already in the source list, other than earlier strip
        // items, are removed. Each match is kept once in duplicateList, because any stops at its
        // first hit. Sources of any other type keep all cards.
        recommendRsp?.let { rsp ->
            rsp.cardVos?.let { list ->
                val duplicateList = mutableListOf<CardVos>()
                when {
                    hotSearchReq.secRecFromClient is HotSearchAppClient -> {
                        val filterRecList = list.filterNot { card ->
                            (hotSearchReq.secRecFromClient as HotSearchAppClient).appList
                                .any { client ->
                                    (client.isSecRecItem != true && client.appInfo.pName == card.pkgName()).also { repeat ->
                                        if (repeat) {
                                            LogUtils.i(
                                                TAG,
                                                "repeat app package:${client.appInfo.pName}"
                                            )
                                            duplicateList.add(card)
                                        }
                                    }
                                }
                        }
                        rsp.cardVos = filterRecList.toMutableList()
                    }

                    hotSearchReq.secRecFromClient is HotSearchWordsClient -> {
                        val filterRecList = list.filterNot { card ->
                            (hotSearchReq.secRecFromClient as HotSearchWordsClient).hotSearchItems
                                .any { info ->
                                    (info.isSecRecItem != true && card.pkgName() == info.item.packageName).also { repeat ->
                                        if (repeat) {
                                            LogUtils.i(
                                                TAG,
                                                "repeat game package:${info.appInfo.pName}"
                                            )
                                            duplicateList.add(card)
                                        }
                                    }
                                }
                        }
                        rsp.cardVos = filterRecList.toMutableList()
                    }
                }
                LogUtils.i(
                    TAG, "filterRecData ${
                        rsp.cardVos?.size
                    }"
                )

                //上报广告数据
                val moduleName = this.moduleName
                val reqNonce = this.reqNonce ?: ""
                val pageNum = this.pageNum
                val fromPkName = this.fromPkName
                // Each removed ad card is submitted as event "38", and the batch is summarised as
                // reason "40" with its count.
                val removeAdList = duplicateList.filter { it.isAd }
                removeAdList.forEach { card ->
                    AdTrackerHub.submit(AdExposureEvent(moduleName, "38").apply {
                        trackingAppInfo = card.appCard?.let { appCard ->
                            appCard.toTrackAppInfo(reqNonce, pageNum, fromPkName, card.linkType, "H00")
                        }
                        urlParams = UrlParams(
                            System.currentTimeMillis(),
                            "1",
                            "10014",
                            urls = card.appCard?.trackingURL?.commons,
                        )
                    })
                }

                //上报广告
                if (removeAdList.isNotEmpty()) {
                    val pkgNames = removeAdList.joinToString(",") { it.pkgName().orEmpty() }
                    HotSearchController.reportHotSearchEvent(
                        "H00",
                        moduleName,
                        "40",
                        null,
                        pkgNames,
                        reqNonce,
                        removeAdList.size.toString(),
                        dataFrom = "2",
                        secPackageName = fromPkName,
                        changeIndex = pageNum.toString()
                    )
                }

                // Each removed game card is reported as "34" with reason 1008, using the app card
                // if present, else the game card; the batch goes out as reason "42". A card that
                // is both ad and game appears in both reports.
                val removeGameCardList = duplicateList.filter { it.isGame }
                removeGameCardList.forEach { card ->
                    AdTrackerHub.report(AppTrackingEvent(moduleName, "34").apply {
                        trackingAppInfo = card.appCard?.let {
                            it.toGameTrackAppInfo(
                                reqNonce, moduleName, pageNum, fromPkName,
                                card.linkType, "H00"
                            )
                        } ?: card.gameCard?.let {
                            it.toGameTrackAppInfo(
                                reqNonce, moduleName, pageNum, fromPkName,
                                card.linkType,
                                "H00"
                            )
                        }
                        urlParams = card.appCard?.toUrlParams(
                            eventId = "30002",
                            eventType = "3",
                            resultCode = "1008",
                            resultReason = "Media content overlaps with advertisements",
                            moduleName = moduleName
                        ) ?: card.gameCard?.toUrlParams(
                            eventId = "30002",
                            resultCode = "1008",
                            resultReason = "Media content overlaps with advertisements",
                            urls = card.gameCard?.commonTrackUrl?.impTrackUrl?.let { listOf(it) },
                            moduleName = moduleName,
                            eventType = "3"
                        )
                        reportType = 1
                    })
                }
                if (removeGameCardList.isNotEmpty()) {
                    HotSearchController.reportHotSearchEvent(
                        "H00",
                        moduleName,
                        "42",
                        null,
                        removeGameCardList.joinToString(",") { it.pkgName().orEmpty() },
                        reqNonce,
                        dataFrom = "2",
                        secPackageName = fromPkName,
                        changeIndex = pageNum.toString()
                    )
                }
            }
        }
        //提取数据到 hotDataList
        hotDataList.apply {
            // App cards become app items. Game cards become word items only when the source is a
            // word list, and any other card is skipped.
            recommendRsp?.cardVos?.forEach { card ->
                if (null != card.appCard) {
                    add(
                        createAppInfoClient(
                            appInfo = card.appCard!!.conversionAppInfo(card.appType, card.index),
                            algoId = recommendRsp.algoId,
                            algoTraceId = recommendRsp.algoTraceId,
                            linkType = card.linkType,
                        )
                    )
                } else if (null != card.gameCard && secRecFromClient is HotSearchWordsClient) {
                    val algoId = recommendRsp.algoId
                    val algoTraceId = recommendRsp.algoTraceId
                    val linkType = card.linkType
                    val hotSearchItem = HotSearchWordClient(
                        item = card.gameCard?.conversionGameInfo(card.appType, card.index) ?: HotSearchWord(),
                        reqId = reqNonce ?: "",
                        tpId = "H00",
                        isSecRecItem = true,
                        showSwitch = null,
                        fromRecPackageName = fromPkName,
                        recPageNum = pageNum,
                    ).apply {
                        // Game items get an empty AppInfo, so the ad check in insertSecRec reads
                        // that object's flags rather than the game card's.
                        appInfo = AppInfo()
                        this.algoId = algoId
                        this.algoTraceId = algoTraceId
                        this.linkType = linkType
                        exposureStatus = false
                    }
                    add(hotSearchItem)
                }
            }
        }
        LogUtils.i(TAG, "conversionRecToHotData ${hotDataList.size}")
        // The candidates are ready, so the first insert runs at once on the original lists.
        return processList(originList, true)
    }

    /**
     * Returns null when network use is not granted or when the template gives no success value.
     */
    suspend fun requestRecommend(
        appName: String, pkName: String,
        trackingSource: String
    ): AppRecommendCardRsp? {
        if (!NetworkStateManager.isGranted(false)) {
            LogUtils.i(TAG, "Network not Available")
            return null
        }
        // Personalised recommendation switched off is sent as control set to true.
        val control = !FeatureGate.isRecommendPersonalised()
        val expParam = ConfigController.getExpParams()
        val param = AppRecommendCardReq(
            appName,
            control,
            trackingSource,
            pkName,
            expParam = expParam
        )
        param.tInfo = recommendTerminalInfo()
        val repo = RemoteSearchRepo()
        val template = repo.getRecommendAppCard(
            param
        )
        var value: AppRecommendCardRsp? = null
        // value is read as soon as handleTemplate returns, so only a success callback run before
        // it returns can set the result; the failure callback does nothing.
        template?.handleTemplate({ value = it }, {})
        return value
    }

    /** The app recommendation session's exposure summary; no event id for it is in the tree, so it is logged. */
    private fun appRecExposure(algoCode: String, sceneCode: String, reqNonce: String?) {
        LogUtils.i(TAG, "appRecExposure algo:$algoCode scene:$sceneCode reqNonce:$reqNonce")
    }

    /** A filtered ad app; the filtered list goes out through reportHotSearchEvent, each item is logged. */
    private fun reportAppItem(info: HotSearchAppInfoClient, reason: String, moduleName: String) {
        LogUtils.i(TAG, "filtered app $reason module:$moduleName pkg:${info.appInfo.pName}")
    }

    /** A filtered ad word; the filtered list goes out through reportHotSearchEvent, each item is logged. */
    private fun reportWordItem(info: HotSearchWordClient, reason: String) {
        LogUtils.i(TAG, "filtered word $reason pkg:${info.item.packageName}")
    }
}
