/*
 * Builds the search home screen when the activity is created. It sets the window up for display
 * cutouts and transparent system bars, and clears fragments and dialogs restored from a saved
 * state. It then inflates the base layout, builds the home layout into the blur background, and
 * wires the IME search controller, search box, fragments, background controller and callbacks onto
 * the activity, which it casts to HomeActivity. onCreate also registers shared receivers, a
 * network observer, a status listener and, on pads, a foldable-state listener; onDestroy removes
 * the observer and the listeners and empties the blur background. onResume and
 * onConfigurationChanged keep the fullscreen flag and the requested orientation in line with the
 * device type and its orientation.
 */
package unnamed

import com.hihonor.search.base.listener.NetworkStateManager

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewStub
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.R
import com.hihonor.search.common.ui.HomeWrapperView
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.view.HomeLayout
import com.hihonor.search.feature.mainpage.receiver.`HeadSetReceiver$registeredReceiver$1`
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Subclasses get the whole home-page setup from onCreate. onResume is final, so the fullscreen
 * flag logic always runs before the parent's onResume.
 */
abstract class BaseActivity3 : LifeEventActivity2() {
    init {
        // fromSource belongs to the parent type and starts empty for every instance, before
        // onCreate runs.
        fromSource = ""
    }

    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature has to be requested before content is set; a window feature
        // requested after setContentView throws, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val orientation = resources.configuration.orientation

