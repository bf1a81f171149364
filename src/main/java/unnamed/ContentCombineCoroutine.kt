/*
 * Runs one combined search request and builds the ordered list of result floors. invoke logs a
 * request event, then starts the remote general-data fetch and the content-card lookup side by
 * side, and awaits both along with the local-data result passed in. It picks a floor order from
 * the server response, or from a default list when the request fails. It reorders the local-AI
 * auth floor, loads the data for each floor and makes sure a web-page floor is present. It then
 * filters the top app cards, either against the apps found locally or by update status, and sorts
 * the apps in each card.
 */
package unnamed

import android.os.SystemClock

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData
import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.resultpage.data.entity.GeneralDataReq
import com.hihonor.search.feature.resultpage.data.entity.GeneralDataRsp
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.feature.resultpage.domain.model.TopAppCard
import com.hihonor.search.utils.LogUtils

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import java.util.UUID

/**
 * 关联搜索coroutine请求
 */
class ContentCombineCoroutine(
    private val query: Query,
    private val localDataDeferred: Deferred<ContentCombineData>,
    private val processorHolder: ResultPageController,
    private val source: String,
    private val req: GeneralDataReq,
) {

    /**
     * Runs inside coroutineScope, so the two async children below belong to this call: if either
     * one fails, the scope cancels the other and the call throws.
     */
    suspend operator fun invoke(): ContentCombineData = coroutineScope {
        val startRequestTime = SystemClock.elapsedRealtime()
        // A new id is made on every call and is passed to the tracker, the fetcher and
        // loadFloorData, so all of them report under the same request.
        val reqId = UUID.randomUUID().toString()
        val bReqTrack = query.bReqTrack
        AnalyticsHolder.tracker.onEvent(
            "881301010007",
            mapOf(
                "interface_name" to "getContentCombine",
                "req_id" to reqId,
                "b_request_id" to bReqTrack.bRequestId,
                "b_query" to query.value,
                "b_query_type" to bReqTrack.bQueryType,
                "b_round_id" to AnalyticsHolder.tracker.getRoundId()
            )
        )
        query.trackWord?.apply {
            onLineType = "0"
            SearchTrackUtil.trackSearchWordEvent(this, "H29")
        }

        // Both requests start before either is awaited, so they run at the same time and the wait
        // lasts as long as the slower one. The order of the awaits below does not change that.
        val rspDeferred = async {
            GeneralDataFetcher(req, reqId, startRequestTime, query).fetch()
        }
        val contentCardDeferred = async {
            processorHolder.getContentCard(query)
        }
        val contentCard: ContentCard? = contentCardDeferred.await()

        val rets: ResponseTemplate<GeneralDataRsp>? = rspDeferred.await()
        // Counts as success only when a response came back and its code is exactly "1". A null
        // response or any other code takes the fallback path.
        val isSuccess = rets?.code == "1"
        val contentCombineData = rets?.data

        // Local data is awaited only after both remote calls are done, so every path below has
        // localData.items.
        val localData = localDataDeferred.await()
        val coroutineProcessor = GeneralDataProcessor.instance

        // Two conditions give four default orders: whether local AI is enabled, and whether the ad
        // card is enabled while not in restricted mode. For example, with local AI on and the ad
        // card off, the second list is used: 11 floors and no adCardFloor. Only the two local-AI
        // lists hold localAi, thirdAppSearch, onlineAi and localAiAuth.
        val defaultFloorSeq = if (LocalAiSearchController.isLocalAiEnabled() && MainPageConfigManager.INSTANCE.isGoogleAdCardEnabled() && !ModeManager.isRestricted()) {
            listOf(
                "localAi", "appLoc", "topCard", "adCardFloor", "otherLocalFloor",
                "quickService", "thirdAppSearch", "onlineAi", "sugWord", "localAiAuth", "banner",
                "webPage"
            )
        } else if (LocalAiSearchController.isLocalAiEnabled()) {
            listOf(
                "localAi", "appLoc", "topCard", "otherLocalFloor", "quickService",
                "thirdAppSearch", "onlineAi", "sugWord", "localAiAuth", "banner", "webPage"
            )
        } else if (MainPageConfigManager.INSTANCE.isGoogleAdCardEnabled() && !ModeManager.isRestricted()) {
            listOf(
                "appLoc", "topCard", "adCardFloor", "otherLocalFloor",
                "quickService", "sugWord", "banner", "webPage"
            )
        } else {
            listOf(
                "appLoc", "topCard", "otherLocalFloor", "quickService", "sugWord",
                "banner", "webPage"
            )
        }

        val floorData = ArrayList<BaseListItem>()
        var floorSeq: List<String>
        // On failure the auth floor is removed from the default order and no floor data is loaded
        // here, so floorData stays empty until the webPage item is added below.
        if (!isSuccess) {
            floorSeq = coroutineProcessor.filterFloorSeq(
                query.reqNo,
                defaultFloorSeq.filter { it != "localAiAuth" },
                localData.items
            )
        } else {
            LogUtils.i("FloorSeq", "req(${query.reqNo}) api: ${contentCombineData?.operStrategyInfo?.floorSeq}")
            // The server order wins. The default list is used only when the response carries no
            // floorSeq. Either order is then filtered against the local items.
            val apiFloorSeq = coroutineProcessor.filterFloorSeq(
                query.reqNo,
                contentCombineData?.operStrategyInfo?.floorSeq ?: defaultFloorSeq,
                localData.items
            )

            // Cross-terminal auth is needed only when the server reports supportCrossTerminal and
            // the local cross-support state's first value is true. Otherwise an error event is
            // sent, with the second value as the message, or "" when that value is null.
            val needAiAuth = if (contentCombineData?.localAiInfo?.supportCrossTerminal == true) {
                val webReqId = query.bReqTrack.bRequestId
                val support = CrossAiSwitchManager.getCrossSupportState()
                if (support.first == true) {
                    true
                } else {
                    val params = mutableMapOf("error_type" to "AICROSS_not_support")
                    params["error_msg"] = support.second as String? ?: ""
                    params["web_req_id"] = webReqId ?: ""
                    AnalyticsHolder.tracker.onEvent("881301176", params)
                    false
                }
            } else {
                false
            }

            // The user id is looked up only when auth is needed. It is written back into
            // localAiInfo, so the result returned below carries it; otherwise it becomes "".
            val userId = if (needAiAuth) AccountUtil.getUserId() else ""
            contentCombineData?.localAiInfo?.userId = userId

            val floorList = apiFloorSeq.toMutableList()
            var showAuth = false
            // When the local-AI switch is "0", both local-AI floors are removed, whatever the
            // server order asked for.
            if (AppConfig.INSTANCE.switchLocalAiSearch == "0") {
                LogUtils.i("GeneralDataProcessor", "Ai local close")
                floorList.removeIf { it == "localAi" || it == "localAiAuth" }
                if (needAiAuth) {
                    LocalAiProcessor.trackCrossAiNotSupport("YOYO AI Cloud Switch Not open", query.bReqTrack.bRequestId)
                }
            } else {
                if (!LocalAiSearchController.isLocalAiEnabled()) {
                    LogUtils.i("GeneralDataProcessor", "localAi is not support, remove")
                    floorList.removeIf { it == "localAi" }
                }
                // takeIf turns indexOf's -1 into null, so the block below runs only when the auth
                // floor is in the list.
                val authIndex = floorList.indexOf("localAiAuth").takeIf { it >= 0 }
                if (authIndex != null) {
                    val authShowCount = SettingStore.INSTANCE.getAisoLocalSearchShowTimes()
                    val webReqId = query.bReqTrack.bRequestId
                    val yoyoAiOpen = YoYoAiSwitchManager.queryYoYoAiSwitchStatus() == true
                    // The auth floor goes to the top while the switch is off and it was shown fewer than 3 times
                    val moveAuthToTop = if (!needAiAuth) {
                        // Example: with auth not needed, the switch off and a show count of 2, the
                        // floor moves to the top. With a count of 3 it does not.
                        val auth = !yoyoAiOpen && authShowCount < 3
                        LogUtils.i("GeneralDataProcessor", "addAuthFloor: yoyoAiAuth1:$auth")
                        auth
                    } else if (yoyoAiOpen) {
                        false
                    } else {
                        val auth = authShowCount < 3
                        LocalAiProcessor.trackCrossAiNotSupport("yoyoAi switch not open", webReqId)
                        LogUtils.i("GeneralDataProcessor", "addAuthFloor: yoyoAiAuth2:$auth")
                        auth
                    }
                    // The auth floor always leaves its current spot. It comes back only at index
                    // 0, either because of the rule above or because the query came from the AI
                    // entry. Otherwise it is dropped from the list.
                    floorList.removeAt(authIndex)
                    if (moveAuthToTop || query.isAiEntry) {
                        floorList.add(0, "localAiAuth")
                        // The auth floor is marked for display when it has been shown before or
                        // auth is needed. A first-time show count of 0 without needed auth leaves
                        // showAuth false even though the floor sits at the top.
                        showAuth = authShowCount != 0 || needAiAuth
                    }
                }
            }

            // The final order is the result of buildFloorInterface, not floorList itself, and
            // floor data is loaded for exactly that order.
            floorSeq = coroutineProcessor.buildFloorInterface(query.reqNo, contentCombineData, floorList)
            LogUtils.i("FloorSeq", "req(${query.reqNo}) floorInterface: $floorSeq")
            floorData.addAll(
                coroutineProcessor.loadFloorData(
                    query, reqId, floorSeq, contentCombineData, contentCard, source, userId, needAiAuth, showAuth
                )
            )

            val localAiInfo = contentCombineData?.localAiInfo
            // The switch is turned on only for region CN, language tag zh-CN and an agree status
            // of "accept". No path here turns it off.
            if (localAiInfo != null && AreaControl.countryCode == "CN") {
                if (LocaleUtils.getLanguageTag() == "zh-CN" && localAiInfo.agreeStatus == "accept") {
                    YoYoAiSwitchManager.setYoYoAiSwitch(true)
                }
            }
        }

        // Adds webPage at the end unless webPage or webSearchEntry is already there. The list is
        // copied first, so the list passed in is never changed.
        if (!floorSeq.contains("webSearchEntry") && !floorSeq.contains("webPage")) {
            val withWebPage = floorSeq.toMutableList()
            floorSeq = withWebPage
            withWebPage.add("webPage")
        }
        if (floorSeq.contains("webPage")) {
            // WebPageItem always goes at the end of floorData, whatever position webPage holds in
            // floorSeq.
            floorData.add(WebPageItem(query))
        }

        // Holds the data read from the response. On failure these fields are null and isSuccess is
        // false.
        var res = ContentCombineData(
            query,
            floorData,
            null,
            contentCombineData?.searchId,
            contentCombineData?.localAiInfo,
            contentCombineData?.intentInfo,
            contentCombineData?.operStrategyInfo,
            floorSeq,
            isSuccess,
            contentCombineData?.topCardsVo?.gamePosition
        )

        val appTopCard = ResultPageController.newResultPageCfg.pageStyle?.appTopCard
        // Update display needs an explicit isDisplayUpdateApp of true and a style code equal to
        // one of the two listed values.
        val displayUpdateApp = if (appTopCard != null) {
            val compStyle = appTopCard.compStyle
            compStyle != null && compStyle.isDisplayUpdateApp == true &&
                listOf("app_top_card_1001", "app_top_card_1004").contains(appTopCard.styleCode)
        } else {
            false
        }

        val floors = res.items
        // The label lets the checks below leave early. Duplicate removal and update filtering
        // never both run: the first needs displayUpdateApp to be false, the second needs it to be
        // true.
        run dedup@{
            if (!displayUpdateApp) {
                val pageStyle = ResultPageController.newResultPageCfg.pageStyle
                // A missing page style or a null removeDuplicateTopAndApp still removes
                // duplicates. Only an explicit false turns this off, and so does an order without
                // appLoc.
                if ((pageStyle == null || pageStyle.removeDuplicateTopAndApp != false) && res.floorSeq.contains("appLoc")) {
                    if ((appLocPackageNames(localData) ?: emptyList()).toList().isEmpty()) {
                        return@dedup
                    }
                    val appLocPackages = (appLocPackageNames(localData) ?: emptyList()).toSet()
                    if (appLocPackages.isEmpty()) {
                        return@dedup
                    }
                    // Floors that are not a TopAppCard pass through unchanged. A TopAppCard that
                    // loses all its apps maps to null, and mapNotNull drops it.
                    val dedupFloors = floors.mapNotNull { floor ->
                        if (floor !is TopAppCard) {
                            return@mapNotNull floor
                        }
                        var card: TopAppCard? = floor
                        // An entry stays only when neither its application package name nor its
                        // game package name is among the local app packages.
                        var keptCards = floor.apps.filter { vos ->
                            val applicationCard = vos.applicationCard
                            if (!appLocPackages.contains(applicationCard?.pName)) {
                                val gameCard = vos.gameCard
                                if (!appLocPackages.contains(gameCard?.packageName)) {
                                    return@filter true
                                }
                            }
                            LogUtils.i(
                                "ResultPageController",
                                "removeDuplicateApp ${vos.applicationCard?.pName} ${vos.gameCard?.packageName}"
                            )
                            false
                        }
                        if (keptCards.isEmpty()) {
                            LogUtils.i("ResultPageController", "remove empty TopAppCard")
                            card = null
                        } else if (keptCards.size < floor.apps.size) {
                            val gamePosition = res.gamePosition
                            if (!gamePosition.isNullOrEmpty()) {
                                // Positions in the config are 1-based
                                val gameIndexes = gamePosition.split(',')
                                    .mapNotNull { it.toIntOrNull()?.minus(1) }
                                    .takeIf { it.isNotEmpty() }
                                if (gameIndexes != null) {
                                    val gameIndexSet = gameIndexes.toHashSet()
                                    val gameCards = ArrayList<TopCardVos>()
                                    val appCards = ArrayList<TopCardVos>()
                                    // An entry with an application card counts as an app even if
                                    // it also has a game card. An entry with neither card goes
                                    // into neither queue and is left out of the reordered list.
                                    for (vos in keptCards) {
                                        if (vos.applicationCard != null) {
                                            appCards.add(vos)
                                            continue
                                        }
                                        if (vos.gameCard != null) {
                                            gameCards.add(vos)
                                        }
                                    }
                                    val appQueue = ArrayDeque(appCards)
                                    val gameQueue = ArrayDeque(gameCards)
                                    val reordered = ArrayList<TopCardVos>()
                                    try {
                                        val size = keptCards.size
                                        // Example: kept [A1, G1, A2] with game position "1". Index
                                        // 0 is a game slot and takes G1, index 1 takes A1, index 2
                                        // takes A2, giving [G1, A1, A2]. When a slot's own queue
                                        // is empty it takes from the other queue.
                                        for (index in 0 until size) {
                                            val isGamePosition = gameIndexSet.contains(index)
                                            if (isGamePosition && !gameQueue.isEmpty()) {
                                                reordered.add(gameQueue.removeFirst())
                                            } else if (!isGamePosition && !appQueue.isEmpty()) {
                                                reordered.add(appQueue.removeFirst())
                                            } else if (!appQueue.isEmpty()) {
                                                reordered.add(appQueue.removeFirst())
                                            } else {
                                                if (gameQueue.isEmpty()) {
                                                    break
                                                }
                                                reordered.add(gameQueue.removeFirst())
                                            }
                                        }
                                        keptCards = reordered
                                    } catch (e: Exception) {
                                        // On an exception keptCards keeps its filtered order,
                                        // because it is reassigned only after the loop finishes.
                                        LogUtils.e("ResultPageController", "reorderTopCardApps error", e)
                                    } finally {
                                        appQueue.clear()
                                        gameQueue.clear()
                                    }
                                }
                            }
                            // Builds a new card with the kept entries, so the card that was passed
                            // in keeps its full app list.
                            card = floor.copy(apps = keptCards)
                        }
                        card
                    }
                    // Swaps in the filtered floors and skips the update branch below.
                    res = res.copy(items = dedupFloors.toMutableList())
                    return@dedup
                }
            }
            // Also reached when duplicate removal is turned off or the order has no appLoc. An
            // early return for no local packages skips this log.
            LogUtils.i("ResultPageController", "not removeDuplicateTopAndApp")
            if (displayUpdateApp) {
                val updatedFloors = floors.mapNotNull { floor ->
                    if (floor !is TopAppCard) {
                        return@mapNotNull floor
                    }
                    // When no updatable-app list is known, every entry is kept. Otherwise an entry
                    // that is not installed is kept. An installed one stays only when it is in the
                    // list and the server version code is higher. Example: installed version 110,
                    // server 120, listed: kept. Server 110: removed.
                    val keptCards = floor.apps.filter { vos ->
                        val updatableApps = ResultPageController.updatableSystemApps
                        if (updatableApps == null) {
                            return@filter true
                        }
                        val installed = PackageUtils.isPackageInstalled(vos.getPkgName)
                        val verCode = vos.getVerCode
                        val pkgName = vos.getPkgName
                        val hasUpdate = if (verCode != null) verCode > PackageUtils.getVersionCode(pkgName) else false
                        // Installed apps are only shown when they are updatable system apps with a newer version
                        val remove = installed && (!updatableApps.contains(vos.getPkgName) || !hasUpdate)
                        !remove
                    }
                    // Applies the same test again to the kept entries and sets sysAppUpdate to "1"
                    // on those very entry objects.
                    for (vos in keptCards) {
                        val pkgName = vos.getPkgName
                        if (pkgName != null) {
                            val updatableApps = ResultPageController.updatableSystemApps
                            if (updatableApps != null && updatableApps.contains(pkgName) && PackageUtils.isPackageInstalled(pkgName)) {
                                val verCode = vos.getVerCode
                                if (verCode != null && verCode > PackageUtils.getVersionCode(pkgName)) {
                                    vos.sysAppUpdate = "1"
                                }
                            }
                        }
                    }
                    // A card with no entries left is dropped. Otherwise a copy holds the kept
                    // entries.
                    keptCards.takeIf { it.isNotEmpty() }?.let { floor.copy(apps = it) }
                }
                res = res.copy(items = updatedFloors.toMutableList())
            }
        }

        // Runs on every path, including failure. Each TopAppCard's apps are sorted in place with a
        // comparator built from that card's own list.
        for (floor in res.items) {
            if (floor is TopAppCard) {
                val cards = floor.apps
                floor.apps = cards.sortedWith(ResultPageController.topCardComparator(cards, true))
            }
        }
        // Returns the rebuilt result. Its items may be copies of the loaded floors, while floorSeq
        // stays as built above.
        res
    }

    /**
     * Returns the package names of the apps among the local results (the first local item's
     * floors). It returns null when there are no local results.
     */
    private fun appLocPackageNames(localData: ContentCombineData): List<String?>? =
        localData.items.filterIsInstance<LocalDataItem>()
            .firstOrNull()
            ?.data
            ?.flatMap { it.itemResults }
            ?.filterIsInstance<AppItemData>()
            ?.map { it.packageName }
}
