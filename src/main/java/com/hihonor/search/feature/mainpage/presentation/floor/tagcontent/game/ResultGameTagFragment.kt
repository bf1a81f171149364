/*
 * Shows one game tag's search results as a paged grid, followed by a footer adapter, and keeps
 * that list in step with the current query. The adapter is created lazily on first use and is
 * shared by query updates, the refresh job, the load-state callbacks and the removal helpers, so
 * each of them acts on the same paged list. A query flows from updateQuery, which sets it on the
 * adapter and starts a preload, into submitQuery, which then starts a refresh. The secondary
 * recommendation state (secRecId, secRecFlow) is cleared by resetFloor and by removeSecRecVH.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game

import androidx.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.recyclerview.widget.GridLayoutManager
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.BaseTagFragment
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoViewModel
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AdTrackerHub
import unnamed.GameTagRefresh
import unnamed.GameTagSearchLoader
import unnamed.GridSpacingDecoration
import unnamed.LoadMoreSpanSizeLookup
import unnamed.LoadStateObserver
import unnamed.LoadViewModel
import unnamed.LockViewModel
import unnamed.RecoveryCollector
import unnamed.ResultAppBinding
import unnamed.ResultGameTagCollector
import unnamed.ResultGameTagCallback
import unnamed.ResultListAdapter
import unnamed.ResultsFragment
import unnamed.SectionCallback
import unnamed.TagFragmentListener
import unnamed.Tracking
import unnamed.concatWith

@NBSInstrumented
class ResultGameTagFragment : BaseTagFragment() {
    companion object {
        private const val TAG = "ResultGameTagFragment"

        /**
         * Not read anywhere in this class.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * The tab type is fixed at 5 for this fragment, and onResume reports this value as tag_type.
     */
    override fun getTabType(): Long = 5L

    val floorViewModel: LockViewModel by activityViewModels()

    val loadStateObserver = LoadStateObserver(this, 13)

    val resultViewModel: AppRecoViewModel by activityViewModels()

    val feedbackViewModel: LoadViewModel by activityViewModels()

    /**
     * The refresh started by submitQuery; it is kept so that a new query or reset can cancel the
     * earlier one.
     */
    var loadJob: Job? = null

    /**
     * The paged data held for the secondary recommendation; removeSecRecVH filters it and submits
     * it again, and a new query or view teardown clears it.
     */
    var secRecFlow: PagingData<ItemInfo>? = null

    /** The load-more footer after the list (set in onViewCreated). */
    var resultsAdapter: ResultsFragment? = null

    var secRecId: String? = null

    var snapshotEnabled = false

    /**
     * Built lazily, so the first getAdapter call creates the adapter that every later call reuses.
     */
    val adapterLazy: Lazy<ResultListAdapter> = lazy(SectionCallback<ResultListAdapter>(this, 4))

    fun updateQuery(query: Query) {
        getAdapter().query = query
        // Uses the view's lifecycle scope, which makes this call valid only while the view exists;
        // the preload is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            GameTagSearchLoader(this@ResultGameTagFragment, query)
                .fetchAppData(isPreLoad = true)
        }
    }

    fun getAdapter() = adapterLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        LogUtils.i(TAG, "onCreateView")
        // Missing arguments fall back to tag type 3 and no snapshot; tagName stays null when
        // absent.
        arguments?.apply {
            tagType = getInt("tag_type", 3)
            tagName = getString("tag_name")
            snapshotEnabled = getBoolean("sw_snapshot", false)
        }
        val rootView = ResultAppBinding.inflate(inflater, container, false).let {
            binding = it
            it.rootView
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return rootView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.i(TAG, "onViewCreated")
        binding?.rootView?.setFindChildExposureView(false)
        binding?.appRecycler?.let { recyclerView ->
            val context = recyclerView.context
            // The column count comes from the adapter, so the adapter is created here at the
            // latest.
            recyclerView.layoutManager = GridLayoutManager(context, getAdapter().getSpanCount())
            (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
                LoadMoreSpanSizeLookup(recyclerView)
            recyclerView.itemAnimator = null
            recyclerView.setHasFixedSize(true)
            // CACHE_SIZE is not declared in this class.
            recyclerView.setItemViewCacheSize(CACHE_SIZE)
            recyclerView.onParentScroll = SectionCallback(this, 0)
            recyclerView.loadMoreAfterError = SectionCallback(this, 1)
        }
        val itemSpace = resources.getDimensionPixelSize(R.dimen.ui_16_dip)
        val itemDecoration = GridSpacingDecoration(itemSpace)
        binding?.appRecycler?.addItemDecoration(itemDecoration)
        val context = context
        // With no context, no adapter or exposure helper is attached, and the list stays empty.
        if (context != null) {
            binding
                ?.appRecycler
                ?.adapter =
                getAdapter()
                    .concatWith(
                        ResultsFragment(
                            context = context,
                            onPause = SectionCallback(this, 2),
                            onResume = SectionCallback(this, 3),
                            tabType = "16",
                            innerPreloadItemBindListener =
                            TagFragmentListener(this, 1)
                        )
                            .also { recoveryAdapter ->
                                resultsAdapter = recoveryAdapter
                            },
                        lifecycleScope = viewLifecycleOwner.lifecycleScope
                    )
            // The exposure helper is created after the adapter is set, then handed to the adapter
            // so that bound items can be tracked.
            initExposureHelper(binding?.appRecycler, TAG)
            getAdapter().exposureHelper = exposureHelper
        }
        // The spinner stays visible until onNoResult(true) hides it.
        binding?.loadingProgress?.visibility = View.VISIBLE
        // These observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed and added again when a new view is created.
        feedbackViewModel.loadState.observe(viewLifecycleOwner, loadStateObserver)
        feedbackViewModel.clearReclickEvent.observe(
            viewLifecycleOwner,
            ResultGameTagCallback(this, 0).let { callback -> Observer<Any?> { callback(it) } }
        )
        feedbackViewModel.reclickEvent.observe(
            viewLifecycleOwner,
            ResultGameTagCallback(this, 1).let { callback -> Observer<Any?> { callback(it) } }
        )
        viewLifecycleOwner.lifecycleScope.launch {
            RecoveryCollector(this@ResultGameTagFragment).collect()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            ResultGameTagCollector(this@ResultGameTagFragment).collect()
        }
    }

    override fun submitQuery(query: Query) {
        updateQuery(query)
        // isReal is false here, so the old rows stay on screen until the new query's data arrive.
        resetFloor(isReal = false)
        loadJob?.cancel()
        // Runs in the fragment's scope rather than the view's, so it outlives a destroyed view
        // unless it is cancelled.
        loadJob =
            lifecycleScope.launch {
                GameTagRefresh(this@ResultGameTagFragment).refresh()
            }
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        LogUtils.i(TAG, "onResume")
        super.onResume()
        // The isCreated guard makes the first resume load the query and add the load-state
        // listener once; without it, each resume would add another listener.
        if (!isCreated) {
            updateQuery(getQuery())
            LogUtils.i(TAG, "ResultAppFragment isCreated")
            isCreated = true
            getAdapter().addLoadStateListener(ResultGameTagCallback(this, 2))
        }
        LogUtils.i(TAG, "onResume itemCount: ${getAdapter().itemCount}")
        val activity = activity
        // Exposure is reported only while the search home is visible in a HomeActivity; in any
        // other host, nothing is reported.
        if (activity is HomeActivity &&
            activity.isSearchHomeVisible()
        ) {
            LogUtils.i(TAG, "exposure in resume")
            exposureHelper?.onVisible()
            val tracker = Tracking.tracker
            tracker
                .reportEvent(
                    "881301100",
                    linkedMapOf(
                        "tp_id" to "H02",
                        "sub_tp_id" to "H32",
                        "tag_name" to (tagName ?: ""),
                        "tag_type" to getTabType().toString(),
                        "web_req_id" to tracker.webReqId
                    )
                )
        }
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun reset() {
        binding?.appRecycler?.smoothScrollToPosition(0)
        // Scrolls back to the top and stops any refresh in progress, but leaves the shown rows in
        // place.
        loadJob?.cancel()
    }

    /**
     * LoadStateAdapter: the tab's list ended with no result (true); the loading bar goes.
     */
    fun onNoResult(noResult: Boolean) {
        LogUtils.i(TAG, "onNoResult $noResult")
        if (noResult) {
            binding?.loadingProgress?.visibility = View.INVISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is going away, so the adapter is released and the held secondary data is
        // dropped; a new view starts without them.
        AdTrackerHub.report("16", false, "2")
        LogUtils.i(TAG, "onDestroyView")
        getAdapter().onDestroy()
        secRecFlow = null
    }

    /**
     * A new query starts on a fresh list state: the secondary card's package and held data go.
     * isReal empties the list at once; otherwise its rows stay until the new query's data come.
     */
    fun resetFloor(isReal: Boolean) {
        secRecId = null
        secRecFlow = null
        if (isReal) {
            getAdapter().submitData(lifecycle, PagingData.empty())
        }
    }

    /** Takes the row at index out of the shown list (the list's current items less that one). */
    fun removeItemAt(index: Int) {
        // Works on a snapshot of the loaded items; an index outside the list is ignored. For
        // example, removing index 1 from [a, b, c] submits [a, c] as a fixed list.
        val items = getAdapter().snapshot().items.toMutableList()
        if (index in items.indices) {
            items.removeAt(index)
            getAdapter().submitData(lifecycle, PagingData.from(items))
        }
    }

    // Drops the secondary recommendation item and resubmits the filtered data.
    fun removeSecRecVH(needRefresh: Boolean) {
        val allData = adapterLazy.value.snapshot().items.toMutableList()
        // Only the first item with hasSec is removed; if no item has it, index is -1.
        var index = allData.indexOfFirst {
            it.hasSec
        }
        LogUtils.i(TAG, "removeSecRecVH sec idx= $index cur ${allData.size}")
        if (index == -1) {
            // No secondary item is shown, so removal is reported whatever needRefresh is.
            resultViewModel.secRecRemoved.value = true
        } else {
            removeItemAt(index)
            // Changes only the local copy, which is not used after this point.
            allData.removeAt(index)
            secRecFlow = secRecFlow?.filter { !it.hasSec }
            // When secondary paged data is held, its filtered form replaces the fixed list that
            // removeItemAt just submitted.
            secRecFlow?.let {
                getAdapter().submitData(lifecycle, it)
            }
            if (needRefresh) {
                resultViewModel.secRecRemoved.value = true
            }
            // Cleared only when an item was removed; if none is found, secRecId keeps its value.
            secRecId = null
        }
    }
}
