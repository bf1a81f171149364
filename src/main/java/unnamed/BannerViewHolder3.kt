/*
 * Builds a looping banner pager inside the given container once items arrive, and keeps it in step
 * with the fragment's lifecycle. onItemsLoaded inflates the view and sets up the adapter, banners,
 * auto slide and start page; onListUpdated later only pushes new feed items to that adapter.
 * onStart and onStop register and remove the same loading state observer and page change callback,
 * and switch auto play on and off. onDestroy runs onStop, then drops the adapter and the view. The
 * pager's width follows the loading state value, and each selected page calls exposureHelper.
 */
package unnamed

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager2.widget.ViewPager2
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.general.GeneralTabFragment
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.view.ExposureFrameLayout

class BannerViewHolder3(
    container: ExposureFrameLayout,
    fragment: GeneralTabFragment,
    private val interval: Long,
    private val autoSlideEnabled: Boolean,
    private val visibleAreaPercent: Int,
    val exposureHelper: () -> Unit
) :
    DataCallback {

    private val container: ViewGroup = container
    val fragment: HomeFragmentAnimWrapper = fragment

    /**
     * Null before onItemsLoaded and after onDestroy; the methods that use it do nothing during
     * those times.
     */
    private var binding: BannerListViewBinding? = null
    /**
     * Set from the loaded banners' type; it picks the height ratio in applyViewHeight.
     */
    private var isSingleRow: Boolean = false

    /**
     * A single instance, so onStop can remove the observer that onStart added.
     */
    private val changeObserver =
        Observer<Int> {
            applyViewHeight(it)
        }

    /**
     * Both view models come from the activity, which must be a ViewModelStoreOwner.
     */
    private val bannerViewModel =
        ViewModelProvider(fragment.activity as ViewModelStoreOwner).get(HomeViewModel2::class.java)

    private val sharedViewModel = ViewModelProvider(fragment.activity as ViewModelStoreOwner).get(
        LockViewModel::class.java
    )

    override fun onItemsLoaded(data: List<Any?>) {
        LogUtils.i(TAG, "initView_")
        val view = BannerViewFactory(
            R.layout.banner_list_view,
            1
        ).inflate(fragment.requireContext(), container, false)
        val localBinding = BannerListViewBinding.bind(view)
        container.addView(localBinding.root)
        binding = localBinding
        val bannerListView = localBinding.bannerViewPager
        bannerListView.setFragment(fragment)
        bannerListView.getViewPager().setPageTransformer(MultiKindFactory(1))

        isSingleRow = LockViewModel.hasBannerType3(data.filterIsInstance<BannerInfo>())
        // Uses the current loading state, or 0 until one is set, before the observer delivers any
        // changes.
        applyViewHeight(bannerViewModel.loadingState.value ?: 0)

        DrawableUtils.applyCornerRadius(
            bannerListView.getCardView(), localBinding.root.resources
                .getDimension(R.dimen.magic_corner_radius_large),
            11
        )

        val viewPager = bannerListView.getViewPager()
        val bannerPagerAdapter = viewPager.adapter as? BannerPagerAdapter
            ?: BannerPagerAdapter(
                fragment.requireActivity() as MultiWindowActivity,
                fragment,
                4001
            )
        bannerListView.getViewPager().adapter = bannerPagerAdapter
        bannerPagerAdapter.updateData(data.filterIsInstance<FeedItem>(), viewPager)
        bannerListView.setBanners(data.filterNotNull(), interval, fragment as? ICheckExposureByUser)
        bannerListView.setAutoSlide(autoSlideEnabled)
        bannerListView.setAutoSliderVisibleAreaPercent(visibleAreaPercent)
        // start near the middle of the looping adapter, aligned to a multiple of 720
        val firstPosition = viewPager.adapter?.run {
            // Uses integer division: for example, 10000 items give 5000 / 720 * 720 = 4320, and no
            // adapter gives 0.
            itemCount / 2 / 720 * 720
        } ?: 0
        bannerListView.setViewPagerCurrentItem(firstPosition)
        val count = data.size
        // With start position 4320 and three items, the indicator selects 4320 % 3 = 0.
        bannerListView.currentIndex = firstPosition
        // If data is empty, count is 0 and no indicator item is selected.
        if (count > 0) bannerListView.indicator?.setCurrentItemSelect(firstPosition % count)
    }

    /**
     * Only FeedItem entries reach the existing adapter, and nothing happens without a binding.
     */
    override fun onListUpdated(data: java.util.ArrayList<Any?>) {
        binding?.bannerViewPager?.getViewPager()
            ?.adapter
            ?.let {
                (it as? BannerPagerAdapter)?.setData(data.filterIsInstance<FeedItem>())
            }
    }

    /**
     * For example, a value of 1040 gives a height of 520 for a single row, and 1040 * 5 / 13 = 400
     * otherwise.
     */
    fun applyViewHeight(value: Int) {
        binding?.run {
            val bannerView = bannerViewPager.getViewPager() as ViewGroup
            val layoutParams = bannerView.layoutParams
            layoutParams.width = value
            if (isSingleRow) {
                layoutParams.height = value / 2
            } else {
                layoutParams.height = value * 5 / 13
            }
            bannerView.layoutParams = layoutParams
            LogUtils.i(TAG, "intVHHeight__width:${value}  height_:${layoutParams.height}")
        }
    }

    /**
     * Runs onStop first so the observer and page callback are removed even if onStop wasn't called
     * before; the adapter is cleared before the view is removed.
     */
    override fun onDestroy() {
        LogUtils.i(TAG, "onDestroy")
        onStop()
        CardClientHolder.release()
        binding?.run {
            bannerViewPager.getViewPager().adapter = null
            container.removeView(root)
            binding = null
        }
    }

    /**
     * The observer is tied to the activity's lifecycle; the callback comes from the lazy, so
     * onStop unregisters the same object.
     */
    override fun onStart() {
        LogUtils.i(TAG, "onStart")
        bannerViewModel.loadingState.observe(
            fragment.activity as LifecycleOwner,
            changeObserver
        )
        binding?.bannerViewPager?.run {
            getViewPager().registerOnPageChangeCallback(pageChangeListener.value)
            setAutoPlay(true)
            onAttach()
            autoPlayEnabled = true
            LogUtils.i("ABannerInVP", "onAttached_")
        }
    }

    override fun onStop() {
        LogUtils.i(TAG, "onStop")
        bannerViewModel.loadingState.removeObserver(changeObserver)
        binding?.bannerViewPager?.run {
            getViewPager().unregisterOnPageChangeCallback(pageChangeListener.value)
            setAutoPlay(false)
            setOnTouchListener(null)
            onDetached()
        }
    }

    private val pageChangeListener = lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            /**
             * Every selected page calls exposureHelper.
             */
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                exposureHelper()
            }
        }
    }

    private companion object {
        private const val TAG = "GBannerVPVH"
    }
}
