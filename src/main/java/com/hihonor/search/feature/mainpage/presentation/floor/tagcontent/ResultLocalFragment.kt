/*
 * Shows a result-page tab of local search results in a RecyclerView, choosing its adapter and its
 * data wiring from SearchTrackUtil.trackDisabled. onViewCreated sets up the list and builds one
 * RecyclerViewExposureHelper. When trackDisabled is true, it also collects view model streams that
 * toggle the no-data view, track pending queries and refresh state, and then submit the tab's
 * query once resumed. The fragment's own onResume and onPause forward to the LifecycleOwner
 * overloads, which notify LifecycleDispatcher, and they also switch exposure on and off.
 * onDestroyView releases the adapters, drops the exposure helper, resets the activity-scoped local
 * state and cancels two jobs that run in the parent fragment's scope.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.tagcontent

import unnamed.LocalTabIntentPresenter
import com.hihonor.search.feature.resultpage.presentation.provider.general.AiSoProvider
import com.hihonor.search.base.listener.NetworkStateManager

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.search.R
import com.hihonor.search.base.adapter.lifecycle.ILifecyclePage
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.view.SearchLinearLayoutManager
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildRecyclerView
import com.hihonor.search.feature.resultpage.data.entity.BReqTrack
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.TabContentFragment
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.IChildFragmentExposure
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.ContentCombineData
import unnamed.AppConfig
import unnamed.AreaControl
import unnamed.CrossNetworkManager
import unnamed.ExposureCallbacks
import unnamed.FeatureFlags2
import unnamed.GeneralTabViewModel
import unnamed.HomeViewModel2
import unnamed.LifecycleDispatcher
import unnamed.LiveDataBinder
import unnamed.LocalAiAuthItem
import unnamed.LocalAiSearchController
import unnamed.LocalDataItem
import unnamed.LocalTabViewModel
import unnamed.MapFactory
import unnamed.MatchLocalChildAdapter
import unnamed.PendingState
import unnamed.ResultLocalAdapter
import unnamed.ResultLocalSharedViewModel
import unnamed.ResultLocalViewModel
import unnamed.ResultViewModel
import unnamed.SearchTrackUtil
import unnamed.SettingStore
import unnamed.Tracking
import unnamed.collectWithLifecycle

/**
 * 本地信息
 *
 */
