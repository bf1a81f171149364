/*
 * Shows a search-result feed in a RecyclerView that concatenates a paging adapter with a
 * load-state footer, and drives video auto-play and exposure reporting from the fragment
 * lifecycle. onViewCreated builds the list: a layout manager chosen by the page's feeds type,
 * decorations, the footer and the notice observers. onResume registers the video-ended observer,
 * starts loading through launchAutoPlay and schedules AutoPlayController.autoPlay through
 * startAutoPlayJob, with a delay that depends on how the page was entered. onPause and
 * onDestroyView undo that wiring. The pending auto-play job is kept in AutoPlayController.job, so
 * scheduling from any instance cancels the job another instance scheduled.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.strategy.MultiColumnStrategy
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.view.nested.PersistentStaggeredGridLayoutManager
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.IChildFragmentExposure
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdapterDataObserver
import unnamed.AutoPlayController
import unnamed.DeviceUtil2
import unnamed.DrawableUtils
import unnamed.ExposureStateListener
import unnamed.FeedDividerDecoration
import unnamed.FeedsItemAnimator
import unnamed.HomeViewModel2
import unnamed.MapFactory
import unnamed.LockViewModel
import unnamed.MediaCacheManager
import unnamed.NegFeedbackManager2
import unnamed.PageEvent
import unnamed.Preconditions
import unnamed.ResultFeedPagingAdapter
import unnamed.FragmentResultFeedsBinding
import unnamed.ResultFeedsFragmentHost
import unnamed.ResultFeedsObserver
import unnamed.ResultViewModel2
import unnamed.ResultsFragment
import unnamed.SpaceDecoration
import unnamed.StaggeredScrollListener
import unnamed.Tracking
import unnamed.resultFeedsLoadSuspend

/**
 * Implements IChildFragmentExposure so the parent can start and stop exposure reporting;
 * startExposure only turns it on while the fragment is resumed.
 */
@NBSInstrumented
class ResultFeedsFragment : HomeFragmentAnimWrapper(null) ,IChildFragmentExposure{
    internal lateinit var binding: FragmentResultFeedsBinding
    @JvmField
    var recommendAdapter: ResultsFragment? = null

    /**
     * Set on the first onResume and not reset in onDestroyView. It separates the first resume,
     * which waits for a load-state change before auto-playing, from later resumes, which schedule
     * auto-play directly.
     */
    private var isCreated = false
    /**
     * Loading job from launchAutoPlay, separate from AutoPlayController.job; a running one is
     * reused unless tryToResume forces a restart.
     */
    private var autoPlayJob: Job? = null
    /**
     * Kept so onDestroyView can detach the footer listener from the adapter, which outlives the
     * view through adapterLazy.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    /**
     * Created in onViewCreated when absent and set to null in onDestroyView, so each new view gets
     * its own helper.
     */
    var exposureHelper: RecyclerViewExposureHelper? = null

    internal var isPendingFlag: Boolean = false
    //判断是否是从后台切到前台的
    private var isBackToFront: Boolean = false

    /** Cleared by the result page when the network is back. */
    var isNetUnavailable: Boolean = false

    /** The result page marks the feed as back in front (its next resume restarts auto-play after 1 s) or clears the mark. */
    fun setBackToFront(back: Boolean) {
        isBackToFront = back
    }

    val tagViewModel: ResultViewModel2 by activityViewModels()
    val feedsViewModel: LockViewModel by activityViewModels()
    /**
     * Built on first use and kept for the fragment's lifetime, so the same adapter instance is
     * reattached when the view is recreated; spanCount is read only once here.
     */
    private val adapterLazy = lazy {
        ResultFeedPagingAdapter(eventDispatcherLazy.value, noticeViewModel, spanCount)
    }
    val noticeViewModel: HomeViewModel2 by activityViewModels()
    /**
     * Same observer type for both notice states; the second argument selects which one it handles:
     * 0 for configState, 1 for loadingState (see onViewCreated).
     */
    private val noticeObserver = ResultFeedsObserver(this, 0)
    private val noticeCountObserver = ResultFeedsObserver(this, 1)

