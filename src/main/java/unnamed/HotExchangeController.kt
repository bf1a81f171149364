/*
 * Runs the "swap" refresh of the app and game hot-search areas: it fetches a fresh batch with a
 * three-second limit, lays the new items into the visible slots of the existing client, and pushes
 * whatever was not shown into the client's lost lists for later reuse. getExchangeData is the
 * entry point. When the fetch yields nothing usable, it falls back to restoreOldAppData or
 * restoreOldWordData, which rotate the client's own held-back and shown items instead. The from
 * argument picks the mode: 0 keeps clicked items in place and refills only the rest, and 1
 * rebuilds the whole list. Both modes leave the old list untouched when the new batch would show
 * fewer items than it replaces.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import com.hihonor.search.utils.LogUtils
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A singleton, so the key lists below and the clients passed in are read and rewritten in place by
 * every call in the process.
 */
object HotExchangeController {

    @JvmField
    var lastExchangeKey: String? = null
    /**
     * Filled on the first from == 1 app exchange while it is empty, with one comma-joined string
     * of the package names shown at that moment; this object never clears it, so later exchanges
     * skip the add.
     */
    @JvmField
    val lastAppKeys = arrayListOf<String>()
    /**
     * Same as lastAppKeys but for the game word area, built from item.packageName.
     */
    @JvmField
    val lastWordKeys = arrayListOf<String>()

    /**
     * Rotates the app area using only local data, for change mode only. Example with no ad
     * positions: appList [A, B, C] and lostAppList [X] become [X, A, B]. Slot 1 takes X from
     * lostAppList, and slots 2 and 3 take A and B from the old copy. C is left in oldList and not
     * among the replacements, so it goes to lostAppList (if its adRecommend is false).
     */
    @JvmStatic
    fun restoreOldAppData(from: Int?, oldAppClient: HotSearchAppClient?) {
        from ?: return
        // See-more refresh (from == 0) with no usable new data leaves the list exactly as shown.
        if (from != 1) return
        oldAppClient ?: return
        // With nothing held back there is nothing to rotate in, so the shown list is kept.
        if (oldAppClient.lostAppList.isEmpty() && oldAppClient.lostAdList.isEmpty()) return
        val replaceList = arrayListOf<HotSearchAppInfoClient>()
        // A working copy of the shown apps; pickReplacementApp removes each one it reuses, so what
        // is left at the end is what was pushed out of view.
        val oldList = arrayListOf<HotSearchAppInfoClient>()
        oldList.addAll(oldAppClient.appList)
        oldAppClient.appList.forEachIndexed { i, client ->
            val position = i + 1
            // Positions are 1-based to match the values in adPositionList.
            val replaceItem = pickReplacementApp(
                adPosition = position in oldAppClient.adPositionList,
                oldClient = oldAppClient,
                oldAllList = oldList,
                replaceList = replaceList
            )
            replaceItem?.let {
                oldAppClient.appList[i] = it
                replaceList.add(it)
            }
        }
        // Pads the list up to the visible count when it was shorter, drawing from the same pools.
        val appMaxShowNum = HotSearchController.getAppMaxShowNum(
            oldAppClient, MainPageConfigManager.resolveHotListStyleCode(), null, true
        )
        var size = oldAppClient.appList.size
        if (size < appMaxShowNum) {
            // size grows even when no replacement is found, so the loop runs exactly appMaxShowNum
            // minus the starting size times and always ends.
            while (size < appMaxShowNum) {
                val replaceItem = pickReplacementApp(
                    adPosition = size + 1 in oldAppClient.adPositionList,
                    oldClient = oldAppClient,
                    oldAllList = oldList,
                    replaceList = replaceList
                )
                replaceItem?.let {
                    oldAppClient.appList.add(it)
                }
                size++
            }
        }
        // Leftovers go back to the lost lists split by adRecommend so the next rotation can bring
        // them back; an item whose adRecommend is null lands in neither list.
        val filterList = replaceList.map { it.appInfo.pName }
        oldAppClient.lostAdList.addAll(oldList.filter {
            it.appInfo.adRecommend == true && !filterList.contains(it.item.packageName)
        }.toMutableList())
        oldAppClient.lostAppList.addAll(oldList.filter {
            it.appInfo.adRecommend == false && !filterList.contains(it.item.packageName)
        }.toMutableList())
        HotSearchController.updateIconStyle(oldAppClient)
        LogUtils.i(
            "HotExchangeController",
            "use old data replace,replaceList size:${replaceList.size}"
        )
    }

