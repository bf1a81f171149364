/*
 * Shows a banner floor as a looping ViewPager2 inside a banner view, with auto play, a page
 * indicator and exposure tracking. onBind and onUnbind form a pair: the first registers the
 * loading-state observer and the page callback and starts auto play, and the second removes them
 * again and stops it. onBindExtra fills the pager from the floor's BannerInfo list and picks the
 * start page. It sets isSquareRatio before it calls updateHeight, because updateHeight reads that
 * flag to size the pager. onRecycle drops the pager adapter, so the next bind builds a new one.
 */
package unnamed

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ICheckExposureByUser

class BannerViewHolder(
    parent: ViewGroup,
    private val activity: HomeActivity,
    val fragment: HomeFragmentAnimWrapper,
    private val itemId: Long,
    private val autoSlide: Boolean,
    private val visibleAreaPercent: Int
) : ViewHolderBase2<BannerListViewBinding, FloorListData>(
    BannerListViewBinding.bind(BannerViewFactory(R.layout.banner_list_view, fragment, 1).inflate(activity, parent, false))
) {
    /**
     * Kept as one instance so that onUnbind removes the same observer that onBind added.
     */
    private val mLiveDataObserver = TaggedObserver(this, 29)

    /**
     * Both view models are scoped to the activity, so every holder in the same HomeActivity gets
     * the same instances.
     */
    private val bannerViewModel = ViewModelProvider(activity)[HomeViewModel2::class.java]
    private val lockViewModel = ViewModelProvider(activity)[LockViewModel::class.java]

    /**
     * Written in onBindExtra from the banner list and read by updateHeight, which uses it to
     * choose a 2:1 or a 13:5 pager shape.
     */
    var isSquareRatio = false

    /**
     * Created on first use in onBind; the same instance is unregistered in onUnbind.
     */
    private val mPageChangeListener: ViewPager2.OnPageChangeCallback by lazy(BannerHolderAction(this, 1))

    override fun onBind(adapter: BannerAdapter2) {
        LogUtils.i("ABannerVPVH", "attach_")
        bannerViewModel.loadingState.observe(activity as LifecycleOwner, mLiveDataObserver)
        binding.bannerViewPager.getViewPager().registerOnPageChangeCallback(mPageChangeListener)
        binding.bannerViewPager.onAttach()
        binding.bannerViewPager.apply {
            autoPlayEnabled = true
            setAutoPlay(true)
        }
        LogUtils.i("ABannerInVP", "onAttached_")
    }

    /**
     * Undoes each step of onBind and also clears any touch listener left on the banner view.
     */
    override fun onUnbind(adapter: BannerAdapter2) {
        LogUtils.i("ABannerVPVH", "detach_")
        bannerViewModel.loadingState.removeObserver(mLiveDataObserver)
        binding.bannerViewPager.getViewPager().unregisterOnPageChangeCallback(mPageChangeListener)
        binding.bannerViewPager.onDetached()
        binding.bannerViewPager.apply {
            setOnTouchListener(null)
            setAutoPlay(false)
        }
    }

    override fun onBindExtra(ni: FloorListData) {
        LogUtils.i("ABannerVPVH", "initView_")
        val b = binding
        val c = b.bannerViewPager
        c.setFragment(fragment)
        c.getViewPager().setPageTransformer(MultiKindFactory(0))
        @Suppress("UNCHECKED_CAST")
        val list = ni.list as List<BannerInfo>
        isSquareRatio = LockViewModel.hasBannerType3(list)
        // A loading state that has not been set yet counts as 0.
        val loadState = bannerViewModel.loadingState.value ?: 0
        updateHeight(loadState)
        DrawableUtils.setCornerRadius(c.getCardView(), c.resources.getDimension(R.dimen.magic_corner_radius_large))
        val pager = c.getViewPager()
        // A BannerPagerAdapter already on the pager is reused, so a rebind only swaps its data.
        var bannerAdapter = pager.adapter as? BannerPagerAdapter
        if (bannerAdapter == null) {
            bannerAdapter = BannerPagerAdapter(activity, fragment, 4001)
            c.getViewPager().adapter = bannerAdapter
        }
        bannerAdapter.updateData(list, pager)
        c.setBanners(list, itemId, fragment as? ICheckExposureByUser)
        c.setAutoSlide(autoSlide)
        c.setAutoSliderVisibleAreaPercent(visibleAreaPercent)
        // Start from a multiple of 720 around the middle so the banner can loop both ways
        val defPosition = (pager.adapter?.itemCount?.div(2)?.div(720)?.times(720) ?: 0).also {
            // Example: with 10000 pages, 10000 / 2 = 5000, 5000 / 720 = 6 in integer division, and
            // 6 * 720 = 4320, so paging starts at 4320. If the pager has no adapter, paging starts
            // at 0.
            c.setViewPagerCurrentItem(it)
        }
        val dataCount = list.size
        c.currentIndex = defPosition
        // The modulo maps the looping page to a real banner index; for example, 4320 % 5 = 0
        // selects the first of five banners.
        c.indicator?.setCurrentItemSelect(defPosition % dataCount)
        // The fragment type decides which config source the exposure tracker uses.
        val configManager = if (fragment is HomeFragment) MainPageConfigManager.INSTANCE else MatchPageController.instance
        // Exposure is reported against the first banner of the list only.
        BannerTracker.exposeLinearLayout(
            b.root,
            configManager,
            list.first(),
            BannerHolderAction(this, 0)
        )
    }

    /**
     * With the adapter cleared, the next onBindExtra takes the branch that creates a new
     * BannerPagerAdapter.
     */
    override fun onRecycle() {
        val c = binding
        LogUtils.i("ABannerVPVH", "onRecycled")
        c.bannerViewPager.getViewPager().adapter = null
    }

    /**
     * Height follows width by integer division; for example, width 1040 gives 520 in square mode,
     * and 1040 * 5 / 13 = 400 otherwise.
     */
    fun updateHeight(width: Int) {
        val viewPager = binding.bannerViewPager.getViewPager()
        val layoutParams = viewPager.getLayoutParams()
        layoutParams.width = width
        if (this.isSquareRatio) {
            layoutParams.height = width / 2
        } else {
            layoutParams.height = (width * 5) / 13
        }
        viewPager.setLayoutParams(layoutParams)
        LogUtils.i("ABannerVPVH", "intVHHeight__width:" + width + "  height_:" + layoutParams.height)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