    /**
     * Lazy so the very same Observer instance is added in onResume and removed in onPause and
     * onDestroyView; a new instance would not match on removal. Only an ended event that carries
     * this fragment's tag schedules auto-play, after 3 s.
     */
    private val videoEndedObserver = lazy {
        Observer<String> {
            if (tag == it) {
                startAutoPlayJob(3000, false, true)
            }
        }
    }

    private val adapterDataObserver: AdapterDataObserver =
        AdapterDataObserver(this)

    /**
     * Lazy because requireContext() throws before the fragment is attached, so first use must come
     * after attach.
     */
    val eventDispatcherLazy = lazy {
        ResultFeedsFragmentHost(this, requireContext())
    }


    companion object {
        const val VERSION = 0
        private const val TAG = "ResultFeedsFragment"
    }

    /**
     * Reports the page show with the selected tag's name, or an empty name when no tag is selected
     * or tag data has not arrived yet.
     */
    override fun trackPageShow(fragment: HomeFragmentAnimWrapper) {
        val tagVo = tagViewModel.tagDataState.value?.tags?.find { it.isSelected }
        val reporter = Tracking.tracker
        val params = MapFactory.create("tp_id", "H28")
        params["web_req_id"] = reporter.webReqId
        params["tag_type"] = "2"
        params["tag_name"] = tagVo?.tag ?: ""
        reporter.report("881301100", params)
    }

    fun getFeedsAdapter(): ResultFeedPagingAdapter {
        return adapterLazy.value
    }

    /**
     * Cancels whatever job AutoPlayController holds, including one scheduled by another instance,
     * and clears it so the next startAutoPlayJob begins fresh.
     */
    fun cancelAutoPlay() {
        LogUtils.i(TAG, "cancel auto play job, $tag")
        AutoPlayController.job?.run {
            try {
                cancel()
                AutoPlayController.job = null
            } catch (e: Exception) {
                LogUtils.e(TAG, "auto play job cancel exception,", e)
            }
        } ?: LogUtils.i(TAG, "auto play job is null")
    }

