package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.hihonor.feed.R
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed
import com.hihonor.search.feature.mainpage.life.exposure.AppStatusExposureCenter
import com.hihonor.search.feature.mainpage.presentation.floor.banner.BannerIndicatorViewPager
import com.hihonor.search.feature.mainpage.presentation.floor.hotaggregated.HotAggregatedFragment
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearchmultiple.floor.HotSearchIndicatorViewPager
import com.hihonor.search.liveeventbus.LiveEventBus

class LazyViewFactory(
    private val target: Any,
    private val type: Int,
) : Function0<Any?> {
    /**
     * Every branch casts target to a fixed type, so a type code paired with the wrong target
     * throws ClassCastException.
     */
    override fun invoke(): Any? = when (type) {
        0 -> HomeAnimController((target as BaseHomeAnimator).activity)
        2 -> TaggedObserver(target as ExposureHolder2, 25)
        // Registers a forever observer each time this runs, so it is not removed with any
        // lifecycle.
        3 -> LiveEventBus.get(
            "android.intent.action.CLOSE_SYSTEM_DIALOGS",
            Any::class.java
        ).also { it.observeForever(TaggedObserver(target as AppStatusExposureCenter, 26)) }
        // Creates a new repository on every invocation.
        4 -> (target as BaseViewModel3).createRepository()

        5 -> SearchTagAdapter((target as TagHomeHolder).context)
        // The size is read when this runs, so later changes to dataList are not reflected.
        6 -> (target as BannerPagerAdapter).dataList.size
        7 -> BannerPagerHelper(target as BannerIndicatorViewPager)

        // Returns only a constant tag and does not use target.
        8 -> "RfVH:VideoPlayFzVH"
        // Yields null when the context is not a ViewModelStoreOwner, rather than throwing like the
        // other ViewModel branches.
        9 -> with(target as PopupDialogController) {
            (context as? ViewModelStoreOwner)?.let { ViewModelProvider(it)[LockViewModel::class.java] }
        }
        // Returns Unit, so callers get no value from this branch.
        10 -> {
            (target as ExposureDelegateBase).exposureHelper?.onScroll()
            Unit
        }
        11 -> ViewModelProvider(
            (target as HomeFeedExposureAdapter).activity as ViewModelStoreOwner
        )[HistoryViewModel::class.java]
        12 -> with(target as FeedClickHandler) {
            (contextRef.get() as Context?)?.let { mContext ->
                NegFeedbackManager2(mContext).apply {
                    // A chosen reason drops the card from the home feed list.
                    onNegativeClickedListener = { feed -> (tracker as? HomeFeedsAdapter)?.removeFeed(feed as HomeFeed) }
                }
            }
        }
        13 -> ViewModelProvider((target as HotAggregatedAdapter).activity as ViewModelStoreOwner)[HomeViewModel2::class.java]
        15 -> ViewModelProvider((target as HotSearchChildViewHolder2).activity as ViewModelStoreOwner)[HomeViewModel2::class.java]
        16 -> ViewModelProvider((target as HotSearchSeeMoreViewHolder).activity as ViewModelStoreOwner)[HomeViewModel2::class.java]
        17 -> ViewModelProvider((target as HotSearchViewHolder2).activity as ViewModelStoreOwner)[HomeViewModel2::class.java]
        19 -> HotAggregatedFragmentHelper(target as HotAggregatedFragment)
        20 -> with(target as HotSearchViewHolder3){
            val resources = this.activity.resources
            val language = resources?.configuration?.locale?.language
            if (language == "bo") resources.getDimensionPixelSize(R.dimen.ui_32_dip)
            else resources.getDimensionPixelSize(R.dimen.ui_28_dip)
        }
        21 -> ViewModelProvider((target as HotSearchChildViewHolder).activity as ViewModelStoreOwner)[HomeViewModel2::class.java]
        22 -> ViewModelProvider((target as HotSearchStyle3Holder).activity as ViewModelStoreOwner)[HomeViewModel2::class.java]
        23 -> ViewModelProvider((target as HotSearchAdapter2).activity as ViewModelStoreOwner)[HomeViewModel2::class.java]
        24 -> ViewModelProvider((target as HotFloorAdapter).activity as ViewModelStoreOwner)[HomeViewModel2::class.java]
        // The target itself must be the FragmentActivity, not an object holding one.
        25 -> ViewModelProvider(target as FragmentActivity)[HotSearchViewModel::class.java]
        26 -> ItemAppRecommendBinding.bind((target as HotAppRecommendVH).itemView)
        27 -> HotSearchPageCallback(target as HotSearchIndicatorViewPager)
        // A hot search card's lazies (BaseHotSearchViewHolder): its home view model, its hot
        // search view model and the see-more red dot observer, which re-reads the card's badges.
        28 -> ViewModelProvider((target as BaseHotSearchViewHolder).activity as ViewModelStoreOwner)[HomeViewModel2::class.java]
        29 -> ViewModelProvider((target as BaseHotSearchViewHolder).activity as ViewModelStoreOwner)[HotSearchViewModel::class.java]
        30 -> androidx.lifecycle.Observer<String> { (target as BaseHotSearchViewHolder).updateBadgeVisibility() }

        else -> AssociateWordsItemAdapter((target as AssociateWordsAdapter).context, null, false)
    }
}
