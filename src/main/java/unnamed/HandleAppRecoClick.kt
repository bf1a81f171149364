package unnamed

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.BaseTagFragment
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoEvent
import com.hihonor.search.utils.LogUtils
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import kotlinx.coroutines.launch

/**
 * Handles a click on an app recommendation card by inserting a secondary recommendation item next
 * to the clicked game, or reporting the cards as filtered when too few remain.
 */
class HandleAppRecoClick(
    private val event: AppRecoEvent,
    private val fragment: ResultGameTagFragment
) {
    /**
     * Returns without changes when filterFlag is false; lastPkgName is updated only when it is
     * true.
     */
    suspend operator fun invoke(
        filterFlag: Boolean
    ) {
        // The cast throws unless the event is AppRecoEvent.NewData, and it runs before the
        // filterFlag check.
        val cardData = event as AppRecoEvent.NewData
        if (!filterFlag) {
            return
        }
        with(fragment) {
            var prePkg: String? = null
            val pkgName = cardData.pkgName
            val data = cardData.data

            // Works on a copy of the adapter's current list, so filtering and lookups never mutate
            // the differ's items.
            val currentData = getAdapter().snapshot().items.toMutableList()
            // an item of this package that already shows its secondary recommendations
            var targetItem: ItemInfo? = currentData.firstOrNull {
                it.gameInfo?.packageName == pkgName && it.hasSec
            }

            // Index of the first item with this package, whether or not it has secondary data; it
            // is -1 when absent.
            val targetIndex = currentData.indexOfFirst { it.gameInfo?.packageName == pkgName }
            // Secondary data is inserted only if no item of this package already shows it, so
            // repeated clicks do not stack cards.
            if (targetItem == null) {
                val clickIndex = targetIndex
                val secData = data.cardVos
                LogUtils.i(
                    "ResultGameTagFragment",
                    "sec handleItemClick , click $clickIndex ${secData?.size.toString()}"
                )
                targetItem = currentData.getOrNull(clickIndex)
                // Drops cards whose package is already in the list, setting sourcePkgName on every
                // card first, kept or not.
                val filteredList = data.cardVos?.mapNotNull {
                    it.sourcePkgName = pkgName
                    //过滤掉已经在推荐列表的游戏或者广告
                    var isSame = false
                    // The labelled run stops scanning at the first match instead of walking the
                    // rest of the list.
                    run breaking@{
                        currentData.forEach { item ->
                            if (item.gameInfo?.packageName == it.pkgName()) {
                                isSame = true
                                return@breaking
                            }
                        }
                    }
                    if (isSame) {
                        // Each filtered card is reported once, as an ad or a game; other kinds are
                        // dropped silently.
                        if (it.isAd) {
                            BaseTagFragment.reportAdClick(
                                it,
                                data,
                                pkgName,
                                "16"
                            )
                        } else if (it.isGame) {
                            BaseTagFragment.reportGameClick(
                                it,
                                data,
                                pkgName,
                                "16"
                            )
                        }
                    }

                    if (!isSame) {
                        return@mapNotNull it
                    } else {
                        return@mapNotNull null
                    }
                }?.toMutableList()
                LogUtils.i("ResultGameTagFragment", "after filter ${filteredList?.size}")
                data.cardVos = filteredList
                var addFlag = false
                // At least two cards must survive filtering; with zero or one, nothing is inserted
                // and the fallback below reports them.
                if (data.cardVos != null && data.cardVos!!.size >= 2) {
                    val targetItemInfo = ItemInfo(
                        targetItem?.name,
                        targetItem?.brief,
                        gameInfo = targetItem?.gameInfo,
                        secCardData = data,
                        hasSec = true
                    )
                    var preIndex: Int = 0
                    var spanIndex: Int = 0
                    // Span placement matters only in multi-column layouts and only when the
                    // clicked item is on screen in the adapter.
                    if (DeviceUtil2.isMultiColumn() && targetIndex != -1) {
                        binding?.appRecycler?.findViewHolderForAdapterPosition(targetIndex)?.let {
                            (it.itemView.layoutParams as? GridLayoutManager.LayoutParams)?.let { params ->
                                spanIndex = params.spanIndex
                                LogUtils.i("ResultGameTagFragment", "cl idx $spanIndex")
                                // In the first column, preIndex 1 places the item after the next
                                // one; if the clicked item is the last one, it stays at 0.
                                if (spanIndex == 0) {
                                    preIndex = if (targetIndex == getAdapter().itemCount - 1) {
                                        0
                                    } else {
                                        1
                                    }
                                } else {
                                    // In other columns, the previous item's package is passed to
                                    // insertAiRecommend as the anchor.
                                    prePkg = currentData.getOrNull(targetIndex - 1)?.gameInfo?.packageName
                                }
                            }
                        }
                    }
                    // The list's paging data (secRecFlow) takes the card, so a resubmission or a
                    // recreated view also carries the inserted item, not just the current list.
                    secRecFlow = secRecFlow?.insertAiRecommend(
                            pkgName,
                            preIndex,
                            targetItemInfo,
                            prePkg
                        )
                    addFlag = true
                    LogUtils.i("ResultGameTagFragment", "insert item ${targetItem?.name}")
                    lifecycleScope.launch {
                        insertItem(
                            targetIndex,
                            this@with,
                            addFlag,
                            spanIndex
                        )
                    }
                }
                // No insertion happened, so every remaining card is reported under page "16",
                // event "39", and the recommend flag is cleared.
                if (!addFlag) {
                    data.cardVos?.forEach {
                        AdTrackerHub.report(AdExposureEvent("16", "39").apply {
                            trackingAppInfo = it.appCard?.let { appCard ->
                                appCard.toTrackAppInfo(
                                    data.reqNonce ?: "",
                                    changeIndex = 0,
                                    secPackageName = pkgName,
                                    linkType = it.linkType
                                )
                            }
                            // The report's time, event and the card's tracking urls (UrlParams has
                            // no trace id, style or page id field).
                            urlParams = UrlParams(
                                time = System.currentTimeMillis(),
                                eventId = "39",
                                urls = it.appCard?.trackingURL?.commons
                            )
                        })
                    }
                    resultViewModel.secRecRemoved.value = true
                }
            }
            // The package whose secondary recommendations now show (GameTagEventSuspendLambda
            // compares the next event's package with it).
            secRecId = cardData.pkgName
        }
    }
}

