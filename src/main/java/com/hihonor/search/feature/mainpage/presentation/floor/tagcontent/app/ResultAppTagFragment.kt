package com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.app

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.BaseTagFragment
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import unnamed.ResultViewModel
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.EmptyResult
import unnamed.FallbackAppAdapter
import unnamed.QueryHolder
import unnamed.ResultAppPagingAdapter
import unnamed.SpacingItemDecoration
import unnamed.LoadMoreSpanSizeLookup
import unnamed.ResultAppBinding
import unnamed.ResultAppTagLazyProvider
import unnamed.ResultsFragment
import unnamed.EmptyResultState
import unnamed.NotLoadingState
import unnamed.LoadViewModel
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.collectLatest
import unnamed.AppRecoEventHandler
import unnamed.TagFragmentListener
import unnamed.concatWith
import unnamed.AdTrackerHub
import unnamed.collectAppTags
import androidx.paging.PagingData
import androidx.paging.filter
import unnamed.TagAppViewModel
import unnamed.Tracking

class ResultAppTagFragment : BaseTagFragment() {
    val viewModel: ResultAppPagingAdapter by lazy { ResultAppTagLazyProvider(this, 4)() as ResultAppPagingAdapter }
    val appViewModel: FallbackAppAdapter by lazy { FallbackAppAdapter() }
    val resultViewModel: ResultViewModel by activityViewModels()
    private val tagViewModel: TagAppViewModel by activityViewModels()

    /** The tab's load state and repeated taps (as on the game tab). */
    val feedbackViewModel: LoadViewModel by activityViewModels()

    /** Told when the list has no secondary recommendation section left (as on the game tab). */
    val recoViewModel: AppRecoViewModel by activityViewModels()

    /** The list's load-more footer, the last adapter of the list's ConcatAdapter. */
    var resultsAdapter: ResultsFragment? = null

    var adapter: ConcatAdapter? = null
    private var adapterList: RecyclerView.Adapter<*>? = null
    var pendingReqId: String? = null
    var swCloudAd: Boolean = false
    var pendingJob: PagingData<ItemInfo>? = null
    private var loadJob: Job? = null
    /** Collects the current query's pages (updateQuery). */
    private var tagJob: Job? = null
    var pendingQuery: QueryHolder? = null
    private var pendingTag: String? = null
    private var needsFallbackReset = false
    private var resetPending = false

    /** Set by LoadStateAdapter on the first no-result bind, so the fallback is asked once. */
    @JvmField
    var fallbackRequested = false

