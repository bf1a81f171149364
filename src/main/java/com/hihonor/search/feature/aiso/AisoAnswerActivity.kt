/*
 * Shows the answer page for a search query in one of two modes: a live mode, taken when
 * isYoyoAgent is set and no history id was passed, and a history mode keyed by a history id. The
 * live mode builds the query from the launch intent, asks AisoResultViewModel to search and sets
 * up a search box driven by AiAgentImeAnimator. onCreate binds the view model's LiveData and flows
 * to AnswerActivityObserver instances and puts an AdapterList on the recycler view; the view
 * model's floorFunctionList mirrors that list index for index. The two padding methods recompute
 * side margins from the window size at creation and on configuration changes. Pause, resume and
 * destroy hooks pause head-card animations, stop speech and undo what onCreate registered.
 */
package com.hihonor.search.feature.aiso

import com.hihonor.search.base.listener.NetworkStateManager

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.view.ViewStub

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.hihonor.search.NetWorkNoticeTipView
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.data.model.AdRiskInfo
import com.hihonor.search.feature.aiso.data.model.AisoLLM
import com.hihonor.search.feature.aiso.view.AisoResultRecyclerView
import com.hihonor.search.feature.common.data.TrackSearchWord
import com.hihonor.search.feature.mainpage.presentation.view.CornerRadiusView
import com.hihonor.search.feature.mainpage.presentation.view.SearchLinearLayoutManager
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import kotlinx.coroutines.launch

import unnamed.ActivityCallbacks
import unnamed.ActivityIndexHolder
import unnamed.ActivityLauncher
import unnamed.AiAgentImeAnimator
import unnamed.AiHeadAdapter
import unnamed.AiSoQueryWord
import unnamed.AisoAnswerBinding
import unnamed.ExposureListener
import unnamed.AisoResultViewModel
import unnamed.ActivityFactory
import unnamed.AnswerActivityObserver
import unnamed.AnswerStateCollector
import unnamed.AppContextHolder2
import unnamed.BaseFullScreenActivity
import unnamed.BlurCallbackDispatcher
import unnamed.CacheUtils
import unnamed.CallbackAdapter2
import unnamed.ChildModeCallback
import unnamed.ClickDispatcher
import unnamed.CounterHolder
import unnamed.DeviceUtil2
import unnamed.EditTextProvider
import unnamed.FloatHolder
import unnamed.AdapterList
import unnamed.DeviceHelperDelegate
import unnamed.TextStyleUtils
import unnamed.HostHolder
import unnamed.InputMethodActivityDelegate
import unnamed.ListUtils
import unnamed.LiveDataBinder
import unnamed.ObserverAdapter
import unnamed.PillClickEvent
import unnamed.AisoAnswerObserver
import unnamed.QueryRecorder
import unnamed.TouchHandler
import unnamed.DispatchRunnable4
import unnamed.ScreenUtils
import unnamed.SearchActionReference
import unnamed.StatusBarUtils
import unnamed.CoroutineLauncher
import unnamed.TtsSpeaker
import unnamed.ViewUtils
import unnamed.WindowInsetsListenerWrapper

/**
 * Implements ChildModeCallback so the page closes once child mode is enabled, and EditTextProvider
 * so other code can reach the search input's edit text and lifecycleCallback.
 */
@NBSInstrumented
class AisoAnswerActivity : BaseFullScreenActivity(), ChildModeCallback, EditTextProvider {

    /**
     * Created near the end of onCreate; stopTts, which onPause calls, relies on it being set.
     */
    private lateinit var ttsSpeaker: TtsSpeaker
    /**
     * Set only in the live branch of onCreate, so every use must sit behind the same isYoyoAgent
     * and not-history test, as onDestroy does; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imeAnimator: AiAgentImeAnimator
    /**
     * Inflated from homeNetViewStub on the first handleQueryIntent call. It stays null on a
     * recreated page, where handleQueryIntent is skipped, so the ime animator's anchorView is then
     * null as well.
     */
    @JvmField
    var homeNetView: View? = null
    @JvmField
    var isHistoryMode: Boolean = false
    private var homeNetViewStub: ViewStub? = null
    /**
     * -1 marks a non-history page: onCreate sets isHistoryMode from it and finishes the history
     * branch if it is still -1.
     */
    var historyId: Long = -1L
    /**
     * onCreate sets it to H36 in history mode and H44 otherwise; it is returned to the caller
     * under page_id and passed to click and exposure reports.
     */
    var pageId: String = "H36"
    /**
     * Taken from saved state, else the launch intent, else an empty string, and saved again in
     * onSaveInstanceState; mapSearchCode and getClickArea read it when a query is built.
     */
    @JvmField
    var spId: String = ""
    @JvmField
    var clickArea: String = ""
    private var isNetTipShown = false
    @JvmField
    var netTipView: NetWorkNoticeTipView? = null
    /**
     * Kept from onCreate so handleQueryIntent can prefer saved values over intent extras.
     */
    private var savedState: Bundle? = null
    @JvmField
    internal var resultRecyclerView: AisoResultRecyclerView? = null
    var exposureHelper: RecyclerViewExposureHelper? = null
    @JvmField
    var columnPadding = 0
    /**
     * Both side paddings plus the left and right pending split insets, as last applied to the
     * recycler view by updateColumnPadding.
     */
    private var totalHorizontalPadding = 0
    @JvmField
    var isVisibleToUser = true