/**
 * The paging data with the secondary card after the clicked app (pkgName): right after it
 * (preIndex 0), or after the app next to it (preIndex 1: the clicked app opens a row of two, so
 * the card goes below the whole row). prePkg, the row's first app when the clicked one is in a
 * later column, names the same row; the clicked app ends it, so the card goes right after it.
 * The game tab matches an item by its game's package, the app tab (AppRecoClickHandler) by its
 * app's: pkgOf reads it, tag names the tab in the log.
 */
internal fun PagingData<ItemInfo>.insertAiRecommend(
    pkgName: String?,
    preIndex: Int,
    card: ItemInfo,
    prePkg: String?,
    tag: String = "ResultGameTagFragment",
    pkgOf: (ItemInfo) -> String? = { it.gameInfo?.packageName },
): PagingData<ItemInfo> {
    // Apps still to pass after the clicked one before the card goes in (-1: not reached yet).
    var toPass = -1
    var inserted = false
    return insertSeparators { before, _ ->
        if (inserted || before == null) return@insertSeparators null
        if (toPass < 0 && pkgOf(before) == pkgName && !before.hasSec) {
            toPass = preIndex
        } else if (toPass > 0) {
            toPass--
        } else {
            return@insertSeparators null
        }
        if (toPass == 0) {
            inserted = true
            LogUtils.i(tag, "insert sec card after ${pkgOf(before)}, row $prePkg")
            card
        } else {
            null
        }
    }
}

/**
 * Shows the list with the inserted card (the fragment's paging data, which now holds it) and
 * brings the card into view: it sits after the clicked app (index), one further on when the app
 * is in the first column (spanIndex 0) of a two-column row.
 */
private fun insertItem(index: Int, fragment: ResultGameTagFragment, added: Boolean, spanIndex: Int) {
    if (!added) return
    val data = fragment.secRecFlow ?: return
    fragment.getAdapter().submitData(fragment.lifecycle, data)
    val cardIndex = if (DeviceUtil2.isMultiColumn() && spanIndex == 0) index + 2 else index + 1
    fragment.binding?.appRecycler?.smoothScrollToPosition(cardIndex.coerceAtMost(fragment.getAdapter().itemCount))
}