    /**
     * @param adPosition true 广告位，false 自然位
     * @param oldClient  当前全量应用列表
     * @param oldAllList 旧本地列表
     * @param replaceList 本次替换过的列表
     *
     * @return 返回新的替换应用
     */
    private fun pickReplacementApp(
        adPosition: Boolean,
        oldClient: HotSearchAppClient,
        oldAllList: ArrayList<HotSearchAppInfoClient>,
        replaceList: ArrayList<HotSearchAppInfoClient>
    ): HotSearchAppInfoClient? {
        val replacementFilterList = replaceList.map { it.appInfo.pName }
        var replacementItem: HotSearchAppInfoClient? = null
        // An ad slot tries, in order: a held-back ad, a held-back app, a remaining old ad, then a
        // remaining old non-ad. The two held-back steps skip items still in oldAllList, and the
        // two old-list steps skip names already placed this round.
        if (adPosition) {
            replacementItem = oldClient.lostAdList.firstOrNull {
                !(oldAllList.contains(it))
            } ?: oldClient.lostAppList.firstOrNull {
                !(oldAllList.contains(it))
            } ?: oldAllList.firstOrNull {
                it.appInfo.adRecommend == true
                        && !(replacementFilterList.contains(it.appInfo.pName))
            } ?: oldAllList.firstOrNull {
                it.appInfo.adRecommend == false
                        && !(replacementFilterList.contains(it.appInfo.pName))
            }
        } else {
            // A natural slot takes any held-back app first, else the first remaining old non-ad
            // app, and never an ad.
            val ad = oldClient.lostAppList.firstOrNull() ?: oldAllList.firstOrNull {
                it.appInfo.adRecommend == false
            }
            replacementItem = ad
        }
        // The pick is dropped from all three pools so it cannot be chosen twice; when nothing was
        // picked, no element equals null and the lists stay as they are.
        oldClient.lostAdList.removeIf { it == replacementItem }
        oldClient.lostAppList.removeIf { it == replacementItem }
        oldAllList.removeIf { it == replacementItem }
        return replacementItem
    }

    /**
     * Rotates the game word area from local data in change mode. Example: hotSearchItems [A, B, C]
     * with lost [X] become [X, A, B]. Slot 1 takes X, slots 2 and 3 take the first old words whose
     * package is not yet reused, and C goes back to lost. Ids are then renumbered 1 to 3.
     */
    @JvmStatic
    fun restoreOldWordData(from: Int?, oldGameClient: HotSearchWordsClient?) {
        from ?: return
        if (from != 1) return
        oldGameClient ?: return
        // An empty area has no slots to rotate, so it is left alone.
        if (oldGameClient.hotSearchItems.isEmpty()) return
        val oldList = arrayListOf<IHotSearchInfo>()
        oldList.addAll(oldGameClient.hotSearchItems)
        val replaceList = arrayListOf<IHotSearchInfo>()
        oldGameClient.hotSearchItems.forEachIndexed { i, client ->
            val replacementFilterList = replaceList.map { it.item.packageName }
            // A held-back word not in the old copy wins; otherwise the first old word whose
            // package has not been reused yet, which shifts the list down by one per held-back
            // word taken.
            val replacementItem = oldGameClient.lost.firstOrNull { !(oldList.contains(it)) }
                ?: oldList.firstOrNull {
                    !(replacementFilterList.contains(it.item.packageName))
                }
            oldGameClient.lost.removeIf { it == replacementItem }
            oldList.removeIf { it == replacementItem }
            replacementItem?.let {
                oldGameClient.hotSearchItems[i] = it
                replaceList.add(it)
            }
        }
        // Old words whose package is no longer shown return to lost so a later rotation can pick
        // them up.
        val filterList = oldGameClient.hotSearchItems.map { it.item.packageName }
        oldGameClient.lost.addAll(oldList.filter { !filterList.contains(it.item.packageName) })
        // Renumbering makes item.id follow display order after the shuffle.
        oldGameClient.hotSearchItems.forEachIndexed { index, client -> client.item.id = index + 1 }
        LogUtils.i(
            "HotExchangeController",
            "use old data replace,replaceList size:${replaceList.size}"
        )
    }

