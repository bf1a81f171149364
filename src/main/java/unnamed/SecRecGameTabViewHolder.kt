/*
 * Binds a second-recommendation card: a titled list of apps in a RecyclerView whose layout
 * manager, adapter, margins and divider depend on the result page keyword and split mode.
 * getSpanConfig gives a pair (layout span, number of items shown), and both the layout and the
 * trimming of the list use it. onItemBound reports exposure with a flag that depends on how many
 * items lie beyond the shown count, and hides the change-content button when there are too few.
 * Clicking that button stores the card and its full list as view tags.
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
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.presentation.floor.topcard.layoutmanager.TopAppRecoLayoutManager
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.textWithDescription

class SecRecGameTabViewHolder(
    private val exposureHelper: RecyclerViewExposureHelper?,
    context: Activity,
    parent: ViewGroup,
    presenter: PresenterParent,
    track: GameItemTracker,
    private val getTagApps: () -> MutableList<ItemInfo>?
) : BaseGameTagViewHolder(
    ItemSecondRecommendCardBinding.inflate(
        LayoutInflater.from(
            parent.context
        ),
        parent,
        false
    ), presenter, context
) {

    companion object {
        const val defaultSpanCount = 0
        /**
         * Returns (span, shown count). For "appItem" it is 2 by 4 in split mode, else 1 by 3. For
         * other keywords it is n by n, with n = 6 on pad portrait or a full folding screen, 8 in
         * other split modes, and 4 otherwise. The value is read on every call, so it follows the
         * current keyword and device state.
         */
        @JvmStatic
        fun getSpanConfig(): Pair<Int, Int> {
            return when (ResultPageController.pageKeyword) {
                "appItem" -> {
                    if (DeviceUtil2.isSplitAllowed()) { // 平板模式
                        Pair(2, 4)
                    } else {
                        Pair(1, 3)
                    }
                }

                else -> {
                    if (DeviceUtil2.isSplitAllowed()) {
                        if (DeviceUtil2.isPadPortrait() || DeviceUtil2.isFoldingScreenFull()) {
                            Pair(6, 6)
                        } else Pair(8, 8)
                    } else Pair(4, 4)
                }
            }

        }
    }

    /**
     * Position passed to the click and exposure reports; it is reset to 0 on each bind.
     */
    private var exposurePosition: Int = 0

    /** The holder's binding as the card's own (the base keeps it as a plain ViewBinding). */
    private val cardBinding: ItemSecondRecommendCardBinding
        get() = binding as ItemSecondRecommendCardBinding

    override fun onItemBound(index: Int, data: ItemInfo) {
        LogUtils.d("SecRecGameTabVH", "onItemBound")
        exposurePosition = 0
        val dataCardVos = data.secCardData?.cardVos?.toMutableList()
        // Without secCardData or cardVos, the bind stops after logging, and the recycled views
        // keep whatever a previous bind left in them.
        val allData = dataCardVos ?: run {
            LogUtils.w("SecRecGameTabVH", "this secCardData is null: $data")
            return
        }
        cardBinding.tvCardTitle.apply {
            textWithDescription(
                String.format(
                    itemContext.resources.getString(R.string.second_recommendation_similar),
                    data.name
                )
            )
        }
        // Made visible again on each bind, because the short-list branch below may have hidden it
        // for an earlier item in this holder.
        if (cardBinding.changeContentImage.visibility == View.GONE) {
            cardBinding.changeContentImage.visibility = View.VISIBLE
        }
        // The click only stores the card and the full list under the two tag ids; nothing else
        // changes here.
        cardBinding.changeContentImage.setOnClickListener { _ ->
            cardBinding.changeContentImage.setTag(R.id.tag_card_item_data, data)
            cardBinding.changeContentImage.setTag(R.id.tag_card_def_style_item_data, allData)
        }
        // True when there are fewer items than the shown count or at most one spare. With a count
        // of 4, 5 items leave 1 spare and take this branch; 6 items leave 2 and take the else
        // branch.
        if (allData.size < getSpanConfig().second || allData.size - getSpanConfig().second < 2) {
            LogUtils.i(
                "SecRecGameTabVH",
                (allData.size - getSpanConfig().second).toString()
            )
            //做边界保护
            try {
                // Items past the shown count each get a click track with area "39". With 5 items
                // and a count of 4, only the fifth is tracked; with fewer items than the count,
                // none are.
                val start = getSpanConfig().second
                if (start < allData.size) {
                    val subList = allData.subList(start, allData.size)
                    val clickArea = "39"
                    subList.forEach {
                        CardReporter.sendCardClickTrack(it, data, clickArea, "16", exposurePosition)
                    }
                }
            } catch (e:IndexOutOfBoundsException){
                LogUtils.i("SecRecGameTabVH", "IndexOutOfBounds")
            }
            // Hidden whenever this branch runs, so the button shows only when at least two items
            // lie beyond the shown count.
            cardBinding.changeContentImage.visibility = View.GONE

            // Flag "7" here and "1" in the else branch record which of the two cases the card fell
            // into.
            CardReporter.reportTagCardExposure(data, "16", exposurePosition, ResultPageController.pageKeyword,"7")
        } else {
            CardReporter.reportTagCardExposure(
                data,
                "16",
                exposurePosition,
                ResultPageController.pageKeyword,
                "1"
            )
        }

        // A new manager is set on each bind. "appItem" gets a 2-column grid in split mode or a
        // vertical list otherwise. "appIcon" gets the custom manager with getSpanConfig's first
        // value. Other keywords get a vertical list.
        cardBinding.rvApp.layoutManager = when (ResultPageController.pageKeyword) {
            "appItem" -> if (DeviceUtil2.isSplitAllowed()) {
                GridLayoutManager(itemContext, 2)
            } else {
                LinearLayoutManager(itemContext, RecyclerView.VERTICAL, false)
            }
            "appIcon" -> {
                TopAppRecoLayoutManager(getSpanConfig().first, itemView.context)
            }

            else -> {
                LinearLayoutManager(itemContext, RecyclerView.VERTICAL, false)
            }
        }
        LogUtils.i(
            "SecRecGameTabVH",
            "cardBinding.rvApp.apply ${ResultPageController.pageKeyword}"
        )
        cardBinding.rvApp.apply {
            if (ResultPageController.pageKeyword == "appItem") {
                (cardBinding.rvApp.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, 0, 0, 0)
                    cardBinding.rvApp.layoutParams = this
                }
                // take keeps at most the shown count, so a short list is shown whole: with 3 items
                // and a count of 4, all 3 appear.
                val shownData = allData.take(getSpanConfig().second)
                adapter = SecRecAppCardAdapter(
                    data, shownData,
                    exposureHelper, "16"
                )
                // A recycled holder may already have a decoration, so its span is updated instead
                // of adding a second one. If the first decoration is another type, runCatching
                // swallows the cast failure and leaves it as is.
                if (itemDecorationCount > 0) {
                    runCatching {
                        (getItemDecorationAt(0) as GroupDividerDecoration).apply {
                            spanCount = if (DeviceUtil2.isSplitAllowed()) 2 else 1
                        }
                    }
                } else {
                    addItemDecoration(
                        GroupDividerDecoration(
                            context,
                            true,
                            if (DeviceUtil2.isSplitAllowed()) 2 else 1,
                            "0", null, null, 56
                        )
                    )
                }
            } else {
                val shownData = allData.take(getSpanConfig().second)
                adapter = TopAppCardIconStyleAdapter(
                    data, shownData, exposureHelper,
                    "16"
                )
                (cardBinding.rvApp.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Margins come from the dimension resources ui_9_dip (sides), ui_16_dip (top)
                    // and ui_12_dip (bottom). They are assigned back to layoutParams so the change
                    // is applied.
                    setMargins(
                        itemContext.resources.getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_9_dip),
                        itemContext.resources.getDimensionPixelSize(R.dimen.ui_16_dip),
                        itemContext.resources.getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_9_dip),
                        itemContext.resources.getDimensionPixelSize(R.dimen.ui_12_dip)
                    )
                    cardBinding.rvApp.layoutParams = this
                }
                // Only the first decoration is removed, which drops a divider added by an earlier
                // "appItem" bind of this holder.
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
            }
        }

        // The background and the section exposure report run for each bind that passed the null
        // check.
        BlurUtil2.setCardBackgroundWithDefaults(cardBinding.root, true)
        CardReporter.reportSecCardExposure(
            cardBinding.root,
            data,
            "16"
        )
    }
}