        DeviceUtil2.isFeatureK()
        // The attributes object is changed inside the try block and assigned back to
        // window.attributes after it, because changes to the object take effect only once it is
        // set on the window again.
        val layoutParams = window.attributes
        try {
            // Short-edges mode lets the layout extend into the display cutout along the short
            // screen edges. Any failure here or in the side-mode call is only logged, so the rest
            // of onCreate still runs.
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            DeviceHelperDelegate.instance.setDisplaySideMode(
                window.attributes,
                1
            )
        } catch (t: Throwable) {
            LogUtils.e(t)
        }
        window.attributes = layoutParams
        // Hands the activity to the screen helper together with a search callback hub and a
        // ScreenChangeCallback bound to this activity.
        DeviceHelperDelegate.instance.initScreen(this, SearchCallbackHub(), ScreenChangeCallback(this))
        // A non-null bundle means the activity is being recreated and its fragments were restored
        // automatically. They are removed by tag, and the page is reset to position 0 on
        // main_page, before any new fragment is added.
        if (savedInstanceState != null) {
            val activity = this as HomeActivity
            activity.removeFragmentByTag("MatchFragment")
            activity.removeFragmentByTag("ResultFragment")
            activity.removeFragmentByTag("NewResultFragment")
            activity.removeFragmentByTag("HotSearchAggregatedFragment")
            // Force-dismiss every dialog fragment restored from the saved state
            for (fragment in activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()) {
                try {
                    // The started-dialog registry is emptied on every pass of the loop, not only
                    // once.
                    DialogManager.startedDialogs.clear()
                    // The state-loss variants avoid an IllegalStateException should the manager's
                    // state already be saved. The explicit remove also takes the fragment out of
                    // the manager when dismissal alone does not.
                    fragment.dismissAllowingStateLoss()
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    transaction.remove(fragment)
                    transaction.commitAllowingStateLoss()
                } catch (e: Throwable) {
                    LogUtils.e("DialogManager", "force", e)
                }
            }
            // The presenter's onResume refreshes the reset page; it is skipped when no presenter
            // exists yet.
            activity.showPosition = 0
            activity.searchPagePresenter?.onResume()
            activity.pageId = "main_page"
            LogUtils.i(
                "HomeAct",
                "restoreInstState showPos:" + activity.showPosition + " page:main_page"
            )
        }
        // Orientation is requested before any content is added, so the first layout pass already
        // uses it.
        updateScreenOrientation()
        StatusBarUtils.setSystemBarColors(this, Color.TRANSPARENT)
        val activity = this as HomeActivity
        StatusBarUtils.setLightSystemUi(activity)
        // The extra decor visibility flags are applied only in light mode. In dark mode the decor
        // view keeps the flags it already has.
        if (!isDarkMode()) {
            activity.window.decorView.systemUiVisibility = 134219536
        }
        // Register the package added/removed receiver only once
        val installedHolder = InstalledReceiverManager.instance
        val appContext = activity.applicationContext
        LogUtils.i("InstalledReceiver", "InstalledReceiver registeredReceiver mInstalledBroadcast")
        // The receiver is held in a shared instance and is registered against the application
        // context. It is stored once registered and registered only while none is stored, so
        // recreating the activity does not add duplicate registrations and a failure is retried.
        if (installedHolder.receiver == null) {
            try {
                // The filter matches package install and removal broadcasts. These intents carry a
                // package: URI as their data, so without the data scheme the filter would match
                // none of them.
                val receiver = AccountReceiver(2)
                val filter = IntentFilter()
                filter.addAction("android.intent.action.PACKAGE_REMOVED")
                filter.addAction("android.intent.action.PACKAGE_ADDED")
                filter.addDataScheme("package")
                ReceiverCompat.registerReceiverCompat(appContext, receiver, filter, null, null, 2)
                installedHolder.receiver = receiver
            } catch (e: Exception) {
                LogUtils.e("InstalledReceiver", "InstalledReceiver registeredReceiver is error", "", e)
            }
        }
        // A view preloaded for layout_base is taken from the async loader when one is waiting.
        // Otherwise the same layout is inflated on the spot.
        val contentView = AsyncLayoutLoader.getEntryByCode(R.layout.layout_base)?.pollView(this)
            ?: SearchViewFactory(R.layout.layout_base, 0).inflate(this, null, false)
        setContentView(contentView)
        // findViewById gives null for an id the layout lacks, so both fields may be null.
        wallpaperView = findViewById(R.id.wallpaper)
        val backgroundView = findViewById<LinearLayout>(R.id.blur_backgroundView)
        blurBackgroundView = backgroundView
        // Without the blur background none of the home page is built. Only the network observer,
        // the status listener and the foldable listener after this block are registered.
        if (backgroundView != null) {
            HostHolder.instance.apply {
                addModeCallback(activity)
                checkUserModeChange(1)
            }
            // A previousPosition of 0 counts as unset and is seeded with twice the status bar
            // height; for an 80 px status bar that gives 160.
            if (activity.previousPosition == 0) {
                activity.previousPosition = StatusBarUtils.getStatusBarHeight() * 2
            }
            val safeIntent = SafeIntent(activity.intent)
            val intent = SafeIntent(safeIntent)
            // A missing from extra becomes an empty string, so currentFrom is never null.
            activity.currentFrom = intent.getStringExtra("from") ?: ""
            var queryString: String? = ""
            // On a recreated activity the extras are not read again. queryString then stays empty,
            // and pageId keeps the main_page value set during the restore.
            if (!activity.isRecreated) {
                activity.pageId = activity.currentFrom
                activity.displayWord = safeIntent.getStringExtra("displayWord")
                activity.clickWidget = safeIntent.getStringExtra("click_widget")
                activity.clickType = safeIntent.getStringExtra("clickType")
                activity.defaultWorkJson = safeIntent.getStringExtra("defaultWorkJson")
                // isClickSearch is true only when clickType is exactly "0"; a missing clickType
                // gives false.
                activity.isClickSearch = activity.clickType == "0"
                // For the hiboard source the query is defaultWorkJson, or empty when that is
                // absent. For any other source it is the queryString extra, which may be null.
                if ("hiboard" != activity.currentFrom) {
                    queryString = safeIntent.getStringExtra("queryString")
                } else {
                    queryString = activity.defaultWorkJson ?: ""
                }
            }
            // When the page does not wait for the pull-down animation, the animator's end
            // fallbacks run at once so its end state is reached without playing. Nothing happens
            // when there is no animator.
            if (!HomeActivity.shouldWaitForPullDownAnim(activity.showPosition, activity.currentFrom)) {
                LogUtils.i(
                    "HomeAct",
                    "initAddChild: filter " + activity.currentFrom + " " + activity.showPosition + " T3_"
                )
                activity.pullDownAnimator?.apply {
                    LogUtils.i("ANIM_STMT_T3_", "noPullDownAnimation: ")
                    animEndFallBack()
                    transitionAnimEndFallBack()
                }
            }
            LogUtils.i(
                "HomeAct",
                "initAddChild fromTag=" + activity.currentFrom + ", widgetFlag=" + activity.clickWidget + " ,displayWord=" + activity.displayWord + ", hi board click type=" + activity.clickType + "}"
            )
            // Inflated without a parent and cast to HomeLayout. It is only added to the blur
            // background near the end of this block.
            val inflatedHomeView = SearchViewFactory(
                R.layout.activity_search_home,
                2
            ).inflate(activity, null, false)
            activity.searchHomeView = inflatedHomeView as HomeLayout
            val searchHomeView = activity.searchHomeView
            // Kept invisible at alpha 0 while it is wired, with MATCH_PARENT (-1) in both
            // directions.
            searchHomeView.alpha = 0f
            searchHomeView.layoutParams = LinearLayout.LayoutParams(
                -1,
                -1
            )
            activity.rightPaddingLayout = searchHomeView.findViewById(R.id.ll_net_tip)
            activity.parentLayout = searchHomeView.findViewById(R.id.parent_view)
            activity.leftPaddingLayout = searchHomeView.findViewById(R.id.home_layout)
            // Top padding equal to the status bar height starts the home content below the
            // transparent status bar.
            activity.leftPaddingLayout?.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0)
            activity.searchViewContainer = searchHomeView.findViewById(R.id.rl_search_view)
            activity.homeBackgroundView = searchHomeView.findViewById(R.id.search_blur_view)
            activity.navigationView = searchHomeView.findViewById(R.id.navigation_view)
            activity.decorContainer = searchHomeView.findViewById(R.id.home_custom)
            // The bottom recommend stub is inflated right away and wrapped in a binding. When the
            // stub is not found, resultPageSession is null.
            activity.resultPageSession = searchHomeView.findViewById<ViewStub>(R.id.stub_bottom_recommend_view)
                ?.inflate()?.let { BottomBarBinding(it) }
            val imeSearchController = activity.imeSearchController
            // Attach the IME search controller once all of its views are present
            val homeContent = activity.leftPaddingLayout
            // The controller's views and observers are attached only when all five views were
            // found. If any one is missing, every step inside these checks is skipped.
            if (homeContent != null) {
                val searchRoot = activity.searchViewContainer
                if (searchRoot != null) {
                    activity.windowManager.defaultDisplay.displayId
                    val searchBlurView = activity.homeBackgroundView
                    if (searchBlurView != null) {
                        val navigationView = activity.navigationView
                        if (navigationView != null) {
                            val customLayout = activity.decorContainer
                            if (customLayout != null) {
                                // Immersive blur is on unless the config value reads exactly
                                // "false". The default passed in is "false", so a missing key
                                // leaves it off.
                                ImmersiveBlurUtil.blurSupported = AppConfig.instance.readValue(
                                    "false",
                                    "key_switch_config_immersive_blur_V2"
                                ) != "false"
                                imeSearchController.contentView = homeContent
                                imeSearchController.searchRoot = searchRoot
                                imeSearchController.searchBlurView = searchBlurView
                                imeSearchController.navigationView = navigationView
                                imeSearchController.frameContainer = customLayout
                                // The shared IME state is reset and IME blur support rechecked before
                                // the new controller is attached; the immersive state (switch and
                                // IME support just read) is then reported.
                                ImeStateHelper.reset()
                                ImmersiveBlurUtil.updateImeBlurSupport()
                                ImeSearchController.reportImmersiveState()
                                // The observer delivers its callbacks on the main looper and is
                                // stored on the controller. It watches the secure
                                // default_input_method setting, so a change of keyboard reaches
                                // the controller; the false argument leaves changes to descendant
                                // URIs unreported.
                                val inputMethodObserver =
                                    MultiModeContentObserver(imeSearchController, Handler(Looper.getMainLooper()), 6)
                                imeSearchController.contentObserver = inputMethodObserver
                                val resultActivity = imeSearchController.activity
                                resultActivity.contentResolver.registerContentObserver(
                                    Settings.Secure.getUriFor("default_input_method"),
                                    false,
                                    inputMethodObserver
                                )
                                // Clicks on the blur view go through a DispatchClickListener.
                                imeSearchController.searchBlurView.setOnClickListener(DispatchClickListener(6))
                                // Window insets on the decor view are routed to the controller, so
                                // inset changes such as the keyboard showing reach it.
                                resultActivity.window.decorView.setOnApplyWindowInsetsListener(
                                    WindowInsetsListenerWrapper(imeSearchController, 3)
                                )
                                imeSearchController.postConfigurationChanged()
                            }
                        }
                    }
                }
            }
            LogUtils.i("HomeAct", "initHomeActView, fromTag: ${activity.currentFrom}")
            val searchBarInitializer = HomeCustomSearchAction(activity, 1)
            // The search box is created on the controller's activity and stored on both the
            // controller and this activity, so both refer to the same view.
            val searchBar = SearchBoxView(imeSearchController.activity)
            imeSearchController.searchBoxView = searchBar
            activity.searchBar = searchBar
            // The box's entry ends with the page's enter animation: it then shows the dark words.
            activity.compactAnimEnd.observe(activity, UiEventObserver(searchBar, activity))
            // Full width and wrap-content height (-1, -2) for the search box inside the frame
            // container.
            val param = FrameLayout.LayoutParams(
                -1,
                -2
            )
            // The initializer configures the box before it is added to the frame container.
            searchBarInitializer.invoke(searchBar)
            imeSearchController.frameContainer.addView(imeSearchController.searchBoxView, param)
            // The colors start from the init state and are told whether the IME is currently
            // visible over the search root.
            searchBar.updateColors(
                "init",
                InvalidClickHelper.isImeVisible(
                    imeSearchController.searchRoot,
                    false
                )
            )
            activity.netViewStub = searchHomeView.findViewById(R.id.stub_network_tip_view)
            activity.aiBgViewStub = activity.findViewById(R.id.stub_ai_bg)
            activity.secondaryViewStub = activity.findViewById(R.id.stub_aiso_stop)
            val fragmentContainer =
                searchHomeView.findViewById<FragmentContainerView>(R.id.home_fragment_container)
            // The result fragment is added at index 0 before showFragment selects the page at
            // showPosition, which is 0 after a restore.
            activity.addSearchResultFragment(0, null)
            activity.showFragment(null, activity.showPosition, "initHomeActivityView")
            LogUtils.i(
                "HomeAct",
                "initHomeActView fragShowPos: " + activity.showPosition
            )
            val wallpaper = activity.wallpaperView
            // The background controller, the home animation's views and the four callbacks are set
            // up only when the wallpaper view and the search box's edit text both exist.
            if (wallpaper != null) {
                val homeLayout = activity.searchHomeView
                val searchBarView = activity.searchBar
                if (searchBarView != null && searchBarView.editText != null) {
                    // One controller instance serves as a component, as the activity's
                    // appStateListener and as the animation's background, so all three share its
                    // state.
                    val appStateListener = HomePageBackgroundController(activity, wallpaper)
                    activity.appStateListener = appStateListener
                    activity.addComponent(appStateListener)
                    val homeAnim = activity.getMHomeAnim()
                    homeAnim.mWallpaper = wallpaper
                    homeAnim.mSearchHomeView = homeLayout
                    homeAnim.mContentView = homeLayout.findViewById(R.id.home_layout)
                    homeAnim.searchLayout = homeLayout.findViewById(R.id.rl_search_view)
                    homeAnim.mHomePageBg = appStateListener
                    activity.addCallback(imeSearchController as SearchPanelCallbacks)
                    activity.addCallback(activity.decorContainerMainController)
                    activity.addCallback(MainPageCallback(activity, 1))
                    activity.addCallback(activity.exitListener)
                }
            }
            // On a recreated activity queryString is empty here, because the extras were not read
            // again.
            activity.searchPagePresenter?.onDarkWordClicked(activity.currentFrom, queryString, activity.clickType)
            activity.enableMultiSearch()
            activity.configSearchEditTextDisplayMode()
            // The home view joins the hierarchy only once it is fully wired, and it is still at
            // alpha 0.
            backgroundView.addView(searchHomeView)
            // The blur view is hidden from accessibility services so they skip it.
            activity.homeBackgroundView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            activity.searchViewContainer?.translationListener = activity.translationListener
            // The lazy part of setup is handed to the split-init hook rather than run here, and
            // the returned registration is kept on the activity.
            activity.splitInitRegistration = DeviceHelperDelegate.instance
                .delegate.registerSpiltInit { HomeActivityLazyInit(activity, 3).invoke() }
            // The flag keeps the activity from being added twice as an observer of the process
            // lifecycle, which outlives any single activity.
            if (!activity.isProcessObserverAdded) {
                activity.isProcessObserverAdded = true
                ProcessLifecycleOwner.get()
                    .lifecycle.addObserver(activity)
            }

