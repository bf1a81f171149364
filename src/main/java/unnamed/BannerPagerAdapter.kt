package unnamed

import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment

/**
 * The banner list's adapter (BannerViewHolder's pager, style 4001; BannerRecyclerHolder's and
 * ListHolder's horizontal list, style 4002): one holder per banner type (1 app, 2 content, 3 service
 * card: widget card type "2" or JS card, 5 ad). The pager style loops: with more than one banner it
 * reports a very large count and folds each position back onto the list (the holders start near its
 * middle and fold bindingAdapterPosition the same way).
 */
class BannerPagerAdapter(
    val activity: MultiWindowActivity,
    val fragment: HomeFragmentAnimWrapper,
    val styleType: Int
) : BannerAdapter2(fragment is HomeFragment) {

    /** The page the banners belong to (ResultCardBase's type): 0 the home page, 1 the match page. */
    val sourceType: Int = if (fragment is HomeFragment) 0 else 1

    /** Re-binds the service cards when the banner width changes (ObserverDispatcher kind 0). */
    private val widthObserver: Observer<Any> = ObserverDispatcher(this, 0)

    private val homeViewModel: HomeViewModel2 by lazy { ViewModelProvider(activity)[HomeViewModel2::class.java] }

    val dataList: List<BannerInfo>
        get() = items.filterIsInstance<BannerInfo>()

    val bannerList: List<BannerInfo>
        get() = dataList

    private val isLooping: Boolean
        get() = styleType == 4001 && items.size > 1

    /** Shows [list] in [pager], going back to the start when the pager stands beyond the new count. */
    fun updateData(list: List<FeedItem>?, pager: ViewPager2) {
        setData(list)
        if (pager.currentItem >= itemCount) {
            pager.setCurrentItem(0, false)
        }
    }

    override fun getItemCount(): Int = if (isLooping) Int.MAX_VALUE else items.size

    override fun getItemViewType(position: Int): Int = getItemType(items[position % items.size])

    override fun getItemType(item: FeedItem): Int {
        val info = item as? BannerInfo ?: return TYPE_CONTENT
        return when (info.bannerType) {
            1 -> TYPE_APP
            3 -> if (info.smsCard?.cardInfo?.cardParam?.cardType == "2") TYPE_WIDGET else TYPE_JS_CARD
            5 -> TYPE_AD
            else -> TYPE_CONTENT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoundedImageBinder = when (viewType) {
        TYPE_APP -> BannerAppViewHolder(parent, activity, styleType, sourceType)
        TYPE_WIDGET -> BannerWidgetViewHolder(parent, activity, styleType, sourceType)
        TYPE_JS_CARD -> BannerJsCardViewHolder(parent, activity, styleType, sourceType)
        TYPE_AD -> BannerAdViewHolder(parent, activity, styleType, sourceType)
        else -> BannerContentViewHolder(parent, activity, styleType, sourceType)
    }

    override fun onBindHolder(holder: RoundedImageBinder, position: Int) {
        holder.onBindExtra(items[position % items.size])
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        homeViewModel.loadingState.observe(activity, widthObserver)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        homeViewModel.loadingState.removeObserver(widthObserver)
    }

    companion object {
        const val TYPE_CONTENT = 2
        const val TYPE_APP = 1
        const val TYPE_JS_CARD = 3
        const val TYPE_WIDGET = 4
        const val TYPE_AD = 5

        /** A service card drawn by the card engine (a JS card) re-binds on a change; other banners do not. */
        @JvmStatic
        fun shouldNotify(info: BannerInfo?): Boolean =
            info?.bannerType == 3 && info.smsCard?.cardInfo?.cardParam?.jsParam != null
    }
}
