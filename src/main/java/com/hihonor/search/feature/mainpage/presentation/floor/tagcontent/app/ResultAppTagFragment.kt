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
import unnamed.AppListAdapter
import unnamed.EmptyResult
import unnamed.FallbackAppAdapter
import unnamed.FragmentResultAppTagBinding
import androidx.paging.PagingData
import unnamed.QueryHolder
import unnamed.ResultAppAdapter
import unnamed.ResultAppPagingAdapter
import unnamed.SpacingItemDecoration
import unnamed.SpanSizeLookupProcessor
import unnamed.TagAppViewModel
import unnamed.Tracking
import androidx.paging.filter
import unnamed.reportCloudAdExposure

class ResultAppTagFragment : BaseTagFragment() {
    val viewModel: ResultAppAdapter by lazy { ResultAppAdapter(requireContext()) }
    val appViewModel: FallbackAppAdapter by lazy { FallbackAppAdapter() }
    val resultViewModel: ResultViewModel by activityViewModels()
    private val tagViewModel: TagAppViewModel by activityViewModels()

    var adapter: ConcatAdapter? = null
    private var adapterList: AppListAdapter? = null
    var pendingReqId: String? = null
    var swCloudAd: Boolean = false
    var pendingJob: PagingData<ItemInfo>? = null
    private var loadJob: Job? = null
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
        return FragmentResultAppTagBinding.inflate(inflater, container, false).let {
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
                    SpanSizeLookupProcessor(recycler)
            }
            setItemAnimator(null)
            setHasFixedSize(true)
            setItemViewCacheSize(itemViewCacheSize)
            // Scrolling the parent cancels the running load. A later footer callback or
            // submitQuery starts it again.
            setOnParentScroll { loadJob?.cancel() }
            setLoadMoreAfterError {
                processNextSection(true)
            }
        }

        val spacing = resources.getDimensionPixelSize(R.dimen.ui_16_dip)
        val itemDecoration = SpacingItemDecoration(spacing)
        binding?.appRecycler?.addItemDecoration(itemDecoration)
        context?.let { ctx ->
            val footerAdapter =
                ResultAppPagingAdapter(ctx,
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
                    { reqId: String? -> pendingReqId = reqId }
                )
            pagingAdapter = footerAdapter
            adapter = viewModel.withFooter(footerAdapter, viewLifecycleOwner.lifecycleScope)
            binding?.appRecycler?.adapter = adapter
            attachExposure(binding?.appRecycler, "ResultAppTagFragment")
            viewModel.exposureHelper = exposureHelper
            appViewModel.exposureHelper = exposureHelper
        }
        binding?.loadingProgress?.visibility = View.VISIBLE
        hotSearchState.tagData.observe(viewLifecycleOwner, tagDataObserver)

        hotSearchState.layoutState.observe(viewLifecycleOwner) {
            exposureHelper?.onVisible()
        }
        hotSearchState.exposureState.observe(viewLifecycleOwner) {
            binding?.appRecycler?.scrollToPosition(0)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.emptyState.collect { isEmpty ->
                if (isEmpty) {
                    resultState.loadFinished.post(true)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            resultState.scrollToTop.collect {
                binding?.appRecycler?.scrollToPosition(0)
            }
        }

        // Fallback tracking is wired only on eng builds of the device; elsewhere needsFallbackReset
        // always stays false.
        if (Build.TYPE == "eng") {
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
        viewModel.snapshot().sec.getOrNull(0)?.appInfo?.reqId?.let {
            reportCloudAdExposure("12", false, reqId = it)
        }
        pendingReqId = null
        updateQuery(query)
        showEmpty(false)

        resetPending = false
        // Only set by the ENG-only observer of tagViewModel.resultData. Reporting the fallback
        // list's reqId and setting the result to EmptyResult must come before the adapter swap.
        if (needsFallbackReset) {
            // Drop the fallback list and bring back the regular app adapter.
            appViewModel.items.getOrNull(0)?.appInfo?.reqId?.let {
                reportCloudAdExposure("12", false, reqId = it)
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
                    SpanSizeLookupProcessor(recycler)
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
        val lastSections = viewModel.snapshot().sec.toMutableList()
        LogUtils.i("ResultAppTagFragment", "cur ${lastSections.size}")
        val index =
            lastSections.indexOfFirst {
                it.hasSec
            }

        when (index) {
            -1 -> {
                resultState.loadFinished.post(true)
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
                    resultState.loadFinished.post(true)
                }
                pendingReqId = null
            }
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
        if (!hasCreated) {
            updateQuery(
                query
            )
            LogUtils.i("ResultAppTagFragment", "ResultAppFragment isCreated")
            hasCreated = true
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
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadData(query)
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
     * empty list; its resultData observer then swaps in the fallback adapter.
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
            hotSearchState.clearAppEmpty()
        }

        tagViewModel.mutableResult.value = EmptyResult
        viewModel.onDestroy()
        // The footer's listener is dropped so it no longer points back into this fragment after
        // the view is gone.
        pagingAdapter?.eventListener = null
        appViewModel.onDestroy()
        pendingJob = null
    }
}
