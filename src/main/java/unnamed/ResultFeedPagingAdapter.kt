/*
 * Shows paged result feeds in a RecyclerView, handing each item to a layout strategy chosen by its
 * view type. Binding adds a long-press negative-feedback menu to the card and fills in
 * exposure-tracking data for the card's exposure view, including the item's position. The shared
 * NegativeFeedbackHelper also lets a scroll of the parent list close a menu that is open.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ResultFeed
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.strategy.LeftTextRightImgStrategy
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.strategy.MultiColumnStrategy
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.strategy.TopTextBottomImgSpecialStrategy
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.strategy.TopTextBottomImgStrategy
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.IProvideExposureData
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.search.widget.exposure.findExposureViewById
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation

/**
 * Positions 1 to 6 of the strategy list all hold MultiColumnStrategy, which is the same range that
 * getItemViewType picks for multi-column feeds.
 */
class ResultFeedPagingAdapter(
    private val negFeedback: NegativeFeedbackHelper,
    homeState: HomeViewModel2,
    themeVisibleFromParent: Int
) : DelegateRecyclerAdapter<ResultFeed, RecyclerView.ViewHolder>(
    listOf(
        LeftTextRightImgStrategy(),
        MultiColumnStrategy(homeState, themeVisibleFromParent),        MultiColumnStrategy(homeState, themeVisibleFromParent),
        MultiColumnStrategy(homeState, themeVisibleFromParent),
        MultiColumnStrategy(homeState, themeVisibleFromParent),
        MultiColumnStrategy(homeState, themeVisibleFromParent),
        MultiColumnStrategy(homeState, themeVisibleFromParent),
        TopTextBottomImgStrategy(homeState),
        TopTextBottomImgSpecialStrategy(homeState),
    ),
    DiffItemCallback<ResultFeed>()
), Destroyable {

    /**
     * The page's outer list scrolled: an open negative-feedback menu, anchored to a card that moved,
     * closes (the menu is made only on first use).
     */
    fun onParentScroll() {
        // Checking isInitialized first means a scroll never creates the menu just to dismiss it.
        val menu = negFeedback.`binding$delegate`
        if (menu.isInitialized()) {
            (menu.value as NegFeedbackManager2).dispatch(PageEvent.DISMISSED)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item gives type 0. A multi-column feed uses its feedCardType if it falls within 1
        // to 6, else 1, so null gives 1, 4 gives 4 and 9 gives 1. Any other feed lets the
        // delegates decide.
        return when (val data = getItem(position)) {
            null -> {
                0
            }

            is ResultFeed.MultiColumn -> (data.source.feedCardType ?: 1).takeIf { it in 1..6 } ?: 1
            else -> delegates.getItemViewType(data)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        super.onBindViewHolder(holder, position)
        val data = peek(position)
        // If there is no item at this position, the method logs and skips both the long-press menu
        // and the exposure setup.
        if (data == null) {
            LogUtils.w("ResultFeedPagingAdapter", "Data type error: ${data}")
            return
        }
        holder.itemView.setOnLongClickListener(
            FeedNegLongClickListener(
                holder.itemView, negFeedback, holder.itemView, data.negFeedback, position
            )
        )
        // Multi-column cards track exposure on their outer exposure layout, found by id; other
        // cards use the first exposure view found.
        val exposureOne: IProvideExposureData? = when (data) {
            is ResultFeed.MultiColumn -> {
                holder.itemView.findExposureViewById(R.id.layout_exposure_outside)
            }

            else -> holder.itemView.findExposureView()
        }
        val track = data.track
        if (exposureOne != null) {
            val exposureData = exposureOne.exposureData()
            if (exposureData != null) {
                // Each step can yield null, which stops the setup. When a map comes back, it gets
                // the position and event_type "1" before the feed's track parameters are filled
                // in.
                val exposureMap = exposureData.bindExposureData(
                    "881301118",
                    track,
                    ExposureStatusHelper
                )
                if (exposureMap != null) {
                    exposureMap["position"] = position.toString()
                    exposureMap["event_type"] = "1"
                    FeedTrackParams.fillTrackParams(exposureMap, track)
                }
            }
        }
    }
}