    /**
     * 获取换一换的热推词和应用
     */
    suspend fun getExchangeData(from: Int?, uhCode: String, adapter: Pair<List<IHotSearch>, List<IHotSearch>>?) {
        // from == 0 is a see-more refresh that keeps clicked items, and from == 1 is a full
        // change. Any other value still fetches and reports, but neither fill branch below runs,
        // so the shown list stays as it is.
        LogUtils.i(
            "HotExchangeController",
            "getExchangeData: type = $from,searchCode = $uhCode"
        )
        // Nothing to work on without the area lists.
        adapter ?: return
        /*只处理应用或游戏区*/
        if (uhCode != "hotSearchApp"
            && uhCode != "game"
        ) return

        /*当前配置的区列表*/
        val baseList = adapter.first.filter {
            it.searchCode() == uhCode
        }.ifEmpty {
            adapter.second.filter { it.searchCode() == uhCode }
        }
        // The first list of the pair is searched first and the second only when it has no client
        // for this code; the first match is the client that gets rewritten in place.
        val oldClient = baseList.firstOrNull() ?: return

        //查看更多刷新时，没有未点击的热推则不刷新
        val selectList = if (uhCode == "hotSearchApp") {
            (oldClient as? HotSearchAppClient)?.appList?.filter { !it.isSelect }
        } else {
            (oldClient as? HotSearchWordsClient)?.hotSearchItems?.filter { !it.isSelect }
        }
        // In see-more mode, clicked items stay, so if every shown item is clicked there is nothing
        // to swap and no request is made; a null selectList does not stop the call here.
        if (from == 0 && selectList?.isEmpty() == true) {
            LogUtils.i("HotExchangeController", "getExchangeData: no unClick app")
            return
        }
        // One id ties together the fetch, the converted items and the later report.
        val requestId = UUID.randomUUID().toString()
        val requestType = if (from == 0) {
            "seeMoreRefresh"
        } else {
            "change"
        }
        val fetchUhaCode =
            if (uhCode == "hotSearchApp") "hotSearchApp" else "game"
        val fetchLoader = listOf(fetchUhaCode)
        // Waits at most 3000 ms; on timeout newData is null, which the code below treats like an
        // empty response and which leads to the restore path.
        val newData: HotSearch? = withTimeoutOrNull(3000L) {
            HotSearchController.getHotExChangeData(fetchLoader, requestType, requestId) as HotSearch?
        }
        if (newData == null) {
            LogUtils.i(
                "HotExchangeController", "fetch app data:time out"
            )
        }
        val isAppArea = uhCode == "hotSearchApp"
        if (isAppArea) {
            val appData = newData?.hotSearchApp
            LogUtils.i(
                "HotExchangeController",
                "fetchHotSearchAppData: appSize = ${appData?.appList?.size}," +
                        "adSize = ${appData?.adAppList?.size}"
            )
            val oldAppClient = oldClient as? HotSearchAppClient
            if (oldAppClient == null) {
                LogUtils.i("HotExchangeController", "type:$from,oldAppClient is null")
                return
            }
            if (lastAppKeys.isEmpty() && from == 1) {
                val filterList = oldAppClient.appList.map { it.appInfo.pName }
                lastAppKeys.add(filterList.joinToString(","))
            }
            // restoreOldAppData acts only for from == 1, so in see-more mode an empty answer
            // leaves the area unchanged.
            if (appData == null || (appData.appList.isNullOrEmpty()
                        && appData.adAppList.isNullOrEmpty())
            ) {
                LogUtils.i("HotExchangeController", "type:$from,appList and adAppList is empty")
                restoreOldAppData(from, oldAppClient)
                return
            }
            val appList = ViewFinder.toAppInfoClients(appData.appList, requestId, "H00")
            val adAppList = ViewFinder.toAppInfoClients(appData.adAppList, requestId, "H00")
            // Blacklisted packages are dropped from the natural apps only; ads are not checked
            // against the blacklist.
            val filterAppList = appList.filter {
                !ActivateFeedBackKvHelper.instance.isBlacklisted(it.appInfo.pName)
            }.toMutableList()
            if (adAppList.isEmpty() && filterAppList.isEmpty()) {
                LogUtils.i(
                    "HotExchangeController",
                    "type:$from,feed back filter appList and adAppList is empty"
                )
                restoreOldAppData(from, oldAppClient)
                return
            }

            // Only ad positions inside the visible range count: adPositionList [2, 5, 9] with 6
            // visible gives adPositionSize 2.
            val maxVisibleCount = HotSearchController.getAppMaxShowNum(
                parentHotSearch = oldAppClient,
                hotAbStyle = MainPageConfigManager.resolveHotListStyleCode(),
                codeList = null,
                isHotApp = true
            )
            //可见范围内的广告位数量
            val adPositionSize = oldAppClient.adPositionList.count {
                it <= maxVisibleCount
            }

            val appAdapter = FeedBackAppFilter(appData)
            // Ads are offered to the filter while it holds fewer ad candidates than there are
            // visible ad slots; the rest go straight to lostAdList.
            adAppList.forEachIndexed { index, adClient ->
                if (appAdapter.adCandidates.size < adPositionSize) {
                    appAdapter.addAd(adClient, index)
                } else {
                    appAdapter.lostAdList.add(adClient)
                }
            }
            appAdapter.addNormalApps(filterAppList)
            //本次替换上的应用
            val awaitAppPool = arrayListOf<HotSearchAppInfoClient>()
            //自然位候选
            val awaitSelectList = appAdapter.appCandidates
            //广告位候选
            val finalAdList = (appAdapter.lostAdList + appAdapter.adCandidates).toMutableList()
            // finalAdList places the overflow ads ahead of the accepted ad candidates, so ad slots
            // draw overflow ads first; lostAdList is emptied so it can be rebuilt below with only
            // the ads left unused.
            appAdapter.lostAdList.clear()
            val mPool = appAdapter.placedAds
            // Example: old [A clicked, B, C], maxShowNum 4, ad position 2, finalAdList [Ad1],
            // natural candidates [N1, N2, N3]. Slot 1 is kept, slot 2 gets Ad1, and slots 3 and 4
            // get N1 and N2. That is three placed against two unclicked, so appList becomes [A,
            // Ad1, N1, N2].
            if (from == 0) {
                //如果是点击刷新，保留旧数据里面选择数据，对于替换的数据，优先选择广告位和旧广告词
                val maxShowNum = HotSearchController.getAppMaxShowNum(
                    parentHotSearch = oldAppClient,
                    hotAbStyle = MainPageConfigManager.resolveHotListStyleCode(),
                    codeList = null,
                    isHotApp = true
                )
                val selectReplaceIds = oldAppClient.appList.filter {
                    it.isSelect
                }.map {
                    it.appInfo.pName
                }
                //从重置的数据中移除老模型的选择数据
                awaitSelectList.removeIf {
                    // Apps already clicked in the old list are not offered again, and matching ads
                    // count as not shown.
                    it.appInfo.pName in selectReplaceIds
                }
                //已选择的广告记为未展示
                appAdapter.lostAdList.addAll(finalAdList.filter {
                    it.appInfo.pName in selectReplaceIds
                })
                //从广告位候选中移除已选择的数据
                finalAdList.removeIf {
                    it.appInfo.pName in selectReplaceIds
                }
                //填充缺少的数量
                val fullList = arrayListOf<HotSearchAppInfoClient?>()
                fullList.addAll(oldAppClient.appList)
                // Slots past the current list are null placeholders so the list can grow up to
                // maxShowNum.
                while (fullList.size < maxShowNum) {
                    fullList.add(null)
                }
                fullList.forEachIndexed { index, hotSearchAppInfoClient ->
                    val replaceItem = if (hotSearchAppInfoClient?.isSelect != true) {
                        // Ad slots fall back to a natural candidate when no ad is left; natural
                        // slots never take an ad.
                        if (index + 1 in oldAppClient.adPositionList) {
                            finalAdList.firstOrNull()
                                ?: awaitSelectList.firstOrNull()
                        } else {
                            awaitSelectList.firstOrNull()
                        }
                    } else null
                    replaceItem?.let {
                        fullList[index] = it
                        if (finalAdList.contains(it)) {
                            finalAdList.remove(it)
                        } else {
                            awaitSelectList.remove(it)
                        }
                        awaitAppPool.add(it)
                    }
                }
                val showSize = awaitAppPool.size
                val noClickSize = oldAppClient.appList.filter {
                    !it.isSelect
                }.size
                // If the new batch cannot cover every unclicked old item, the old list stays and
                // every ad that was picked or left over goes back to lostAdList.
                if (showSize < noClickSize) {
                    //如果新上报数据的数量不合法，保留旧数据
                    appAdapter.lostAdList.addAll(finalAdList)
                    val adList = awaitAppPool.filter {
                        it.appInfo.adRecommend == true
                    }
                    appAdapter.lostAdList.addAll(adList)
                    awaitAppPool.clear()
                    LogUtils.i(
                        "HotExchangeController", "use old data to display,no need for any processing"
                    )
                } else {
                    val poolAdList = awaitAppPool.filter {
                        it.appInfo.adRecommend == true
                    }
                    mPool.addAll(poolAdList)
                    appAdapter.lostAdList.addAll(finalAdList)
                    oldAppClient.apply {
                        // filterNotNull drops placeholders that nothing filled, so later items
                        // move up and the list may end shorter than maxShowNum.
                        this.appList = fullList.filterNotNull().toMutableList()
                        HotSearchController.updateIconStyle(oldAppClient)
                    }
                    LogUtils.i(
                        "HotExchangeController",
                        "use net data replace,replacementList size:${awaitAppPool.size}"
                    )
                }
            } else if (from == 1) {
                // Snapshots of both pools taken before filling, so a rejected fill can put the
                // candidates back.
                val awaitPoolList = arrayListOf<HotSearchAppInfoClient>()
                val awaitAdList = arrayListOf<HotSearchAppInfoClient>()
                awaitPoolList.addAll(awaitSelectList)
                awaitAdList.addAll(finalAdList)
                val maxShowNum = HotSearchController.getAppMaxShowNum(
                    oldAppClient,
                    MainPageConfigManager.resolveHotListStyleCode(),
                    null,
                    true
                )
                var canFill = true
                var keepOldData = false
                val fullAppList = arrayListOf<HotSearchAppInfoClient>()
                runBlocking {
                    //按广告位和自然位依次填充新的应用
                    while (canFill && fullAppList.size < maxShowNum) {
                        // Filling stops at the first slot without a candidate, even if the other
                        // pool still holds items, for example when natural candidates run out at a
                        // natural slot while ads remain.
                        val position = fullAppList.size + 1
                        val replace = if (position in oldAppClient.adPositionList) {
                            finalAdList.firstOrNull()
                                ?: awaitSelectList.firstOrNull()
                        } else {
                            awaitSelectList.firstOrNull()
                        }
                        if (replace == null) {
                            canFill = false
                        } else {
                            if (finalAdList.contains(replace)) {
                                finalAdList.remove(replace)
                            } else {
                                awaitSelectList.remove(replace)
                            }
                            fullAppList.add(replace)
                            awaitAppPool.add(replace)
                        }
                    }
                    // The rebuild is used only if it has at least as many items as are shown now;
                    // with 5 shown and 4 filled, the old list stays.
                    keepOldData = fullAppList.size < oldAppClient.appList.size
                    if (keepOldData) {
                        //数量不足时恢复候选并保留旧数据
                        awaitSelectList.clear()
                        // Restores the natural candidates from the snapshot and returns every
                        // snapshot ad to lostAdList, since none of them was shown.
                        awaitSelectList.addAll(awaitPoolList)
                        appAdapter.lostAdList.addAll(awaitAdList)
                        awaitAppPool.clear()
                        LogUtils.i(
                            "HotExchangeController", "use old data to display,no need for any processing"
                        )
                    } else {
                        mPool.addAll(awaitAppPool.filter {
                            it.appInfo.adRecommend == true
                        })
                        appAdapter.lostAdList.addAll(finalAdList)
                        oldAppClient.apply {
                            this.appList = fullAppList.toMutableList()
                            HotSearchController.updateIconStyle(oldAppClient)
                        }
                        LogUtils.i(
                            "HotExchangeController",
                            "use net data replace,replacementList size:${awaitAppPool.size}"
                        )
                    }
                }
            }
            // Collects converted natural apps that are games and were not placed this round,
            // including blacklisted ones, because appList is the unfiltered list. When the old
            // list was kept, the pool is empty, so every game counts.
            appAdapter.lostGames.clear()
            appAdapter.lostGames.addAll(
                appList.filter {
                    it.appInfo.isGame() && awaitAppPool.none { replace ->
                        replace.appInfo.pName == it.appInfo.pName
                    }
                }.toMutableList()
            )
            LogUtils.i(
                "HotExchangeController",
                "a1:" + "${appAdapter.installedApps.size},a2:${appAdapter.duplicateApps.size}," +
                        "a3:${appAdapter.invalidApps.size},a4:${appAdapter.filteredAds.size}," +
                        "a5:${appAdapter.lostAdList.size},a6:${appAdapter.placedAds.size}" +
                        ",a7:${appAdapter.lostGames.size}"
            )
            // The report runs in the app-wide scope and is not awaited, so this function can
            // return before it finishes.
            AppCoroutineScope.launch {
                HotSearchController.reportAdApps(appData, appAdapter, requestId, adAppList)
            }
        } else {
            // The game area comes from the hotSearchList entry whose searchCode is game.
            val wordGameData = newData?.hotSearchList?.firstOrNull {
                it.searchCode == "game"
            }
            LogUtils.i(
                "HotExchangeController",
                "fetchHotSearchGameData: gameSize = ${wordGameData?.list?.size}"
            )
            val oldGameClient = oldClient as? HotSearchWordsClient
            if (oldGameClient == null) {
                LogUtils.i("HotExchangeController", "type:$from,oldGameClient is null")
                return
            }
            // The same fallback as the app area: restoreOldWordData acts only for from == 1.
            if (wordGameData == null || wordGameData.list.isNullOrEmpty()) {
                LogUtils.i("HotExchangeController", "type:$from,gameList is empty")
                restoreOldWordData(from, oldGameClient)
                return
            }
            // removeList gathers new words fetched but not shown, and replaceList gathers new
            // words shown; only HotSearchWordClient instances go into either list.
            val removeList = arrayListOf<IHotSearchInfo>()
            val replaceList = arrayListOf<IHotSearchInfo>()
            if (lastWordKeys.isEmpty() && from == 1) {
                val filterList =
                    oldGameClient.hotSearchItems.map { it.item.packageName }
                lastWordKeys.add(filterList.joinToString(","))
            }
            // The visible count for words comes from the same helper with isHotApp false.
            val visibleSize = HotSearchController.getAppMaxShowNum(
                parentHotSearch = oldGameClient,
                hotAbStyle = MainPageConfigManager.resolveHotListStyleCode(),
                codeList = null,
                isHotApp = false
            )
            // The converted client's hotSearchItems serves as a queue below: each word placed or
            // discarded is removed from it.
            val newGameClient = UhaViewFinder.toWordsClient(
                wordGameData,
                wordGameData.displayStyle ?: "",
                requestId,
                newData?.sortAlgoId,
                newData?.sortAlgoTraceId,
                null,
                false
            )
            if (from == 0) {
                //如果是点击刷新，保留旧数据里面选择数据
                val selectReplaceIds = oldGameClient.hotSearchItems.filter {
                    it.isSelect
                }.map {
                    it.item.packageName
                }
                // New words whose package is already clicked in the old list are pulled out so
                // they are not shown twice, and they are reported as not shown.
                val selectItems = newGameClient.hotSearchItems?.filter {
                    it.item.packageName in selectReplaceIds
                }
                selectItems?.forEach { removeItem ->
                    newGameClient.hotSearchItems.remove(removeItem)
                    if (removeItem is HotSearchWordClient) {
                        removeList.add(removeItem)
                    }
                }
                // Example: old [A clicked, B, C] with new [D, E, F] and visibleSize 3 gives [A, D,
                // E]; F goes to removeList.
                val finalCacheList = arrayListOf<IHotSearchInfo?>()
                val changeFilterList = arrayListOf<IHotSearchInfo>()
                finalCacheList.addAll(oldGameClient.hotSearchItems)
                while (finalCacheList.size < visibleSize) {
                    finalCacheList.add(null)
                }
                finalCacheList.forEachIndexed { index, hotSearchWordClient ->
                    if (hotSearchWordClient?.isSelect != true) {
                        val selectItem = newGameClient.hotSearchItems?.let {
                            it.firstOrNull()
                        }
                        selectItem?.let {
                            //填充数据
                            finalCacheList[index] = it
                            newGameClient.hotSearchItems.remove(it)
                            changeFilterList.add(it)
                        }
                    }
                }
                val showSize = changeFilterList.size
                val noClickSize = oldGameClient.hotSearchItems.filter {
                    !it.isSelect
                }.size
                // If the new words cannot cover every unclicked old word, the old list stays and
                // every new word, placed or not, is reported as not shown.
                if (showSize < noClickSize) {
                    //如果新上报数据的数量不合法，保留旧数据
                    changeFilterList.forEach { addItem ->
                        if (addItem is HotSearchWordClient) {
                            removeList.add(addItem)
                        }
                    }
                    newGameClient.hotSearchItems?.forEach { restoreItem ->
                        if (restoreItem is HotSearchWordClient) {
                            removeList.add(restoreItem)
                        }
                    }
                    changeFilterList.clear()
                    LogUtils.i(
                        "HotExchangeController",
                        "use old data to display,no need for any processing"
                    )
                } else {
                    changeFilterList.forEach { changeItem ->
                        if (changeItem is HotSearchWordClient) {
                            replaceList.add(changeItem)
                        }
                    }
                    newGameClient.hotSearchItems?.forEach { addItem ->
                        if (addItem is HotSearchWordClient) {
                            removeList.add(addItem)
                        }
                    }
                    // The new list built from finalCacheList is renumbered by display position.
                    oldGameClient.hotSearchItems = finalCacheList.filterNotNull().toMutableList()
                    oldGameClient.hotSearchItems.forEachIndexed { index, iHotSearchInfo ->
                        iHotSearchInfo.item.id = index + 1
                    }
                    LogUtils.i(
                        "HotExchangeController",
                        "use net data replace," +
                                "replacementList size:${changeFilterList.size}"
                    )
                }
            } else if (from == 1) {
                var canFill = true
                var keepOldData = false
                val fullWordList = arrayListOf<IHotSearchInfo>()
                val changeFilterList = arrayListOf<IHotSearchInfo>()
                val newWordList = arrayListOf<IHotSearchInfo>()
                newWordList.addAll(newGameClient.hotSearchItems?.toMutableList() ?: arrayListOf())
                runBlocking {
                    //用新数据依次填充展示位
                    while (canFill && fullWordList.size < visibleSize) {
                        // Words are taken in server order up to visibleSize; unlike the app area,
                        // there are no ad slots.
                        val selectItem = newWordList.firstOrNull()
                        if (selectItem == null) {
                            canFill = false
                        } else {
                            newWordList.remove(selectItem)
                            fullWordList.add(selectItem)
                            changeFilterList.add(selectItem)
                        }
                    }
                    // As with apps, a fill shorter than the current list keeps the old words and
                    // reports every new word as not shown.
                    keepOldData = changeFilterList.size < oldGameClient.hotSearchItems.size
                    if (keepOldData) {
                        changeFilterList.forEach { addItem ->
                            if (addItem is HotSearchWordClient) {
                                removeList.add(addItem)
                            }
                        }
                        newWordList.forEach { restoreItem ->
                            if (restoreItem is HotSearchWordClient) {
                                removeList.add(restoreItem)
                            }
                        }
                        changeFilterList.clear()
                        LogUtils.i(
                            "HotExchangeController",
                            "use old data to display,no need for any processing"
                        )
                    } else {
                        changeFilterList.forEach { changeItem ->
                            if (changeItem is HotSearchWordClient) {
                                replaceList.add(changeItem)
                            }
                        }
                        newWordList.forEach { addItem ->
                            if (addItem is HotSearchWordClient) {
                                removeList.add(addItem)
                            }
                        }
                        fullWordList.forEachIndexed { index, iHotSearchInfo ->
                            iHotSearchInfo.item.id = index + 1
                        }
                        // Ids were renumbered 1 to n above, so they follow display order in the
                        // new list.
                        oldGameClient.hotSearchItems = fullWordList.toMutableList()
                        LogUtils.i(
                            "HotExchangeController",
                            "use net data replace," +
                                    "replacementList size:${changeFilterList.size}"
                        )
                    }
                }
            }
            LogUtils.i("HotExchangeController",
                "lostSize:${removeList.size},showSize:${replaceList.size}")
            // The word report is launched in the app-wide scope and not awaited.
            AppCoroutineScope.launch {
                HotSearchWordsReportTask(requestId, newGameClient, removeList, replaceList, null).invokeSuspend(Unit)
            }
        }
    }
}