    /** The fallback recommendation's title from the server's APPTAB fallback config. */
    @JvmField
    var recommendTitle: String? = null
    /**
     * Null values are ignored, so clearing tagData never resets the query.
     */
    private val tagDataObserver = Observer<Query?> { tag ->
        if (tag != null) {
            updateQuery(tag)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogUtils.i("ResultAppTagFragment", "onCreateView")
        arguments?.let {
            tagType = it.getInt("tag_type", 2)
            tagName = it.getString("tag_name")
            swCloudAd = it.getBoolean("sw_cloud_ad", false)
        }
        return ResultAppBinding.inflate(inflater, container, false).let {
            binding = it
            it.rootView
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.i("ResultAppTagFragment", "onViewCreated ${viewModel.getSpanSize()}")
        binding?.rootView?.setFindChildExposureView(false)
        binding?.appRecycler?.apply {
            setLayoutManager(GridLayoutManager(context, viewModel.getSpanSize()))
            binding?.appRecycler?.let { recycler ->
                (recycler.layoutManager as GridLayoutManager).spanSizeLookup =
                    LoadMoreSpanSizeLookup(recycler)
            }
            setItemAnimator(null)
            setHasFixedSize(true)
            setItemViewCacheSize(CACHE_SIZE)
            // Scrolling the parent cancels the running load. A later footer callback or
            // submitQuery starts it again.
            onParentScroll = { loadJob?.cancel() }
            loadMoreAfterError = {
                processNextSection(true)
            }
        }

        val spacing = resources.getDimensionPixelSize(R.dimen.ui_16_dip)
        val itemDecoration = SpacingItemDecoration(spacing)
        binding?.appRecycler?.addItemDecoration(itemDecoration)
        context?.let { ctx ->
            val footerAdapter =
                ResultsFragment(ctx,
                    {
                        // Launched on the fragment's lifecycleScope, not the view's, so the job is
                        // tied to the fragment; it is still cancelled through loadJob.
                        loadJob?.cancel()
                        loadJob = lifecycleScope.launch {
                            processNextSection(false)
                        }
                    },
                    { processNextSection(true) },
                    "12",
                    TagFragmentListener(this, 0)
                )
            resultsAdapter = footerAdapter
            adapter = viewModel.concatWith(footerAdapter, viewLifecycleOwner.lifecycleScope)
            binding?.appRecycler?.adapter = adapter
            initExposureHelper(binding?.appRecycler, "ResultAppTagFragment")
            viewModel.exposureHelper = exposureHelper
            appViewModel.exposureHelper = exposureHelper
        }
        binding?.loadingProgress?.visibility = View.VISIBLE
        tagViewModel.tagData.observe(viewLifecycleOwner, tagDataObserver)

        feedbackViewModel.clearReclickEvent.observe(viewLifecycleOwner) {
            exposureHelper?.onVisible()
        }
        feedbackViewModel.reclickEvent.observe(viewLifecycleOwner) {
            binding?.appRecycler?.scrollToPosition(0)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.onPagesUpdatedFlow.map { viewModel.itemCount == 0 }.collect { isEmpty ->
                if (isEmpty) {
                    recoViewModel.secRecRemoved.value = true
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            tagViewModel.scrollToTop.collect {
                binding?.appRecycler?.scrollToPosition(0)
            }
        }
        // The recommendation events (as the game tab's ResultGameTagCollector): a newer event
        // cancels the handling of one still running.
        viewLifecycleOwner.lifecycleScope.launch {
            recoViewModel.events.collectLatest { event ->
                AppRecoEventHandler(this@ResultAppTagFragment).handle(event)
            }
        }

        // Fallback tracking: a result from the tag view model marks the fallback to be dropped at
        // the next query.
        run {
            tagViewModel.resultData.observe(viewLifecycleOwner) { result ->
                if (result != null) {
                    needsFallbackReset = true
                }
            }
        }
    }

    override fun reset() {
        binding?.appRecycler?.scrollToPosition(0)
        loadJob?.cancel()
    }

    /**
     * Before the new query replaces the list, an exposure report with false goes out for the reqId
     * of the first section in the current snapshot, if there is one. The pending reqId is then
     * cleared so it cannot carry over to the new query.
     */
    override fun submitQuery(query: Query) {
        viewModel.snapshot().items.getOrNull(0)?.appInfo?.reqId?.let {
            AdTrackerHub.logEvent("12", false, null, it, 4)
        }
        pendingReqId = null
        updateQuery(query)
        showEmpty(false)

        resetPending = false
        // Only set by the observer of tagViewModel.resultData. Reporting the fallback
        // list's reqId and setting the result to EmptyResult must come before the adapter swap.
        if (needsFallbackReset) {
            // Drop the fallback list and bring back the regular app adapter.
            appViewModel.items.getOrNull(0)?.appInfo?.reqId?.let {
                AdTrackerHub.logEvent("12", false, null, it, 4)
            }
            tagViewModel.mutableResult.value = EmptyResult
            LogUtils.i("ResultAppTagFragment", "removeFallBackAdapter")
            // Both adapter changes are posted to the recycler rather than done inline, so they run
            // on a later main-thread pass and in the order posted.
            binding?.appRecycler?.post {
                adapterList = null
            }

            LogUtils.i("ResultAppTagFragment", "resetAppAdapter")
            binding?.appRecycler?.post {
                binding?.appRecycler?.adapter = adapter
            }

            // Put back after the adapter change, so the grid again sizes spans through
            // SpanSizeLookupProcessor on this recycler.
            binding?.appRecycler?.let { recycler ->
                val layoutManager =
                    recycler.layoutManager as GridLayoutManager
                layoutManager.spanSizeLookup =
                    LoadMoreSpanSizeLookup(recycler)
            }

            needsFallbackReset = false
        }
        // Any earlier load is cancelled first, so at most one loadJob runs at a time. The footer
        // callback and setOnParentScroll use the same field.
        loadJob?.cancel()
        loadJob =
            lifecycleScope.launch {
                processNextSection(false)
            }
    }

    /**
     * Finds the first section still flagged hasSec, shows it and removes it from the local copy.
     * If none is left (index -1), loading is reported as finished. acceptCache true also reports
     * finished right after submitting, which is the path the retry callbacks use.
     */
    fun processNextSection(acceptCache: Boolean) {
        val lastSections = viewModel.snapshot().items.toMutableList()
        LogUtils.i("ResultAppTagFragment", "cur ${lastSections.size}")
        val index =
            lastSections.indexOfFirst {
                it.hasSec
            }

        when (index) {
            -1 -> {
                recoViewModel.secRecRemoved.value = true
            }

            else -> {
                showSectionAt(index)
                lastSections.removeAt(index)

                // Items still flagged hasSec are filtered out of the pending paging data before it
                // is resubmitted, so a section already shown is not submitted again.
                pendingJob = pendingJob?.let {
                    it.filter { item: ItemInfo -> !item.hasSec }
                }
                pendingJob?.let {
                    viewModel.submitData(lifecycle, it)
                }
                if (acceptCache) {
                    recoViewModel.secRecRemoved.value = true
                }
                pendingReqId = null
            }
        }
    }

    /** The footer shows the tab's empty view (true) or goes back to its idle state (false). */
    fun showEmpty(show: Boolean) {
        tagViewModel.appEmpty.value = show
        resultsAdapter?.setState(if (show) EmptyResultState else NotLoadingState(false))
    }

    /** Takes the row at index out of the shown list (the list's current items less that one). */
    fun showSectionAt(index: Int) {
        val items = viewModel.snapshot().items.toMutableList()
        if (index in items.indices) {
            items.removeAt(index)
            viewModel.submitData(lifecycle, PagingData.from(items))
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        LogUtils.i("ResultAppTagFragment", "onResume")
        super.onResume()
        // The first resume loads the current query and registers the load-state listener once;
        // hasCreated stops both from repeating on later resumes. Any load-state change then hides
        // the progress bar shown in onViewCreated.
        if (!isCreated) {
            updateQuery(
                getQuery()
            )
            LogUtils.i("ResultAppTagFragment", "ResultAppFragment isCreated")
            isCreated = true
            viewModel.addLoadStateListener {
                binding?.loadingProgress?.visibility = View.INVISIBLE
            }
        }
        val activity = activity as? HomeActivity
        // The exposure and tracking report fire only while the search home is visible; a missing
        // tagName is sent as an empty string.
        if (activity?.isSearchHomeVisible() == true) {
            LogUtils.i("ResultAppTagFragment", "exposure in resume")
            exposureHelper?.onVisible()
            val tracker = Tracking.tracker
            val params = linkedMapOf(
                "tp_id" to "H02",
                "sub_tp_id" to "H31"
            )
            params["web_req_id"] = tracker.webReqId
            params["tag_type"] = "4"
            params["tag_name"] = tagName ?: ""
            tracker.report("881301100", params)
        }
    }

    fun updateQuery(query: Query?) {
        viewModel.query = query
        // Uses the view lifecycle scope, so it must only be called while a view exists; from
        // onResume and the observer that holds.
        // The earlier query's pages stop being collected, so only the new query's list is submitted.
        tagJob?.cancel()
        tagJob = viewLifecycleOwner.lifecycleScope.launch {
            collectAppTags(query, this)
        }
    }

    /**
     * LoadStateAdapter: the tab's list ended with no result (true); the loading bar goes.
     */
    fun onNoResult(noResult: Boolean) {
        LogUtils.i("ResultAppTagFragment", "onNoResult $noResult")
        if (noResult) {
            binding?.loadingProgress?.visibility = View.INVISIBLE
        }
    }

    /**
     * FallbackRecommendBlock: asks the tag view model for the recommendation shown in place of the
     * empty list; its resultData observer marks the fallback to be dropped (and the
     * tab's own adapter put back) at the next query.
     */
    fun loadFallbackRecommend() {
        LogUtils.i("ResultAppTagFragment", "loadFallbackRecommend $recommendTitle")
        tagViewModel.loadRecommend(viewModel.query, recommendTitle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.i("ResultAppTagFragment", "onDestroyView")
        // Clearing the app-empty state runs on the IO dispatcher under the fragment scope, because
        // the view scope is already being torn down here.
        lifecycleScope.launch(Dispatchers.IO) {
            tagViewModel.clearAppEmpty()
        }

        tagViewModel.mutableResult.value = EmptyResult
        viewModel.onDestroy()
        // The footer's listener is dropped so it no longer points back into this fragment after
        // the view is gone.
        resultsAdapter?.noResultListener = null
        appViewModel.onDestroy()
        pendingJob = null
    }
}