    /**
     * The integer passed to ActivityFactory selects which value it builds; the getters
     * below cast by that index, so an index and its cast must change together.
     */
    val columnLazy = lazy(ActivityFactory(this, 0))
    val viewModel by viewModels<AisoResultViewModel>()
    private val bindingLazy = lazy(ActivityFactory(this, 1))
    private val adapterLazy = lazy(ActivityFactory(this, 2))
    val auxiliaryLazy = lazy(ActivityFactory(this, 3))
    /**
     * Added before super.onCreate and removed after super.onDestroy, so it spans the base
     * activity's whole lifecycle; getEditTextHelper also hands it out.
     */
    private val lifecycleCallback = InputMethodActivityDelegate(this)
    private val observerLazy = lazy(ActivityFactory(this, 4))

    val binding: AisoAnswerBinding
        get() = bindingLazy.value as AisoAnswerBinding

    val resultAdapter: AdapterList?
        get() = adapterLazy.value as AdapterList?

    @Suppress("UNCHECKED_CAST")
    private val networkObserver: Observer<Int>
        get() = observerLazy.value as Observer<Int>

    companion object {
        private const val TAG = "AisoAnswerActivity"

        /** The value the Java helpers read from the companion before each callback (unused by them). */
        const val initialValue = 0

        // For spIds other than H30 and H25 the click area is mapped to a code: spId H44 with
        // CLICK_AREA_AI_HOME_SEARCH gives "0", the keyboard variant gives "3" and anything else
        // gives an empty string. For H30 or H25 the area passes through unchanged.
        @JvmStatic
        fun getClickArea(clickArea: String, spId: String): String =
            if (spId != "H30" && spId != "H25") {
                when (clickArea) {
                    "CLICK_AREA_AI_HOME_SEARCH" -> {
                        "0"
                    }

                    "CLICK_AREA_AI_HOME_KEY_BOARD_SEARCH" -> {
                        "3"
                    }

                    else -> {
                        ""
                    }
                }
            } else {
                clickArea
            }

        // Maps a page id to a source code, for example H43 to 10 and H25 to 13; any other id gives
        // -1.
        @JvmStatic
        fun mapSearchCode(it: String): Int {
            return when (it) {
                "H43" -> 10
                "H44" -> 11
                "H30" -> 12
                "H25" -> 13
                else -> -1
            }
        }
    }

