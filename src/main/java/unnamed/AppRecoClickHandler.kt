/*
 * Handles an app-recommendation NewData event after the user clicks an app in the result tab. The
 * handler filters the response's cards against a snapshot of the listed apps. With two or more
 * cards left, it inserts a secondary-card item into the fragment's pending paging data, resubmits
 * that data and scrolls to the new item. Otherwise it reports exposure for the remaining cards and
 * sets recoViewModel.secRecRemoved. When the flag is true, the clicked package is stored in
 * pendingReqId.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.BaseTagFragment
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.app.ResultAppTagFragment
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoEvent
import com.hihonor.search.utils.LogUtils

/**
 * 应用推荐 点击/卡片逻辑
 */
class AppRecoClickHandler(
    private val event: AppRecoEvent,
    private val fragment: ResultAppTagFragment
) {

    /**
     * The cast throws for any other AppRecoEvent type. A false value returns before pendingReqId
     * is touched.
     */
    suspend fun handleClick(value: Boolean) {
        val newData = event as AppRecoEvent.NewData
        if (!value) {
            return
        } else {
            val pkgName = newData.pkgName
            val rsp = newData.data
            val resultList = ListUtils.copyToArrayList(fragment.viewModel.snapshot().items)
            // An existing secondary card for this package skips the whole insertion, and only
            // pendingReqId is updated.
            val hasSecondaryCards = resultList.any { it.appInfo?.pkgName == pkgName && it.hasSec }
            if (!hasSecondaryCards) {
                val clickedIndex =
                    resultList.indexOfFirst { it.appInfo?.pkgName == pkgName }
                LogUtils.i(
                    "ResultAppTagFragment",
                    StringFormat.concat("sec handleItemClick , click ", clickedIndex)
                )
                val clickedItem = ListUtils.elementOrNull(clickedIndex, resultList)
                // Each card is tagged with the clicked package. Cards whose app already appears in
                // the list are dropped, and dropped ad or game cards are click-reported with "12".
                rsp.cardVos = rsp.cardVos?.filterNot { card ->
                    card.sourcePkgName = pkgName
                    val isFirst = resultList.any { it.appInfo?.pkgName == card.pkgName() }
                    if (isFirst) {
                        when {
                            card.isAd -> {
                                BaseTagFragment.reportAdClick(card, rsp, pkgName, "12")
                            }

                            card.isGame -> {
                                BaseTagFragment.reportGameClick(card, rsp, pkgName, "12")
                            }
                        }
                    }
                    isFirst
                }
                val currentCardList = rsp.cardVos
                // Fewer than two remaining cards, including none or a null list, takes the
                // exposure-reporting branch instead of inserting.
                if (currentCardList != null && currentCardList.size >= 2) {
                    val secCardItem = ItemInfo(
                        name = clickedItem?.name,
                        brief = clickedItem?.brief,
                        appInfo = clickedItem?.appInfo,
                        hasSec = true,
                        secCardData = rsp
                    )
                    // In a multi-column list the card goes below the clicked app's row: after the
                    // next app when the clicked one opens the row (preIndex 1, unless it is the
                    // last item), else right after the clicked one, which ends its row.
                    var preIndex = 0
                    // Stays 0 in a single-column layout, or when the clicked row has no on-screen
                    // view holder with grid params.
                    var spanIndex = 0
                    var prePkg: String? = null
                    if (DeviceUtil2.isMultiColumn() && clickedIndex != -1) {
                        fragment.binding?.appRecycler?.findViewHolderForAdapterPosition(clickedIndex)
                            ?.itemView?.layoutParams?.let {
                                if (it is GridLayoutManager.LayoutParams) {
                                    spanIndex = it.spanIndex
                                    LogUtils.i("ResultAppTagFragment", "cl idx $spanIndex")
                                    if (spanIndex == 0) {
                                        if (clickedIndex != fragment.viewModel.itemCount - 1) {
                                            LogUtils.i(
                                                "ResultAppTagFragment",
                                                "click pos $clickedIndex count ${fragment.viewModel.itemCount}"
                                            )
                                            preIndex = 1
                                        }
                                    } else {
                                        // For an item that does not open its row, the package of
                                        // the item before it is passed on as prePkg.
                                        prePkg = ListUtils.elementOrNull(clickedIndex - 1, resultList)?.appInfo?.pkgName
                                    }
                                }
                            }
                    }
                    // The list's paging data takes the card, so a resubmission also carries it.
                    fragment.pendingJob = fragment.pendingJob?.insertAiRecommend(pkgName, preIndex, secCardItem, prePkg, "ResultAppTagFragment") { it.appInfo?.pkgName }
                    LogUtils.i("ResultAppTagFragment", "insert item ${clickedItem?.name}")
                    fragment.pendingJob?.let {
                        fragment.viewModel.submitData(fragment.lifecycle, it)
                        // With clickedIndex 4, a multi-column layout and spanIndex 0, the scroll
                        // target is 6, otherwise 5. In both cases it is capped at itemCount.
                        val cardIndex = if (DeviceUtil2.isMultiColumn() && spanIndex == 0) clickedIndex + 2 else clickedIndex + 1
                        fragment.binding?.appRecycler?.smoothScrollToPosition(cardIndex.coerceAtMost(fragment.viewModel.itemCount))
                    }
                } else {
                    // Each remaining card gets an exposure report with event "39". A missing
                    // reqNonce is passed as an empty string.
                    rsp.cardVos?.let {
                        for (card in it) {
                            AdTrackerHub.report(
                                AdExposureEvent("12", "39").apply {
                                    this.trackingAppInfo = card.appCard?.toTrackAppInfo(
                                        rsp.reqNonce ?: "",
                                        changeIndex = 0,
                                        secPackageName = pkgName,
                                        linkType = card.linkType
                                    )
                                    // The report's time, event and the card's tracking urls, as
                                    // the game tab reports them.
                                    this.urlParams = UrlParams(
                                        time = System.currentTimeMillis(),
                                        eventId = "39",
                                        urls = card.appCard?.trackingURL?.commons
                                    )
                                }
                            )
                        }
                    }
                    fragment.recoViewModel.secRecRemoved.value = true
                }
            }
            // Set after every true click, whether or not a card was inserted.
            fragment.pendingReqId = newData.pkgName
        }
    }
}