            // Each switch defaults to true when nothing is stored, and two of them read a primary
            // key with a fallback key. An exception stops the remaining reads and is only logged,
            // so the later switches keep their earlier values.
            try {
                SearchSwitches.searchNotePad =
                    SettingCompat.getSwitchWithFallback("searchNotePad", "searchMemo", true)
                SearchSwitches.searchMms = SharePrefUtil.getBooleanPref("searchMms", true)
                SearchSwitches.searchContact = SharePrefUtil.getBooleanPref("searchContact", true)
                SearchSwitches.searchCalendar = SharePrefUtil.getBooleanPref("searchCalendar", true)
                SearchSwitches.searchSetting = SharePrefUtil.getBooleanPref("searchSetting", true)
                SearchSwitches.searchFile =
                    SettingCompat.getSwitchWithFallback("searchFile", "searchNotepad", true)
                SearchSwitches.searchEmail = SharePrefUtil.getBooleanPref("searchEmail", true)
                SearchSwitches.searchExtra = SharePrefUtil.getBooleanPref(SharePrefUtil.storageMode, true)
                SearchSwitches.searchGallery = SharePrefUtil.getBooleanPref("searchGallery", true)
                SearchSwitches.searchHnCollect = SharePrefUtil.getBooleanPref("searchHnCollect", true)
                SearchSwitches.searchAppRecommend = SharePrefUtil.getBooleanPref("searchAppRecommend", true)
                SearchSwitches.searchAdCard = SharePrefUtil.getBooleanPref("searchAdCard", true)
            } catch (e: Exception) {
                LogUtils.e("UserSettingUtils", e)
            }
            // Bound to the activity's lifecycle, so privacy events stop arriving once the activity
            // is destroyed.
            LiveEventBus.get("RECOMMEND_PRIVACY_EVENT", String::class.java)
                .observe(activity, activity.privacyLifecycle.recommendObserver.value)
            // Register the headset (audio becoming noisy) receiver only once
            val headSetHolder = HeadSetReceiverManager.instance
            LogUtils.e("HeadSetReceiver", "HeadSetReceiver registered")
            // Follows the same once-only pattern as the package receiver, but is registered
            // against the activity rather than the application context. The filter matches only
            // the audio-becoming-noisy broadcast, which is sent when audio is about to move to the
            // speaker, for example when a headset is unplugged.
            if (headSetHolder.receiver == null) {
                try {
                    val receiver = `HeadSetReceiver$registeredReceiver$1`()
                    val filter = IntentFilter()
                    filter.addAction("android.media.AUDIO_BECOMING_NOISY")
                    ReceiverCompat.registerReceiverCompat(activity, receiver, filter, null, null, 2)
                    headSetHolder.receiver = receiver
                } catch (e: Exception) {
                    LogUtils.e("HeadSetReceiver", "HeadSetReceiver registeredReceiver is error", "", e)
                }
            }
            activity.aiViewModel.value.loadDarkWordsFor(activity, WelcomePageState.shown)