    /**
     * Pads the network tip bar so its content lines up with the answer column. The top padding is
     * the status bar height and the bottom padding is kept.
     */
    fun updateNetTipPadding() {
        val displayWidth = ScreenUtils.getWindowWidth(this)
        val screenDensity = Resources.getSystem().displayMetrics.density
        val displayColumnSystem = HwColumnSystem(this, "c4m12g8-c8m24g8-c10m24g8", displayWidth, ScreenUtils.getWindowHeight(this), screenDensity)
        // Freeform windows use the default start margin. Split screens of at least 600dp center
        // the suggested column width, for example (1200 - 1000) / 2 = 100 px, and narrower ones
        // use the default margin.
        val columnPadding: Int = when {
            isFreeform -> {
                resources.getDimensionPixelSize(R.dimen.magic_dimens_default_start)
            }
            isSplitScreen -> {
                val displayColumnWidth = displayColumnSystem.suggestWidth
                if (ScreenUtils.pxToDp(this, displayWidth.toFloat()) >= 600) {
                    (displayWidth - displayColumnWidth) / 2
                } else {
                    resources.getDimensionPixelSize(R.dimen.magic_dimens_default_start)
                }
            }
            else -> {
                // Pad landscape centers ten columns plus nine gutters; otherwise the suggested
                // width is centered and 8dp more is added when the display has safe insets.
                if (DeviceUtil2.isPadLandscape()) {
                    LogUtils.i(TAG, "screen width $displayWidth")
                    val twoColumnWidth = (displayColumnSystem.getColumnWidth(10) + (9*displayColumnSystem.gutter)).toInt()
                    var columnPadding = (displayWidth - twoColumnWidth) / 2
                    columnPadding
                } else {
                    var columnPadding = (displayWidth - displayColumnSystem.suggestWidth) / 2
                    if (ActivityLauncher.hasDisplaySafeInsets()) {
                        columnPadding += resources.getDimensionPixelSize(R.dimen.ui_8_dip)
                    }
                    columnPadding
                }
            }
        }
        // Pending split insets for this display are added to each side; a missing entry counts as
        // 0.
        val displayId = windowManager.defaultDisplay.displayId
        val pendingInfo = DeviceHelperDelegate.instance.delegate.getPendingSplitInfo(displayId)
        val pendingLeftInfo = pendingInfo?.left?:0
        val pendingRightInfo = pendingInfo?.right?:0
        binding.llNetTip.setPadding(columnPadding+pendingLeftInfo,
            StatusBarUtils.getStatusBarHeight(), columnPadding+pendingRightInfo, binding.llNetTip.paddingBottom)
    }

    /**
     * Sets the recycler view's side padding on every call, and the homeCustom padding only when
     * shouldShowNetTips is true. The result goes into locals and totalHorizontalPadding, not into
     * the columnPadding field.
     */
    fun updateColumnPadding(shouldShowNetTips: Boolean) {
        var columnPadding = 0
        val foldingScreenFull = DeviceUtil2.isFoldingScreenFull()
        val screenDensity = Resources.getSystem().displayMetrics.density
        // Pads, tablets, fully open folds, freeform and split screen take the margin from the
        // column system or the default margin. This works as in updateNetTipPadding but without
        // the ten-column pad landscape case or the safe-inset extra; phones take the else branch.
        if (DeviceUtil2.isPadOrTablet() || foldingScreenFull || isFreeform || isSplitScreen) {
            columnPadding = 0
            when {
                isFreeform -> {
                    val width = ScreenUtils.getWindowWidth(this)
                    columnPadding = resources.getDimensionPixelSize(R.dimen.magic_dimens_default_start)
                    LogUtils.i(TAG, "isMultiFreeformMode:$width")

                }
                isSplitScreen -> {
                    val width = ScreenUtils.getWindowWidth(this)
                    columnPadding = if (ScreenUtils.pxToDp(this, width.toFloat()) >= 600) {
                        val displayColumnSystem = HwColumnSystem(
                            this, "c4m12g8-c8m24g8-c10m24g8", width,
                            ScreenUtils.getWindowHeight(this), screenDensity
                        )
                        (width - displayColumnSystem.suggestWidth) / 2
                    } else {
                        resources.getDimensionPixelSize(R.dimen.magic_dimens_default_start)
                    }
                    LogUtils.i(
                        TAG, "isMultiSplitScreenMode:$width  " + ScreenUtils.pxToDp(
                            this,
                            width.toFloat()
                        )
                    )
                }
                else -> {
                    val width = ScreenUtils.getWindowWidth(this)
                    LogUtils.i(TAG, "screen width $width")
                    val displayColumnSystem = HwColumnSystem(
                        this, "c4m12g8-c8m24g8-c10m24g8", width,
                        ScreenUtils.getWindowHeight(this), screenDensity
                    )
                    columnPadding = (width - displayColumnSystem.suggestWidth) / 2
                    val screenLineCnt = displayColumnSystem.totalColumnCount
                    val isPad = DeviceUtil2.isPadOrTablet()
                    val judgeIsFoldScreen = DeviceUtil2.isFoldScreenFlag()
                    val orientation = resources.configuration.orientation
                    val colWidth = displayColumnSystem.suggestWidth
                    LogUtils.i(
                        TAG, "DisplaycolumnWidth：$colWidth, "
                                + " padding $columnPadding"
                                + ", TotalColumnCount():$screenLineCnt" +
                                " isPad： $isPad" + ",judgeIsFoldScreen：" + judgeIsFoldScreen +
                                ",isFoldingScreenFull：" + foldingScreenFull + "," + orientation
                    )
                }
            }
        } else {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(metrics)
            LogUtils.i(TAG, "initColumn_Phone")
            // Phones use the default start margin, plus 8dp when the display has safe insets.
            columnPadding = resources.getDimensionPixelSize(R.dimen.magic_dimens_default_start)
            if (ActivityLauncher.hasDisplaySafeInsets()) {
                columnPadding += resources.getDimensionPixelSize(R.dimen.ui_8_dip)
            }
        }
        // homeCustom never gets more than the 24dp anti-mistouch width unless the display has safe
        // insets. A 40 px margin with a 24 px limit gives 24 px, or 40 px with safe insets, while
        // a 16 px margin is used as is.
        val antiMistouchArea = resources.getDimensionPixelSize(R.dimen.ui_24_dip)
        if (columnPadding > antiMistouchArea) {
            LogUtils.i(TAG, "initColumn viewWidth:" + (columnPadding - antiMistouchArea)
                    + "; antiMistouchArea:" + antiMistouchArea + "; padding:" + columnPadding)
            if (shouldShowNetTips) {
                if (ActivityLauncher.hasDisplaySafeInsets()) {
                    binding.homeCustom.setPadding(
                        columnPadding,
                        binding.homeCustom.paddingTop, columnPadding,
                        binding.homeCustom.paddingBottom
                    )
                } else {
                    binding.homeCustom.setPadding(
                        antiMistouchArea,
                        binding.homeCustom.paddingTop, antiMistouchArea,
                        binding.homeCustom.paddingBottom
                    )
                }
            }
        } else {
            if (shouldShowNetTips) {
                LogUtils.i(
                    TAG, "initColumn antiMistouchArea:"
                            + antiMistouchArea + "; padding:" + columnPadding
                )
                binding.homeCustom.setPadding(
                    columnPadding,
                    binding.homeCustom.paddingTop, columnPadding,
                    binding.homeCustom.paddingBottom
                )
            }
        }
        // The recycler view always gets the full margin plus pending split insets; for example, 40
        // + 10 on the left and 40 + 0 on the right makes totalHorizontalPadding 90.
        val displayId = windowManager.defaultDisplay.displayId
        val pendingInfo = DeviceHelperDelegate.instance.delegate.getPendingSplitInfo(displayId)
        val pendingLeftInfo = pendingInfo?.left?:0
        val pendingRightInfo = pendingInfo?.right?:0
        totalHorizontalPadding = columnPadding + pendingLeftInfo+columnPadding+pendingRightInfo
        binding.recyclerView.setPadding(columnPadding+pendingLeftInfo, 0, columnPadding+pendingRightInfo, 0)
    }

