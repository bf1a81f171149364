/*
 * Runs the AI answer tab of the search result page: each floor the view model publishes becomes
 * one child adapter in an AdapterList, and the list is scrolled to the chosen floor. A query
 * handed to the tab goes into a conflated channel and is passed to submitQuery only while the page
 * is RESUMED. submitQuery then starts a new ask search, ends the search, or opens a follow-up
 * dialog, depending on the search stage and how many head floors exist. Lifecycle callbacks pause
 * and resume the newest head floor and the text-to-speech speaker. onDestroyView saves the
 * speaker's playback and the last head floor's result into the view model. ttsSpeaker is assigned
 * only at the end of onViewCreated, and startAskSearch, the floor observer, onStop and
 * onDestroyView all read it.
 */
package com.hihonor.search.feature.aiso

import com.hihonor.search.base.listener.NetworkStateManager

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.dialog.AiThenAskDialog
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.view.SearchLinearLayoutManager
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import java.util.LinkedList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.ActivityLauncher
import unnamed.AdapterList
import unnamed.AiHeadAdapter
import unnamed.AiHintAdapter
import unnamed.AiMindAdapter
import unnamed.AisoResultObserver
import unnamed.AisoResultObserver2
import unnamed.AppConfigSwitch
import unnamed.ContextThemeHelper
import unnamed.ContextUtils
import unnamed.CoroutineLauncher
import unnamed.CrossNetworkManager
import unnamed.DestroyableAdapter
import unnamed.DrawableUtils
import unnamed.ExposureListener
import unnamed.FragmentResultAisoBinding
import unnamed.ListUtils
import unnamed.ObserverAdapter
import unnamed.ClickListener
import unnamed.CounterHolder
import unnamed.PlaybackInfo
import unnamed.SearchTrackUtil
import unnamed.Tracking
import unnamed.TextStyleUtils
import unnamed.ThenAskInfo
import unnamed.TtsSpeaker
import unnamed.ViewExposureEvent
import unnamed.collectWithLifecycle
import unnamed.observeNonNull

/**
 * Passes the layout id to DeferredSearchFragment; onCreateView below inflates the same layout
 * itself through a themed context.
 */