            activity.mIsStopped = true
            // getTopInfo runs on the IO dispatcher in the lifecycle scope, so it is cancelled when
            // the activity is destroyed.
            activity.lifecycleScope.launch(Dispatchers.IO) { getTopInfo() }
            val closeDialogObserver = HomeEventObserver2(activity, 0)
            // observeForever ignores the activity's lifecycle, so this observer stays subscribed
            // until it is removed explicitly. It is kept in closeDialogObserver.
            LiveEventBus.get(
                "android.intent.action.CLOSE_SYSTEM_DIALOGS_fake",
                Any::class.java
            ).observeForever(closeDialogObserver)
            activity.closeDialogObserver = closeDialogObserver
        }
        // Runs for every activity, even one without the blur background. The lazy observer is
        // created here on first access, and onDestroy removes that same instance.
        NetworkStateManager.observe(this, observerLazy.value as Observer<Any?>)
        CrossNetworkManager.addStatusListener(statusListener)
        // Only on pads; onDestroy unregisters under the same check.
        if (DeviceUtil2.isPadFlag()) DeviceHelperDelegate.instance
            .registerFoldableState(foldableStateListener)
        LogUtils.i("BaseActivity", "onCreate end ")
    }

    /**
     * The IO step onCreate launches once the page is wired. No file of the tree shows a body for
     * it, so it logs the step only.
     */
    private fun getTopInfo() {
        LogUtils.i("BaseActivity", "getTopInfo")
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Called only for configuration changes the activity handles without being recreated; the
     * orientation rules are applied again each time.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        this.updateScreenOrientation()
    }

    /**
     * Pads, tablets and devices where isFeatureK is true may rotate freely. Every other device is
     * locked to portrait.
     */
    fun updateScreenOrientation() {
        requestedOrientation =
            if ((DeviceUtil2.isPadOrTablet() || DeviceUtil2.isFeatureK()))
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }


    /**
     * Created on first access from the dialog init action. Both the observe and the remove calls
     * cast the same value to an Observer, so the two calls use one instance.
     */
    val observerLazy: Lazy<Any?> = lazy(DialogInitAction(this, 9))
    /**
     * Built once per instance at construction, before onCreate runs, and used both to register and
     * to unregister foldable state on pads.
     */
    val foldableStateListener: Any? =
        DeviceHelperDelegate.instance.delegate.getFoldableStateListener(FoldableStateCallback(5))

    /**
     * After super.onDestroy the listeners added in onCreate are removed, and the home views are
     * detached from the blur background and its background drawable cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i("BaseActivity", "onDestroy")
        if (DeviceUtil2.isPadFlag()) {
            DeviceHelperDelegate.instance
                .unregisterFoldableState(foldableStateListener)
        }
        NetworkStateManager.removeObserver(observerLazy.value as Observer<Any?>)
        CrossNetworkManager.removeStatusListener(statusListener)
        if (blurBackgroundView != null) {
            blurBackgroundView!!.removeAllViews()
        }
        if (blurBackgroundView != null) {
            blurBackgroundView!!.background = null
        }
    }

    /**
     * Fullscreen is cleared in portrait and on fold-screen devices, set in every other phone case,
     * and left untouched on pads or tablets. The flags change before super.onResume.
     */
    final override fun onResume() {
        if (DeviceUtil2.isPadOrTablet()) {
            LogUtils.i("BaseActivity", "setStatusBar tablet doesn't set status bar")
        } else if (ScreenUtils.getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            LogUtils.i("BaseActivity", "setStatusBar PORTRAIT clearFlags")
        } else if (DeviceUtil2.isFoldScreenFlag()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            LogUtils.i("BaseActivity", "setStatusBar tahiti expand clearFlags")
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            LogUtils.i("BaseActivity", "setStatusBar phone addFlags")
        }
        super.onResume()
    }

    /**
     * Created at construction with this activity. onCreate adds it to CrossNetworkManager and
     * onDestroy removes it.
     */
    val statusListener = NetworkStatusListener(this, 1)

    /**
     * Set in onCreate from R.id.wallpaper. When present, it is passed to the background controller
     * and the home animation.
     */
    var wallpaperView: HomeWrapperView? = null
    /**
     * Holds the home view once onCreate builds it. onDestroy removes its children and clears its
     * background.
     */
    var blurBackgroundView: LinearLayout? = null

    companion object {
        const val initialValue = 0
    }
}
