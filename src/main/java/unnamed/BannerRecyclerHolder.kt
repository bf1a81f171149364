/*
 * Builds and runs a horizontally scrolling banner list inside an exposure container, driven
 * through the DataCallback methods. onItemsLoaded inflates the layout, adds it to the container
 * and sets up the adapter. onListUpdated only pushes items to that existing adapter, so it does
 * nothing before onItemsLoaded. onStart and onStop attach and detach one shared scroll listener.
 * onDestroy detaches it, releases the card client, clears the adapter and removes the view. Only
 * FeedItem entries of incoming lists reach the adapter.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.general.GeneralTabFragment
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.view.ExposureFrameLayout
import java.util.ArrayList

class BannerRecyclerHolder(
    parent: ExposureFrameLayout,
    fragment: GeneralTabFragment,
    val scrollHelper: () -> Unit
) : DataCallback {

    /**
     * Null until onItemsLoaded runs and again after onDestroy; the other callbacks do nothing
     * while it is null.
     */
    private var bannerBinding: BannerScrollViewBinding? = null
    private val container: ViewGroup = parent
    val animWrapper: HomeFragmentAnimWrapper = fragment

    /**
     * Lazy and shared, so removeOnScrollListener in onStop gets the same instance that onStart
     * added.
     */
    private val scrollListener = lazy { BannerScrollListener(this) }

    override fun onItemsLoaded(data: List<Any?>) {
        LogUtils.i("GBannerRVVH", "initView_")
        // Each call inflates a fresh view, adds it to the container and replaces the stored
        // binding.
        val binding = BannerViewFactory(R.layout.banner_scroll_view, 0).inflate(
            animWrapper.requireContext(), container, false
        ).let(BannerScrollViewBinding::bind).also {
            container.addView(it.rootView)
            bannerBinding = it
        }
        binding.recyclerView?.let { view ->
            // round the corners of the banner list
            DrawableUtils.setCornerRadius(
                view, view.resources.getDimension(R.dimen.magic_corner_radius_large)
            )
            // Reuses an adapter already set on the view; otherwise it creates one and pairs it
            // with a horizontal LinearLayoutManager.
            val adapter: BannerPagerAdapter = if (view.adapter is BannerPagerAdapter) {
                view.adapter as BannerPagerAdapter
            } else {
                val newAdapter = BannerPagerAdapter(
                    animWrapper.requireActivity() as MultiWindowActivity,
                    animWrapper,
                    4002
                )
                view.setAdapter(newAdapter)
                view.setLayoutManager(
                    LinearLayoutManager(animWrapper.activity).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                )
                newAdapter
            }
            // Nulls and other types are dropped, e.g. [feed, null, "x"] becomes [feed].
            adapter.setData(data.filterIsInstance<FeedItem>())
        }
    }

    override fun onListUpdated(items: ArrayList<Any?>) {
        (bannerBinding?.recyclerView?.adapter as? BannerPagerAdapter)
            ?.setData(items.filterIsInstance<FeedItem>())
    }

    override fun onDestroy() {
        LogUtils.i("GBannerRVVH", "onDestroy")
        // Runs before the binding is cleared, because onStop can only reach the view through
        // bannerBinding.
        onStop()
        CardClientHolder.release()
        bannerBinding?.let { binding ->
            binding.recyclerView?.setAdapter(null)
            container.removeView(binding.rootView)
            bannerBinding = null
        }
    }

    override fun onStart() {
        LogUtils.i("GBannerRVVH", "onStart")
        bannerBinding?.recyclerView?.addOnScrollListener(scrollListener.value)
    }

    override fun onStop() {
        LogUtils.i("GBannerRVVH", "onStop")
        bannerBinding?.recyclerView?.removeOnScrollListener(scrollListener.value)
    }
}
