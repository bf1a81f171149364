/*
 * Hosts the search home screen and switches between its pages: home (position 0), match (1), the
 * old result page (2), the new result page (4) and the hot search aggregated page (14). Each page
 * is a fragment kept in fragmentMap under its position. showFragment shows one page and hides the
 * rest, and it records the position in showPosition. A search presenter turns box actions and
 * intents into page changes. onCreate picks the presenter kind from the
 * "key_switch_new_result_page" config, and onNewIntent rebuilds the presenter when that switch has
 * flipped. onNewIntent also reads the entry source, may send the user back to home, and resets or
 * refreshes the home floors when the app returns to the foreground. The flags isNewIntent,
 * isRestarted and isRecreated are set by their callbacks and cleared by onActivityResume, which
 * also uses them to decide whether to report an exposure.
 */
package com.hihonor.search.feature.mainpage.presentation.page

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.os.Message
import android.os.Trace
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withStarted
import com.airbnb.lottie.LottieAnimationView
import com.hihonor.adsdk.base.HnAds
import com.hihonor.feed.client.HiFeedClient
import com.hihonor.search.NetWorkNoticeTipView
import com.hihonor.search.R
import com.hihonor.search.appinstaller.AppInstaller
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.mainpage.data.local.model.RefreshLocalDataBean
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultChange
import com.hihonor.search.base.preload.PreLoadable
import com.hihonor.search.feature.mainpage.data.remote.model.isAiTab
import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity
import com.hihonor.search.feature.mainpage.presentation.floor.hotaggregated.HotAggregatedFragment
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultWebFragment
import com.hihonor.search.feature.mainpage.presentation.page.home.DeepLinkParam
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.feature.mainpage.presentation.page.match.MatchFragment
import com.hihonor.search.feature.mainpage.presentation.page.match.recommend.aboveOfKeyboard.LocalRecommendView
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultFragment
import com.hihonor.search.feature.mainpage.presentation.view.CustomSearchView
import com.hihonor.search.feature.mainpage.presentation.view.HomeLayout
import com.hihonor.search.feature.mainpage.presentation.view.SearchViewContainer
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.WebpageStrategy
import com.hihonor.search.feature.resultpage.presentation.page.NewResultFragment
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.WebTabFragment
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.general.GeneralTabFragment
import com.hihonor.search.feature.setting.SearchSettingActivity
import com.hihonor.search.feature.setting.manager.SettingJumpManager
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.hihonor.searchservice.appreco.client.AppRecommendClient
import com.hihonor.uikit.hnsnackbar.widget.HnSnackBar
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.UUID
import kotlinx.coroutines.cancel
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import unnamed.ReferenceCallback
import unnamed.LocalAiSearchController
import unnamed.ActivityCallbacks
import unnamed.ActiveAdFloor
import unnamed.AdLoadViewModel
import unnamed.HomeActivityLazyInit
import unnamed.ActivityRouter
import unnamed.ActivityStack
import unnamed.OverScrollAnimatorListener
import unnamed.Constant
import unnamed.AiEntranceHelper
import unnamed.AnimEndTask
import unnamed.IoDispatcher
import unnamed.AppContextHolder2
import unnamed.AppInstallerFactory
import unnamed.UserSettingValue
import unnamed.AppCoroutineScope
import unnamed.TrackingController
import unnamed.ExposureWaitContinuation
import unnamed.AppSuggestProvider
import unnamed.BackSearchFlag
import unnamed.ActivityTracker
import unnamed.ActivityIndexHolder
import unnamed.BottomBarBinding
import unnamed.DarkWordViewModel
import unnamed.HomeViewModel2
import unnamed.HomePageBackgroundController
import unnamed.SearchBoxView
import unnamed.SearchController
import unnamed.SearchHost
import unnamed.BaseActivity3
import unnamed.BooleanHolder
import unnamed.AdTrackerHub
import unnamed.ChildModeCallback
import unnamed.HomeEventObserver2
import unnamed.CoroutineLauncher
import unnamed.CompactAnimListener
import unnamed.ConfigurationEmitter
import unnamed.RoundedRectOutlineProvider
import unnamed.CornerUtils
import unnamed.ItemDecorationFinder
import unnamed.DeviceUtil2
import unnamed.EditTextProvider
import unnamed.VibratorAnimCallback
import com.hihonor.search.base.listener.NetworkStateManager
import unnamed.HomeFeedItemHolder
import unnamed.HomeFeedsFloor
import unnamed.HomeFeedsAdapter
import unnamed.HomeFeedsViewModel
import unnamed.HiFeedClientHelper
import unnamed.HomeFeedsCloudCtrl
import unnamed.HomeFeedItemHolder2
import unnamed.FloorCache
import unnamed.HeadSetReceiverManager
import unnamed.MainPageConfigManager
import unnamed.CacheResetCoroutine
import unnamed.HomeDelegate
import unnamed.HomeActivityViewModel
import unnamed.ViewHolderFactory
import unnamed.HomeFloorViewModel
import unnamed.HomeNetRefreshTask
import unnamed.HomeStateController
import unnamed.HomeResumeTask
import unnamed.LocationRefreshCoroutine
import unnamed.PrivacyControlManager
import unnamed.HonorAdSdk
import unnamed.HotLaunchResetTask
import unnamed.HotFloorBAdapter
import unnamed.HotSearchFloorController
import unnamed.HotFloorAdapter
import unnamed.HotWordConfig
import unnamed.HotSearchFloor
import unnamed.HotSearchController
import unnamed.HotSearchViewModel
import unnamed.MediaCacheManager
import unnamed.AppSearchHelper
import unnamed.ImeCloseParam
import unnamed.ImeStateHelper
import unnamed.ImeSearchController
import unnamed.InstalledReceiverManager
import unnamed.InstallerType
import unnamed.KeyboardLifecycleHandler
import unnamed.LayoutChangeCallback
import unnamed.LayoutDelegate
import unnamed.LayoutListener
import unnamed.LazyFactory
import kotlin.Lazy
import unnamed.HomeReceiverHolder
import unnamed.MagicLinkClients
import unnamed.MainPageCallback
import unnamed.HomeFeedCtrl
import unnamed.HomeFragmentLazyFactory
import unnamed.FeedPredicate
import unnamed.SearchUiLambda
import unnamed.SearchPanelCallbacks
import unnamed.PageAnimListener
import unnamed.FragmentLifecycleHost
import unnamed.MagicLinkSessionManager
import unnamed.NearbySessionCleanup
import unnamed.MatchResultUpdateTask
import unnamed.NetTipStyle
import unnamed.SearchPresenter
import unnamed.PaddingInfo
import unnamed.PaddingProvider
import unnamed.PageRouter
import unnamed.SearchTrackUtil
import unnamed.LocalStoreHolder
import unnamed.ActivityPreDrawListener
import unnamed.PreloadManager
import unnamed.HomeFeedListener
import unnamed.RadiusProvider
import unnamed.AutoPlayController
import unnamed.SearchCallbackHandler
import unnamed.AppConfig
import unnamed.OldPagePresenter
import unnamed.ResultPageState
import unnamed.ItemFactory
import unnamed.ActivityLauncher
import unnamed.ScreenInfo
import unnamed.HomeKeyReceiver
import unnamed.ScreenUtils
import unnamed.ScrollState
import unnamed.SearchViewCallback
import unnamed.WebDetailOpenInterceptor
import unnamed.SessionMonitor
import unnamed.CacheUtils
import unnamed.SplashAdManager
import unnamed.SplitPadding
import unnamed.HandlerBridge
import unnamed.StatusBarUtils
import unnamed.DeviceHelperDelegate
import unnamed.ReceiverCompat
import unnamed.SystemUtils
import unnamed.ImageLoader3
import unnamed.Tracking
import unnamed.TtsSpeaker
import unnamed.DispatchRunnable5
import unnamed.ViewUtils
import unnamed.WebViewState
import unnamed.PrivacyLifecycle
import unnamed.WelcomePageState
import unnamed.TrackLifecycleObserver
import unnamed.HomeActivityRef