    /**
     * False when there is no adapter list or no AiHeadAdapter, and true while that head card is
     * streaming text or weather state is set. Otherwise it is true only when imageInfoStateView
     * holds at least one image.
     */
    fun hasAnswerImages(): Boolean {
        return this.resultAdapter?.adapters?.find {
            it is AiHeadAdapter
        }?.let {
            if (!(it as AiHeadAdapter).isStreamingText() && viewModel.weatherStateView.value == null) {
                viewModel.imageInfoStateView.value?.images?.size?:0 > 0
            } else {
                true
            }
        }?:false
    }

    /**
     * indexOfLast picks the newest floor whose code is head and scrolls it to the top with zero
     * offset; nothing happens unless the layout manager is a LinearLayoutManager.
     */
    fun scrollToHeadCard() {
        val layoutManager = resultRecyclerView?.layoutManager as? LinearLayoutManager
        if (layoutManager != null) {
            val headerIndex = this.viewModel.floorFunctionList.indexOfLast {
                it?.code == "head"
            }
            layoutManager.scrollToPositionWithOffset(headerIndex, 0)
        }

    }

    /**
     * Handles request 1010101: the launched page returns its page_id, as this class does through
     * setResult in onCreate, and that id is reported together with this page's pageId.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 1010101) {
            val spId = SafeIntent(data).getStringExtra("page_id")
            LogUtils.i(TAG, "exposure in onActivityResult pageId=$spId")
            CacheUtils.reportSpInfo(
                spId?:"",
                CoroutineLauncher.getPageName(spId),
                this.pageId,
            )
        }
    }

    /**
     * Every change is pushed to suggestionState, but padding is only recomputed on fold, pad or
     * split-screen devices, and the net tip bar and homeCustom are included only on live pages.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //横竖屏切换等逻辑在此处实现
        LogUtils.i(TAG, "onConfigChg ori:" + newConfig.orientation)
        viewModel.suggestionState.value = newConfig
        if (DeviceUtil2.isFoldScreenFlag() || DeviceUtil2.isPadOrTablet() || isSplitScreen) {
            if (isYoyoAgent && !isHistoryMode) {
                updateNetTipPadding()
                updateColumnPadding(true)
            } else {
                updateColumnPadding(false)
            }
        }
    }

    /**
     * The order matters: savedState and lifecycleCallback are set before super.onCreate, and the
     * binding is built at setContentView. The query also runs before the ime animator takes
     * homeNetView as its anchor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        savedState = savedInstanceState
        addCallback(lifecycleCallback)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val intent = intent
        val intentData = SafeIntent(intent)
        // Saved state wins over the intent; -1 from both means a live page.
        historyId =
            savedInstanceState?.getLong("HISTORY_ID", -1L) ?: intentData.getLongExtra("HISTORY_ID", -1L)
        isHistoryMode = historyId != -1L
        // A live page recreated from saved state whose view model has no requestId is not rebuilt:
        // it starts AisoBlankActivity in a fresh, cleared task and finishes.
        if (!isHistoryMode && viewModel.requestId == null && savedInstanceState != null) {
            LogUtils.i(TAG, "finish rebuild")
            val jumpIntent = Intent(this@AisoAnswerActivity, AisoBlankActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // Mask 988: default request code, animations, keyboard hiding and callbacks; no transition.
            ActivityLauncher.startActivityWithCallbacks(
                ActivityLauncher.INSTANCE, jumpIntent, this@AisoAnswerActivity, 0, 0, 0, false, false, null, null, null, 988,
            )
            finish()
        }
        // A throw while reading the extra is logged and yields an empty string, as does a missing
        // value.
        spId = savedInstanceState?.getString("sp_id") ?: try {
            intent?.getStringExtra("sp_id")
        } catch (e: Throwable) {
            LogUtils.e(e)
            ""
        }?:""
        clickArea = savedInstanceState?.getString("click_area") ?: try {
            intent?.getStringExtra("click_area")
        } catch (e: Throwable) {
            LogUtils.e(e)
            ""
        }?:""
        pageId = if (isHistoryMode) "H36" else "H44"
        // Tells the view model whether this instance was recreated from saved state.
        viewModel.resultCached = savedInstanceState != null
        viewModel.testModeEnabled = isYoyoAgent
        with(binding) {
            setActionBar(toolbar)
            actionBar?.title = ""
            actionBar?.setDisplayHomeAsUpEnabled(true)
            blurPattern.setBlurMaskColor(getColor(R.color.magic_color_bg_cardview))
            resultRecyclerView = recyclerView
            recyclerView.disableRequestChildFocus = true
            homeNetViewStub = stubAisoStop
            HnPatternHelper.bindRecyclerView(recyclerView, blurPattern)
            blurPattern.setBlurCallBack(BlurCallbackDispatcher(binding, 0))
        }
        resultRecyclerView?.apply {
            layoutManager = SearchLinearLayoutManager(this@AisoAnswerActivity)
            adapter = AdapterList()
            // Item animations are turned off for the freshly set AdapterList.
            itemAnimator = null
        }
        viewModel.floorsObservable.observe(this, ObserverAdapter(0, AnswerActivityObserver(this, 3)))
        viewModel.searchStageView.observe(this, ObserverAdapter(0, AnswerActivityObserver(this, 4)))
        // The state collector is launched only for live pages and is cancelled with the lifecycle
        // scope.
        if (!isHistoryMode) {
            lifecycleScope.launch(block = AnswerStateCollector(this, null))
        }
        viewModel.galleryStateView.observe(this, ObserverAdapter(0, AnswerActivityObserver(this, 1)))
        LiveDataBinder.collectWhenStarted(viewModel.actionFlow, this, AnswerActivityObserver(this, 2))
        // The input-method animator, search box, touch handling, notice states and network
        // observer are set up only in this live branch. onDestroy undoes the animator callback and
        // the observer under the same test.
        if (isYoyoAgent && !isHistoryMode) {
            imeAnimator = AiAgentImeAnimator(this@AisoAnswerActivity)
            ViewUtils.setSubtreeVisible(binding.loadingView.root, false)
            // On recreation the query is not read or run again, and homeNetView stays uninflated.
            if (savedInstanceState == null) {
                handleQueryIntent(intentData)
            }
            updateNetTipPadding()
            binding.rlSearchView.visibility = View.VISIBLE
            binding.navigationView.visibility = View.VISIBLE
            val startX = FloatHolder()
            val startY = FloatHolder()
            // The touch handler shares the two FloatHolder start positions across touch events.
            binding.recyclerView.setOnTouchListener(TouchHandler(0, startY, startX, this))
            with(binding.searchViewInput) {
                setInputViewBackground(R.drawable.bg_search)
                // The Java callbacks are raw Function2/Function1 (query and source; click index).
                @Suppress("UNCHECKED_CAST")
                setOnSearch(SearchActionReference(this@AisoAnswerActivity, 2) as (String, String) -> Unit)
                @Suppress("UNCHECKED_CAST")
                setOnClick(CallbackAdapter2(this@AisoAnswerActivity, 10) as (Int) -> Unit)
            }
            imeAnimator.mContentView = binding.recyclerView
            imeAnimator.mSearchRoot = binding.rlSearchView
            imeAnimator.searchView = binding.searchViewInput
            imeAnimator.cornerRadiusView = binding.searchBlurView
            imeAnimator.navigationView = binding.navigationView
            imeAnimator.anchorView = homeNetView
            imeAnimator.activity.window.decorView.setOnApplyWindowInsetsListener(
                WindowInsetsListenerWrapper(imeAnimator, 2)
            )
            imeAnimator.searchView?.searchViewLayout?.showGradientBorder = true
            imeAnimator.showDefaultSearchView("updateLayout")
            CornerRadiusView.applyRoundedBackground(
                binding.searchBlurView,
                ScreenUtils.dpToPx(AppContextHolder2.getContext(), 26.0f).toFloat()
            )
            binding.searchViewInput.updateComponentsColor("init", false)
            binding.rlSearchView.translationListener = ActivityIndexHolder(this@AisoAnswerActivity, 0)
            // Live pages pad homeCustom too; history pages call updateColumnPadding(false).
            updateColumnPadding(true)
            binding.noticeView.setBlankClickable(false)
            binding.noticeView.apply {
                // Entries 2, 4 and 5 hold a drawable id in missCount and a string id in hitCount;
                // entry 2 alone also sets privateMap[0]. refreshState is called once all three are
                // filled.
                optionMap[2] = CounterHolder().apply {
                    this.missCount = R.drawable.ic_wlan_aiso
                    this.hitCount = R.string.notice_view_network_disconnected
                    this.privateMap[0] = R.string.common_set_network
                }
                optionMap[4] = CounterHolder().apply {
                    this.missCount = R.drawable.ic_wlan_aiso
                    this.hitCount = R.string.common_server_disconnected
                }
                optionMap[5] = CounterHolder().apply {
                    this.missCount = R.drawable.ic_aiso_logo
                    this.hitCount = R.string.aiso_hint_no_result
                }
                refreshState()
                clickListener = NoticeClickListener(this)
            }
            addCallback(imeAnimator)
            // Registered here and unregistered in onDestroy under the same live-page test.
            NetworkStateManager.register(this@AisoAnswerActivity, networkObserver)
        } else {
            // History pages need a valid id; without one the activity finishes and returns before
            // any later setup.
            if (historyId == -1L) {
                LogUtils.i(TAG, "invalid id")
                finish()
                return
            }
            viewModel.lastEventTimestamp = historyId
            // The list is hidden, and the rest of the history setup is posted to the recycler
            // view's queue together with the saved state.
            resultRecyclerView?.visibility = View.INVISIBLE
            resultRecyclerView?.post(DispatchRunnable4(7, this, savedInstanceState))
            updateColumnPadding(false)
        }
        @Suppress("UNCHECKED_CAST")
        LiveEventBus.get(PillClickEvent::class.java).observe(this@AisoAnswerActivity, AisoAnswerObserver(this, 0) as Observer<PillClickEvent>)
        // Page exposure is reported only on a fresh start, not after recreation.
        if (savedInstanceState == null) {
            val spId = this.spId
            CacheUtils.reportSpInfo(
                spId,
                CoroutineLauncher.getPageName(spId),
                this.pageId,
            )
        } else {
            LogUtils.i(TAG, "restore ignore exposure")
        }

        val recyclerView = resultRecyclerView
        if (exposureHelper == null && recyclerView != null) {
            exposureHelper = RecyclerViewExposureHelper(TAG, recyclerView, listener = ExposureListener()).apply {
                updateEffectiveAreaPercent(1)
            }
        }
        // Returns page_id to the caller; onActivityResult here reads the same extra from pages it
        // starts.
        setResult(RESULT_OK, Intent().putExtra("page_id", pageId))
        LiveDataBinder.collectWhenStarted(viewModel.eventFlow, this, AnswerActivityObserver(this, 0))
        ttsSpeaker = TtsSpeaker()
        // Registers for child mode changes; onDestroy removes it.
        HostHolder.instance.addModeCallback(this)
        binding.noticeView.refreshState()
    }

    /**
     * Clears isAdded on every AdRiskInfo in imageIdMap. It undoes the live-page registrations and
     * the child mode callback before super.onDestroy and removes lifecycleCallback last.
     */
    override fun onDestroy() {
        viewModel.imageIdMap.forEach {
            (it.value as AdRiskInfo).isAdded = false
        }
        if (isYoyoAgent && !isHistoryMode) {
            removeCallback(imeAnimator)
            NetworkStateManager.unregister(networkObserver)
        }
        viewModel.pendingSearchFlag = false
        HostHolder.instance.removeModeCallback(this)
        super.onDestroy()
        removeCallback(lifecycleCallback)
    }


