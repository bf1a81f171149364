/*
 * Hot-search aggregation tab: a ViewPager2 of aggregated lists and a tag list, with loading and
 * error views. onViewCreated binds the views, adapters and exposure helper, and observeData
 * connects the ViewModel LiveData to them. onFragmentVisible reads its arguments once and starts a
 * load, and the resulting data state switches between content and the error view. Each visibility
 * change also turns exposure tracking on or off, for the pager and for every attached page holder,
 * unless it comes within 200 ms of the opposite change.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.hotaggregated

import com.hihonor.search.base.listener.NetworkStateManager

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.hihonor.android.support.utils.dp2px
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import com.hihonor.search.feature.mainpage.data.remote.model.AggTopHotItem
import unnamed.CrossNetworkManager
import unnamed.HotAggregatedFragmentHelper
import unnamed.DrawableUtils
import unnamed.ExposureScrollListener
import unnamed.ExposureStateListener
import unnamed.HotAggregatedAdapter
import unnamed.HotAggregatedViewModel
import unnamed.HotAggregatedBinding
import unnamed.PageTransition
import unnamed.DataState
import unnamed.SearchPanelCallbacks
import unnamed.AggTagAdapter
import unnamed.HotAggregatedFragmentHolder
import unnamed.UiEffectUtils
import unnamed.setVisible

/**
 * 热搜页签fragment
 *
 */