class ResultLocalFragment : TabContentFragment(R.layout.fragment_result_local),
    IChildFragmentExposure, ICheckExposureByUser, ILifecyclePage {

    companion object {

        const val DEFAULT_FLAG = 0

        private const val TAG = "ResultLocalFragment"

        /**
         * Shows the resultView placeholder and hides the list from accessibility when noDataFlag
         * is true, and does the reverse otherwise. It takes the fragment as a parameter so that
         * the three no-data sources in onViewCreated share one path.
         */
        private fun updateNoDataState(
            fragment: ResultLocalFragment,
            noDataFlag: Boolean
        ) {
            LogUtils.i(TAG, "noDataFlag:$noDataFlag")
            if (noDataFlag) {
                fragment.contentRecyclerView?.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
                // resultView is looked up again here in case it was not cached yet. If the
                // fragment has no view, it stays null and the visibility calls below do nothing.
                if (fragment.resultView == null) {
                    fragment.resultView = fragment.view?.findViewById(R.id.resultView)
                }
                if (fragment.resultView == null || !fragment.resultView!!.isShown) {
                    fragment.resultView?.visibility = View.VISIBLE
                }
            } else {
                fragment.contentRecyclerView?.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                // GONE rather than INVISIBLE, so the placeholder takes no layout space while
                // results are shown.
                fragment.resultView?.visibility = View.GONE
            }
        }

    }

    /**
     * Used only when trackDisabled is false. It is kept across view recreation, and setupAdapter
     * attaches the same instance to each new list.
     */
    @JvmField var resultAdapter: ResultLocalAdapter? = null

    private var resultView: View? = null

    var exposureHelper: RecyclerViewExposureHelper? = null

    /**
     * Used only when trackDisabled is true. It is created before the exposure helper exists, so
     * the helper is assigned to it afterwards in onViewCreated.
     */
    @JvmField var matchAdapter: MatchLocalChildAdapter? = null

    /**
     * True only while LocalTabViewModel.pendingState is non-null and the general tab's
     * isRefreshing is true. submitQuery resets it to false.
     */
    private var isQueryPending: Boolean = false

    private var pendingState: PendingState? = null
    private var isAiSearchHandled = false

    private var isFirstLoad: Boolean = false

    /**
     * Both jobs are launched in the parent fragment's lifecycleScope, not the view's, so they
     * outlive this view and must be cancelled in onDestroyView.
     */
    private var localCollectJob: Job? = null

    private var flowCollectJob: Job? = null

    private val localViewModel = activityViewModels<LocalTabViewModel>()

    private val homeViewModel = activityViewModels<HomeViewModel2>()

    private val resultViewModel = activityViewModels<ResultViewModel>()

    /**
     * Scoped to the grandparent fragment. If this fragment has no parent, or the parent has no
     * parent, the owner falls back to this fragment.
     */
    private val generalViewModel = viewModels<GeneralTabViewModel>(
        ownerProducer = {
            parentFragment?.parentFragment ?: this
        }
    )

    /**
     * A plain lazy object rather than a provider-managed view model, so it lives and dies with
     * this fragment instance. It is first created in onHiddenChanged or onViewCreated.
     */
    private val resultLocalHolder = lazy {
        ResultLocalViewModel(this)
    }

    protected val sharedViewModelLazy = lazy {
        ResultLocalSharedViewModel()
    }

    private val indexLazy = lazyOf(0)

    /**
     * ILifecyclePage overload. It detaches whichever adapter the list currently holds.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        clearAdapter()
    }

    override fun onPause(owner: LifecycleOwner) {
        pauseLifecycle()
    }

    override fun onResume(owner: LifecycleOwner) {
        resumeLifecycle()
    }

    /** A tag page of the result page, whose tab id is -1 as BaseTagFragment's. */
    override fun getTabType(): Long = -1L

    override fun getRecyclerView(): RecyclerView? {
        return contentRecyclerView
    }

    /**
     * The adapter branch must match the branch taken in onViewCreated, because only the
     * trackDisabled path wires the data streams that feed matchAdapter.
     */
    override fun setupAdapter(context: Context) {
        if (SearchTrackUtil.trackDisabled) {
            if (matchAdapter == null) {
                matchAdapter = MatchLocalChildAdapter(context, this, "H02", "result_page", null, null, exposureHelper)
            }
            contentRecyclerView?.adapter = matchAdapter
        } else {
            if (resultAdapter == null) {
                resultAdapter = ResultLocalAdapter(
                    context = context,
                    pageId = "H02",
                    tabPageId = "result_page",
                    getTabContentFragment = { this },
                    fragment = this
                )
            }
            contentRecyclerView?.adapter = resultAdapter
        }
    }

    /**
     * Sends event 881301100 with tp_id H02, sub_tp_id H27, the tracker's web request id, tag_type
     * "0" and the localized tag name. The linked map keeps that order.
     */
    override fun trackPageShow(fragment: HomeFragmentAnimWrapper) {
        val tracker = Tracking.tracker
        val params = MapFactory.linkedMapOf("tp_id", "H02", "sub_tp_id", "H27")
        params["web_req_id"] = tracker.webReqId
        params["tag_type"] = "0"
        params["tag_name"] = getString(R.string.result_page_tag_local)
        tracker.onEvent("881301100", params)
    }

    override fun getExposureDelay(): Long {
        return 0
    }

    fun getLocalViewModel() = localViewModel.value

    fun getGeneralViewModel() = generalViewModel.value

    /** The page's AI search provider, as the general tab holds one (FeedPredicate kind 20 reads it). */
    val aiSoProvider = lazy { AiSoProvider(this, getGeneralViewModel()) }

    /** Sends the query's local AI intent on this tab (FeedPredicate kind 20 reads it). */
    val intentDispatcher = lazy { LocalTabIntentPresenter(this, getGeneralViewModel()) }

    fun clearAdapter() {
        recyclerViewToScroll?.adapter = null
    }

    fun pauseLifecycle() {
        LifecycleDispatcher.notifyPageHidden(this)
    }

    fun resumeLifecycle() {
        LifecycleDispatcher.notifyPageShown(this)
    }

    /**
     * All six checks must pass. For example, a result whose floorSeq contains "localAi" but whose
     * query differs from the tab's current query returns false, which rejects results for an
     * earlier query. A null isRefreshing also counts as false.
     */
    fun shouldShowAiLocal(result: ContentCombineData): Boolean {
        val cardType = result.floorSeq.contains("localAi")
        return cardType && LocalAiSearchController.isRunning.get() && AppConfig.INSTANCE.switchLocalAiSearch == "1" &&
            getGeneralViewModel().isRefreshing.value == true &&
            SettingStore.INSTANCE.isAisoLocalSearch() && getQuery().value == result.query.value
    }

    override fun checkExposure(s: String?) {
        exposureHelper?.onScroll(s)
    }

    override fun forceExposure(data: ExposureDatas) {
        exposureHelper?.forceExposureVisible(data)
    }

    override fun scrollToTop() {
        if (SearchTrackUtil.trackDisabled) {
            contentRecyclerView?.scrollToPosition(0)
        }
    }

    /**
     * Only acts when trackDisabled is true. The ai_local_search report runs before fetchLocalData,
     * so it describes the data already held. For example, if the repository's first LocalDataItem
     * contains an entry of type 122, one report is sent with that item's query; otherwise no
     * report is sent.
     */
    override fun submitQuery(query: Query) {
        if (SearchTrackUtil.trackDisabled) {
            isQueryPending = false
            isAiSearchHandled = false
            val localDataItem = getLocalViewModel().repository.value.items
                .firstOrNull { it is LocalDataItem } as? LocalDataItem
            val data = localDataItem?.data
            if (data != null) {
                val localAiData = data.find<SearchResultData> { it.type == 122 }
                if (localAiData != null) {
                    getGeneralViewModel().getTracker()
                        .report("4", "ai_local_search", localDataItem?.query)
                }
            }
            getLocalViewModel().fetchLocalData(query, true, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<TabContentFragment>.onCreate(savedInstanceState)
        // The callbacks are registered non-recursively on the parent's manager. onDestroy
        // unregisters them, so the two calls must stay paired.
        parentFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.i(TAG, "ResultLocalFragment onDestroyView")
        // The adapters are released but kept as fields, so setupAdapter reattaches them if the
        // view is recreated.
        resultAdapter?.onDestroy()
        matchAdapter?.onDestroy()
        // Cleared so that the next onViewCreated builds a new helper for the new RecyclerView,
        // because that code only builds one when this field is null.
        exposureHelper = null
        val tracker = Tracking.tracker
        // LocalTabViewModel is scoped to the activity and outlives this view. Posting an empty
        // ContentCombineData, carrying the current tracker ids, resets localState so a recreated view does
        // not render the previous results.
        getLocalViewModel().localState
            .tryEmit(
                ContentCombineData(
                    Query(BReqTrack(tracker.requestId, tracker.webReqId, tracker.traceId)),
                    ArrayList()
                )
            )
        localCollectJob?.cancel()
        flowCollectJob?.cancel()
    }

    /**
     * Each time the tab becomes visible again, the floor and item exposure pixel settings are
     * reloaded from AppConfig into the holder.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            resultLocalHolder.value.run {
                primaryConfig = AppConfig.INSTANCE.swFloorExposurePixel
                secondaryConfig = AppConfig.INSTANCE.swItemExposurePixel
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resultView = view.findViewById(R.id.resultView)
        //处理嵌套滑动
        contentRecyclerView.let {
            (it as? NestedChildRecyclerView)?.clickBlankFlag = true
            (it as? NestedChildRecyclerView)?.onBlankClick = {
                resultViewModel.value.onClickBlankClose(null)
            }
            (it as? NestedChildRecyclerView)?.onParentScroll = {
                resultViewModel.value.onParentNestScroll()
            }
        }
        // Sets a 10-view cache, turns off item animation and declares a fixed size for the nested
        // list.
        contentRecyclerView?.layoutManager = SearchLinearLayoutManager(requireActivity())
        contentRecyclerView?.setItemViewCacheSize(10)
        contentRecyclerView?.itemAnimator = null
        contentRecyclerView?.setHasFixedSize(true)
        // A detached fragment has no context; in that case no adapter is set.
        context?.let {
            setupAdapter(it)
        }
        val recyclerView2 = contentRecyclerView
        var exposureHelperTemp = exposureHelper
        val homeViewModelTemp = homeViewModel
        if (exposureHelperTemp == null) {
            if (recyclerView2 != null) {
                val jm = ExposureCallbacks()
                exposureHelperTemp = RecyclerViewExposureHelper(
                    TAG,
                    recyclerView2,
                    50,
                    jm
                )
                exposureHelper = exposureHelperTemp
                try {
                    exposureHelperTemp.updateEffectiveSupportCover(true)
                    // While the view is alive, each exposureCheckEvent from HomeViewModel2 makes
                    // the current helper compare exposure again.
                    homeViewModelTemp.value.exposureCheckEvent.observe(viewLifecycleOwner) {
                        exposureHelper?.compareExposure()
                    }
                    matchAdapter?.exposureHelper = exposureHelperTemp
                } catch (e: Throwable) {
                }
            }
        }
        LogUtils.i(
            TAG,
            "ResultLocalFragment onViewCreated isUseNewPage: ${SearchTrackUtil.trackDisabled}"
        )
        // Everything below runs only when trackDisabled is true. Three streams can drive
        // updateNoDataState, and the latest emission wins. An empty repository item list counts as
        // no data.
        if (SearchTrackUtil.trackDisabled) {
            resultLocalHolder.value.onViewCreated()
            resultViewModel.value.noResultFlow.collectWithLifecycle(viewLifecycleOwner) {
                updateNoDataState(this, it)
            }
            getLocalViewModel().repository.collectWithLifecycle(viewLifecycleOwner) {
                updateNoDataState(this, it.items.isEmpty())
            }
            // The scroll, scroll-to-top and tracker no-data streams are wired only when feature C
            // is on and AreaControl.isDr1() is false.
            if (FeatureFlags2.isFeatureC() && !AreaControl.isDr1()) {
                getGeneralViewModel().scrollState.collectWithLifecycle(viewLifecycleOwner) {
                    exposureHelper?.onScroll()
                }
                flowCollectJob = parentFragment?.lifecycleScope?.launch {
                    getGeneralViewModel().scrollTopFlow.collect {
                        // A null emission on scrollTopFlow means scroll to the top. Non-null
                        // values are ignored.
                        if (it == null) {
                            contentRecyclerView?.scrollToPosition(0)
                        }
                    }
                }
                getGeneralViewModel().getTracker().noDataState.collectWithLifecycle(
                    viewLifecycleOwner
                ) {
                    updateNoDataState(this, it)
                }
            }
            localCollectJob = parentFragment?.lifecycleScope?.launch {
                getLocalViewModel().pendingState.collect { state ->
                    isQueryPending = state != null && getGeneralViewModel().isRefreshing.value == true
                    pendingState = state
                }
            }
            // Agreement dialog events posted on the bus are passed to the local view model. Null
            // events are ignored.
            LiveEventBus.get("show_agreement_dialog", LocalAiAuthItem::class.java)
                .observe(viewLifecycleOwner, Observer { localAiAuthItem ->
                    if (localAiAuthItem != null) {
                        getLocalViewModel().onLocalAiStateChange(localAiAuthItem)
                    }
                })
            // Mirrors the home refreshing state into the general view model, whose isRefreshing is
            // read by shouldShowAiLocal and by the pending check above.
            homeViewModel.value.refreshingState.observe(viewLifecycleOwner) {
                getGeneralViewModel().isRefreshing.value = it
            }
            NetworkStateManager.observeNetwork(viewLifecycleOwner) { isOnline ->
                getGeneralViewModel().onNetworkStateChanged(isOnline)
            }
            // launchWhenResumed suspends collection while the view is not resumed, so onVisible is
            // not called for a paused tab.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                resultLocalHolder.value.uiEventFlow.collect {
                    exposureHelper?.onVisible()
                }
            }
            // The tab's own query (its arguments) is searched once the view is resumed.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                submitQuery(getQuery())
            }
        }
    }

    /**
     * The same list as contentRecyclerView, which is why clearAdapter detaches whichever adapter
     * setupAdapter attached.
     */
    override val recyclerViewToScroll: RecyclerView?
        get() = contentRecyclerView

    override fun startExposure() {
        // Guards against marking items visible while the fragment is not resumed.
        if (isResumed) {
            LogUtils.i(TAG, "exposure in notice")
            exposureHelper?.onVisible()
        }
    }

    override fun stopExposure() {
        exposureHelper?.onInvisible()
    }

    override fun onResume() {
        LogUtils.i(TAG, "ResultLocalFragment onResume")
        super<TabContentFragment>.onResume()
        // Runs after super so that LifecycleDispatcher hears about the page being shown once the
        // fragment is resumed. Exposure starts only if the host is a HomeActivity reporting the
        // search home as visible.
        onResume(viewLifecycleOwner)
        if ((activity as? HomeActivity)?.isSearchHomeVisible() == true) {
            LogUtils.i(TAG, "exposure in resume")
            exposureHelper?.onVisible()
        }
    }

    override fun onPause() {
        super<TabContentFragment>.onPause()
        // The page is reported hidden and exposure stops after the base class has paused.
        onPause(viewLifecycleOwner)
        LogUtils.i(TAG, "ResultLocalFragment onPause")
        exposureHelper?.onInvisible()
    }

    override fun onDestroy() {
        super<TabContentFragment>.onDestroy()
        // Pairs with the registration in onCreate.
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
    }
}
