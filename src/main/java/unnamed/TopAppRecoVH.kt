/*
 * Binds a second-recommendation card: its title, a change button, and a list of app cards whose
 * layout and adapter depend on ResultPageController.defaultKeyword. getSpanCounts returns a pair
 * of (columns, cards per page), and each bind shows the first page of a copy of the card list.
 * Clicking the change button calls addContentApps, which filters the following page into the list
 * and swaps the adapter. itemDecorationStyle serves as the page counter shared by the bind, the
 * click and the reports, and every bind sets it back to 0.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.presentation.floor.topcard.layoutmanager.TopAppRecoLayoutManager
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.textWithDescription

class TopAppRecoVH(
    private val exposureHelper: RecyclerViewExposureHelper?,
    context: Activity,
    parent: ViewGroup,
    private val getTagApps: () -> List<ItemInfo>
) : AbstractResultAppHolder(
        ItemSecondRecommendCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        context
    ) {

    private val TAG = "SecRecAppTabVH"

    /** The holder's binding as the card's own (the base keeps it as a plain ViewBinding). */
    private val cardBinding: ItemSecondRecommendCardBinding
        get() = binding as ItemSecondRecommendCardBinding

    /** The change button's event type in the card report (the change kinds of MultiClickListener send "0"). */
    private val reportActionChange = "0"

    /**
     * The change-batch counter: 0 after each bind, incremented by addContentApps before use, and
     * passed as the index to the card reports.
     */
    private var itemDecorationStyle = DEFAULT_INDEX

    override fun onItemBind(position: Int, item: ItemInfo) {
        // Resetting here lets a recycled holder start again from the first batch.
        itemDecorationStyle = DEFAULT_INDEX
        val secCardData = item.secCardData
        // toMutableList makes a new list; the click listener captures it, and addContentApps edits
        // this copy in place.
        val cardVos = secCardData?.cardVos?.toMutableList()
        if (cardVos == null) {
            LogUtils.w(TAG, "this secCardData is null: $item")
            return
        }
        with(cardBinding) {
            //推荐标题
            val cardTitlestr = String.format(
                itemContext.getResources().getString(R.string.second_recommendation_similar),
                item.name
            )
            tvCardTitle.textWithDescription(cardTitlestr)

            // 可以换一批
            if (changeContentImage.visibility == View.GONE) {
                changeContentImage.visibility = View.VISIBLE
            }
            // The listener is replaced on every bind, so it always captures the current item and
            // that bind's copy of the list.
            changeContentImage.setOnClickListener {
                CardReporter.reportTagCardExposure(
                    item,
                    "12",
                    itemDecorationStyle,
                    ResultPageController.defaultKeyword,
                    reportActionChange
                ) // 埋点上报
                // Paging happens only when at least two cards lie beyond the first page, i.e. size
                // >= shown + 2; for example, with 3 shown, at least 5 cards are needed.
                when {
                    // 判断是否还有未展示的数据
                    (cardVos.size >= getSpanCounts().second && cardVos.size - getSpanCounts().second >= 2) -> {
                        addContentApps(item, cardVos, this@TopAppRecoVH)
                    }
                }
            }

            //默认展示显示曝光
            if ((cardVos.size >= getSpanCounts().second && cardVos.size - getSpanCounts().second >= 2)) { // 可以展示的数据足够
                CardReporter.reportTagCardExposure(
                    item,
                    "12",
                    itemDecorationStyle,
                    ResultPageController.defaultKeyword,
                    "1"
                ) // 曝光
            } else {
                try {
                    // The guard keeps subList from getting a start index past the end; with at
                    // most shown cards nothing is reported.
                    val fromIndex = getSpanCounts().second
                    if (fromIndex < cardVos.size) {
                        val toIndex = cardVos.size
                        for (cardVo in cardVos.subList(fromIndex, toIndex)) {
                            CardReporter.sendCardClickTrack(
                                cardVo,
                                item,
                                "39",
                                "12",
                                itemDecorationStyle
                            )
                        }
                    }
                } catch (error: IndexOutOfBoundsException) {
                    LogUtils.i(TAG, "IndexOutOfBounds")
                }
                changeContentImage.visibility = View.GONE
                CardReporter.reportTagCardExposure(
                    item,
                    "12",
                    itemDecorationStyle,
                    ResultPageController.defaultKeyword,
                    "7"
                ) // 曝光
            }

            // 列表listview
            val lm = when (ResultPageController.defaultKeyword) {
                "appItem" -> {
                    when {
                        DeviceUtil2.isSplitAllowed() -> {
                            GridLayoutManager(itemContext, 2)
                        }

                        else -> {
                            LinearLayoutManager(itemContext, RecyclerView.VERTICAL, false)
                        }
                    }
                }

                "appIcon" -> {
                    // In this mode getSpanCounts takes its non-appItem branch, so there are 4
                    // columns on a non-split device and 6 or 8 on a split one.
                    val column = getSpanCounts().first
                    TopAppRecoLayoutManager(column)
                }

                else -> {
                    LinearLayoutManager(itemContext, RecyclerView.VERTICAL, false)
                }
            }
            // A new layout manager is set on every bind, so a recycled holder follows the current
            // keyword.
            rvApp.layoutManager = lm

            when (ResultPageController.defaultKeyword) {
                "appItem" -> {
                    (
                        rvApp.layoutParams
                            as ViewGroup.MarginLayoutParams
                        ).setMargins(0, 0, 0, 0)
                    // Assigning the params back makes the view request layout with the changed
                    // margins.
                    rvApp.layoutParams = rvApp.layoutParams
                    // The first page is the first shown cards, e.g. 3 when the keyword is appItem
                    // on a non-split device.
                    val cardList = cardVos.take(getSpanCounts().second)
                    rvApp.adapter = SecRecAppCardAdapter(
                        item,
                        cardList,
                        exposureHelper,
                        "12"
                    )

                    // ItemdEcoration
                    if (rvApp.itemDecorationCount > 0) {
                        // If the decoration at index 0 is not a GroupDividerDecoration, the failed
                        // cast is swallowed and that decoration stays unchanged.
                        kotlin.runCatching {
                            val itemDecoration = rvApp.getItemDecorationAt(0)
                            (itemDecoration as GroupDividerDecoration).spanCount =
                                if (DeviceUtil2.isSplitAllowed()) 2 else 1
                        }
                    } else {
                        // The first decoration gets a span count that matches the grid: 2 columns
                        // on split devices, otherwise 1.
                        rvApp.addItemDecoration(
                            GroupDividerDecoration(
                                rvApp.context,
                                true,
                                if (DeviceUtil2.isSplitAllowed()) 2 else 1,
                                "0", null, null, 56
                            )
                        )
                    }
                }

                else -> {
                    val cardList = cardVos.take(getSpanCounts().second)
                    rvApp.adapter = TopAppCardIconStyleAdapter(
                        item,
                        cardList,
                        exposureHelper,
                        "12"
                    )

                    (
                        rvApp.layoutParams
                            as ViewGroup.MarginLayoutParams
                        ).setMargins(
                        itemContext.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_9_dip),
                        itemContext.getResources().getDimensionPixelSize(R.dimen.ui_16_dip),
                        itemContext.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_9_dip),
                        itemContext.getResources().getDimensionPixelSize(R.dimen.ui_12_dip)
                    )
                    rvApp.layoutParams = rvApp.layoutParams

                    // Drops the first decoration, so a divider added while the keyword was appItem
                    // is not kept on the icon layout.
                    if (rvApp.itemDecorationCount > 0) {
                        rvApp.removeItemDecorationAt(0)
                    }
                }
            }

            val viewBlurEnabled = BlurUtil2.viewBlurEnabled
            // Applied on every bind so that a recycled holder gets the card background again.
            BlurUtil2.setCardBackgroundWithDefaults(root, true)

            // 二级卡片曝光
            CardReporter.reportSecCardExposure(cardBinding.root, item, "12")
        }
    }

    /**
     * The change button's next batch, by the steps of MultiClickListener's change kind for this card (the click
     * has sent the change report): the page after those shown so far is taken from [cardVos], less the apps the
     * tab lists already and the cards the filters drop (direct-ad apps not installed, installed apps of promotion
     * purpose 0, reported as filtered), and becomes the card's list; the button hides when fewer than two cards
     * would be left for another change.
     */
    private fun addContentApps(item: ItemInfo, cardVos: MutableList<CardVos>, holder: TopAppRecoVH) {
        // Pre-increment: the first click takes page 1, which starts at index shown.
        val page = ++holder.itemDecorationStyle
        val shown = getSpanCounts().second
        val tagApps = holder.getTagApps()
        val kept = ArrayList<CardVos>()
        // When the list has no cards past shown * page, kept stays empty, so the next-batch test
        // below hides the button and leaves the current adapter in place.
        if (cardVos.isNotEmpty() && shown * page < cardVos.size) {
            for (vos in cardVos.subList(shown * page, cardVos.size)) {
                // The batch index is stamped on every card in the range, including cards that are
                // then skipped.
                vos.changeIdx = page
                // Apps the tab already lists are skipped without any report.
                if (tagApps.any { it.appInfo?.pkgName == vos.pkgName() }) continue
                val installed = PackageUtils.isPackageInstalled(vos.pkgName())
                if (vos.isDirectAdAppData == true && !installed) {
                    CardReporter.sendCardClickTrack(vos, item, "26", "12", page)
                    continue
                }
                if (vos.appCard?.promotionPurpose == 0 && installed) {
                    CardReporter.sendCardClickTrack(vos, item, "12", "12", page)
                    continue
                }
                kept.add(vos)
            }
            // The item keeps only the surviving cards, but the local copy keeps its earlier pages
            // plus kept, so shown * page still indexes correctly next time.
            item.secCardData?.cardVos = kept
            // Trace with shown 3 and 10 cards: page 1 scans indices 3..9; if one card is filtered,
            // kept has 6 and the copy becomes 9 long, so page 2 scans indices 6..8, which are
            // kept[3..5].
            cardVos.subList(shown * page, cardVos.size).clear()
            cardVos.addAll(kept)
        }
        val next = kept.take(shown)
        // With 6 kept and 3 shown, 6 - 3 = 3, so more remains; with 4 kept the remainder is 1, so
        // this batch is the last.
        val hasMore = kept.size - shown >= 2
        LogUtils.i(TAG, "nextSize ${kept.size - shown}")
        // With fewer than two cards, those cards are reported and the button hides, and the return
        // leaves the previous batch on screen.
        if (next.size < 2) {
            next.forEach { CardReporter.sendCardClickTrack(it, item, "39", "12", page) }
            holder.cardBinding.changeContentImage.visibility = View.GONE
            CardReporter.reportTagCardExposure(item, "12", page, ResultPageController.defaultKeyword, "7")
            return
        }
        // A short page or a too-small remainder still shows this batch but hides the button; only
        // in the remainder case are the leftover cards reported.
        if (next.size < shown || !hasMore) {
            if (!hasMore) kept.drop(shown).forEach { CardReporter.sendCardClickTrack(it, item, "39", "12", page) }
            holder.cardBinding.changeContentImage.visibility = View.GONE
            CardReporter.reportTagCardExposure(item, "12", page, ResultPageController.defaultKeyword, "7")
        }
        // Dropping the animator makes the adapter swap without change animations.
        holder.cardBinding.rvApp.itemAnimator = null
        holder.cardBinding.rvApp.adapter = if (ResultPageController.defaultKeyword == "appItem") {
            SecRecAppCardAdapter(item, next, exposureHelper, "12")
        } else {
            TopAppCardIconStyleAdapter(item, next, exposureHelper, "12")
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * The appItem keyword gives 2 columns and 4 cards when split is allowed, else 1 and 3;
         * otherwise a split device gets 6 and 6 in pad portrait or on a full folding screen, else
         * 8 and 8, and a non-split device gets 4 and 4.
         */
        @JvmStatic
        fun getSpanCounts(): Pair<Int, Int> {
            return if (ResultPageController.defaultKeyword == "appItem") {
                if (DeviceUtil2.isSplitAllowed()) {
                    2 to 4
                } else {
                    1 to 3
                }
            } else {
                if (DeviceUtil2.isSplitAllowed()) {
                    if (DeviceUtil2.isPadPortrait() || DeviceUtil2.isFoldingScreenFull()) {
                        6 to 6
                    } else {
                        8 to 8
                    }
                } else {
                    4 to 4
                }
            }
        }
    }
}