@NBSInstrumented
class HotAggregatedFragment :
    HomeFragmentAnimWrapper(R.layout.fragment_hot_search_aggregated_view),
    SearchPanelCallbacks, ICheckExposureByUser {

    /**
     * Set in onViewCreated; every use goes through a safe call, so calls made before then do
     * nothing.
     */
    @JvmField var binding: HotAggregatedBinding? = null
    private var tagAdapter: AggTagAdapter? = null
    /**
     * Created in onViewCreated. Each of its attached holders carries its own exposure helper,
     * which is switched together with exposureHelper.
     */
    var aggregateAdapter: HotAggregatedAdapter? = null
    var exposureHelper: RecyclerViewExposureHelper? = null
    /**
     * Both properties resolve to the same activity-scoped HotAggregatedViewModel instance, so the
     * two names share one set of LiveData and state.
     */
    private val hotSearchViewModel by activityViewModels<HotAggregatedViewModel>()
    val aggregateViewModel by activityViewModels<HotAggregatedViewModel>()
    private var searchCode: String? = null
    /**
     * showTime and hideTime start at -1, so the first visibility change always passes the 200 ms
     * check in updateExposureState.
     */
    private var showTime: Long = -1
    /**
     * Lazy, so that onViewCreated and onDestroyView register and unregister the very same callback
     * object.
     */
    private val pageChangeCallback = lazy { HotAggregatedFragmentHelper(this) }
    private var hideTime: Long = -1L
    /**
     * Set to false here and by a tag tap (ClickDispatcher4 kind 7); nothing sets it true, so the
     * retryEvent reload needs it set true elsewhere.
     */
    @JvmField var hiddenFlag: Boolean = false

    override fun observeData() {
        // Loading leaves the spinner shown by loadAggregationData in place. Any other non-success
        // result, including null, switches to the error view.
        aggregateViewModel.hotAggregateData.observe(viewLifecycleOwner) { result: DataState<Boolean>? ->
            when (result) {
                is DataState.Success -> {
                    showContent(true)
                }

                is DataState.Loading -> {
                }

                else -> {
                    showContent(false)
                }
            }
        }

        // The loaded lists are the pager's pages.
        aggregateViewModel.hotList.observe(viewLifecycleOwner) { list ->
            aggregateAdapter?.updateaggreList(list.orEmpty())
        }

        hotSearchViewModel.contentData.observe(viewLifecycleOwner) { result ->
            result?.let {
                val store = it.data
                if (result is DataState.Success) {
                    // With no operation entries, the pager is emptied both in the ViewModel and
                    // directly in the adapter. The tags are still rebound below.
                    if (store?.operationMap.isNullOrEmpty()
                    ) {
                        aggregateViewModel.clearHotAgg()
                        aggregateAdapter?.updateaggreList(
                            mutableListOf()
                        )
                    }
                    result.data?.floorList?.let { list ->
                        tagAdapter?.bindData(list.aggregationTagVos)
                    }
                }
            }
        }
    }

    override fun onFragmentInvisible(fragment: HomeFragmentAnimWrapper) {
        // Recorded so that updateExposureState can ignore a show that follows within 200 ms.
        hideTime = System.currentTimeMillis()
        updateExposureState(false)
        hiddenFlag = false
    }

    override fun onFragmentVisible(fragment: HomeFragmentAnimWrapper) {
        (activity as? HomeActivity)?.reportExposure()
        var aggregationExtraScheme: List<AggTopHotItem> = emptyList()
        if (arguments != null) {
            searchCode = arguments?.getString("key_search_code")
            val aggregatedOperatorList: List<String> = arguments?.getStringArrayList("key_search_list")
                ?: emptyList()
            // From API 33 the list is read through UiEffectUtils; older releases use the untyped
            // getParcelableArrayList. A null result leaves the extra scheme empty.
            val topHotItems = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.let { UiEffectUtils.getTopHotItems(it) }
            } else {
                arguments?.getParcelableArrayList<AggTopHotItem>("key_top_list")
            }
            if (topHotItems != null) {
                aggregationExtraScheme = topHotItems
            }
            loadAggregationData(aggregatedOperatorList, aggregationExtraScheme)
        }
        // Clearing the arguments makes the load above one-shot. A later visible call without new
        // arguments only refreshes exposure.
        setArguments(null)
        showTime = System.currentTimeMillis()
        updateExposureState(true)
    }

    private fun loadAggregationData(
        aggregatedOperatorList: List<String>,
        aggregationExtraScheme: List<AggTopHotItem>
    ) {
        // Shows only the spinner. The tag list, pager and error view return through showContent
        // once a result arrives.
        binding?.let {
            it.localHotSearchTag.setVisible(false)
            it.viewPager.setVisible(false)
            it.llErrorView.setVisible(false)
            it.loadingView.setVisible(true)
        }
        // When offline, the error view is shown at once with the network icon and text, and no
        // request is made. The retry button or retryEvent can call this again.
        if (!NetworkStateManager.checkConnected(true)) {
            showContent(false)
            binding?.let {
                it.ivErrorIcon.setImageResource(R.drawable.ic_wlan_agg_hot)
                it.tvErrorText.text = getString(R.string.common_network_disconnected)
            }
        } else {
            // Results come back through hotAggregateData and hotList, which observeData observes.
            aggregateViewModel.loadAggregationData(
                aggregationExtraScheme,
                aggregatedOperatorList
            )
        }
    }

    /**
     * Always hides the spinner. The tag list and pager share one visibility state, and the error
     * view takes the opposite one.
     */
    private fun showContent(isShown: Boolean) {
        binding?.let {
            it.loadingView.setVisible(false)
            it.localHotSearchTag.setVisible(isShown)
            it.viewPager.setVisible(isShown)
            it.llErrorView.setVisible(!isShown)
        }
    }

    /**
     * These panel callbacks have empty bodies. In the shown code, exposure is switched only from
     * onFragmentVisible and onFragmentInvisible.
     */
    override fun onDetach(from: PageTransition?) {
    }

    override fun onRelease() {
    }

    override fun onDismiss() {
    }

    // Fragment and the panel callbacks both name onStart/onStop: the fragment's own run.
    override fun onStart() {
        super<HomeFragmentAnimWrapper>.onStart()
    }

    override fun onStop() {
        super<HomeFragmentAnimWrapper>.onStop()
    }

    /**
     * 设置列表可见状态
     */
    private fun updateExposureState(visibility: Boolean, isDelay: Boolean = false) {
        // A call passes if isDelay is set or if at least 200 ms have passed since the opposite
        // change. For example, hidden at 1000 and shown at 1150 gives 150, so onVisible is
        // skipped; shown at 1300 gives 300, so it proceeds. No caller here passes isDelay.
        if (isDelay || (visibility && (
                    System.currentTimeMillis() -
                            hideTime) >= 200) ||
            (!visibility && (
                    System.currentTimeMillis() -
                            showTime) >= 200)
        ) {
            if (visibility) {
                exposureHelper?.onVisible()
                // Each attached page holder tracks exposure on its own helper, so it is switched
                // along with the helper of the pager.
                aggregateAdapter?.attachedHolders?.forEach { holder ->
                    holder.exposureHelper?.onVisible()
                }
            } else {
                exposureHelper?.onInvisible()
                aggregateAdapter?.attachedHolders?.forEach { holder ->
                    holder.exposureHelper?.onInvisible()
                }
            }
        }
    }

    override fun onShow() {
    }

    override fun onAction(action: Int) {
    }

    override fun onAttach(from: PageTransition?) {
    }

    override fun onAnimationStart() {
    }

    override fun onAnimationEnd() {
    }

    override fun checkExposure(hotWord: String?) {
    }

    override fun onHide() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the same lazily created callback that onViewCreated registered.
        // exposureHelper is dropped so that the next view builds a new one.
        binding?.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback.value)
        exposureHelper = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.i("HotSearchAggregatedFragment", "onViewCreated")
        binding = HotAggregatedBinding.bind(view)
        // Retry reloads with empty operator and top lists, because the arguments were cleared on
        // the first show.
        binding?.retryButton?.setOnClickListener {
            loadAggregationData(mutableListOf(), arrayListOf())
        }
        hotSearchViewModel.retryEvent.observe(viewLifecycleOwner) {
            if (isVisible && hiddenFlag) {
                loadAggregationData(mutableListOf(), arrayListOf())
            }
        }
        binding?.let {
            aggregateAdapter = HotAggregatedAdapter(requireActivity(), this)
            it.viewPager.adapter = aggregateAdapter
            it.viewPager.registerOnPageChangeCallback(
                pageChangeCallback.value
            )
            // Sets an 8 dp gap between pages, converted to pixels for the current display.
            it.viewPager.setPageTransformer(MarginPageTransformer(dp2px(requireActivity(), 8f)))
            DrawableUtils.setRoundCorner(
                it.viewPager,
                requireActivity().resources
                    .getDimension(R.dimen.magic_corner_radius_large)
            )
        }
        tagAdapter = AggTagAdapter(requireActivity())
        binding?.localHotSearchTag?.adapter = tagAdapter
        tagAdapter?.fragmentHolder = HotAggregatedFragmentHolder(this)
        binding?.viewPager?.let { viewPager2 ->
            val recyclerView: RecyclerView? = viewPager2.getChildAt(0) as? RecyclerView
            if (viewPager2.childCount > 0) {
                if (exposureHelper == null && recyclerView != null) {
                    exposureHelper = RecyclerViewExposureHelper(
                        "HotSearchAggregatedFragment",
                        recyclerView,
                        1,
                        ExposureStateListener()
                    )
                }
                LogUtils.i("HotSearchAggregatedFragment", "initRecycleViewHelper bind vp")
            }
            // The scroll listener is added whenever the RecyclerView exists, even if the helper
            // was not built.
            recyclerView?.addOnScrollListener(ExposureScrollListener(this))
        }
    }

    companion object {
        const val INITIAL_STATE = 0

        // The page's type code; its one reader (ItemClickDispatcher kind 11, the close button)
        // reads it and closes the page whatever the value.
        const val PAGE_TYPE = 0
    }
}