class AisoResultFragment :
    DeferredSearchFragment(
        R.layout.fragment_result_aiso,
    ) {
    companion object {
        /**
         * Used as the log tag and as the name given to the exposure helper.
         */
        private const val TAG = "AiSoResFrag"
        /**
         * Prefixes the scroll-related log lines; it holds the same text as TAG.
         */
        private const val VERSION_TAG = TAG

        // Function codes of the answer floors (Function.code); "head" and "think" are the codes the
        // view model and the result handler test, the others are named after their constants.
        const val FUNCTION_CODE_HEAD = "head"
        const val FUNCTION_CODE_THINK = "think"
        /**
         * A suggestion floor gets an adapter only when one of its cards has id 2.
         */
        const val FUNCTION_CODE_SUGGESTION = "suggestion"
        /**
         * A bottom floor is dropped whenever follow-up asking is supported.
         */
        const val FUNCTION_CODE_AISO_BOTTOM = "aiso_bottom"
        /**
         * An exception floor is shown only when its result reports an error.
         */
        const val FUNCTION_CODE_SYSTEM_EXCEPTION = "system_exception"

        // The hint floor the view model adds for an ended search (updateFloors: no result, stopped, error).
        const val FUNCTION_CODE_HINT = "hint"

        // The mind-map floor's own code (MetaCardResult.code; the view model adds it after the answer).
        const val FUNCTION_CODE_MIND = "mind"
    }

    /**
     * Created in onViewCreated when null and cleared in onDestroyView, so each new view gets its
     * own helper; mind-map floors are skipped while it is null.
     */
    var exposureHelper: RecyclerViewExposureHelper? = null
    /**
     * Set in onCreateView; onViewCreated reaches the root view, notice view and recycler through
     * it.
     */
    var binding: FragmentResultAisoBinding? = null
    /**
     * lateinit: reading it before onViewCreated finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ttsSpeaker: TtsSpeaker
    /**
     * Floor index for scrollTarget, with -1 meaning no scroll is pending. Because it starts at 0,
     * the first non-empty floor update schedules a scroll to floor 0 unless the follow-up rules
     * pick another floor.
     */
    var pendingScrollPosition: Int = 0

    /**
     * Scrolls the list to the first row of floor pendingScrollPosition, or of the newest floor
     * when no floor is pending (-1).
     */
    internal val scrollTarget = lazy {
        // lazy keeps one Runnable, which reads pendingScrollPosition each time it runs rather than
        // capturing it.
        Runnable {
            val floors = adapter1?.adapters ?: return@Runnable
            if (floors.isEmpty()) return@Runnable
            // An index outside the floor list, including -1, falls back to the last floor.
            val floor = pendingScrollPosition.takeIf { it in floors.indices } ?: floors.lastIndex
            // Converts a floor index into a row: with floor item counts 3, 2 and 4 and floor 2,
            // the row is 3 + 2 = 5.
            val row = floors.take(floor).sumOf { it.itemCount }
            (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(row, 0)
        }
    }
    /**
     * Read on each access from the recycler view's adapter, so it is null until onViewCreated
     * installs the AdapterList.
     */
    internal val adapter: AdapterList?
        get() = recyclerView?.adapter as? AdapterList
    /**
     * lazy keeps a single instance, so onDestroyView unregisters the same observer that
     * onViewCreated registered.
     */
    private val observer by lazy {
        AisoResultObserver2(this, 1)
    }

    /** 2 while the network is lost (the network observer sets it), 0 once it is back. */
    var pageState = 0

    /**
     * Queries handed to this tab (onNewQuery) wait here until the page is RESUMED; the collector in
     * onViewCreated submits each one once.
     */
    private val deferSearchChannel = Channel<Query>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each query to only one collector. With a conflated channel, a newer
     * query replaces one that was sent but not yet collected, so only the latest query is
     * submitted.
     */
    val deferSearchEvent = deferSearchChannel.receiveAsFlow()

    /**
     * Stores the query first and then offers it; on a conflated channel the send never waits and
     * never drops the newest value.
     */
    override fun onNewQuery(query: Query) {
        setQuery(query)
        deferSearchChannel.trySend(query)
    }

    /**
     * Stopping an ongoing fling first keeps it from carrying the list away from row 0 after the
     * jump.
     */
    override fun scrollToTop() {
        recyclerView?.stopScroll()
        recyclerView?.scrollToPosition(0)
    }

    /**
     * Restarts the ask search: it marks the previous answer as ended when asked to, sets the click
     * area, starts the deferred search on the view model (when attached) and on this fragment,
     * clears the speaker and tells a HomeActivity host.
     */
    internal fun startAskSearch(
        source: String,
        answerEnd: Boolean,
    ) {
        if (answerEnd) {
            resultViewModel.onNewQueryAnswerEnd()
        }
        // The same click area goes to the state and, when present, to its tracked search word.
        resultViewModel.leftState.clickArea = "18"
        resultViewModel.leftState.trackSearchWord?.clickArea = "18"
        // Only checks that the fragment is attached; the block does not use the activity.
        activity?.run {
            resultViewModel.deferSearch(source, true)
        }
        deferSearch(source)
        ttsSpeaker.reset()
        (activity as? HomeActivity)?.onAskSearchStarted()
    }

    /**
     * Same value as adapter, read fresh on each access.
     */
    private val adapter1: AdapterList? get() = adapter

    /**
     * True when the first head floor has an answer, or the view model holds an image map, or its
     * image info has images. False when there is no adapter list, no child list or no head floor.
     */
    fun hasAskContent(): Boolean {
        val ce = adapter1 ?: return false
        val ldAdapter = ce.adapters ?: return false
        val headAdapter = ldAdapter.firstOrNull { it is AiHeadAdapter } as? AiHeadAdapter

        return headAdapter?.run {
            if (!hasAnswer() && resultViewModel.imageMapView.value == null) {
                val imageInfo = resultViewModel.imageInfoStateView.value
                if (imageInfo?.images.isNullOrEmpty()) {
                    return@run false
                }
            }
            true
        } ?: false
    }

    /**
     * Finds the last head floor from the end and removes it and every later floor, together with
     * the matching entries of floorFunctionList, so the two lists keep the same indexes. For
     * adapters head, think, head, suggestion it removes indexes 3 and then 2. An exception stops
     * the loop after it is logged, and removals already made stay.
     */
    fun removeAskAdapters() {
        val ce = adapter1 ?: return
        val ldAdapter = ce.adapters ?: return
        try {
            // Walks from the end so the indexes of earlier floors do not shift while later ones
            // are removed.
            for (i in ldAdapter.size - 1 downTo 0) {
                if (ldAdapter[i] is AiHeadAdapter) {
                    // drop the last head floor and everything after it
                    for (j in ldAdapter.size - 1 downTo i) {
                        LogUtils.i(
                            TAG,
                            "addTheAskStopListener size ${ldAdapter.size}  current$j remove adapter or fc: ${ldAdapter[j]} ${
                                resultViewModel.floorFunctionList[j]
                            }",
                        )
                        adapter1?.removeAdapter(ldAdapter[j])
                        resultViewModel.floorFunctionList.removeAt(j)
                    }
                    return
                }
            }
        } catch (ex: Exception) {
            LogUtils.e(TAG, ex.message)
        }
    }

    /**
     * Expects the host to be HomeActivity. The search box is left alone when the user has typed
     * text that differs from the current query word.
     */
    fun updateInputHint() {
        val activityCompat = activity as HomeActivity
        val editTxt = activityCompat.getEditText()?.text.toString()
        if (editTxt.isNotEmpty() && editTxt != resultViewModel.leftState.queryWord) {
            return
        }
        // With follow-up asking, the box is emptied and shows the custom hint in the inherited
        // direction. Without it, the hint is cleared, the direction is forced left-to-right and
        // the search bar is reset.
        if (resultViewModel.isThenAskSupported()) {
            activityCompat.getEditText()?.setText("")
            activityCompat.getEditText()?.textDirection = View.TEXT_DIRECTION_INHERIT
            activityCompat.getEditText()?.hint =
                TextStyleUtils.toHintText(getString(R.string.aiso_then_ask_custom_hint))
        } else {
            activityCompat.getEditText()?.hint = ""
            activityCompat.getEditText()?.textDirection = View.TEXT_DIRECTION_LTR
            activityCompat.resetSearchBar()
        }
    }

    /**
     * Does nothing when the stage is 3 through 8 and the view model's query equals the left
     * state's query word. Otherwise: without follow-up support it searches right away; with it, a
     * stage of 5 or more searches right away; one head floor or none means a full-reset search;
     * two or more head floors either end the search or open the follow-up dialog.
     */
    override fun submitQuery(pendingQuery: Query) {
        val stage = resultViewModel.getSearchStage()
        if (stage !in 3 until 9 || resultViewModel.query != resultViewModel.leftState.queryWord) {
            resultViewModel.answerInProgress = false
            if (!resultViewModel.isThenAskSupported()) {
                (activity as HomeActivity).getEditText()?.hint = ""
                startAskSearch("onNewQuery ", answerEnd = true)
            } else {
                // "head" here is the same code as FUNCTION_CODE_HEAD.
                val askCount = resultViewModel.floorFunctionList.count {
                    it?.code == "head"
                }
                // For example, stage 9 goes straight to a new search, while stage 2 with three
                // head floors reaches the switch below.
                if (resultViewModel.getSearchStage() >= 5) {
                    startAskSearch("onNewQuery The Ask", answerEnd = true)
                } else {
                    if (askCount <= 1) {
                        resultViewModel.fullResetPending = true
                        startAskSearch("onNewQuery first Search", answerEnd = true)
                    } else {
                        // The switch decides between ending the search at once and asking through
                        // the dialog.
                        val configSwitch = AppConfigSwitch
                            .AI_SHORTCUT_CACHE.getValue(false, "key_switch_ai_stop_ask_config")
                        if (configSwitch) {
                            resultViewModel.reportSkipped = true
                            resultViewModel.endSearch(3, true)
                        } else {
                            // The dialog needs a FragmentActivity's fragment manager, found from
                            // the context.
                            val activity = ContextUtils.findActivity(context)
                            if (activity !is FragmentActivity) {
                                LogUtils.i(TAG, "top not FragAct")
                            } else {
                                val llcode = resultViewModel.currentLlm?.llmCode.orEmpty()
                                // indexOfLast returns -1 when there is no head adapter; that and a
                                // null list both fall back to 0 for the floorTitles lookup below.
                                val lastTitleIndex = adapter1?.adapters?.indexOfLast {
                                    it is AiHeadAdapter
                                }?.takeIf { it >= 0 } ?: 0
                                // Uses the title and subtitle of the newest head floor; the
                                // subtitle falls back to the tracker's web request id when null.
                                val title = resultViewModel.floorTitles[lastTitleIndex].orEmpty()
                                val subtitle = resultViewModel.floorSubtitles[lastTitleIndex]
                                    ?: Tracking.tracker.webReqId
                                // The model code fills the first two fields.
                                val info = ThenAskInfo(
                                    llcode,
                                    llcode,
                                    title,
                                    subtitle,
                                    resultViewModel.getFirstTitle(),
                                    resultViewModel.thenAskCount.toString(),
                                )
                                // Both callbacks start a new ask search and pass answerInProgress
                                // as answerEnd; only the source label differs.
                                val dialog = AiThenAskDialog(
                                    1,
                                    info,
                                    {
                                        startAskSearch("onNewQuery first Search", resultViewModel.answerInProgress)
                                    },
                                    {
                                        startAskSearch("onNewQuery first Search showdetail", resultViewModel.answerInProgress)
                                    },
                                )
                                if (dialog.isStateSaved) {
                                    return
                                }
                                // Anything thrown while showing, such as a show after the state
                                // was saved, is logged and the query is dropped.
                                try {
                                    dialog.show(activity.supportFragmentManager, "AiSoLLmDialog")
                                } catch (ex: Throwable) {
                                    LogUtils.e(
                                        TAG,
                                        "err",
                                        ex,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the new configuration to suggestionState so observers can relayout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resultViewModel.suggestionState.value = newConfig
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The wrapped context applies the feature theme to the inflated views; the fragment
        // manager attaches the view to the container.
        val view = LayoutInflater.from(context?.let { ContextThemeHelper.wrap(it) })
            .inflate(R.layout.fragment_result_aiso, container, false)
        // Must be set before onViewCreated, which reads the root view, notice view and recycler
        // through the binding.
        binding = FragmentResultAisoBinding.bind(view)
        return view
    }

    /**
     * Order matters: the speaker is snapshotted before reset() runs, and the last head floor's
     * state is copied out before its adapters are destroyed.
     */
    override fun onDestroyView() {
        LogUtils.i(TAG, "onDestroyView")
        super.onDestroyView()
        // snapshot the speaker state so playback can continue once the view is recreated
        val speaker = ttsSpeaker
        // Position in bytes is channels × played frames × 2 bytes per sample plus the byte offset
        // the clip started at; for example 2 channels, 1000 frames and offset 512 give 4512.
        val playbackInfo = if (speaker.speaking.get()) {
            val player = speaker.audioPlayer
            // Null when there is no player and 0 when the player has no audio track; both end up
            // as position 0.
            val position = player?.let { p ->
                p.audioTrack?.let { it.channelCount * it.playbackHeadPosition * 2 + p.byteOffset } ?: 0
            }
            LogUtils.i(
                "TtsSpeaker",
                "savePlaybackInfo textQueue:${speaker.textQueue.size} currentAudio:${speaker.currentAudio?.size}" +
                    " nextAudioData:${speaker.nextAudio?.size} position $position",
            )
            // New LinkedList and copyOf arrays keep the snapshot from sharing the queue or buffers
            // with the speaker that reset() is called on below.
            PlaybackInfo(
                LinkedList(speaker.textQueue),
                speaker.currentAudio?.copyOf(),
                speaker.nextAudio?.copyOf(),
                position ?: 0,
            )
        } else {
            PlaybackInfo()
        }
        // The playback snapshot is stored in mutableError, and it holds an empty PlaybackInfo when
        // nothing is speaking.
        resultViewModel.mutableError.value = playbackInfo
        resultViewModel.pageAlive = false
        // getOrNull gives null when lastFloorIndex is out of range, and the cast gives null when
        // that floor is not a head floor.
        val adapter = adapter1?.adapters?.let {
            ListUtils.getOrNull(resultViewModel.lastFloorIndex, it)
        } as? AiHeadAdapter
        adapter?.run {
            resultList?.let {
                resultViewModel.mutableResult.value = it
            }
            resultViewModel.mutableEmpty.value = emptyState
            retryInfo?.let {
                resultViewModel.mutableRetry.value = it
            }
        }
        ttsSpeaker.reset()
        // Destroys DestroyableAdapter floors and their children one level deep inside
        // ConcatAdapter or AdapterList. Because DestroyableAdapter is tested first, a wrapper that
        // is itself destroyable has only its own onDestroy called.
        adapter1?.adapters?.forEach { child ->
            when (child) {
                is DestroyableAdapter -> child.onDestroy()
                is ConcatAdapter -> child.adapters.forEach {
                    if (it is DestroyableAdapter) {
                        it.onDestroy()
                    }
                }
                is AdapterList -> child.adapters?.forEach {
                    if (it is DestroyableAdapter) {
                        it.onDestroy()
                    }
                }
            }
        }
        // Paired with the register in onViewCreated.
        NetworkStateManager.unregister(observer)
        exposureHelper = null
    }

    /**
     * Only delegates to the base class.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * Resumes the newest head floor. A host that is not a HomeActivity stops here; otherwise the
     * exposure and page report are sent only while the result page is showing, and the box is
     * cleared when follow-up asking is supported.
     */
    override fun onResume() {
        LogUtils.i(TAG, "onResume")
        super.onResume()
        val ldAdapter = adapter1?.adapters
        ldAdapter?.findLast {
            it is AiHeadAdapter
        }?.let {
            (it as AiHeadAdapter).onPageResume()
        }

        val activity = (activity as? HomeActivity) ?: return
        if (activity.isResultPageShowing()) {
            LogUtils.i(TAG, "exposure in resume")
            exposureHelper?.onVisible()
            Tracking.tracker.report(
                "881301100",
                mapOf(
                "tp_id" to "H02",
                "sub_tp_id" to "H26",
                "web_req_id" to Tracking.tracker.webReqId,
                "tag_type" to "3",
                "tag_name" to getString(R.string.aiso_result_page_tag),
                ),
            )
        }
        if (resultViewModel.isThenAskSupported()) {
            activity.getEditText()?.setText("")
        }
    }

    /**
     * Pauses only the newest head floor; the speaker is handled in onStop.
     */
    override fun onPause() {
        super.onPause()
        LogUtils.i(TAG, "onPause")
        val ldAdapter = adapter1?.adapters ?: return
        ldAdapter.findLast {
            it is AiHeadAdapter
        }?.let {
            (it as AiHeadAdapter).onPagePause()
        }
    }

    /**
     * Pauses the newest head floor, then stops the floor at lastFloorIndex (which may be a
     * different adapter) and reports a background stop if audio is playing. The speaker is paused
     * while it plays. It is reset only when no audio data is ready, so audio that is ready but
     * idle is kept.
     */
    override fun onStop() {
        super.onStop()
        LogUtils.i(TAG, "onStop")
        adapter1?.adapters?.findLast {
            it is AiHeadAdapter
        }?.let {
            (it as AiHeadAdapter).onPagePause()
        }

        adapter1?.adapters?.let {
            ListUtils.getOrNull(resultViewModel.lastFloorIndex, it)
        }.let {
            it as? AiHeadAdapter
        }?.run {
            playTimer?.cancel()
            pauseStreaming()
            if (ttsSpeaker.isPlaying()) {
                reportPlayStop("background")
            }
        }
        if (ttsSpeaker.isPlaying()) {
            ttsSpeaker.pause()
        } else if (!ttsSpeaker.isAudioDataReady()) {
            ttsSpeaker.reset()
        }
    }

    /**
     * Sets up the notice view, the recycler with an empty AdapterList and the observers that fill
     * it. A search starts only for a fresh view outside stages 3 through 8, or when the queries
     * differ. The speaker is created last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val radius = context?.resources?.getDimension(R.dimen.magic_corner_radius_large)
        // A missing context gives a radius of 0.
        DrawableUtils.applyCornerRadius(binding?.rootView, radius ?: 0f, 11)
        binding?.noticeView?.apply {
            setBlankClickable(false)
            // In each config, missCount carries the drawable and hitCount the message string.
            // privateMap key 0 gives the network notice's first button its text, which the click
            // listener below matches.
            val networkConfig = CounterHolder()
            networkConfig.missCount = R.drawable.ic_wlan_aiso
            networkConfig.hitCount = R.string.notice_view_network_disconnected
            networkConfig.privateMap.put(0, R.string.common_set_network)
            val serverConfig = CounterHolder()
            serverConfig.missCount = R.drawable.ic_wlan_aiso
            serverConfig.hitCount = R.string.common_server_disconnected
            val emptyConfig = CounterHolder()
            emptyConfig.missCount = R.drawable.ic_aiso_logo
            emptyConfig.hitCount = R.string.aiso_hint_no_result
            // notice types: 2 network lost, 4 server error, 5 no result
            optionMap.put(2, networkConfig)
            optionMap.put(4, serverConfig)
            optionMap.put(5, emptyConfig)
            // Called after all three notice configs are in the map.
            refreshState()
            clickListener = (object : ClickListener {
                override fun onClick(view: View, buttonIndex: Int, noticeType: Int) {
                    // Only the first button of the network-lost notice opens the wireless
                    // settings.
                    if (buttonIndex == 0 && noticeType == 2) {
                        context?.let {
                            ActivityLauncher.openWirelessSettings(it)
                        }
                    }
                }
            })
        }
        binding?.fragmentRecycler?.disableRequestChildFocus = true
        recyclerView?.let { rv ->
            rv.layoutManager = SearchLinearLayoutManager(requireActivity())
            // A fresh AdapterList is installed on every view creation; the adapter property reads
            // it from the list.
            rv.adapter = AdapterList()
            // No item animator, so rows swapped on each floor update do not animate.
            rv.itemAnimator = null
            if (exposureHelper == null) {
                val helper = RecyclerViewExposureHelper(
                    TAG,
                    rv,
                    onExposure = ExposureListener(),
                )
                helper.updateEffectiveAreaPercent(1)
                exposureHelper = helper
            }
        }
        // Registered against the view lifecycle, so it ends with the view.
        NetworkStateManager.register(viewLifecycleOwner, observer)
        context?.let { ctx ->
            resultViewModel.floorsObservable.observe(
                viewLifecycleOwner,
                Observer { floors ->
                    LogUtils.i(TAG, "floorsObservable size:${floors.size}")
                    // An empty floor list leaves the current adapters in place.
                    if (floors.isNotEmpty()) {
                        // Floors that map to null are dropped, so an adapter index can be smaller
                        // than its floor index.
                        val adapterList = floors.mapIndexedNotNull { index, metaCardResult ->
                            val old = listOf(*adapter1?.arrayOfAdapter.orEmpty())
                            val fc = resultViewModel.floorFunctionList.getOrElse(index) { null }
                            when (fc?.code) {
                                FUNCTION_CODE_HEAD -> {
                                    val title = resultViewModel.floorTitles.getOrElse(index) { "" } ?: ""
                                    val subtitle = resultViewModel.floorSubtitles.getOrElse(
                                        index,
                                    ) { Tracking.tracker.webReqId } ?: Tracking.tracker.webReqId
                                    // Kept only when the view model finds ask content, with the
                                    // flag telling whether this is not the last floor.
                                    AiHeadAdapter(
                                        ctx,
                                        fc.code,
                                        title,
                                        subtitle,
                                        old.filterIsInstance<AiHeadAdapter>().getOrNull(metaCardResult.aiFloorIndex),
                                        metaCardResult,
                                    ).takeIf { resultViewModel.hasAskContent(metaCardResult, index != floors.lastIndex) }
                                }

                                FUNCTION_CODE_THINK -> {
                                    AiThinkAdapter(
                                        ctx.getString(R.string.aiso_think_thinking),
                                        old.filterIsInstance<AiThinkAdapter>().getOrNull(metaCardResult.aiFloorIndex),
                                        metaCardResult,
                                    )
                                }

                                FUNCTION_CODE_SUGGESTION -> {
                                    AiSuggAdapter().takeIf {
                                        metaCardResult.cards?.firstOrNull { it.id == 2 } != null
                                    }
                                }

                                FUNCTION_CODE_AISO_BOTTOM -> {
                                    AiRefAdapter(
                                        old.filterIsInstance<AiRefAdapter>().getOrNull(metaCardResult.aiFloorIndex),
                                    ).takeIf {
                                        // Also needs to be the last floor or to carry a non-empty
                                        // event.
                                        !resultViewModel.isThenAskSupported() &&
                                            (index == floors.size - 1 || metaCardResult.data?.event?.isNotEmpty() == true) &&
                                            resultViewModel.hasAskContent(metaCardResult, index != floors.lastIndex)
                                    }
                                }

                                FUNCTION_CODE_SYSTEM_EXCEPTION -> {
                                    AiExceptionAdapter()
                                        .takeIf {
                                            metaCardResult.hasError() && resultViewModel.hasAskContent(metaCardResult, index != floors.lastIndex)
                                        }
                                }

                                FUNCTION_CODE_HINT -> {
                                    AiHintAdapter(ctx, resultViewModel.floorTitles.getOrElse(index) { "" } ?: "", index)
                                }

                                else -> {
                                    // The mind-map floor has no function entry: its own code names it.
                                    if (metaCardResult.code == FUNCTION_CODE_MIND) {
                                        // Uses the last head floor before this mind floor, or else
                                        // the last head entry in floorFunctionList. For codes
                                        // head, hint, mind and index 2 it gives 0.
                                        val headKey = floors.subList(0, index).indexOfLast { it.code == FUNCTION_CODE_HEAD }
                                        val itemKey = headKey.takeIf { it >= 0 }
                                            ?: resultViewModel.floorFunctionList.indexOfLast { it?.code == FUNCTION_CODE_HEAD }
                                        exposureHelper?.let {
                                            AiMindAdapter(
                                                ctx,
                                                resultViewModel.floorTitles[itemKey].orEmpty(),
                                                FUNCTION_CODE_MIND,
                                                it,
                                                false,
                                                itemKey,
                                            )
                                        }
                                    } else {
                                        null
                                    }
                                }
                            }
                        } as? MutableList<RecyclerView.Adapter<*>> ?: mutableListOf()
                        LogUtils.i(TAG, "adapterList size:${adapterList.size}")
                        // With follow-up asking, a lastFloorIndex inside the new list wins.
                        // Otherwise a list that grew jumps to its last floor: from 2 adapters to 3
                        // with lastFloorIndex -1, the target is 2.
                        if (resultViewModel.isThenAskSupported()) {
                            if (resultViewModel.lastFloorIndex >= 0 && resultViewModel.lastFloorIndex < adapterList.size) {
                                pendingScrollPosition = resultViewModel.lastFloorIndex
                            } else {
                                if ((adapter1?.arrayOfAdapter?.size ?: 0) < adapterList.size && adapterList.size > 0) {
                                    pendingScrollPosition = adapterList.size - 1
                                }
                            }
                        }
                        LogUtils.i(TAG, "$VERSION_TAG pendingScrollPosition:$pendingScrollPosition")
                        adapter1?.setAdapters(adapterList)
                        updateInputHint()
                        // The field is cleared at once so updates arriving during the 300 ms delay
                        // do not schedule again. The posted block restores the target only for the
                        // scroll, because scrollTarget reads the field.
                        if (pendingScrollPosition != -1) {
                            val target = pendingScrollPosition
                            pendingScrollPosition = -1
                            ttsSpeaker.reset()
                            LogUtils.i(TAG, "$VERSION_TAG start flow update anyhow $pendingScrollPosition")
                            recyclerView?.postDelayed(
                                {
                                    pendingScrollPosition = target
                                    scrollTarget.value.run()
                                    pendingScrollPosition = -1
                                },
                                300,
                            )
                        }
                        // A saved position is used once: it is cleared before the delayed scroll
                        // to its meta card's floor.
                        val position = resultViewModel.position
                        if (position != null) {
                            resultViewModel.position = null
                            ttsSpeaker.reset()
                            LogUtils.i(TAG, "$VERSION_TAG start restore $position")
                            recyclerView?.postDelayed(
                                {
                                    pendingScrollPosition = position.metaCardIndex
                                    scrollTarget.value.run()
                                },
                                100,
                            )
                        }
                    }
                },
            )
        }
        // flowWithLifecycle follows the fragment's lifecycle, so queries are submitted only while
        // it is RESUMED. The view scope cancels the collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            deferSearchEvent.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.RESUMED,
            ).collect { query ->
                submitQuery(query)
            }
        }
        resultViewModel.searchStageView.observe(viewLifecycleOwner) {
            updateInputHint()
        }
        // The stage turns into floors and, when a search ends without an answer, the notice.
        resultViewModel.searchStageView.observe(viewLifecycleOwner, ObserverAdapter(0, AisoResultObserver(this, 0)))
        // Leaving for another tab stops the answer being read out.
        currentAiTagViewModel.getLiveData().observe(viewLifecycleOwner, ObserverAdapter(0, AisoResultObserver(this, 4)))

        // These observers are registered only when isTrackDisabled returns true.
        if (SearchTrackUtil.isTrackDisabled()) {
            aiTagViewModelAlt.tagEvents.collectWithLifecycle(viewLifecycleOwner) {
                scrollToTop()
            }
            // The search box's messages for the page's views (a search-button click asks again).
            val uiMessageObserver = AisoResultObserver(this, 3)
            aiTagViewModelAlt.uiMessages.collectWithLifecycle(viewLifecycleOwner) {
                uiMessageObserver.invoke(it)
            }
        }
        if (SearchTrackUtil.isTrackDisabled()) {
            aiTagViewModelAlt.tagList.observe(viewLifecycleOwner) {
                updateInputHint()
            }
        }

        if (SearchTrackUtil.isTrackDisabled()) {
            resultViewModel.galleryStateView.observe(viewLifecycleOwner) {
                if (hasAskContent()) {
                    scrollToTop()
                }
            }
            resultViewModel.actionFlow.observeNonNull(viewLifecycleOwner) {
                removeAskAdapters()
            }
        }
        // True only when the view is rebuilt from saved state.
        resultViewModel.answerInProgress = savedInstanceState != null
        if ((savedInstanceState == null && resultViewModel.getSearchStage() !in 3 until 9) ||
            resultViewModel.query != resultViewModel.leftState.queryWord
        ) {
            activity?.run {
                resultViewModel.deferSearch("onViewCreated", true)
            }
        }

        // Any exposure event on the bus re-runs the exposure check for visible rows.
        LiveEventBus.get(ViewExposureEvent::class.java).observe(
            viewLifecycleOwner,
            Observer<ViewExposureEvent> {
                exposureHelper?.onVisible()
            },
        )
        // Created after the observers are registered; those observers read it when they receive
        // values.
        ttsSpeaker = TtsSpeaker()
    }
}