    /**
     * A tap on the up button reports click 39 for pageId before normal handling; the
     * instrumentation enter and exit calls bracket the whole method.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item)
        if (item.itemId == android.R.id.home) {
            CacheUtils.reportClick(pageId, "39")
        }
        val onOptionsItemSelected = super.onOptionsItemSelected(item)
        NBSActionInstrumentation.onOptionsItemSelectedExit()
        return onOptionsItemSelected
    }

    /**
     * Only enabling child mode closes the page; disabling it does nothing.
     */
    override fun onChildModeChanged(type: Int, isChildEnabled: Boolean) {
        if (isChildEnabled) {
            LogUtils.i(TAG, "close in childmode")
            finish()
        }
    }

    /**
     * A new intent is not applied to this instance: the page finishes and starts a new one with
     * that intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            finish()
            // Mask 1020: every launch setting at its default (with the default transition).
            ActivityLauncher.startActivityWithCallbacks(
                ActivityLauncher.INSTANCE, intent, this@AisoAnswerActivity, 0, 0, 0, false, false, null, null, null, 1020,
            )
        }
    }

    /**
     * Only the last AiHeadAdapter pauses its animations, matching onResume; speech is then
     * stopped.
     */
    override fun onPause() {
        LogUtils.i(TAG, "onPause")
        super.onPause()
        resultAdapter?.adapters?.lastOrNull { it is AiHeadAdapter }?.let {
            (it as? AiHeadAdapter)?.pauseAnimations()
        }
        stopTts()
    }