    fun sendPageEvent(event: PageEvent) {
        // The host's lazy negative-feedback menu takes the page event (anything but a resume
        // closes an open menu).
        (eventDispatcherLazy.value.`binding$delegate`.value as NegFeedbackManager2).dispatch(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The false flag makes the registration non-recursive: only fragments directly managed by
        // parentFragmentManager are reported. onDestroy removes it.
        parentFragmentManager.registerFragmentLifecycleCallbacks(
            fragmentLifecycleCallbacks, false
        )
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        binding = FragmentResultFeedsBinding.inflate(inflater, container, false)
        val view= binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return view
    }


    override fun onDestroy() {
        super.onDestroy()
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
    }

    /**
     * Detaches everything through which the adapter, the event bus or the exposure helper would
     * keep reaching the old view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.i(TAG, "onDestroyView $tag")
        binding.rvFeeds.itemAnimator = null
        binding.rvFeeds.onParentScroll = null

        getFeedsAdapter().unregisterAdapterDataObserver(adapterDataObserver)
        loadStateListener?.let { getFeedsAdapter().removeLoadStateListener(it) }
        loadStateListener = null
        exposureHelper = null
        LiveEventBus.get("VIDEO_PLAYER_ENDED_EVENT", String::class.java).removeObserver(
            videoEndedObserver.value
        )
        // Shared playback is torn down only when this fragment is hidden and was the last to
        // schedule auto-play (startAutoPlayJob stores its tag in lastFeedLog), so a player
        // belonging to another visible feed is left running. Clearing lastFeedLog stops a second
        // teardown, and runCatching keeps a cache failure from breaking view destruction.
        if (!isVisible && tag == AutoPlayController.lastFeedLog) {
            AutoPlayController.currentPlayer?.let {
                it.playerView.player?.release()
            }
            AutoPlayController.lastFeedLog = ""
            AutoPlayController.stopPlayback("onDestroyView", true)
            runCatching {
                MediaCacheManager.instance
                    .clearAllCache()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtils.i(TAG, "onPause $tag")
        // Order: the menu gets PAUSE, the ended observer goes so a late event cannot reschedule
        // playback, exposure stops, playback stops, then any pending auto-play is cancelled.
        sendPageEvent(PageEvent.PAUSE)
        LiveEventBus.get("VIDEO_PLAYER_ENDED_EVENT", String::class.java).removeObserver(videoEndedObserver.value)
        exposureHelper?.onInvisible()
        AutoPlayController.stopPlayback("onPause", false)
        cancelAutoPlay()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        LogUtils.i(TAG, "onResume $tag")
        LiveEventBus.get("VIDEO_PLAYER_ENDED_EVENT", String::class.java)
            .observeForever(videoEndedObserver.value)
        // Starts loading only if no load job is running; false leaves a running one alone.
        launchAutoPlay(false)
        val parentActivity = activity
        // Null when the activity is not a HomeActivity, which the checks below treat as not fully
        // in the page.
        val intoPageCompletely = (parentActivity as? HomeActivity)?.isSearchHomeVisible()
        LogUtils.i(
            TAG,
            "isCreated:$isCreated, intoPageCompletely:$intoPageCompletely, isBackToFront:$isBackToFront"
        )
        // First resume: auto-play waits until the adapter reports a load-state change, then starts
        // after 2 s if the fragment is visible.
        if (!isCreated) {
            isCreated = true
            val dispatcher = getFeedsAdapter()

            dispatcher.addLoadStateListener {
                if (isVisible) {
                    startAutoPlayJob(2000, false, true)
                }
            }
        } else {
            // Later resumes: 100 ms with loadMore=true after a page swipe, or 1 s when
            // setBackToFront(true) was called; that mark is used up here.
            if (true == intoPageCompletely) {
                if (!isBackToFront) {
                    LogUtils.i(TAG, "viewpager onPageScrollStateChanged - autoPlay")
                    startAutoPlayJob(100, true, false)
                } else {
                    //从后台回到前台
                    isBackToFront = false
                    LogUtils.i(TAG, "back to front1 - autoPlay")
                    startAutoPlayJob(1000, false, true)
                }
            }
        }

        if (true == intoPageCompletely) {
            LogUtils.i(TAG, "exposure in resume")
            exposureHelper?.onVisible()
        }
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun startExposure() {
        if (isResumed) {
            LogUtils.i(TAG, "exposure in notice")
            exposureHelper?.onVisible()
        }
    }

    override fun stopExposure() {
        exposureHelper?.onInvisible()
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.i(TAG, "onViewCreated")

        val rvFeeds = binding.rvFeeds
        val spanCount = this.spanCount

        val adapter2 = getFeedsAdapter()
        // Passes the current spanCount into a multi-column strategy among the adapter's items, so
        // item layout matches the layout manager built below; with no such strategy nothing
        // changes.
        adapter2.items.firstOrNull {
            it is MultiColumnStrategy
        }?.also { layoutStrategy ->
            val multiStrategy = layoutStrategy as MultiColumnStrategy
            multiStrategy.spanCount = spanCount
        }

        adapter2.registerAdapterDataObserver(adapterDataObserver)

        DrawableUtils.applyCorner(
            binding.rvFeeds,
            binding.rvFeeds.context.resources.getDimension(R.dimen.magic_corner_radius_small),
            null,
            11,
            null,
            10
        )

        val feedsType = tagViewModel.pageConfig.getFeedsType()
        // Feeds type 1 gives a staggered grid with spanCount columns; any other value gives a
        // single-column list, and type 2 also adds dividers.
        val layoutManager = if (feedsType == 1) {
            PersistentStaggeredGridLayoutManager(spanCount)
        } else {
            LinearLayoutManager(rvFeeds.context)
        }
        rvFeeds.layoutManager = layoutManager

        if (feedsType == 2) {
            val divider = FeedDividerDecoration(rvFeeds.context)
            rvFeeds.addItemDecoration(divider)
        }

        // Footer adapter: the first callback retries the failed page, the second refreshes the
        // whole feed.
        val footer = ResultsFragment(
            rvFeeds.context,
            { getFeedsAdapter().retry() },
            { getFeedsAdapter().refresh() },
            "7",
            null
        )
        recommendAdapter = footer

        val viewScope = viewLifecycleOwner.lifecycleScope
        // Updates run in the view's coroutine scope, so none run once the view is destroyed.
        val listener: (CombinedLoadStates) -> Unit = { loadState ->
            viewScope.launch {
                footer.updateLoadState(adapter2, loadState)
            }
        }
        loadStateListener = listener
        adapter2.addLoadStateListener(listener)

        // With view-type isolation off, the feed adapter and the footer share one view-type space,
        // so their view-type ids must not collide.
        val config = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build()
        rvFeeds.adapter = ConcatAdapter(config, adapter2, footer)

        rvFeeds.onParentScroll = {
            getFeedsAdapter().onParentScroll()
        }

        rvFeeds.itemAnimator = FeedsItemAnimator(this)

        rvFeeds.loadMoreAfterError = {
            getFeedsAdapter().retry()
        }

        // Any touch-down cancels pending auto-play; returning false lets the RecyclerView still
        // handle the gesture.
        rvFeeds.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                cancelAutoPlay()
            }
            false
        }
        // Only the staggered layout gets this scroll listener.
        if (rvFeeds.layoutManager is StaggeredGridLayoutManager) {
            rvFeeds.addOnScrollListener(
                StaggeredScrollListener(this)
            )
        }

        // Spacing between items is half of the horizontal middle element dimension.
        val it = (resources.getDimension(com.hihonor.uikit.hwcommon.R.dimen.magic_dimens_element_horizontal_middle) / 2).toInt()
        val decoration = SpaceDecoration(it)
        rvFeeds.addItemDecoration(decoration)

        binding.run {
            // Kept if it already exists.
            if (exposureHelper == null) {
                exposureHelper = rvFeeds?.run {
                    RecyclerViewExposureHelper(
                        TAG,
                        this,
                        50,
                        ExposureStateListener()
                    )
                }
            }
        }

        binding.contentView.visibility = View.VISIBLE
        binding.contentView.alpha = 1F

        noticeViewModel.configState.observe(viewLifecycleOwner, noticeObserver)
        noticeViewModel.loadingState.observe(viewLifecycleOwner, noticeCountObserver)

    }

    /**
     * Starts the loading coroutine for the selected tag. With tryToResume a running job is
     * cancelled so loading restarts; otherwise a running job is kept. A tag with canJump == 1 is
     * not loaded here.
     */
    fun launchAutoPlay(tryToResume: Boolean) {
        val tagVo = tagViewModel.tagDataState.value?.tags?.find { it.isSelected }
        LogUtils.specialLog(TAG, "tagVo=$tagVo")
        if (tryToResume) {
            if (autoPlayJob?.isActive == true) {
                autoPlayJob?.cancel()
                autoPlayJob = null
            }
        }
        val job = autoPlayJob
        if (job == null || !job.isActive) {
            if (tagVo?.canJump == 1) {
                return
            }
            // Launched in the view's lifecycle scope, so it is cancelled when the view is
            // destroyed.
            autoPlayJob = viewLifecycleOwner.lifecycleScope.launch {
                // The selected tag's feed pages go into this fragment's adapter (resultFeedsLoadSuspend).
                resultFeedsLoadSuspend(this, tagVo, this@ResultFeedsFragment)
            }
        }
    }

    /**
     * Marks this fragment as the last auto-play owner, stops current playback when loadMore is set
     * and cancels any pending job. After delayTime ms it calls AutoPlayController.autoPlay on this
     * list. The job uses the fragment's scope, not the view's, and context is checked because the
     * fragment can detach during the delay.
     */
    fun startAutoPlayJob(delayTime: Long, loadMore: Boolean, playIfTop: Boolean) {
        AutoPlayController.lastFeedLog = "$tag"
        if (loadMore) {
            AutoPlayController.stopPlayback("isPlayFirst=$loadMore", true)
        }
        cancelAutoPlay()

        AutoPlayController.job = lifecycleScope.launch {
            delay(delayTime)
            context?.let { AutoPlayController.autoPlay(it, binding.rvFeeds, loadMore, playIfTop) }
        }
    }

    /**
     * Worked cases: split not allowed gives 2, a fully unfolded foldable gives 4, a pad gives 5 in
     * landscape and 4 in portrait, and any other device gives 2.
     */
    val spanCount: Int
        get() {
            if (!DeviceUtil2.isSplitAllowed())  return 2
             if (DeviceUtil2.isFoldingScreenFull())  return 4
             if (DeviceUtil2.isPadOrTablet()) {
                 return if (DeviceUtil2.isLandscape(context))  5 else 4
            } else return 2
        }


}