@NBSInstrumented
open class HomeActivity : BaseActivity3(), ChildModeCallback, CompactAnimListener, LifecycleObserver,
    EditTextProvider, SearchViewCallback, FragmentLifecycleHost, SearchHost {
    @JvmField
    var initialized = false
    /**
     * Set to true, together with floorViewModel.animEnd, when the compact back animation ends
     * (onCompactReBackAnimEnd).
     */
    @JvmField
    val compactAnimEnd = MutableLiveData<Boolean>()
    @JvmField
    val extraLiveData = MutableLiveData<Any?>()
    @JvmField
    val stateLiveData = MutableLiveData<Any?>()
    val floorViewModel: HomeFloorViewModel by viewModels()
    val homeActivityViewModel: HomeActivityViewModel by viewModels()
    /**
     * Page fragments keyed by show position: 0 home, 1 match, 2 old result, 4 new result, 14 hot
     * search aggregated. A LinkedHashMap keeps insertion order, so showFragment walks the pages in
     * the order they were first added. initSearchViewPresenter removes the entry of the result
     * page kind that is not in use.
     */
    @JvmField
    val fragmentMap = LinkedHashMap<Int, Fragment>()
    @JvmField
    val clickTime = AtomicLong()
    val homeDataViewModel: DarkWordViewModel by viewModels()
    @JvmField
    var isFirstResume = true
    /**
     * Holds the screen off/on/user-present receiver. The holder is created on first access.
     * onStart registers a receiver only while the holder has none, and both exitActivity and
     * onDestroy unregister it.
     */
    @JvmField
    val lockScreenObserver: Lazy<Any?> = lazy { HomeReceiverHolder() }
    @JvmField
    var lifecycleState: String? = ""
    /**
     * Wall-clock time in ms of the last ON_STOP seen by onAppBackground; -1 means no pending
     * value. onNewIntent reads it once: a value above 0 turns on the background checks, and the
     * field goes back to -1.
     */
    @JvmField
    var backgroundTime = -1L
    /**
     * -1 until onCreate asks the device for the screen reader status. While it is 1, selectAllText
     * leaves the selection alone.
     */
    @JvmField
    var screenReaderStatus = -1
    /**
     * The system display density, passed to the column system in initColumn's branch for wide full
     * screens (fold or pad).
     */
    @JvmField
    val density = Resources.getSystem().displayMetrics.density
    /**
     * Added as a component in onCreate and removed in onDestroy. It remembers the keyboard state,
     * which exitActivity clears, and it opens the keyboard at the end of startPullDownAnim.
     * getEditTextHelper returns it.
     */
    @JvmField
    val keyboardStateObserver = KeyboardLifecycleHandler(this)
    /** The IME and search-panel controller; BaseActivity3 gives it the home views and registers it. */
    @JvmField
    val imeSearchController = ImeSearchController(this)
    /**
     * The same object as imeSearchController. Both presenter kinds get it as their search
     * callback, and onCreate adds it as a component after the pull-down state machine is set up.
     */
    @JvmField
    val searchCallback = imeSearchController
    /** The search box BaseActivity3 puts in the home layout (the IME controller holds it too); the presenters write the query to it. */
    @JvmField
    var searchBar: SearchBoxView? = null
    /**
     * Registered in onCreate both as a component and as a panel callback. clickSettingOrScope uses
     * it to enter the welcome page, and onActivityResult clears its feeds exposure flag.
     */
    @JvmField
    val privacyLifecycle = PrivacyLifecycle(this)
    /**
     * All four tracking flags start as true.
     */
    @JvmField
    val windowDelegate = TrackLifecycleObserver().apply {
        isStartSearch = true
        isEnterSearchFocusChanged = true
        isCloudStart = true
        isFirstResume = true
    }
    @JvmField
    val layoutDelegate = LayoutDelegate(this)
    @JvmField
    val exitListener = VibratorAnimCallback()
    @JvmField
    val decorContainerMainController = MainPageCallback(this, 0)
    /**
     * Tags of the match and result fragments, appended each time showFragment shows one of them;
     * repeats are appended again.
     */
    @JvmField
    val pageStack = ArrayList<String>()
    /**
     * Built on first access. Both presenter kinds receive it as their WebDetailOpenInterceptor.
     */
    @JvmField
    val searchRepository: Lazy<Any?> = lazy { HomeActivityLazyInit(this, 1).invoke() }
    @JvmField
    val pageHelper: Lazy<Any?> = lazy { HomeActivityLazyInit(this, 2).invoke() }
    /**
     * onDestroy removes it from the fragment container's view tree.
     */
    @JvmField
    val preDrawListener = ActivityPreDrawListener(this, 0)
    @JvmField
    val layoutListener = LayoutListener(this, 1)
    @JvmField
    val isInitDone = AtomicBoolean(false)

    @JvmField
    var splitInitRegistration: Any? = null
    /**
     * The split info used by the previous initColumn. The split tracking event is sent only when
     * the new info differs from this one and is not null.
     */
    @JvmField
    var lastSplitInfo: SplitPadding? = null
    /**
     * The entry source taken from the "from" extra in onNewIntent. resetFromSource,
     * updateMatchState and onActivityResume clear it.
     */
    @JvmField
    var currentFrom: String? = null
    /**
     * The pull-down animation state machine built in onCreate. startPullDownAnim sends it message
     * 1, and onDestroy quits its handler.
     */
    @JvmField
    var pullDownAnimator: HomeFeedListener? = null
    /**
     * The page name used for exposure tracking. onNewIntent sets it to the from tag and
     * onActivityResult to the "page_id" result. reportExposure sets it to the name of the shown
     * position, which is how onCompactReBackAnimStart detects an unchanged page.
     */
    @JvmField
    var pageId: String? = null
    @JvmField
    var closeDialogObserver: HomeEventObserver2? = null
    /**
     * Passed to the next trackPageEntry only, then cleared by reportExposure.
     */
    @JvmField
    var exposureSubTpId: String? = null
    @JvmField
    var homeDelegate: HomeDelegate? = null
    /**
     * Set in onCreate when there is saved state. onActivityResume uses it to skip an exposure
     * report and then clears it.
     */
    @JvmField
    var isRecreated = false
    @JvmField
    var aiEntranceHelper: AiEntranceHelper? = null
    /**
     * Set by onRestart and cleared by onActivityResume.
     */
    @JvmField
    var isRestarted = false
    @JvmField
    var parentLayout: LinearLayout? = null
    /**
     * Set by onNewIntent. onActivityResume skips the exposure report while it is set, then clears
     * it.
     */
    @JvmField
    var isNewIntent = false
    /**
     * True when the intent's clickType is "0". It is cleared when a submitted search is not an AI
     * search.
     */
    @JvmField
    var isClickSearch = false
    lateinit var searchHomeView: HomeLayout
    @JvmField
    var rootLayout: LinearLayout? = null
    @JvmField
    var leftPaddingLayout: LinearLayout? = null
    @JvmField
    var matchPopupHelper: LocalRecommendView? = null
    @JvmField
    var searchViewContainer: SearchViewContainer? = null
    /**
     * Chooses SearchPresenter and the new result page (4) over OldPagePresenter and the old result
     * page (2).
     */
    @JvmField
    var isUseNewResultPage = false
    @JvmField
    var maskView: View? = null
    @JvmField
    var searchPagePresenter: SearchController? = null
    @JvmField
    var fragmentContainer: FrameLayout? = null
    @JvmField
    var searchView: CustomSearchView? = null
    @JvmField
    var headerView: View? = null
    @JvmField
    var visibleRect: Rect? = null
    @JvmField
    var layoutReady = false
    @JvmField
    var netViewStub: ViewStub? = null
    @JvmField
    var homeNetView: NetWorkNoticeTipView? = null
    /** Whether the network was up at the last state change (ObserverDispatcher kind 15). */
    @JvmField
    var isNetWork = true
    /** A home refresh put off while offline; run again when the network comes back. */
    val netRefreshTask = HomeNetRefreshTask(this)
    private val homeStateController = HomeStateController()

    fun stateController(): HomeStateController = homeStateController

    /**
     * The page's data fetched again after the network came back (the result page's reconnect,
     * ResultFragmentCollector kind 8): the home refresh (feeds and hot search), as the net refresh task runs it.
     */
    fun refreshPage() {
        netRefreshTask.run("refreshPage")
    }

    /** The home feed's view model (the feeds floor "1003"), or null before the floors are built. */
    val feedController: HomeFeedsViewModel?
        get() = (homeFragment?.floorManager?.findFloor("1003") as? HomeFeedsFloor)?.getAdapter() as? HomeFeedsViewModel
    @JvmField
    var snackBar: HnSnackBar? = null
    @JvmField
    var aiBgViewStub: ViewStub? = null
    @JvmField
    var secondaryViewStub: ViewStub? = null
    @JvmField
    var aiBgView: LottieAnimationView? = null
    @JvmField
    var bottomView: View? = null
    /**
     * Position of the page currently shown; the values match the fragmentMap keys. showFragment
     * writes it only after its fragment transactions have been committed.
     */
    @JvmField
    var showPosition = 0
    @JvmField
    var lastPos = 0
    @JvmField
    var defaultWorkJson: String? = null
    @JvmField
    var clickType: String? = null
    @JvmField
    var displayWord: String? = null
    @JvmField
    var clickWidget: String? = null
    /**
     * hasStartedForeground and hasReturnedForeground are both reset in onStop. onNewIntent runs
     * its return-to-foreground block only while both are false, or in freeform. It then sets
     * hasReturnedForeground, so later intents during the same foreground period skip that block.
     */
    @JvmField
    var hasStartedForeground = false
    @JvmField
    var hasReturnedForeground = false
    /**
     * Set at each resume. resetFromSource ignores any call made within 200 ms after it.
     */
    @JvmField
    var resumeTime = 0L
    /**
     * Whether the match page has already cleared the entry source (see updateMatchState).
     */
    @JvmField
    var isMatchPageShown = false
    @JvmField
    var homeFragment: HomeFragment? = null
    @JvmField
    var hasLocalActivities = false
    /**
     * Once set by a multi-window change, exitActivity always calls realFinish instead of moving
     * the task to the back.
     */
    @JvmField
    var isMultiWindowChanged = false
    @JvmField
    var baseDelegate: ActivityTracker? = null

    // Set by BaseActivity3 when it builds the home layout (activity_search_home).
    @JvmField
    var rightPaddingLayout: View? = null
    @JvmField
    var homeBackgroundView: View? = null
    @JvmField
    var navigationView: View? = null
    @JvmField
    var decorContainer: FrameLayout? = null
    /** The result page's bottom recommendation bar (OldPagePresenter and ImeSearchController update it). */
    @JvmField
    var resultPageSession: BottomBarBinding? = null
    /** Told of the search view container's translation (SearchViewContainer moves the home page with it: index 1). */
    @JvmField
    val translationListener = ActivityIndexHolder(this, 1)
    /** A pixel offset, seeded by BaseActivity3 with twice the status bar height. */
    @JvmField
    var previousPosition = 0
    @JvmField
    var isProcessObserverAdded = false
    @JvmField
    var mIsStopped = false
    /** The wallpaper background controller BaseActivity3 hands to the animator. */
    @JvmField
    var appStateListener: HomePageBackgroundController? = null
    /** The dark words of the search box (HomeEventObserver and BaseActivity3 load them). */
    @JvmField
    val aiViewModel = viewModels<DarkWordViewModel>()
    /** The home feed's view model; ImeAnimationListener tells it when the keyboard has shown. */
    @JvmField
    val messageViewModel = viewModels<HomeFeedsViewModel>()
    /** The activity-scoped search word model (the presenters' aiSearchViewModel); getSearchViewModel() for Java. */
    val searchViewModel: HomeViewModel2 by viewModels()

    /** LifeEventActivity2 calls this on a resume with no "from": the entry source is dropped as on a pause. */
    final override fun resetLaunchState() {
        resetFromSource(false)
    }

    /** LifeEventActivity2 calls this on a resume with no "from" (SearchController's updateHomeState). */
    final override fun refreshHomeState() {
        updateMatchState()
    }

    companion object {
        /** Read (and unused) by the Java listeners (HomeActivityClickListener, HomeEventObserver2): a touch of this class's statics. */
        const val defaultIndex = 0

        /**
         * Returns true only when the welcome page has been shown, the position is neither match
         * (1) nor old result (2), and the source is not launcherService, widget or hiboard.
         * Examples: pos 0 from "appmarket" after the welcome page gives true; pos 2 gives false
         * whatever the source; a null source counts as a normal source.
         */
        @JvmStatic
        fun shouldWaitForPullDownAnim(pos: Int, from: String?): Boolean {
            val noWait = from == "launcherService" || from == "widget" || from == "hiboard" || pos == 2 || pos == 1
                    || !WelcomePageState.shown
            val needWait = !noWait
            LogUtils.i(
                "HomeAct",
                "needWaitForPullDownAnim:" + needWait + " WelcomePageShow:" + WelcomePageState.shown + " T3_"
            )
            return needWait
        }

        /** Copies the deep link query parameters into intent extras. */
        @JvmStatic
        fun parseDeepLink(intent: SafeIntent) {
            // Only a URI that has at least one query parameter is read. Its cid, wi and page
            // values are also bundled into a DeepLinkParam extra, beside the separate string
            // extras.
            val data = intent.data
            if (data != null && !ActivityRouter.getQueryParamNames(data).isEmpty()) {
                val cid = ActivityRouter.getQueryParam(data, "cid")
                val wi = ActivityRouter.getQueryParam(data, "wi")
                val page = ActivityRouter.getQueryParam(data, "page")
                intent.putExtra("from", ActivityRouter.getQueryParam(data, "from"))
                intent.putExtra("queryString", ActivityRouter.getQueryParam(data, "queryString"))
                intent.putExtra("cidString", cid)
                intent.putExtra("wiString", wi)
                intent.putExtra("deepLinkParam", DeepLinkParam(cid, wi, page))
            }
            // A blank or missing "from" is replaced with "unknown" after the deep link step, so
            // onNewIntent reads a non-blank from tag.
            val stringExtra = SafeIntent(intent).getStringExtra("from")
            if ((stringExtra ?: "").isBlank()) {
                intent.putExtra("from", "unknown")
            }
        }
    }

    /**
     * Runs on ON_STOP of the lifecycle this observer is added to; onDestroy removes it from the
     * process lifecycle owner. It records backgroundTime for onNewIntent's ten-minute check, marks
     * the view model as not in the foreground, flushes tracking, stops ad location and tells the
     * feeds the page is hidden.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onAppBackground() {
        LogUtils.i("HomeAct", "onAppBackground")
        val tracker = Tracking.tracker
        LogUtils.i("TrackMgr", "clearSeq")
        // The tracker only marks its sequence to be cleared; the clearing happens later.
        tracker.clearSeqPending = true
        backgroundTime = System.currentTimeMillis()
        val foreground = homeActivityViewModel.isForeground
        val value = false
        foreground.value = value
        val scope = AppCoroutineScope.instance
        TrackingController.runTrackingTask(value)
        // The exposure wait task is launched on the app scope only while the network is granted.
        if (NetworkStateManager.isGranted(false)) {
            CoroutineLauncher.launch(scope, null, null, ExposureWaitContinuation(2, null), 3)
        }
        TrackingController.flushPending()
        // Ad location is stopped only when no splash ad is showing and the privacy agreement has
        // been signed. The ad SDK is initialised again first if needed.
        if (!SplashAdManager.instance.isShowing() && PrivacyControlManager.isPrivacySigned()) {
            LogUtils.i("HomePageCtrl", "adStopLocation")
            if (!HonorAdSdk.isInitialized()) {
                LogUtils.i("HonorAd", "ad sdk need init again!")
                HonorAdSdk.init(AppContextHolder2.getAppContext())
            }
            // A missing use check counts as allowed. locationStarted is reset before stopLocation,
            // so location is stopped only once per start.
            val check = HonorAdSdk.canUseCheck
            if ((check == null || check.invoke() as Boolean) && HonorAdSdk.locationStarted) {
                HonorAdSdk.locationStarted = false
                HnAds.get().adManager.stopLocation(0L)
            }
        }
        // Only the feeds floor ("1003") presenter is told, and only when it is a HomeFeedsAdapter.
        val adapter = homeFragment?.floorManager?.findFloor("1003")?.presenter
        (adapter as? HomeFeedsAdapter)?.onPageHidden()
    }

    /**
     * Puts the fragment for pos into fragmentMap the first time that position is asked for. A
     * fragment the manager already holds under the tag (as after recreation) is reused; otherwise
     * a new one is made. Any position other than 1, 2, 4 or 14 maps to the home fragment, which
     * reuses homeFragment from onCreate or builds its floors fresh. The bundle reaches only
     * position 14, and it does so on every call, even when the page was already added.
     */
    fun addSearchResultFragment(pos: Int, bundle: Bundle?) {
        LogUtils.i("HomeAct", "addSearchResFrag, pos: $pos")
        val map = fragmentMap
        if (map[pos] == null) {
            LogUtils.i("HomeAct", "frag is not add")
            val tag: String
            val fragment: Fragment
            when (pos) {
                1 -> {
                    tag = "MatchFragment"
                    fragment = supportFragmentManager.findFragmentByTag("MatchFragment") ?: MatchFragment()
                }
                2 -> {
                    tag = "ResultFragment"
                    fragment = supportFragmentManager.findFragmentByTag("ResultFragment") ?: ResultFragment()
                }
                4 -> {
                    tag = "NewResultFragment"
                    fragment = supportFragmentManager.findFragmentByTag("NewResultFragment") ?: NewResultFragment()
                }
                14 -> {
                    tag = "HotSearchAggregatedFragment"
                    fragment = supportFragmentManager.findFragmentByTag("HotSearchAggregatedFragment")
                        ?: HotAggregatedFragment()
                }
                else -> {
                    tag = "HomeFragment"
                    fragment = supportFragmentManager.findFragmentByTag("HomeFragment")
                        ?: homeFragment
                        ?: HomeFragment().also { it.onCreateFloors(this) }
                    // Keeps homeFragment pointing at whichever home fragment ended up in the map.
                    homeFragment = fragment as? HomeFragment
                }
            }
            map[pos] = fragment
            // A fragment found by tag is already added, so only a new fragment gets an add
            // transaction into home_fragment_container. commitAllowingStateLoss lets this run
            // after the state has been saved.
            if (!fragment.isAdded) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setReorderingAllowed(true)
                transaction.add(R.id.home_fragment_container, fragment, tag)
                transaction.commitAllowingStateLoss()
            }
        } else {
            LogUtils.i("HomeAct", "frag has added")
        }
        if (pos == 14) {
            map[pos]?.arguments = bundle
        }
    }

    /**
     * Before it decides how to leave, it clears the keyboard memory, unregisters the lock screen
     * receiver and stops the app installer (SECONDARY on pad or tablet, PRIMARY otherwise). It
     * then leaves in one of three ways: keepHome only sends the task back; in a full window with
     * no multi-window change it either really finishes (when homeFinished is pending) or hides the
     * popups and keyboard and sends the task back, keeping the activity alive; otherwise it really
     * finishes.
     */
    final override fun exitActivity() {
        exitListener.hasVibrated = false
        val observer = keyboardStateObserver
        LogUtils.i("KBOb_T2_", "finish, remember: ${observer.rememberKeyboard} ${observer.rememberImeVisible}")
        observer.rememberKeyboard = false
        observer.rememberImeVisible = false
        (lockScreenObserver.value as HomeReceiverHolder).unregister(this)
        searchPagePresenter?.onResume()
        (if (DeviceUtil2.isPadOrTablet()) AppInstallerFactory.get(InstallerType.SECONDARY)
        else AppInstallerFactory.get(InstallerType.PRIMARY)).stop(true)
        // keepHome is consumed: the task goes back with no transition and the flag is cleared.
        if (ActivityStack.keepHome) {
            moveTaskToBack(true)
            ActivityStack.keepHome = false
            overridePendingTransition(0, 0)
            return
        }
        if (!isFreeform && !isMultiWindowChanged) {
            val pendingFinish = ActivityStack.homeFinished
            val animRes = R.anim.animation_finish_search
            // The exit animation runs only when DeviceUtil2 reports animations as enabled;
            // otherwise the transition is 0.
            if (pendingFinish) {
                realFinish()
                overridePendingTransition(0, if (!DeviceUtil2.animEnabled) 0 else animRes)
                ActivityStack.homeFinished = false
                LogUtils.i("HomeAct", "LocalActivityManager finish HOME_ACT")
                return
            }
            // The activity stays alive in the back stack here. The entry source is force-cleared,
            // and the app is no longer treated as a cold launch on the next entry.
            searchBar?.getPopWindow()?.dismiss()
            searchBar?.hidePopup()
            AppSearchHelper.closeKeyboard(this, null)
            resetFromSource(true)
            AppContextHolder2.isColdLaunch = false
            moveTaskToBack(true)
            LogUtils.i("SearchPerf", "HomeAct finish")
            overridePendingTransition(0, if (!DeviceUtil2.animEnabled) 0 else animRes)
            return
        }
        realFinish()
    }

    /**
     * Before the welcome page has been shown, this enters the welcome page instead of opening the
     * settings target. The menu click is reported either way, with the home tp_id (position 0). A
     * failing jump is only logged.
     */
    fun clickSettingOrScope(target: String, menuType: String) {
        LogUtils.i("HomeAct", "clickSettingOrScope, menuType: $menuType")
        if (WelcomePageState.shown) {
            try {
                AppSearchHelper.closeKeyboard(this, ImeCloseParam("hideClickSettingMenuSoft"))
                val router = SettingJumpManager.SingletonHolder.holder
                val bundle = Bundle()
                bundle.putString("tp_id", "H00")
                bundle.putString("tp_name", "main_page")
                router.settingJumpByName(target, true, this, null, bundle)
            } catch (e: Throwable) {
                LogUtils.e("HomeAct", e)
            }
        } else {
            privacyLifecycle.enterWelcomePage()
        }
        val map = LinkedHashMap<String, String>()
        map["tp_id"] = SearchTrackUtil.getTpId(0)
        map["menu_type"] = menuType
        Tracking.tracker.report("881301114", map)
    }

    /** The registered pages' forwarders of the panel's animation events. */
    private val pageAnimForwarders = HashMap<Fragment, SearchPanelCallbacks>()

    /** A page that follows the panel animation (PageAnimListener) gets the panel's events. */
    final override fun registerFragment(fragment: Fragment) {
        // A page that is not a PageAnimListener is ignored. Registering the same page twice adds
        // no second forwarder, and unregisterFragment removes the very forwarder that was added.
        if (fragment is PageAnimListener && !pageAnimForwarders.containsKey(fragment)) {
            val forwarder = PageAnimListener.PanelForwarder(fragment)
            pageAnimForwarders[fragment] = forwarder
            addCallback(forwarder)
        }
    }

    final override fun unregisterFragment(fragment: Fragment) {
        pageAnimForwarders.remove(fragment)?.let { removeCallback(it) }
    }

    /** The AI engine of the search box follows the result page kind (as onNewIntent sets it). */
    fun enableMultiSearch() {
        searchBar?.aiEngineEnabled = isUseNewResultPage
    }

    /** The search box takes the button and colours of its current mode. */
    fun configSearchEditTextDisplayMode() {
        searchBar?.updateSearchBox("init")
    }

    fun hideAiBg(reason: String) {
        LogUtils.i("HomeAct", "hideAiBg: $reason")
        aiBgView?.visibility = View.GONE
    }

    /**
     * Each call inflates the net view stub when one is set. The tip gets the shared content style,
     * padding, a click handler and a layout change callback (kind 3).
     */
    fun inflateHomeNetView() {
        val stub = netViewStub
        if (stub != null) {
            LogUtils.i("HomeAct", "homeNetView inflate")
            val view = stub.inflate() as NetWorkNoticeTipView?
            homeNetView = view
            if (view != null) {
                view.setContentStyle(NetTipStyle.contentStyle())
                NetTipStyle.applyPadding(view, false, 0, 0, 14)
                view.clickListener = NetBlankClickListener(this)
                view.addOnLayoutChangeListener(LayoutChangeCallback(this, 3))
            }
        }
    }

    /**
     * Finds the window width and the horizontal page padding, then shifts both by the pending
     * split-screen insets. The result goes to the view model as PaddingInfo and contentWidth.
     * Freeform uses the window width and the default start padding.
     */
    fun initColumn() {
        val isFoldScreenFull = DeviceUtil2.isFoldingScreenFull
        val width: Int
        var padding: Int
        if (isFreeform) {
            width = ScreenUtils.getWindowWidth(this)
            padding = resources.getDimensionPixelSize(R.dimen.magic_dimens_default_start)
            LogUtils.i("HomeAct", "multiFreeform:$width")
        } else if (isSplitScreen) {
            // In split screen, a window of at least 600 dp centres the column grid: padding =
            // (width - suggestWidth) / 2. A narrower window uses the default start padding.
            width = ScreenUtils.getWindowWidth(this)
            val widthF = width.toFloat()
            padding = if (ScreenUtils.pxToDp(this, widthF) >= 600) {
                val systemDensity = Resources.getSystem().displayMetrics.density
                (width - HwColumnSystem(
                    this, "c4m12g8-c8m24g8-c10m24g8", width, ScreenUtils.getWindowHeight(this), systemDensity
                ).suggestWidth) / 2
            } else {
                resources.getDimensionPixelSize(R.dimen.magic_dimens_default_start)
            }
            LogUtils.i("HomeAct", "multiSplitScreen:$width  ${ScreenUtils.pxToDp(this, widthF)}")
        } else if (!isFoldScreenFull && !DeviceUtil2.isPadFlag) {
            // On a phone (not a full fold screen and not a pad), the width comes from the
            // display's real metrics. The padding grows by ui_8_dip when the display has safe
            // insets.
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(metrics)
            width = metrics.widthPixels
            LogUtils.i("HomeAct", "initCol_Phone")
            padding = resources.getDimensionPixelSize(R.dimen.magic_dimens_default_start)
            if (ActivityLauncher.hasDisplaySafeInsets()) {
                padding += resources.getDimensionPixelSize(R.dimen.ui_8_dip)
            }
        } else {
            // On pads and full fold screens, the grid is centred as in split screen but uses the
            // activity's density field. Example: width 1600 with suggestWidth 1200 gives padding
            // 200.
            width = ScreenUtils.getWindowWidth(this)
            LogUtils.i("HomeAct", "screen width $width")
            val system = HwColumnSystem(this, "c4m12g8-c8m24g8-c10m24g8", width, ScreenUtils.getWindowHeight(this), density)
            val suggestWidth = system.suggestWidth
            padding = (width - suggestWidth) / 2
            val totalColumnCount = system.totalColumnCount
            val isPad = DeviceUtil2.isPadFlag
            val isFoldScreen = DeviceUtil2.isFoldScreenFlag
            val orientation = resources.configuration.orientation
            LogUtils.i(
                "HomeAct",
                "DspColWidth\uff1a$suggestWidth, padding $padding, TotalColCnt:$totalColumnCount isPad:$isPad" +
                        ",judgeIsFoldScreen:$isFoldScreen,isFoldScreenFull:$isFoldScreenFull,$orientation"
            )
        }
        // Pending split info for this display; a missing info counts as zero on every side.
        val displayId = windowManager.defaultDisplay.displayId
        val pendingSplitInfo = DeviceHelperDelegate.instance.delegate.getPendingSplitInfo(displayId)
        val left = pendingSplitInfo?.left ?: 0
        val top = pendingSplitInfo?.top ?: 0
        val right = pendingSplitInfo?.right ?: 0
        // The top inset beyond the status bar, floored at 0. Example: top 120 with a status bar of
        // 80 gives 40; top 60 gives 0.
        val max = Math.max(0, top - StatusBarUtils.getStatusBarHeight())
        val viewModel = homeActivityViewModel
        // Example: width 1600, padding 200 and split left 100 give start 300, end 200 and
        // contentWidth 1600 - 100 - 0 - 400 = 1100.
        val start = left + padding
        val end = right + padding
        val info = PaddingInfo(start, max, end, padding)
        viewModel.paddingInfo.value = info
        viewModel.contentWidth.value = width - left - right - padding * 2
        searchViewContainer?.setPadding(left, 0, right, 0)
        leftPaddingLayout?.let { it.setPadding(start, it.paddingTop, end, it.paddingBottom) }
        // The split event is reported only when the split info changed and is not null.
        // split_status is 1 when the info has padding.
        if (lastSplitInfo != pendingSplitInfo && pendingSplitInfo != null) {
            val map = LinkedHashMap<String, String>()
            map["split_status"] = if (pendingSplitInfo.hasPadding()) "1" else "0"
            val splitLeft = pendingSplitInfo.left
            // Only the first non-zero side, checked as left, then right, then top, is reported as
            // the direction (0, 1, 2) with its distance. Example: left 0, right 90 gives direction
            // 1 and distance 90.
            if (splitLeft > 0) {
                map["split_direction"] = "0"; map["avoidance_distance"] = splitLeft.toString()
            } else {
                val splitRight = pendingSplitInfo.right
                if (splitRight > 0) {
                    map["split_direction"] = "1"; map["avoidance_distance"] = splitRight.toString()
                } else {
                    val splitTop = pendingSplitInfo.top
                    if (splitTop > 0) {
                        map["split_direction"] = "2"; map["avoidance_distance"] = splitTop.toString()
                    }
                }
            }
            Tracking.tracker.report("881301010050", map)
        }
        // A null info is stored too, so returning to a split later is reported again.
        lastSplitInfo = pendingSplitInfo
        updateAiBgMargin()
    }

    /**
     * Stops the current presenter and builds the kind that isUseNewResultPage selects. It removes
     * the other kind's result fragment from both the fragment manager and fragmentMap, so
     * showFragment cannot show a page the new presenter does not drive. onCreate calls it, and so
     * does onNewIntent when the switch flips.
     */
    fun initSearchViewPresenter() {
        LogUtils.i("HomeAct", "initSearchViewPresenter, isUseNewResultPage : $isUseNewResultPage")
        searchPagePresenter?.onStop()
        if (isUseNewResultPage) {
            searchPagePresenter = SearchPresenter(
                this, searchRepository.value as WebDetailOpenInterceptor, searchCallback, this, privacyLifecycle
            )
            removeFragmentByTag("ResultFragment")
            fragmentMap.remove(2)
        } else {
            searchPagePresenter = OldPagePresenter(
                this, searchRepository.value as WebDetailOpenInterceptor, searchCallback, this, privacyLifecycle
            )
            removeFragmentByTag("NewResultFragment")
            fragmentMap.remove(4)
        }
        // The new presenter is started and then begins its init job.
        searchPagePresenter?.onStart()
        searchPagePresenter?.let {
            LogUtils.i("BasePagePresenter", "getToSearch")
            it.startInitJob()
        }
    }

    /**
     * The home view counts as visible from alpha 0.4 up, so a view halfway through a fade (alpha
     * 0.5) already counts.
     */
    fun isSearchHomeVisible(): Boolean = searchHomeView.alpha >= 0.4f

    /**
     * Shows the home view at once (fully opaque) or hides it (transparent), as the enter animation
     * does at its ends; the keyboard handler shows it when it opens the keyboard itself.
     */
    fun setHomeVisible(visible: Boolean) {
        searchHomeView.alpha = if (visible) 1.0f else 0.0f
    }

    /**
     * Action codes: 0 and 1 are area clicks, 2 starts voice search, 3 submits a search, 4 opens
     * settings, 5 opens the search scope, 6 submits search type "3", and 8 starts image search.
     * Every other code, 7 included, does nothing.
     */
    override fun onSearchAction(action: Int, msg: String, fromButton: Boolean, btnName: String) {
        when (action) {
            0 -> SearchTrackUtil.trackClickArea(showPosition, "4")
            1 -> SearchTrackUtil.trackClickArea(0, "1")
            2 -> {
                VoiceSearchHelper.startVoice(this, true)
                SearchTrackUtil.trackClickArea(0, "2")
            }
            3 -> {
                // The search type is "18" (AI) when the box is on a result mode (2 or 4) with an
                // AI tab. It is also "18" on the home mode (0), or mode 4 with tab 1, when the AI
                // engine is enabled, supported and switched on by "key_web_ai_engine_switch".
                // Every other case gives "0".
                val isAiMode = searchBar?.isAiSearchEnabled() ?: false
                val view = searchBar
                val searchType: String = if (view != null) {
                    if ((view.searchMode == 2 || view.searchMode == 4) && view.tabId.isAiTab) {
                        "18"
                    } else {
                        val showPos = view.searchMode
                        val onAiEntry = showPos == 0 || (showPos == 4 && view.tabId == 1L)
                        if (!view.aiEngineEnabled || !onAiEntry || !Constant.isAiEngineSupported()
                            || !(AppConfig.instance.readValue(false, "key_web_ai_engine_switch") as Boolean)
                        ) {
                            "0"
                        } else {
                            "18"
                        }
                    }
                } else {
                    "0"
                }
                // A plain search ("0") ends the click-search state; an AI submission keeps it.
                if (searchType == "0") {
                    isClickSearch = false
                }
                SearchTrackUtil.trackClickArea(showPosition, searchType)
                searchPagePresenter?.onSearchSubmitted(searchType, msg, "", false, isAiMode)
            }
            4 -> clickSettingOrScope("SearchSettingActivity", "3")
            5 -> clickSettingOrScope("SearchScopeActivity", "1")
            // The AI flag needs both device support and the box's AI mode; isClickSearch is
            // cleared only when AI is off.
            6 -> {
                val isAiMode = Constant.isAisoSupported() && searchBar?.isAiSearchEnabled() == true
                if (!isAiMode) {
                    isClickSearch = false
                }
                searchPagePresenter?.onSearchSubmitted("3", msg, btnName, fromButton, isAiMode)
            }
            8 -> {
                SearchTrackUtil.trackClickArea(showPosition, "13")
                searchPagePresenter?.onImageSearch()
            }
            else -> {}
        }
    }

    /**
     * Marks the AI entrance to be shown once the keyboard opens. It does nothing while the helper
     * has not been built (no homeFragment in onCreate).
     */
    fun onImeOpening() {
        aiEntranceHelper?.let {
            LogUtils.i("AiEntranceHelper", "onImeOpening")
            it.pendingShow = true
        }
    }

    /**
     * A new tracking session starts only on entering home. trackPageEntry receives pageId as it
     * stands (the from tag or the previous page name) and the one-off sub tp id. pageId then
     * becomes the name of the shown position. Failures are only logged.
     */
    fun reportExposure() {
        try {
            if (showPosition == 0) {
                Tracking.tracker.newSession()
            }
            SearchTrackUtil.trackPageEntry(showPosition, pageId, exposureSubTpId)
            exposureSubTpId = null
            pageId = SearchTrackUtil.getPageName(showPosition)
        } catch (e: Throwable) {
            LogUtils.e("HomeAct", "exposure fail")
        }
    }

    fun resetFromSource(force: Boolean) {
        try {
            // currentFrom is cleared when forced or when home is fully opaque, and only if more
            // than 200 ms have passed since resume. Example: resume at t and pause at t + 150
            // keeps the source; a pause at t + 300 clears it.
            if ((force || searchHomeView.alpha == 1.0f) && System.currentTimeMillis() - resumeTime > 200L) {
                currentFrom = null
            }
        } catch (e: Throwable) {
            LogUtils.e("HomeAct", e.toString())
        }
    }

    fun updateMatchState() {
        // On the match page entered by a search widget click with a non-empty display word,
        // nothing changes, so the entry source survives.
        if (showPosition == 1 && WelcomePageState.shown && clickWidget == "click_search_widget") {
            val word: CharSequence? = displayWord
            if (word != null && word.length > 0) {
                return
            }
        }
        // The first time the match page is shown sets the flag and clears the source. Home resets
        // the flag and clears the source. Other positions leave both unchanged.
        if (!isMatchPageShown && showPosition == 1) {
            isMatchPageShown = true
            currentFrom = null
        } else if (showPosition == 0) {
            isMatchPageShown = false
            currentFrom = null
        }
    }

    /**
     * Does nothing when no fragment has the tag. The removal uses commit(), not the state-loss
     * variant used elsewhere.
     */
    fun removeFragmentByTag(tag: String) {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            LogUtils.i("HomeAct", "removeFragByTag : $tag")
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commit()
        }
    }

    /**
     * Message 1 with both arguments set to -1 starts the pull-down animation on the state
     * machine's handler. The keyboard is opened even when the state machine is absent.
     */
    fun startPullDownAnim() {
        val machine = pullDownAnimator
        if (machine != null) {
            Trace.beginSection("startPullDownAnim")
            LogUtils.i("ANIM_STMT_T3_", "startPullDownAnim: null")
            machine.sendMessage(Message.obtain(machine.handler, 1, -1, -1, null))
            Trace.endSection()
        }
        keyboardStateObserver.openBoard()
    }

    /**
     * Animates translationY from its current value back to 0 over 200 ms; does nothing while the
     * AI background has not been inflated.
     */
    fun resetAiBgTranslation() {
        val view = aiBgView
        val animator: ObjectAnimator? = if (view != null) {
            val translationY = view.translationY
            ObjectAnimator.ofFloat(aiBgView, "translationY", translationY, 0.0f)
        } else {
            null
        }
        animator?.duration = 200L
        animator?.start()
    }

    fun restoreQueryText(fillIfEmpty: Boolean = false, skipWhenWebShowing: Boolean = false) {
        val presenter = searchPagePresenter
        // Acts only while the presenter reports a result showing and, when skipWhenWebShowing is
        // set, no web result is visible.
        if (presenter != null && presenter.isResultShowing() && (!skipWhenWebShowing || !isResultWebShowing())) {
            val activity = presenter.activity
            val query = activity.searchBar?.getQuery()?.toString()
            // With fillIfEmpty, the presenter's search text is written only into a blank box.
            // Otherwise it is written whenever it differs from the box. A missing search word
            // writes an empty string.
            if (fillIfEmpty) {
                if (query == null || query.length == 0 || query.isBlank()) {
                    activity.searchBar?.setText(presenter.searchWordData?.searchText ?: "")
                }
            } else {
                if (query != presenter.searchWordData?.searchText) {
                    activity.searchBar?.setText(presenter.searchWordData?.searchText ?: "")
                }
            }
        }
    }

    // The result page's web result is showing when a web child of the result fragment (the tags
    // hideResultWebView uses) has its web view visible.
    private fun isResultWebShowing(): Boolean {
        val tag = if (showPosition == 2) "ResultFragment" else "NewResultFragment"
        val children = supportFragmentManager.findFragmentByTag(tag)?.childFragmentManager?.fragments ?: return false
        return children.any {
            it.isVisible && ((it is ResultWebFragment && it.webView?.visibility == View.VISIBLE) ||
                (it is WebTabFragment && it.webContainer?.visibility == View.VISIBLE))
        }
    }

    /** Whether a result page (the old one, position 2, or the new one, 4) is the page shown. */
    fun isResultPageShowing(): Boolean = showPosition == 2 || showPosition == 4

    /** Puts the search box back to the current page's hint and state (the AI answer's input hint was taken off). */
    fun resetSearchBar() {
        searchBar?.updateSearchBox("resetSearchBar")
    }

    /** A follow-up question of the AI answer page was sent: the keyboard is closed. */
    fun onAskSearchStarted() {
        LogUtils.i("HomeAct", "onAskSearchStarted")
        AppSearchHelper.closeKeyboard(this, ImeCloseParam("hideSoftByAskSearch"))
    }

    /**
     * Focus is requested only when asked for and the field is not already focused.
     */
    fun selectAllText(requestFocus: Boolean) {
        val editText = searchBar?.editText
        if (editText != null) {
            if (requestFocus && !editText.isFocused) {
                editText.requestFocus()
            }
            // The whole text is selected only when nothing is selected yet and the screen reader
            // status is not 1. Extra flags are then ORed into imeOptions.
            if (!editText.hasSelection() && screenReaderStatus != 1) {
                editText.setSelection(0, editText.length())
                editText.imeOptions = editText.imeOptions or 0x12000000
            }
        }
    }

    fun setParentViewCorner() {
        val dimension = resources.getDimension(R.dimen.magic_corner_radius_large)
        val value = homeActivityViewModel.paddingInfo.value
        // The padding is 0 until initColumn has posted PaddingInfo.
        val padding = value?.padding ?: 0
        LogUtils.i("HomeAct", "setParentViewCorner, radius: $dimension padding : $padding")
        // Newer ROMs get corners through CornerUtils. Older ones clip the parent to a rounded
        // outline inset by the padding.
        if (DeviceHelperDelegate.instance.delegate.isAbove10Rom()) {
            val layout = parentLayout
            if (layout != null) {
                CornerUtils.applyCorner(layout, dimension, PaddingProvider(padding), RadiusProvider(dimension, 0), 2)
            }
        } else {
            val view = parentLayout
            if (view != null) {
                view.outlineProvider = RoundedRectOutlineProvider(padding, dimension)
                view.clipToOutline = true
            }
        }
    }

    fun showAiBg(reason: String, isPlay: Boolean) {
        LogUtils.i("HomeAct", "isPlay: $isPlay showAiBg: $reason")
        // The Lottie view is inflated from its stub only once. It is registered as a wallpaper
        // alpha target at that moment.
        if (aiBgView == null) {
            val stub = aiBgViewStub
            if (stub != null) {
                aiBgView = stub.inflate() as LottieAnimationView
                wallpaperView?.alphaTargets?.add(HomeActivityRef(this))
            }
        }
        val view = aiBgView
        // The setup runs only when the view is missing or not visible, so repeated calls on a
        // visible background only play or pause it.
        if (view == null || view.visibility != View.VISIBLE) {
            val lottieView = aiBgView
            if (lottieView != null) {
                lottieView.setAnimation(R.raw.lottie_aiso_home_bg)
                // The presenter's saved scroll offset seeds the animation progress once and is
                // then set to -1, which marks it as used. With no presenter, the progress is 0.
                val progress: Float? = searchPagePresenter?.lastScrollOffset
                if (progress == null || progress != -1.0f) {
                    lottieView.progress = searchPagePresenter?.lastScrollOffset ?: 0.0f
                    searchPagePresenter?.lastScrollOffset = -1.0f
                }
                // Fades alpha from 0 to 0.15 over 200 ms. The margins are refreshed because
                // updateAiBgMargin works only on a visible view.
                val animator: ObjectAnimator? = ObjectAnimator.ofFloat(lottieView, "alpha", 0.0f, 0.15f)
                animator?.addListener(OverScrollAnimatorListener(4, lottieView, this))
                animator?.duration = 200L
                animator?.start()
            }
            updateAiBgMargin()
        }
        // Play or pause is applied on every call, including when the view was already visible.
        if (!isPlay) {
            aiBgView?.pauseAnimation()
        } else {
            aiBgView?.playAnimation()
        }
    }

    final override fun getEditText(): HwEditText? = searchBar?.getEditText()

    fun showSnackBar(text: String) {
        val bar = snackBar
        // Only one snack bar is shown at a time; the call is skipped while one is on screen.
        if (bar != null && bar.isShown) {
            return
        }
        val container = fragmentContainer
        // Bottom margin = container height minus the small vertical element gap, for example 2000
        // - 24 = 1976. Without a container it is 0.
        val marginBottom = if (container != null) {
            container.height - container.resources.getDimension(R.dimen.magic_dimens_element_vertical_small).toInt()
        } else {
            0
        }
        // The action opens the download manager.
        val newBar = HnSnackBar.make(window.peekDecorView(), text, -1).setMarginBottom(marginBottom)
            .setFirstAction(getString(R.string.dld_manager_check), { CacheUtils.startDldManager(this, null) })
        snackBar = newBar
        newBar?.show()
    }

    final override fun getEditTextHelper(): ActivityCallbacks = keyboardStateObserver

    /**
     * Shows the page at pos and hides every other page in fragmentMap, adding the fragment first
     * when needed. It then moves the search box to the page's mode and applies the home-only
     * resets. reason is logged, and "webDetail home" and "initHomeActivityView" change what
     * happens on home.
     */
    fun showFragment(bundle: Bundle?, pos: Int, reason: String) {
        val map = fragmentMap
        LogUtils.i("HomeAct", "showFrag size:${map.size}, pos:$pos, reason: $reason")
        // The search view container is hidden only for the hot search aggregated page (14).
        searchViewContainer?.let { ViewUtils.setVisibleOrGone(it, pos != 14) }
        addSearchResultFragment(pos, bundle)
        if (showPosition != 2 && pos == 2) {
            // A query typed by the user keeps the keyboard open on the result page.
            if (searchPagePresenter?.searchWordData?.queryFrom != 0) {
                LogUtils.i("HomeAct", "show result page, hide keyboard")
                AppSearchHelper.closeKeyboard(this, ImeCloseParam("hideSoftByShowResultPage"))
            }
        }
        // The old presenter's cached local match data is copied into the result view model each
        // time the old result page is shown.
        val resultPresenter = searchPagePresenter as? OldPagePresenter
        if (resultPresenter != null && pos == 2) {
            val value = resultPresenter.localMatchViewModel.refreshLocalDataLive.value
            if (value != null) {
                resultPresenter.resultViewModel.setLocalData(value)
            }
        }
        // Each page gets its own transaction. The target is shown with a max lifecycle of RESUMED;
        // every other page is hidden and capped at STARTED, so only one page is resumed.
        for (entry in map.entries) {
            if (pos == entry.key) {
                val transaction = supportFragmentManager.beginTransaction()
                // Only MatchFragment and ResultFragment tags go on pageStack.
                val list = listOf("MatchFragment", "ResultFragment")
                val tag = entry.value.tag ?: ""
                if (list.contains(tag)) {
                    pageStack.add(entry.value.tag ?: "")
                }
                // When a hidden new result page is shown, the app suggestion switch and the screen
                // size are recorded in ResultPageState first.
                if (entry.value is NewResultFragment && entry.value.isHidden) {
                    ResultPageState.suggestConfig = AppSuggestProvider.isAppSugEnabled()
                    ResultPageState.lastWidth = ScreenUtils.getScreenWidth()
                    ResultPageState.lastHeight = ScreenUtils.getScreenHeight()
                }
                transaction.show(entry.value)
                transaction.setMaxLifecycle(entry.value, Lifecycle.State.RESUMED)
                transaction.commitAllowingStateLoss()
                continue
            }
            val transaction = supportFragmentManager.beginTransaction()
            val value = entry.value
            transaction.hide(value)
            transaction.setMaxLifecycle(value, Lifecycle.State.STARTED)
            transaction.commitAllowingStateLoss()
        }
        // showPosition changes only after every transaction has been committed.
        showPosition = pos
        searchBar?.let { view ->
            LogUtils.i("CustomSrhV", "updateShowPos $pos")
            val showPos = view.searchMode
            // Leaving a result mode (2 or 4) resets the tab to -1 and redraws the box before the
            // mode is set to pos.
            if (showPos == 2 || showPos == 4) {
                view.searchMode = pos
                view.tabId = -1L
                view.updateSearchBox("updateShowPos $pos")
            }
            view.searchMode = pos
        }
        // The recommendation popup above the keyboard belongs to the match page only.
        if (pos != 1) {
            searchCallback.activity.matchPopupHelper?.hideRecommend("is not match page", false)
        }
        // On home, "webDetail home" also clears the box and closes the keyboard. The tracking
        // query and the match page are reset.
        if (pos == 0) {
            if (reason == "webDetail home") {
                searchBar?.editText?.setText("")
                AppSearchHelper.closeKeyboard(this, ImeCloseParam("hideClickSearchSoft"))
            }
            Tracking.tracker.query = ""
            (supportFragmentManager.findFragmentByTag("MatchFragment") as? MatchFragment)?.reset()
            // The ad events are skipped for the "initHomeActivityView" reason, which onNewIntent
            // uses when it sends the user back to home.
            if (reason != "initHomeActivityView") {
                AdTrackerHub.logEvent("4", false, null, null, 12)
                val exposureType = arrayOf("0")[0]
                // logEvent's own body: the event is queued only while the network is granted.
                AdTrackerHub.logEvent(exposureType, false, "2", null, 0)
            }
        }
    }

    /**
     * Does nothing before the welcome page has been shown. Otherwise it returns to home with an
     * empty box and readies the presenter. Child mode clears the dark words; a change to mode 0
     * reloads them; any other mode leaves them as they are. Finally suggestions are posted as off
     * on the appRecommend bus.
     */
    final override fun onChildModeChanged(mode: Int, isChildMode: Boolean) {
        LogUtils.i(
            "HomeAct",
            "userModeChg, ModeChg: true ChildUerMode :$isChildMode WelcomePageShow: ${WelcomePageState.shown}"
        )
        if (WelcomePageState.shown) {
            showFragment(null, 0, "userMode change")
            searchBar?.setMoreView(0)
            searchBar?.setText("")
            searchPagePresenter?.onPresenterReady()
            if (isChildMode) {
                searchBar?.let {
                    it.updateSearchBox("userMode")
                    it.updateScanIcon()
                }
                homeDataViewModel.clearSearchDarkWord()
            } else if (mode == 0) {
                homeDataViewModel.loadDarkWordsFor(this, WelcomePageState.shown)
            }
            LiveEventBus.get("appRecommend", UserSettingValue::class.java)
                .post(UserSettingValue("suggestion", false))
        }
    }

    fun showSearchResult(data: SearchResultChange, index: Int) {
        // The match page is shown only when it is not already showing and the presenter has a
        // search word that did not come from a click search.
        if (showPosition != 1) {
            val presenter = searchPagePresenter
            if (presenter != null) {
                val wordData = presenter.searchWordData
                if (wordData != null && !wordData.isClickSearch) {
                    showFragment(null, 1, "showSearchResultPage")
                    updateMatchState()
                    reportExposure()
                }
            }
        }
        // The match fragment comes from fragmentMap, so nothing is delivered if the match page has
        // never been added. launchWhenStarted still runs on a hidden match page, because
        // showFragment caps hidden pages at STARTED rather than stopping them.
        val fragment = fragmentMap[1] as? MatchFragment
        LogUtils.i("HomeAct", "matchFrag: ${fragment?.tag}")
        fragment?.lifecycleScope?.launchWhenStarted(MatchResultUpdateTask(fragment, data, index, null))
    }

    /**
     * Sets equal left and right margins on a visible AI background: 0 in landscape, -25% of the
     * window width on a full fold screen, and -75% otherwise. Example: a 1080 px portrait phone
     * gets -810 on each side.
     */
    fun updateAiBgMargin() {
        val view = aiBgView
        if (view != null && view.visibility == View.VISIBLE) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            val width = ScreenUtils.getWindowWidth(this)
            val margin = if (DeviceUtil2.isLandscape(this)) {
                0
            } else if (DeviceUtil2.isFoldingScreenFull) {
                (-width * 0.25f).toInt()
            } else {
                (-width * 0.75f).toInt()
            }
            params.leftMargin = margin
            params.rightMargin = margin
            view.layoutParams = params
        }
    }

    final override fun onActivityResume() {
        Tracking.tracker.start()
        resumeTime = System.currentTimeMillis()
        LogUtils.i("HomeAct", "onResume:" + searchHomeView.alpha + " " + currentFrom)
        // An exposure is reported on resume only for an entry that is not from a launcher, widget,
        // hiboard, launcherService or appmarket source, is neither a recreation nor a new intent,
        // and has home fully opaque.
        val pageId = this.pageId
        if (pageId != "launcherSearchStart" && pageId != "launcherSearchAnima" && pageId != "launcherSearchEnd"
            && pageId != "widget" && pageId != "hiboard" && pageId != "launcherService" && pageId != "appmarket"
            && !isRecreated && !isNewIntent && searchHomeView.alpha == 1.0f
        ) {
            reportExposure()
        }
        LogUtils.i("HomeAct", "onResume:$isRestarted $isNewIntent")
        // The three entry flags are cleared after the check, so they affect only the first resume
        // that follows.
        isRestarted = false
        isNewIntent = false
        isRecreated = false
        // ItemFactory is posted on the bus only when privacy has been signed and the network is
        // granted.
        if (PrivacyControlManager.isPrivacySigned() && NetworkStateManager.isGranted(false)) {
            homeActivityViewModel
            LiveEventBus.get(ViewHolderFactory::class.java).post(ItemFactory())
        }
        // The resume task runs on the IO dispatcher in the activity's scope. The entry source is
        // cleared right after it is launched.
        CoroutineLauncher.launch(lifecycleScope, IoDispatcher.INSTANCE, null, HomeResumeTask(this, null), 2)
        currentFrom = null
        LogUtils.i("SearchPerf", "HomeAct onResume: ")
    }

    final override fun onHomeButtonPressed() {
        super.onHomeButtonPressed()
        searchPagePresenter?.onHookEvent("onHomeButtonPressed")
    }

    /**
     * Back is handled in order: dismiss an open popup; leave the new result page entered with
     * queryFrom 3 through the default back; return from a result page to the aggregated page when
     * queryFrom is 14; on the aggregated page, go back to the new result page or home. Elsewhere,
     * an empty box closes a shown result or falls back to the default back, and a non-empty box is
     * cleared. Example: on home with "abc" typed, the first back clears the box and the second
     * runs the default back.
     */
    final override fun onBackPressedAction() {
        // Without a presenter, back does nothing, not even the default behaviour.
        val presenter = searchPagePresenter ?: return
        val fallback: (Boolean) -> Unit = { _ -> super.onBackPressedAction() }
        presenter.onHookEvent("onBackPressed")
        val activity = presenter.activity
        val popWindow = activity.searchBar?.getPopWindow()
        if (popWindow != null && popWindow.isShowing) {
            activity.searchBar?.getPopWindow()?.dismiss()
            return
        }
        val host = presenter.searchViewCallback as HomeActivity
        if (host.showPosition == 4) {
            val data = presenter.searchWordData
            if (data != null && data.queryFrom == 3) {
                fallback(DeviceUtil2.isLocked())
                return
            }
        }
        val pos = host.showPosition
        if (pos == 2 || pos == 4) {
            val data = presenter.searchWordData
            if (data != null && data.queryFrom == 14) {
                host.showFragment(null, 14, "back to hot search aggregated from result page")
                return
            }
        }
        if (host.showPosition == 14) {
            if (presenter.isFromNewResult()) {
                host.showFragment(null, 4, "back to new result page from hot search aggregated page")
                host.reportExposure()
            } else {
                if (presenter.isResultShowing()) {
                    presenter.onPageEvent(-1L, "onBackPressed")
                }
                activity.searchBar?.editText?.setText("")
                host.showFragment(null, 0, "back to home from hot search aggregated page")
                host.reportExposure()
            }
        } else {
            if (TextUtils.isEmpty(activity.searchBar?.getQuery())) {
                if (presenter.isResultShowing()) {
                    presenter.onPageEvent(-1L, "onBackPressed2")
                    activity.searchBar?.editText?.setText("")
                } else {
                    fallback(DeviceUtil2.isLocked())
                }
            } else {
                // With "key_sw_back_to_hiboard" set to "1", a result page reached through the
                // hiboard button exits the activity instead of clearing the box.
                if ((AppConfig.instance.readValue("0", "key_sw_back_to_hiboard") as String) == "1") {
                    val showPosition = host.showPosition
                    if ((showPosition == 2 || showPosition == 4) && presenter.pendingWord == "hiboardBtn") {
                        LogUtils.i("BasePagePresenter", "back to hi board")
                        activity.exitActivity()
                        return
                    }
                }
                if (presenter.isResultShowing()) {
                    presenter.onPageEvent(-1L, "onBackPressed3")
                }
                activity.searchBar?.editText?.setText("")
            }
        }
    }

    final override fun onRecentTaskExit() {
        super.onRecentTaskExit()
        searchPagePresenter?.onHookEvent("onRecentTaskExit")
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result (RESULT_OK, -1) from request 1010101 carries the page_id and
        // sub_tp_id used by the next reportExposure.
        if (resultCode == -1 && requestCode == 1010101) {
            val safeIntent = SafeIntent(data)
            val pageId = safeIntent.getStringExtra("page_id")
            val subTpId = safeIntent.getStringExtra("sub_tp_id")
            // A missing page_id is stored as an empty string, not null.
            this.pageId = (pageId ?: "")
            exposureSubTpId = subTpId
            // The "webDetail home" reason returns to home unless home is already the page shown.
            if (showPosition != 0 && TextUtils.equals(safeIntent.getStringExtra("reason"), "webDetail home")) {
                showFragment(null, 0, "webDetail home")
            }
            if (!HomeFeedCtrl.isEnabled()) {
                privacyLifecycle.exposureFlags["feedsExposure"] = false
            }
        }
        // Request 1010102 posts the agreement state, -1 when absent, on the bus.
        if (resultCode == -1 && requestCode == 1010102) {
            val agreeState = SafeIntent(data).getIntExtra("super_device_agree_state", -1)
            LiveEventBus.get("honor_connect_agree_event", Int::class.java).post(agreeState)
        }
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtils.i("HomeAct", "onConfigChg ori:${newConfig.orientation}")
        // The columns are recomputed only on fold screens, pads and in split screen. The
        // configuration is always emitted to the search view model and stored, and corners are
        // refreshed.
        if (DeviceUtil2.isFoldScreenFlag || DeviceUtil2.isPadFlag || isSplitScreen) {
            initColumn()
        }
        val viewModel = homeActivityViewModel
        CoroutineLauncher.launch(viewModel.viewModelScope, null, null, ConfigurationEmitter(searchViewModel, newConfig), 3)
        viewModel.configuration.value = newConfig
        CornerUtils.refresh()
    }

    /**
     * The presenter, home fragment, components, state machine and parsed intent are set up before
     * super.onCreate runs. The AI entrance helper and session id follow after it.
     */
    final override fun onCreate(bundle: Bundle?) {
        LogUtils.i("HomeAct", "onCreate start T3_ T6_ HOME_ON_CREATE")
        Tracking.tracker.start()
        // On a cold launch, caches are reset on the IO dispatcher.
        if (AppContextHolder2.isColdLaunch) {
            CoroutineLauncher.launch(lifecycleScope, IoDispatcher.INSTANCE, null, CacheResetCoroutine(2, null), 2)
        }
        val store = AppConfig.instance
        // Any switch value other than "0" selects the new result page; trackDisabled and
        // isUseNewResultPage both follow it.
        val isOldResultPage = (store.readValue("0", "key_switch_new_result_page") as String) == "0"
        SearchTrackUtil.trackDisabled = !isOldResultPage
        isUseNewResultPage = SearchTrackUtil.trackDisabled
        initSearchViewPresenter()
        // The screen reader status is read only once per activity instance.
        if (screenReaderStatus == -1) {
            screenReaderStatus = DeviceHelperDelegate.instance.getScreenReaderStatus(this)
        }
        isRecreated = bundle != null
        // The corner switches are read before CornerUtils.refresh so that it uses them.
        CornerUtils.roundGuard = store.readValue(true, "key_sw_corner_round_guard") as Boolean
        CornerUtils.g2Round = store.readValue(true, "key_sw_g2_corner_round") as Boolean
        CornerUtils.refresh()
        // A fresh home fragment is built only without saved state. After recreation,
        // addSearchResultFragment finds the existing one by tag.
        if (!isRecreated) {
            val fragment = HomeFragment()
            fragment.onCreateFloors(this)
            homeFragment = fragment
        }
        val delegate = ActivityTracker(this)
        addComponent(delegate)
        baseDelegate = delegate
        addComponent(keyboardStateObserver)
        addComponent(windowDelegate)
        addComponent(privacyLifecycle)
        addCallback(privacyLifecycle as SearchPanelCallbacks)
        // The state machine gets its callback and the states idle, start animation, app suggest
        // drawn and history drawn. It starts from idle.
        val machine = HomeFeedListener()
        pullDownAnimator = machine
        val callback = ReferenceCallback(this, 19)
        machine.animStarted = true
        machine.handler?.let { HandlerBridge.reset(it) }
        machine.callback = callback
        val initState = machine.idleState
        machine.post(initState)
        machine.post(machine.startAnimState)
        machine.post(machine.appSuggestDrawnState)
        machine.post(machine.historyDrawnState)
        HandlerBridge.setInitialState(machine.handler, initState)
        machine.handler?.let { HandlerBridge.start(it) }
        // Without a banner, banner drawn is signalled at once, so the animation does not wait for
        // it.
        if (MainPageConfigManager.getBanner() == null) {
            LogUtils.i("HomeAct", "no banner T3_")
            pullDownAnimator?.notifyBannerDrawn()
        }
        addComponent(searchCallback)
        // The activity keeps the parsed copy, so the extras reach the presenter and the trackers.
        parseDeepLink(SafeIntent(intent).also { intent = it })
        // The presenter starts with a fresh search word.
        searchPagePresenter?.let { it.searchWordData = it.createSearchWord() }
        super.onCreate(bundle)
        addComponent(layoutDelegate)
        DeviceHelperDelegate.instance.addWindowCenterRadioAnim(window)
        val application: Context = application
        ImeStateHelper.lastText = ""
        ImeStateHelper.appContext = application.applicationContext
        // Search is enabled at creation only when the activity is being recreated; onNewIntent
        // passes false.
        val restored = bundle != null
        searchPagePresenter?.setSearchEnabled(restored)
        // Every creation gets a new random session id, which is pushed to the feed client only
        // once its SDK has been initialised.
        HomeFeedsCloudCtrl.cachedText = UUID.randomUUID().toString()
        if (HiFeedClientHelper.sdkInitialized) {
            HiFeedClient.updateSession(HomeFeedsCloudCtrl.cachedText ?: "")
        }
        LogUtils.i("SearchPerf", "HomeAct onCreate: ")
        SessionMonitor.start()
        // The AI entrance helper is wired only when homeFragment is set at this point. Its three
        // bus observers are bound to the home fragment's lifecycle.
        val fragment = homeFragment
        if (fragment != null) {
            val helper = AiEntranceHelper(this, fragment)
            val wrapper = helper.homeFragment
            wrapper.registerAnimListener(helper)
            val host = helper.activity
            (host as? HomeAnimActivity)?.listeners?.add(helper)
            (host as? HomeAnimActivity)?.addComponent(helper)
            LiveEventBus.get("appRecommend", UserSettingValue::class.java).observe(wrapper, helper.appRecommendObserver.value as Observer<UserSettingValue>)
            LiveEventBus.get("config_interface_call_completed", Boolean::class.java)
                .observe(wrapper, helper.configCompletedObserver.value as Observer<Boolean>)
            LiveEventBus.get("dialog_any_is_showing", Boolean::class.java).observe(wrapper, helper.dialogShowingObserver.value as Observer<Boolean>)
            aiEntranceHelper = helper
        }
    }

    /**
     * Releases what this activity registered or filled in shared state: device flags, installers,
     * receivers, search box listeners, components, callbacks, the state machine, caches and, when
     * no connection is left, the magic link sessions.
     */
    final override fun onDestroy() {
        LogUtils.i("HomeAct", "onDestroy: T3_")
        super.onDestroy()
        PreLoadable.release()
        // DeviceUtil2's init, fold check and screen type go back to their unset values (screen
        // type -1).
        DeviceUtil2.isInit = false
        DeviceUtil2.foldChecked = false
        DeviceUtil2.screenType = -1
        val lifecycle = lifecycle
        // Each installer stops observing this lifecycle, has its scope cancelled and is destroyed;
        // the shared map is then emptied.
        val installers = AppInstallerFactory.installers
        for (value in installers.values) {
            val installer = value
            lifecycle.removeObserver(installer)
            LogUtils.i("AppInstaller", "destroy")
            installer.scope.cancel()
            installer.onDestroy(this)
        }
        installers.clear()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        lifecycleState = null
        fragmentContainer?.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
        // The edit text loses every listener and is removed from the search layout, and the box
        // drops its popup, presenter and search listener.
        searchBar?.let { view ->
            LogUtils.i("CustomSrhV", "pageDestroy!")
            val editView = view.editText
            if (editView != null) {
                editView.removeTextChangedListener(view)
                editView.onFocusChangeListener = null
                editView.setOnEditorActionListener(null)
                editView.setOnTouchListener(null)
                view.getSearchViewLayout()?.removeView(editView)
            }
            view.editText = null
            view.textCallback = null
            view.morePopup?.dismiss()
            view.morePopup = null
            view.presenter = null
            view.setOnSearchListener(null)
        }
        visibleRect = null
        homeActivityViewModel.pendingData.value = null
        val installedHolder = InstalledReceiverManager.instance
        val applicationContext = applicationContext
        LogUtils.i(
            "InstalledReceiver",
            "InstalledReceiver unregister package receiver mInstalledBroadcast" + installedHolder.receiver
        )
        val installedReceiver = installedHolder.receiver
        // Each receiver is unregistered only if present. Its holder is cleared only after a
        // successful unregister, and an error is just logged.
        if (installedReceiver != null) {
            try {
                applicationContext.unregisterReceiver(installedReceiver)
                installedHolder.receiver = null
            } catch (e: Exception) {
                LogUtils.e("InstalledReceiver", "InstalledReceiver unregisterReceiver is error", "", e)
            }
        }
        SessionMonitor.stop()
        SplashAdManager.instance.release(this)
        PreloadManager.clear()
        FloorCache.items.clear()
        (lockScreenObserver.value as HomeReceiverHolder).unregister(this)
        val headSetHolder = HeadSetReceiverManager.instance
        LogUtils.i("HeadSetReceiver", "HeadSetReceiver unregister")
        val headSetReceiver = headSetHolder.receiver
        if (headSetReceiver != null) {
            try {
                unregisterReceiver(headSetReceiver)
                headSetHolder.receiver = null
            } catch (e: Exception) {
                LogUtils.e("HeadSetReceiver", "HeadSetReceiver unregisterReceiver is error", "", e)
            }
        }
        baseDelegate?.let { removeComponent(it) }
        removeComponent(keyboardStateObserver)
        removeComponent(searchCallback)
        removeComponent(privacyLifecycle)
        removeComponent(windowDelegate)
        removeComponent(layoutDelegate)
        removeCallback(privacyLifecycle as SearchPanelCallbacks)
        homeDelegate?.let { removeComponent(it) }
        removeCallback(searchCallback as SearchPanelCallbacks)
        removeCallback(exitListener)
        DeviceHelperDelegate.instance.unRegisterSpiltInit(splitInitRegistration)
        // Pending message 6 is removed before the handler quits.
        val machine = pullDownAnimator
        if (machine != null) {
            LogUtils.i("ANIM_STMT_T3_", "destroy")
            machine.handler?.removeMessages(6)
            machine.handler?.let { HandlerBridge.quitNow(it) }
        }
        AutoPlayController.pendingHolders.clear()
        runCatching { MediaCacheManager.instance.clearAllCache() }
        // The close-system-dialogs observer is removed only if one was created.
        closeDialogObserver?.let {
            LiveEventBus.get("android.intent.action.CLOSE_SYSTEM_DIALOGS_fake", Any::class.java).removeObserver(it)
        }
        searchViewContainer?.translationListener = null
        searchPagePresenter?.onDestroyHook()
        TtsSpeaker.synthesizerStream?.release()
        TtsSpeaker.isStreamInitSuccess.set(false)
        // Magic link state is released only when no connections remain. The registries are copied
        // and cleared under the manager's lock, and the cleanup then runs on the manager's scope
        // with the copies.
        if (MagicLinkClients.get().connections().isEmpty()) {
            val manager = MagicLinkSessionManager.instance
            LogUtils.i("HonorMagicLink", "release")
            val clients: ArrayList<Any?>
            val listeners: ArrayList<Any?>
            val sessions: List<Any?>
            synchronized(manager) {
                val clientMap = manager.registry.clients
                clients = ArrayList(clientMap.values)
                clientMap.clear()
                val listenerMap = MagicLinkSessionManager.sessionListeners
                listeners = ArrayList(listenerMap.values)
                listenerMap.clear()
                val sessionMap = MagicLinkSessionManager.sessions
                sessions = sessionMap.values.toList()
                sessionMap.clear()
            }
            synchronized(manager) {
                CoroutineLauncher.launch(MagicLinkSessionManager.scope, null, null, NearbySessionCleanup(clients, listeners, sessions, null), 3)
                    .invokeOnCompletion { SearchCallbackHandler(0).invoke(it) }
            }
            MagicLinkClients.cache.clear()
            MagicLinkSessionManager.initialized.set(false)
        }
        LogUtils.i("SearchPerf", "HomeAct onDestroy: T1_")
    }

    final override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        // A multi-window change in this activity's life makes exitActivity finish for real.
        isMultiWindowChanged = true
        hasLocalActivities = ActivityStack.activities.isNotEmpty()
        LogUtils.i(
            "HomeAct",
            "onMultiWinChg $isInMultiWindowMode ori:${newConfig.orientation} $hasLocalActivities"
        )
    }

    /**
     * Re-checks the result page switch, parses the intent and records its entry extras. It decides
     * whether to go back to home and hands the query to the presenter. On the first intent of a
     * foreground period, it also resets or refreshes home. On a result page, it hides the web
     * views. Finally it renews the feed session.
     */
    final override fun onNewIntent(intent: Intent) {
        LogUtils.i("HomeAct", "onNewIntent, ${SearchSettingActivity.exposureFlag}")
        val store = AppConfig.instance
        // As in onCreate, any value other than "0" means the new result page.
        val useNewResultPage = (store.readValue("0", "key_switch_new_result_page") as String) != "0"
        SearchTrackUtil.trackDisabled = useNewResultPage
        // Only a flip rebuilds the presenter. The new presenter gets a fresh search word and the
        // box, and the box is cleared.
        if (isUseNewResultPage != useNewResultPage) {
            isUseNewResultPage = useNewResultPage
            initSearchViewPresenter()
            searchPagePresenter?.let { it.searchWordData = it.createSearchWord() }
            searchBar?.setSearchPagePresenter(searchPagePresenter)
            searchBar?.setText("")
            searchBar?.aiEngineEnabled = useNewResultPage
        }
        PageRouter.flags().jumpFlag = true
        // Coming back from settings skips the transition once.
        if (SearchSettingActivity.exposureFlag) {
            overridePendingTransition(0, 0)
            SearchSettingActivity.exposureFlag = false
        }
        val tracker = Tracking.tracker
        tracker.start()
        searchPagePresenter?.onResume()
        searchBar?.getPopWindow()?.dismiss()
        searchBar?.hidePopup()
        setParentViewCorner()
        // The same parsed SafeIntent goes to the base class and to setIntent.
        val safeIntent = SafeIntent(intent)
        parseDeepLink(safeIntent)
        super.onNewIntent(safeIntent)
        setIntent(safeIntent)
        searchBar?.editText?.let { it.isCursorVisible = false }
        // After parseDeepLink, the tag is non-blank, "unknown" when none was given.
        val fromTag = SafeIntent(safeIntent).getStringExtra("from") ?: ""
        LogUtils.i("HomeAct", "onNewIntent, fromTag: $fromTag T1_")
        currentFrom = fromTag
        pageId = fromTag
        isNewIntent = true
        clickWidget = safeIntent.getStringExtra("click_widget")
        displayWord = safeIntent.getStringExtra("displayWord")
        clickType = safeIntent.getStringExtra("clickType")
        defaultWorkJson = safeIntent.getStringExtra("defaultWorkJson")
        isClickSearch = clickType == "0"
        // From hiboard, the query is the default word JSON (empty if absent); otherwise it is the
        // queryString extra.
        val query: String? = if (fromTag == "hiboard") {
            defaultWorkJson ?: ""
        } else {
            safeIntent.getStringExtra("queryString")
        }
        // When the animation is not waited for, both end fallbacks run at once.
        if (!shouldWaitForPullDownAnim(showPosition, currentFrom)) {
            LogUtils.i("HomeAct", "onNewIntent: filter $currentFrom pos:$showPosition T3_")
            pullDownAnimator?.let {
                LogUtils.i("ANIM_STMT_T3_", "noPullDownAnimation: ")
                it.animEndFallBack()
                it.transitionAnimEndFallBack()
            }
        }
        val prePos = showPosition
        // Entering from the minus-one screen or a plain widget click always starts again on the home page.
        val backToHome = if (currentFrom == "hiboard"
            || (currentFrom == "widget" && (clickWidget != "click_search_widget" || displayWord.isNullOrEmpty()))
        ) {
            true
        } else {
            searchPagePresenter?.pendingWord == "hiboardBtn" && currentFrom != "hiboard"
        }
        // Example: from "widget" with "click_search_widget" and displayWord "x", the page stays
        // where it is unless the pending word is "hiboardBtn". A widget click without a display
        // word goes to home.
        if (backToHome) {
            searchPagePresenter?.onPageEvent(-1L, "home onNewIntent")
            searchBar?.editText?.setText("")
            showFragment(null, 0, "initHomeActivityView")
        }
        val presenter = searchPagePresenter
        // The pending word is cleared only after it has been used in the back-to-home decision.
        presenter?.pendingWord = null
        presenter?.onDarkWordClicked(fromTag, query, clickType)
        // Search stays disabled after a new intent.
        searchPagePresenter?.setSearchEnabled(false)
        SessionMonitor.start()
        // The action bits pick what to do: 6 (back to home) sets bits 2 and 4, and 3 sets bits 1
        // and 2.
        if (!hasStartedForeground && !hasReturnedForeground || isFreeform) {
            hasReturnedForeground = true
            SplashAdManager.instance.onForeground(1)
            val action = if (backToHome) 6 else 3
            val currentTimeMillis = System.currentTimeMillis()
            val lastBackgroundTime = backgroundTime
            val duration = currentTimeMillis - lastBackgroundTime
            val runBgCheck = lastBackgroundTime > 0L
            backgroundTime = -1L
            // bgTimeCheck needs a recorded background time more than 600000 ms (ten minutes) ago.
            // Example: 15 minutes away gives true; no ON_STOP since the last check gives false.
            val bgTimeCheck = runBgCheck && duration > 600000L
            LogUtils.i(
                "HomeAct",
                "onReturnFg action=$action runBgCheck=$runBgCheck bgTimeCheck=$bgTimeCheck $currentFrom"
            )
            // Entries from launcherService and hiboard skip the reset and the report.
            if (currentFrom != "launcherService" && currentFrom != "hiboard") {
                var resetHome = false
                // Bit 1 resets home only when home is showing. On another page it only clears the
                // box.
                if ((action and 1) != 0 && bgTimeCheck) {
                    if (showPosition == 0) {
                        resetHome = true
                    } else {
                        LogUtils.i("HomeAct", "onReturnFg return to homePage")
                        searchBar?.setText("")
                    }
                }
                if (!resetHome && (action and 4) != 0 && bgTimeCheck) {
                    resetHome = true
                }
                if (resetHome) {
                    // The home reset runs only when "key_sw_hot_launch_full" is not "1"; the full
                    // hot launch refreshes further down instead.
                    if ((store.readValue("1", "key_sw_hot_launch_full") as String) != "1") {
                        LogUtils.i("HomeAct", "onReturnFg reset homePage")
                        (supportFragmentManager.findFragmentByTag("HomeFragment") as? HomeFragment)
                            ?.refreshFeedAndHotSearch("refresh_trigger_back_to_foreground")
                        CoroutineLauncher.launch(lifecycleScope, IoDispatcher.INSTANCE, null, HotLaunchResetTask(2, null), 2)
                    }
                }
                // Bit 2 reports the time spent in the background and the previous page's tp_id.
                if ((action and 2) != 0 && runBgCheck) {
                    val map = LinkedHashMap<String, String>()
                    map["pre_page"] = SearchTrackUtil.getTpId(prePos)
                    map["background_time"] = duration.toString()
                    tracker.report("881301159", map)
                }
            }
            // This hot launch handling runs on every return to the foreground, whatever the time
            // spent away.
            val fragment = homeFragment
            if (fragment != null && fragment.activity != null) {
                val hotLaunchFull = (store.readValue("1", "key_sw_hot_launch_full") as String) == "1"
                // Flags the applyConfig callbacks set when they have already refreshed the feeds
                // or the activity floor, so the steps below do not refresh them again.
                val feedRefreshed = BooleanHolder()
                val activityRefreshed = BooleanHolder()
                val feedAdapter = fragment.floorManager?.findFloor("1003")?.presenter as? HomeFeedsAdapter
                // Without a full hot launch, feed items in the visible range are hidden and queued
                // in pendingItems, and the item decoration is removed.
                if (feedAdapter != null) run feed@{
                    if (!hotLaunchFull) {
                        val view = feedAdapter.recyclerView
                        if (view != null) {
                            val layoutManager = view.layoutManager
                            if (layoutManager != null) {
                                // With no visible range, the whole feed block ends here, so the
                                // observer removal and the first exposure reset are skipped as
                                // well.
                                val range = AutoPlayController.buildVisibleRange(layoutManager) ?: return@feed
                                var index = range.first
                                val last = range.last
                                if (index <= last) {
                                    while (true) {
                                        val holder = view.findViewHolderForLayoutPosition(index)
                                        val hiddenHolders = feedAdapter.pendingItems
                                        if (holder is HomeFeedItemHolder) {
                                            holder.binding.root.visibility = View.GONE
                                            hiddenHolders.add(holder)
                                        } else if (holder is HomeFeedItemHolder2) {
                                            holder.binding.root.visibility = View.GONE
                                            hiddenHolders.add(holder)
                                        }
                                        if (index == last) {
                                            break
                                        }
                                        index++
                                    }
                                }
                            }
                        }
                        val decoration = if (view != null) ItemDecorationFinder.findItemDecoration(view) else null
                        if (decoration != null && view != null) {
                            view.removeItemDecoration(decoration)
                        }
                    }
                    // The feed stops observing its data, and the first feed exposure will be
                    // logged again.
                    feedAdapter.distinctFeedLiveData.removeObserver(feedAdapter.feedLiveDataObserver)
                    HomeFeedsAdapter.hasLoggedFirstExposure = false
                }
                val activityFloor = fragment.floorManager?.findFloor("1007") as? ActiveAdFloor
                val hotWordFloor = fragment.floorManager?.findFloor("1004") as? HotSearchFloor
                val hotListFloor = fragment.floorManager?.findFloor("1005") as? HotSearchFloorController
                // Unless the hot word config keeps them, the hot word floor's state and results
                // are emptied and its cache is dropped.
                val keepHotWord = HotWordConfig.isKeep()
                val empty = emptyList<Any>()
                if (!keepHotWord && hotWordFloor != null) {
                    val viewModel = hotWordFloor.getAdapter() as HotSearchViewModel
                    viewModel.state.value = empty
                    viewModel.results.value = empty
                    viewModel.hasCache = false
                    HotSearchController.itemList.clear()
                }
                // The activity floor is emptied when the banner module is unsupported or does not
                // request ads.
                if ((!MainPageConfigManager.isBannerCompModuleSupported() || !MainPageConfigManager.isBannerRequestAd()) && activityFloor != null) {
                    (activityFloor.getAdapter() as AdLoadViewModel).state.value = empty
                }
                // Without a full hot launch, both hot floors are hidden.
                if (hotWordFloor != null) {
                    (hotWordFloor.presenter as HotFloorAdapter?)?.setHidden(!hotLaunchFull)
                }
                if (hotListFloor != null) {
                    val adapter = hotListFloor.presenter as HotFloorBAdapter?
                    if (adapter != null) {
                        val hide = !hotLaunchFull
                        LogUtils.i("Hot_FloorAptB", "hide: $hide")
                        if (hide) {
                            adapter.binding?.root?.alpha = 0.0f
                            adapter.binding?.root?.visibility = View.GONE
                        }
                    }
                }
                MainPageConfigManager.INSTANCE.applyConfig(
                    SearchUiLambda(5, feedRefreshed, hotWordFloor, fragment),
                    FeedPredicate(23, hotWordFloor, fragment),
                    HomeFragmentLazyFactory(fragment, 5),
                    HomeFragmentLazyFactory(fragment, 6),
                    FeedPredicate(24, fragment, activityRefreshed)
                )
                // Without a full hot launch, only the dark words are reloaded, and only when the
                // last refresh is more than ten minutes old.
                if (!hotLaunchFull) {
                    if (System.currentTimeMillis() - SystemUtils.lastRefreshTime > 600000L) {
                        val activity = fragment.activity as? HomeActivity
                        activity?.homeDataViewModel?.loadDarkWordsFor(activity, WelcomePageState.shown)
                    }
                } else {
                    // With a full hot launch on home, the dark words and hot words are reloaded.
                    // The activity floor and the feeds are refreshed only if applyConfig did not
                    // already refresh them.
                    val activity = fragment.activity as? HomeActivity
                    if (activity != null && activity.showPosition == 0) {
                        val homeActivity = fragment.activity as? HomeActivity
                        homeActivity?.homeDataViewModel?.loadDarkWordsFor(homeActivity, WelcomePageState.shown)
                        hotWordFloor?.refresh("")
                        if (!activityRefreshed.value && activityFloor != null) {
                            activityFloor.createTrigger("")
                        }
                        if (!feedRefreshed.value) {
                            val root = fragment.binding?.recyclerView
                            root?.post(DispatchRunnable5(root, 15))
                            if (HomeFeedCtrl.isEnabled()) {
                                val feedFloor = fragment.floorManager?.findFloor("1003") as? HomeFeedsFloor
                                if (feedFloor != null) {
                                    HomeFeedCtrl.trackingUrl = "refresh_trigger_hot_launch"
                                    (feedFloor.getAdapter() as HomeFeedsViewModel).refresh()
                                }
                            }
                        }
                        if (fragment.isVisible) {
                            ScrollState.pending = null
                        }
                    }
                }
            }
        }
        // When the device is not locked and the web view state is not kept, any web result on a
        // result page is hidden and its show animation is cancelled.
        if (!DeviceUtil2.isLocked() && !WebViewState.isKeep()) {
            val pos = showPosition
            if (pos == 2 || pos == 4) {
                LogUtils.i("HomeAct", "hideResultWebView")
                // Position 2 hosts ResultFragment and position 4 hosts NewResultFragment, matching
                // the tags used in addSearchResultFragment.
                val tag = if (showPosition == 2) "ResultFragment" else "NewResultFragment"
                val fragment = supportFragmentManager.findFragmentByTag(tag)
                val children = fragment?.childFragmentManager?.fragments
                if (children != null) {
                    for (child in children) {
                        if (child is ResultWebFragment) {
                            val webContainer = child.webView
                            LogUtils.i("ResultWebFragment", "hideWebView, state :${webContainer?.visibility}")
                            child.webView?.visibility = View.GONE
                            child.animator?.cancel()
                            continue
                        }
                        if (child is WebTabFragment) {
                            val logTag = child.getLogTag()
                            val webContainer = child.webContainer
                            LogUtils.i(logTag, "hideWebView, state :${webContainer?.visibility}")
                            child.webContainer?.visibility = View.GONE
                            child.showAnimator?.cancel()
                            continue
                        }
                        // In the general tab, the web result lives in the holder of the first
                        // WebpageStrategy.
                        if (child is GeneralTabFragment) {
                            val adapter = child.getGeneralAdapter()
                            if (adapter != null) {
                                val strategy = (adapter.strategies as Iterable<*>)
                                    .firstOrNull { (it as Strategy<*, *>) is WebpageStrategy } as Strategy<*, *>?
                                if (strategy != null) {
                                    val holder = (strategy as WebpageStrategy).viewHolder
                                    if (holder != null) {
                                        LogUtils.i(
                                            "WebpageStrategy",
                                            "hideWebView2, state :${holder.webRoot().visibility}"
                                        )
                                        holder.webRoot().visibility = View.GONE
                                        holder.showAnimator?.cancel()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every new intent except "launcherSearchAnima" starts a new feed session id.
        if (currentFrom != "launcherSearchAnima") {
            HomeFeedsCloudCtrl.cachedText = UUID.randomUUID().toString()
            if (HiFeedClientHelper.sdkInitialized) {
                HiFeedClient.updateSession(HomeFeedsCloudCtrl.cachedText ?: "")
            }
        }
        LogUtils.i("SearchPerf", "HomeAct onNewIntent: ")
    }

    final override fun onRestart() {
        super.onRestart()
        LogUtils.i("HomeAct", "onRestart: T1_")
        isRestarted = true
        // The dark word loop is restarted only when home is the page shown.
        if (showPosition == 0) {
            searchBar?.startDarkWordLoop("onRestart")
        }
    }

    /** Runs block once the activity is started, at once if it is (HomeChangeObserver's home floor updates). */
    suspend fun doOnStart(block: () -> Unit) {
        withStarted { block() }
    }

    final override fun onStart() {
        super.onStart()
        LogUtils.i("SearchPerf", "HomeAct onStart: T1_ T3_")
        // Whether the device's local AI service runs is known before a search reaches the local tab
        LocalAiSearchController.checkRunning()
        // A receiver is registered only while the holder has none. Because a failed registration
        // leaves the holder empty, the next onStart tries again.
        val observer = lockScreenObserver.value as HomeReceiverHolder
        if (observer.receiver == null) {
            val receiver = HomeKeyReceiver(observer, 9)
            val filter = IntentFilter()
            filter.addAction("android.intent.action.SCREEN_OFF")
            filter.addAction("android.intent.action.SCREEN_ON")
            filter.addAction("android.intent.action.USER_PRESENT")
            filter.priority = 1000
            runCatching {
                ReceiverCompat.registerReceiverCompat(this, receiver, filter, null, null, 2)
                observer.receiver = receiver
            }.exceptionOrNull()?.let {
                LogUtils.e("LockScreen", "registerReceiver err:${it.message}")
            }
        }
        // The location refresh runs on every start.
        CoroutineLauncher.launch(lifecycleScope, null, null, LocationRefreshCoroutine(2, null), 3)
        searchPagePresenter?.let {
            // skipOnce suppresses the "backSearch" start one time and is then reset.
            if (!BackSearchFlag.skipOnce) {
                it.onSearchStarted("backSearch")
            }
            BackSearchFlag.skipOnce = false
        }
    }

    /**
     * The keyboard is closed and the local store is closed under its lock before super.onStop; a
     * close error is ignored.
     */
    final override fun onStop() {
        AppSearchHelper.closeKeyboard(this, null)
        val playerManager = LocalStoreHolder.instance
        synchronized(playerManager) {
            try {
                playerManager.store?.close()
            } catch (e: Exception) {
            }
        }
        super.onStop()
        LogUtils.i("HomeAct", "onStop: mMVD T1_ T3_")
        // The foreground flags are reset so that the next onNewIntent runs its
        // return-to-foreground block.
        hasStartedForeground = false
        hasReturnedForeground = false
        searchBar?.let {
            LogUtils.i("CustomSrhV", "stopFlipping!")
            it.darkWordSwitcher?.stopLoop()
        }
        lifecycleState = "onStop"
        AppRecommendClient.getInstance(AppContextHolder2.getAppContext()).close()
        hasLocalActivities = ActivityStack.activities.isNotEmpty()
        // The presenter is marked inactive after the dark word loop stops.
        searchPagePresenter?.isActive = false
        LogUtils.i("SearchPerf", "HomeAct onStop: ")
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        searchPagePresenter?.onWindowFocus()
    }

    final override fun onActivityPause() {
        lifecycleState = "onPause"
        PageRouter.flags().jumpFlag = true
        Tracking.tracker.reportPause("anim pause")
        // Pausing clears the entry source only with home fully opaque and more than 200 ms after
        // resume.
        resetFromSource(false)
        LogUtils.i("SearchPerf", "HomeAct onPause:T1_ T3_")
    }

    /**
     * Marks the back animation finished in both live data fields, loads the dark words and runs
     * the end task on the IO dispatcher.
     */
    final override fun onCompactReBackAnimEnd() {
        LogUtils.i("HomeAct", "compactReBackAnimEnd")
        val animEnd = floorViewModel.animEnd
        val value = true
        animEnd.value = value
        compactAnimEnd.value = value
        val shown = WelcomePageState.shown
        homeDataViewModel.loadDarkWordsFor(this, shown)
        CoroutineLauncher.launch(lifecycleScope, IoDispatcher.INSTANCE, null, AnimEndTask(2, null), 2)
    }

    final override fun onCompactReBackAnimStart() {
        LogUtils.i("HomeAct", "compactReBackAnimStart")
        homeActivityViewModel.isForeground.value = true
        // reportExposure sets pageId to the shown page's name, so starting again on the same page
        // reports nothing. "ai_entry_page" never triggers a report here.
        if (SearchTrackUtil.getPageName(showPosition) != pageId && pageId != "ai_entry_page") {
            reportExposure()
        }
    }
}