    /**
     * Acts only when the floor at lastFloorIndex is an AiHeadAdapter: its play-done listener fires
     * and an update is scheduled. If speech is playing, a background error is tracked before
     * pausing, and the speaker is reset in every case.
     */
    fun stopTts() {
        (resultAdapter?.adapters?.let { ListUtils.elementAtOrNull(viewModel.lastFloorIndex, it) } as? AiHeadAdapter)?.let {
            it.playDoneListener?.onPlayDone()
            it.scheduleUpdate()
            if (ttsSpeaker.isPlaying()) {
                it.trackError("background")
                ttsSpeaker.pause()
            }
        }
        ttsSpeaker.reset()
    }

    /**
     * Resumes animations on the same last head card that onPause paused.
     */
    override fun onResume() {
        super.onResume()
        resultAdapter?.adapters?.lastOrNull { it is AiHeadAdapter }?.let {
            (it as? AiHeadAdapter)?.resumeAnimations()
        }
    }

    /**
     * Saves the three values that onCreate reads from saved state first.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("HISTORY_ID", historyId)
        outState.putString("sp_id", spId)
        outState.putString("click_area", clickArea)
    }

    /**
     * Drops the last AiHeadAdapter and every adapter after it, together with the matching
     * floorFunctionList entries, which must stay index-aligned with the adapters. An exception is
     * logged and stops the removal.
     */
    fun removeAskStopListeners() {
        val adapters = resultAdapter?.adapters
        if (adapters != null) {
            try {
                // With adapters [head, text, head, card], the scan stops at index 2 and removes
                // indices 3 then 2, leaving [head, text].
                for (i in (adapters.size - 1) downTo 0) {
                    if (adapters[i] is AiHeadAdapter) {
                        // Remove every floor from the end back to the last head card
                        for (current in (adapters.size - 1) downTo i) {
                            LogUtils.i(
                                TAG,
                                "addTheAskStopListener size " + adapters.size + "  current" + current +
                                    " remove adapter or fc: " + adapters[current] + " " + viewModel.floorFunctionList[current]
                            )
                            // Removing from the end keeps the lower indices that are still to be
                            // visited valid in both lists.
                            resultAdapter?.removeAdapter(adapters[current])
                            viewModel.floorFunctionList.removeAt(current)
                        }
                        break
                    }
                }
            } catch (e: Exception) {
                LogUtils.e(TAG, e.message)
            }
        }
    }

