/*
 * Builds the mixed recommendation list from the view model's per-source item lists and posts it to
 * recommendList. It first checks the three requestFlags against whether local apps are shown. It
 * then joins the source lists in the order given by MatchPageController.showPriorityCache, drops
 * duplicates, applies fixed ad positions and removes recalled items. When ads are fixed, nothing
 * is posted until every request flag is false. In style 1004, once all requests finish, game cards
 * at the tail are taken out of their source lists and each is reported as not exposed through
 * AdTrackerHub.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.search.feature.mainpage.data.local.model.MatchData
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackGameCenterInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlGameCenterParams
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.utils.LogUtils

class ComposeRecommendListAction(
    private val viewModel: LockViewModel,
) {
    /**
     * Any exception in the steps below is logged and ends the call, so a failure before the post
     * leaves recommendList unchanged.
     */
    suspend operator fun invoke() {


        val targetViewModel4 = viewModel
        val mixedList = mutableListOf<MatchData>()
        try {
            val isLocalAppShown = RecommendCardHelper.isLocalAppShown()
            val isAppCountEmpty = (RecommendCardHelper.getLocalAppMaxCount() == 0)

            // A local app maximum of 0 counts the same as local apps being shown for the gate
            // below.
            var isLocalAppShow = isLocalAppShown || isAppCountEmpty
            val isEgd = targetViewModel4.requestFlags.getOrNull(0) == true
            val isEam = targetViewModel4.requestFlags.getOrNull(1) == true
            val isEas = targetViewModel4.requestFlags.getOrNull(2) == true

            // With local apps shown, composing stops while flag 0 is set or flags 1 and 2 differ,
            // so [false, true, true] passes. Otherwise any set flag stops it.
            if ((isLocalAppShow && (isEgd || isEam != isEas))
                || (!isLocalAppShow && (isEgd || isEam || isEas))
            ) {
                LogUtils.i("MatchDataVM", "rc_ stop compose [$isEgd,$isEam,$isEas]")
                return
            }

            // Each priority adds its whole source list in cache order. Codes outside 1 to 5 and
            // empty lists add nothing, and a null cache leaves mixedList empty.
            MatchPageController.showPriorityCache?.forEach { priority ->
                val list = when (priority) {
                    1 -> targetViewModel4.localItems
                    2 -> targetViewModel4.associateItems
                    3 -> targetViewModel4.adItems
                    4 -> targetViewModel4.otherItems
                    5 -> targetViewModel4.gameItems
                    else -> {
                        mutableListOf()
                    }
                }.takeIf { it.isNotEmpty() }
                list?.let {
                    mixedList.addAll(it)
                }
            }

            // If duplicate filtering throws, the failure is logged and the list goes on
            // unfiltered.
            runCatching {
                targetViewModel4.filterLowPriorityDuplicates(mixedList)
            }.onFailure {
                LogUtils.e("MatchDataVM", "removeDuplicatesApp onFailure $it")
            }
            val isAdFixed = RecommendCardHelper.isFixedPosition()
            val isAllRequestFinished = targetViewModel4.requestFlags.none { it }
            LogUtils.i(
                "MatchDataVM",
                "rc_ isAdFixed=$isAdFixed,allReqEnd=$isAllRequestFinished,adList=${targetViewModel4.adItems.size}"
            )
            // =============== 核心：固定广告位插队逻辑 ===============
            if (isAdFixed && isAllRequestFinished && mixedList.isNotEmpty()) {
                if (targetViewModel4.adItems.isNotEmpty()) {
                    mixedList.joinToString(",") { item ->
                        "${item::class.java.simpleName}+${
                            (item as? MatchData)?.keywordForBindData?.keyword ?: item
                        }"
                    }
                    // Ad positions are fixed only once all requests have ended, the mixed list is
                    // non-empty and there is at least one ad item.
                    targetViewModel4.fixAdPositions(mixedList)
                    mixedList.joinToString(",") { item ->
                        "${item::class.java.simpleName}+${
                            (item as? MatchData)?.keywordForBindData?.keyword ?: item
                        }"
                    }
                }
            }
            // =================================================

            // 固定广告位需等所有请求结束后再组装
            if (isAdFixed && !isAllRequestFinished) {
                // Returning here keeps a fixed-position list from being posted before every
                // request has finished.
                return
            }

            targetViewModel4.removeRecalledItems(mixedList)

            val operatePageCfg = MatchPageController.pageCfg
            val compStyle =
                operatePageCfg.pageStyle?.recommendArea?.compStyle
            // A missing or negative slideMaxCounts becomes 15, and a value of 0 blocks the post
            // below.
            val slideMaxCounts = compStyle?.slideMaxCounts?.let { if (it < 0) 15 else it } ?: 15

            val currentList = targetViewModel4.recommendList.value
            // Lists count as the same when their sizes match and their first items share
            // keywordForBindData. Two 5-item lists led by the same keyword are treated as equal
            // even if later items differ, so nothing is posted.
            val isSameData = currentList != null && currentList.size == mixedList.size &&
                     currentList.getOrNull(0)?.keywordForBindData ==
                     mixedList.getOrNull(0)?.keywordForBindData


            LogUtils.i(
                "MatchDataVM",
                "rc_ data:${mixedList.size},slideMax:$slideMaxCounts,isSame:$isSameData,"
            )
            if (mixedList.isNotEmpty() && slideMaxCounts > 0 && !isSameData) {
                // The posted value is mixedList itself, after duplicate filtering, ad placement
                // and recall removal.
                targetViewModel4.recommendList.postValue(mixedList)
                LogUtils.i(
                    "MatchDataVM",
                    "rc_ postVal Local:${targetViewModel4.localItems.size}, " +
                              "Operate:${targetViewModel4.otherItems.size}, " +
                              "AD:${targetViewModel4.adItems.size}, " +
                              "EAS:${targetViewModel4.associateItems.size}, " +
                              "EGC:${targetViewModel4.gameItems.size}, " +
                              "total:${mixedList.size}"
                )
            }

            // 1004 样式下，未滑动到区域的游戏卡片从列表移除并补报未曝光
            val currentPageStyleCode = RecommendCardHelper.getRecommendStyleCode()
            if (currentPageStyleCode == "recommend_area_1004" && isAllRequestFinished) {
                 val maxCount =
                     if (currentPageStyleCode == "recommend_area_1004") RecommendCardHelper.getSearchStyleMode() else minOf(
                         mixedList.size, slideMaxCounts
                     )
                 // A size of 10 with maxCount 4 gives index 6, so drop keeps the last 4 items. A
                 // size of 3 gives -1, which is clamped to 0 and keeps all 3.
                 val compStyleIndex = mixedList.size - maxCount
                 val safeIndex = if (compStyleIndex < 0) 0 else compStyleIndex

                 val itemsToDisplay = mixedList.drop(safeIndex)

                 val specialItems = itemsToDisplay.filter {
                     it is ExpAppShopItemData || it is ExpGameCenterItemData
                 }

                 // The reported position is the index among special items plus maxCount, so with
                 // maxCount 4 the first special card is reported as 4 and the second as 5.
                 specialItems.forEachIndexed { unchangeNumber, comp_style ->
                     when (comp_style) {
                         is ExpAppShopItemData -> {
                             // Only app-shop items whose app is a game are removed from
                             // associateItems and reported; the others stay.
                             if (comp_style.appInfo?.isGame() == true) {
                                 targetViewModel4.associateItems.remove(comp_style)

                                 val gameTrackEvent =
                                     AppTrackingEvent("4", "33")
                                 gameTrackEvent.trackInfo =
                                     comp_style.appInfo.toGameTrackAppInfo()
                                 gameTrackEvent.urlParams = comp_style.appInfo.toUrlParams(
                                     unchangeNumber + maxCount,
                                     "30002", "3", "1010", "User did not scroll to the area"
                                 )
                                 gameTrackEvent.reportType = 1
                                 AdTrackerHub.track(gameTrackEvent)
                             }

                         }

                         is ExpGameCenterItemData -> {
                             // Game-center items are removed and reported without a further check.
                             // If gameInfo is null, the event goes out with null trackInfo and
                             // urlParams.
                             targetViewModel4.gameItems.remove(comp_style)

                             val gameTrackEvent =
                                 AppTrackingEvent("4", "33")
                             gameTrackEvent.trackInfo =
                                 comp_style.gameInfo?.toTrackGameCenterInfo("4")
                             gameTrackEvent.urlParams = comp_style.gameInfo?.toUrlGameCenterParams(
                                 "009",
                                 unchangeNumber + maxCount,
                                 "30002", "3", "1010", "User did not scroll to the area"
                             )
                             gameTrackEvent.reportType = 1
                             AdTrackerHub.track(gameTrackEvent)
                         }
                     }
                 }
            }
        } catch (e: Exception) {
            LogUtils.e("MatchDataVM", e)
            return
        }

    }
}