    /**
     * Leaves the box alone when the user has typed something other than the current query.
     * Otherwise it shows the follow-up hint with an empty box, or puts the query back as
     * left-to-right text.
     */
    fun updateSearchHint() {
        val currentContent = binding.searchViewInput.getQuery().toString()
        if (currentContent.isNotEmpty() && currentContent != viewModel.leftState.queryWord) {
            return
        }
        if (viewModel.isThenAskSupported()) {
            binding.searchViewInput.setText("")
            binding.searchViewInput.textDirection = View.TEXT_DIRECTION_INHERIT
            binding.searchViewInput.setHint(TextStyleUtils.toHintText(getString(R.string.aiso_then_ask_custom_hint)))
        } else {
            binding.searchViewInput.setHint("")
            binding.searchViewInput.setText(viewModel.leftState.queryWord)
            binding.searchViewInput.textDirection = View.TEXT_DIRECTION_LTR
        }
    }

    override fun getEditTextHelper(): ActivityCallbacks = lifecycleCallback
    override fun getEditText(): HwEditText? = binding.searchViewInput.editText

    /**
     * Builds the query from saved state or intent extras and inflates the home net view once. It
     * then stores the query in the view model and starts the search without resetting state.
     */
    fun handleQueryIntent(extras: SafeIntent) {
        // When savedState is set, the two-argument getString returns its default for a missing
        // key, so the intent extras are read only when savedState is null, as on the call from
        // onCreate.
        val queryWord = savedState?.getString("QUERY_WORD", "")
                ?:extras.getStringExtra("QUERY_WORD") ?: ""
        val llmCode = savedState?.getString("QUERY_LLMCODE", "")
                ?:extras.getStringExtra("QUERY_LLMCODE") ?: ""
        val serachType = savedState?.getString("search_type", "")
                ?:extras.getStringExtra("search_type") ?: ""

        binding.searchViewInput.setText(queryWord)
        // A ViewStub can be inflated only once, so the inflated view is kept in homeNetView and
        // reused.
        if (homeNetView == null) {
            val view = homeNetViewStub?.inflate()
            homeNetView = view
            view?.setOnClickListener(ClickDispatcher(this, 25))
        }
        AisoResultViewModel.setQueryWord(
            viewModel,
            AiSoQueryWord(7, null, null, 0).apply {
                this.queryWord = queryWord
                this.useModelCode = llmCode
                this.sourceType = mapSearchCode(spId)
                // The tracking record uses the same source code, the mapped click area, and 13 for
                // recommend clicks or 12 otherwise.
                this.trackSearchWord = TrackSearchWord(
                    14,
                    mapSearchCode(spId),
                    getClickArea(clickArea, spId),
                    if (clickArea == "CLICK_AREA_AI_HOME_RECOMMEND") {
                        "13"
                    } else {
                        "12"
                    },
                    queryWord,
                    null,
                    null,
                    llmCode,
                    "",
                    3264,
                )
            }
        )
        // A KEEP_ASKING search sets lastLlm from llmCode.
        if (serachType == "KEEP_ASKING") {
            viewModel.lastLlm = AisoLLM(llmCode)
        }
        executeSearch("searchByAiAgent", false)
    }

    /**
     * Records the query word and defers the search; when resetState is true it first clears
     * view-model state with resetState(false).
     */
    fun executeSearch(searchTag: String, resetState: Boolean) {
        if (resetState) {
            viewModel.resetState(false)
        }
        QueryRecorder.instance.record(viewModel.leftState.queryWord)
        LogUtils.i(TAG, "executeSearch $searchTag")
        viewModel.deferSearch(searchTag, false)
    }
}
