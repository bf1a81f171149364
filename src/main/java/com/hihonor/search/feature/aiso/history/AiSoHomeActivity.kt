/*
 * Runs an AI search home page in one of two looks, chosen by isAgentMode: an agent look with its
 * own background and menu items, or a wallpaper look with inverse text colours. onCreate reads the
 * sp values, sets the page id and theme, inflates the binding, styles and wires the views,
 * computes paddings, registers observers and loads data. onDestroy undoes those registrations. A
 * submitted query goes through launchSearchQuery, which finishes this page and opens a deep link.
 * Every other close goes through the overridden finish, which defers to lifecycleScope and picks
 * its close animation from entered.
 */
package com.hihonor.search.feature.aiso.history

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ActionMenuView

import androidx.activity.viewModels
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.hihonor.search.NetWorkNoticeTipView
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.data.model.AisoLLM
import com.hihonor.search.feature.aiso.receiver.LanguageReceiver
import com.hihonor.search.feature.setting.AiSearchSettingActivity
import com.hihonor.search.feature.setting.SettingsAboutActivity
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.hihonor.servicecore.utils.isRTL
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.AgentResumeTask
import unnamed.AgentViewModel
import unnamed.ActivityProvider
import unnamed.AiSoHomeViewModel
import unnamed.AiSoLogo
import unnamed.AppConfigSwitch
import unnamed.AisoHomeBinding
import unnamed.BaseSearchActivity
import unnamed.ChildModeCallback as ChildModeListener
import unnamed.HostHolder
import unnamed.ClickListener
import unnamed.AppConfig
import unnamed.DeviceHelperDelegate
import unnamed.DeviceUtil2
import unnamed.HomeClickListener
import unnamed.WindowInsetsListenerWrapper
import unnamed.ViewPostTask
import unnamed.DeferredActionRunnable2
import unnamed.MenuVisibilityListener
import unnamed.NetTipStyle
import com.hihonor.search.base.listener.NetworkStateManager
import unnamed.ActivityLauncher
import unnamed.TernaryCallbackDispatcher
import unnamed.ScreenUtils
import unnamed.SearchEditorActionListener
import unnamed.SearchInputHelper
import unnamed.InvalidClickHelper
import unnamed.FixedWidthSpan
import unnamed.StatusBarUtils
import unnamed.FeedClickListener
import unnamed.WallpaperHelper
import unnamed.WallpaperSource
import unnamed.UiEventObserver
import unnamed.Tracking
import unnamed.findLifecycleOwner
import unnamed.CoroutineLauncher
import com.hihonor.servicecore.utils.AppUtils
import unnamed.openAiHistory
import unnamed.setLanguageChanged
import unnamed.AnalyticsHolder
import unnamed.CacheUtils
import unnamed.setImageTint

/**
 * Registered with HostHolder as a mode callback at the end of onCreate and removed in onDestroy,
 * so child-mode changes reach it only while it is alive.
 */
@NBSInstrumented
class AiSoHomeActivity : BaseSearchActivity(), ChildModeListener {

    companion object {

        const val DEFAULT_MODE = 0

        /**
         * Blank queries, whether empty or whitespace only, return before anything happens.
         * Otherwise the page closes through superFinish, which skips the deferred overridden
         * finish and its close animation. The deep link is then started and this method's own
         * slide animation is applied.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun launchSearchQuery(queryText: String, activity: AiSoHomeActivity, clickArea: String) {
            if (queryText.isBlank()) return
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            // The DeferredActionRunnable2 is posted to headerLayout, so it runs on a later UI loop pass,
            // after this method has returned.
            activity.binding.title.post(DeferredActionRunnable2(activity, screenHeight, 6))
            val intent = Intent(Intent.ACTION_VIEW).apply {
                putExtra("from", "H30")
                // The llm code falls back to an empty string when agentModeArgs is null or its
                // llmCode is null or empty, so the URL then carries "llm_code=" with no value.
                val llmInfo = activity.agentModeArgs?.llmCode
                val llmCode = if (!llmInfo.isNullOrEmpty()) {
                    llmInfo
                } else {
                    ""
                }
                // The background animation's progress at this moment is written into the URL as
                // lottieProgress; the query text is percent-encoded, so "a b" becomes "a%20b".
                val progress = activity.binding.aiBackgroundAnimation.progress
                data = Uri.parse(
                    "honorsearch://com.hihonor.search/home?page=3&searchAnim=0&query=${Uri.encode(queryText)}" +
                        "&type=ai&llm_code=$llmCode&from=ai_entry_page&click_area=$clickArea" +
                        "&lottieProgress=$progress"
                )
            }
            // The activity finishes before the new one starts; the pending transition set
            // afterwards applies to this launch and replaces the default one.
            activity.superFinish()
            ActivityLauncher.startActivityWithCallbacks(
                ActivityLauncher.INSTANCE, intent, activity, 0, 0, 0, false, false, null, null, null, 988
            )
            activity.overridePendingTransition(R.anim.slide_alpha_enter, R.anim.slide_down_exit)
        }

        /**
         * When the enter animation has finished (entered is true), the device delegate's close
         * animations are used; otherwise the page closes with no animation. The method is reached
         * from finish() through runAction.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun finishWithTransition(activity: AiSoHomeActivity) {
            activity.superFinish()
            LogUtils.i("AiSoHomeActivity", "finish ${activity.entered}")
            if (activity.entered) {
                val delegate = DeviceHelperDelegate.instance.delegate
                activity.overridePendingTransition(
                    delegate.getActivityCloseEnter(), delegate.getActivityCloseExit()
                )
            } else {
                activity.overridePendingTransition(0, 0)
            }
        }
    }

    @JvmField
    var resumed = false
    /**
     * Entered is false after a fresh create and true after a restore from saved state or once
     * onEnterAnimationComplete runs; it chooses the close animation in finishWithTransition.
     */
    var entered = false

    var initialized = true
    /**
     * Read and cleared in onEnterAnimationComplete; when it is true and the soft keyboard is not
     * showing at that moment, the keyboard is requested again.
     */
    var pendingKeyboard = false
    /**
     * When set, the next onResume applies the slide enter transition and clears the flag, so the
     * transition is applied once.
     */
    var pendingEnterTransition = false
    /**
     * Screen width stored by the last updateLayoutPadding; onConfigurationChanged compares against
     * it to redo paddings on phones only when the width really changed.
     */
    var lastWidth = 0
    var agentModeArgs: AisoLLM? = null
    val homeViewModel: AiSoHomeViewModel by viewModels()
    val agentViewModel: AgentViewModel by viewModels()
    /**
     * Assigned in onCreate right after setContentView; onActivityResult checks isInitialized
     * before touching it.
     */
    lateinit var binding: AisoHomeBinding
    var netNoticeView: NetWorkNoticeTipView? = null
    var spId = ""
    var spName = ""
    /**
     * Each observer is created once by ActivityProvider with its own index. Reading .value always
     * returns the same instance, so the observer registered in onCreate is the very one removed in
     * onDestroy.
     */
    val statusObserver: Lazy<Observer<Any>> = lazy(ActivityProvider(this, 1) as () -> Observer<Any>)
    val resultObserver: Lazy<Observer<Any>> = lazy(ActivityProvider(this, 2) as () -> Observer<Any>)
    val errorObserver: Lazy<Observer<Any>> = lazy(ActivityProvider(this, 3) as () -> Observer<Any>)
    var actionMenuView: View? = null
    /**
     * Defaults to H37 and is set again in onCreate (H43 in agent mode); it is returned in the
     * activity result and sent with every click and sp report.
     */
    @JvmField
    var pageId = "H37"
    /** The system's dark mode as the page was created (a mode change recreates it); the wallpaper observer reads it. */
    @JvmField
    var isDarkMode = false
    /**
     * The delay, in milliseconds, before the ViewPostTask runs on the search box, both on a fresh
     * create and after returning from page H44.
     */
    val postDelayMillis = 300L

    /**
     * The mode value is ignored; only a call with notify set closes the page, through the
     * overridden finish.
     */
    override fun onChildModeChanged(mode: Int, notify: Boolean) {
        if (notify) {
            LogUtils.i("AiSoHomeActivity", "close in childmode")
            finish()
        }
    }

    /**
     * lifecycleScope runs on the main thread and is cancelled when the activity is destroyed, so
     * an action requested after that point never runs.
     */
    fun runAction(action: () -> Unit) {
        lifecycleScope.launch {
            action()
        }
    }

    /**
     * The real platform finish happens only inside finishWithTransition via superFinish; calling
     * super.finish here as well would close the page twice.
     */
    override fun finish() {
        runAction { finishWithTransition(this) }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 1010101 is the request code used for the settings and about pages in
            // onOptionsItemSelected, so only their OK results are handled here. Any exception
            // inside the H44 branch is swallowed by runCatching.
            if (requestCode == 1010101) {
                val pageId = SafeIntent(data).getStringExtra("page_id")
                LogUtils.i("AiSoHomeActivity", "exposure in onActivityResult pageId=$pageId")
                CacheUtils.reportSpInfo(pageId ?: "", CoroutineLauncher.getPageName(pageId), this@AiSoHomeActivity.pageId)
                runCatching {
                    // Coming back from page H44 clears the search text and posts the same delayed
                    // ViewPostTask that onCreate uses on a fresh start.
                    if (pageId == "H44" && this@AiSoHomeActivity::binding.isInitialized) {
                        val edit = binding.searchEditText
                        binding.searchEditText.setText("")
                        edit.postDelayed(ViewPostTask(edit, 0), postDelayMillis)
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Uses the same orientation rule as onCreate: free rotation on tablets and expanded
        // foldables, portrait lock everywhere else.
        requestedOrientation = if (DeviceUtil2.isTablet() || DeviceUtil2.isFoldExpanded()) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        LogUtils.i("AiSoHomeActivity", "onConfigChg ori:${newConfig.orientation}")
        // Paddings are always recomputed on foldables, tablets and freeform windows; other devices
        // recompute only when the width differs from lastWidth. The wallpaper is refreshed only
        // outside agent mode.
        if (DeviceUtil2.isFoldable() || DeviceUtil2.isTablet() || isFreeformMode ||
            lastWidth != ScreenUtils.getScreenWidth(this)
        ) {
            updateLayoutPadding()
            if (!isAgentMode) WallpaperHelper.refreshWallpaper(WallpaperSource.ON_CONFIGURATION)
        }
    }


    /**
     * Derives the horizontal paddings for the content, network tip, toolbar and search box, the
     * title's top padding and the background animation margins from the current screen width. It
     * also stores that width in lastWidth. Content, net tip and toolbar paddings start at 0 and
     * stay 0 in every branch that doesn't set them.
     */
    fun updateLayoutPadding() {
        val windowWidth = ScreenUtils.getScreenWidth(this)
        lastWidth = windowWidth
        var contentPadding = 0
        var netTipPadding = 0
        var toolbarPadding = 0
        val density = Resources.getSystem().displayMetrics.density
        // The column system built from this spec string supplies suggestWidth and the column and
        // gutter sizes that centre the content on wider screens.
        val columnSystem = HwColumnSystem(
            this, "c4m12g8-c8m24g8-c10m24g8", windowWidth, ScreenUtils.getScreenHeight(this), density
        )
        val mSuggestWidth = columnSystem.suggestWidth
        // A second column system, forced to column type 4, is used only for the search box width
        // further down.
        val singleColumnSystem = HwColumnSystem(this)
        singleColumnSystem.columnType = 4
        // In compact mode only the network tip gets the default start padding; content and toolbar
        // keep 0.
        if (!isCompactMode) {
            if (isFreeformMode) {
                // For a freeform window at least 600dp wide, the tip and toolbar centre the
                // suggested width: a 2000px window with suggestWidth 1400 gives 300px on each
                // side. Narrower windows use the default start dimension.
                netTipPadding = if (ScreenUtils.pxToDp(this, windowWidth.toFloat()) >= 600) {
                    (windowWidth - mSuggestWidth) / 2
                } else {
                    resources.getDimensionPixelSize(R.dimen.magic_dimens_default_start)
                }
                toolbarPadding = netTipPadding
            } else if (DeviceUtil2.isWideScreen()) {
                LogUtils.i("AiSoHomeActivity", "screen width $windowWidth")
                // Content is centred on getColumnWidth(10) plus nine gutters. For example, if
                // getColumnWidth(10) is 1800 and the gutter is 24, that span is 2016, and a 2400px
                // screen gets 192px on each side. The tip and toolbar reuse this value.
                contentPadding =
                    (windowWidth - (columnSystem.getColumnWidth(10) + columnSystem.gutter * 9).toInt()) / 2
                netTipPadding = contentPadding
                toolbarPadding = netTipPadding
            } else {
                // In the default case only the tip is centred on suggestWidth; large screens add
                // ui_8_dip to it and give the toolbar ui_8_dip, while content keeps 0.
                netTipPadding = (windowWidth - columnSystem.suggestWidth) / 2
                if (DeviceUtil2.isLargeScreen()) {
                    toolbarPadding = resources.getDimensionPixelSize(R.dimen.ui_8_dip)
                    netTipPadding += resources.getDimensionPixelSize(R.dimen.ui_8_dip)
                }
            }
        } else {
            netTipPadding = resources.getDimensionPixelSize(R.dimen.magic_dimens_default_start)
        }
        // add splite screen padding

        val displayId = windowManager.defaultDisplay.displayId
        // Split-screen insets are added on the start and end sides of content, tip and toolbar;
        // with no split info both are 0.
        val splitInfo = DeviceHelperDelegate.instance.delegate.getPendingSplitInfo(displayId)
        val start = splitInfo?.left ?: 0
        val end = splitInfo?.right ?: 0
        binding.let { v ->
            v.contentLayout.setPadding(
                start + contentPadding,
                v.contentLayout.paddingTop,
                end + contentPadding,
                v.contentLayout.paddingBottom
            )
            v.netTipLayout.setPadding(
                start + netTipPadding,
                v.netTipLayout.paddingTop,
                netTipPadding + end,
                v.netTipLayout.paddingBottom
            )
            v.toolbar.setPadding(
                start + toolbarPadding,
                v.toolbar.paddingTop,
                end + toolbarPadding,
                v.toolbar.paddingBottom
            )
        }
        // The search box is centred on the single-column suggested width, then pulled out on each
        // side by the small floating-capsule corner radius.
        val searchViewHorizontalPadding = (windowWidth - singleColumnSystem.suggestWidth) / 2 -
            resources.getDimensionPixelSize(R.dimen.magic_corner_radius_floatingcapsule_small)
        binding.searchViewLayout.let {
            it.setPadding(
                searchViewHorizontalPadding,
                it.paddingTop,
                searchViewHorizontalPadding,
                it.paddingBottom
            )
        }
        // The branches are tested in order, so a device that is both wide-screen and a tablet gets
        // ui_12_dip, not ui_100_dip.
        val paddingTop = when {
            DeviceUtil2.isWideScreen() -> resources.getDimensionPixelSize(R.dimen.ui_12_dip)
            DeviceUtil2.isTablet() -> resources.getDimensionPixelSize(R.dimen.ui_100_dip)
            DeviceUtil2.isFoldExpanded() -> resources.getDimensionPixelSize(R.dimen.ui_12_dip)
            else -> resources.getDimensionPixelSize(R.dimen.ui_24_dip)
        }
        binding.title.let {
            it.setPadding(
                it.paddingLeft,
                paddingTop,
                it.paddingRight,
                it.paddingBottom
            )
        }

        // Only the visible animation gets margins (agent mode hides it in onCreate). The negative
        // margins push it past both edges: on a 1080px phone each margin is -810px.
        binding.aiBackgroundAnimation.apply {
            if (visibility == View.VISIBLE) {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                val mScreenWidth = ScreenUtils.getScreenWidth(this@AiSoHomeActivity)
                val margin = when {
                    DeviceUtil2.isWideScreen() -> 0
                    DeviceUtil2.isFoldExpanded() -> (-mScreenWidth * 0.25f).toInt()
                    else -> (-mScreenWidth * 0.75f).toInt()
                }
                params.leftMargin = margin
                params.rightMargin = margin
                layoutParams = params
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must come before content is set, so it runs even ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        // Saved state wins over the intent. If reading the intent extra throws, the error is
        // logged and an empty string is used, and a null result also becomes empty.
        spId = savedInstanceState?.getString("sp_id") ?: (try {
            intent.getStringExtra("sp_id")
        } catch (e: Throwable) {
            LogUtils.e(e)
            ""
        }).orEmpty()
        spName = savedInstanceState?.getString("sp_name") ?: (try {
            intent.getStringExtra("sp_name")
        } catch (e: Throwable) {
            LogUtils.e(e)
            ""
        }).orEmpty()
        pageId = if (isAgentMode) "H43" else "H37"

        val rootView = window.decorView
        // This decor-view insets listener is cleared again in onDestroy.
        rootView.setOnApplyWindowInsetsListener(WindowInsetsListenerWrapper(this, 1))
        requestedOrientation = if (DeviceUtil2.isTablet() || DeviceUtil2.isFoldExpanded()) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // The result is set up front, so whoever started this page receives OK with this page_id
        // however it closes.
        setResult(Activity.RESULT_OK, Intent().putExtra("page_id", pageId))

        // setTheme runs before the binding is inflated further down, so the inflated views pick up
        // the chosen theme. Agent mode also lays out behind the status bar and marks the agent
        // view model inactive.
        if (isAgentMode) {
            rootView.systemUiVisibility =
                rootView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            setTheme(DeviceHelperDelegate.instance.getThemeStyleIdentifier(this, "Theme.Magic.NoActionBar", null))
            agentViewModel.setActive(false)
        } else {
            StatusBarUtils.setLightSystemUi(this)
            setTheme(DeviceHelperDelegate.instance.getThemeStyleIdentifier(this, "Theme.Magic.Dark.NoActionBar", null))
        }
        val binding = AisoHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.fitsSystemWindows = false
        this.binding = binding
        // Must follow the assignment to this.binding just above, because inflateHomeNetView reads
        // the property.
        inflateHomeNetView()
        if (isAgentMode) {
            binding.logo.visibility = View.GONE
        } else {
            // The logo is shown only when AiSoLogo returns a resource id; a failure to set that
            // image is logged and the logo stays visible, while a null id hides it.
            binding.logo.visibility = AiSoLogo.getLogoResId()?.let {
                runCatching { binding.logo.setImageResource(it) }.onFailure {
                    LogUtils.e("AiSoHomeActivity", "setImageRes err")
                }
                View.VISIBLE
            } ?: View.GONE
        }

        // The toolbar title is emptied before setActionBar so the action bar shows no title text.
        binding.toolbar.title = ""
        setActionBar(binding.toolbar)
        actionBar?.setDisplayHomeAsUpEnabled(true)

        binding.let { v ->
            val isAgentMode = this@AiSoHomeActivity.isAgentMode

            val homeAnimView = v.shimmerLayout
            val backgroundImage = v.blurBackground

            if (isAgentMode) {
                v.aiBackgroundAnimation.apply {
                    visibility = View.GONE
                    cancelAnimation()
                }
                backgroundImage.visibility = View.GONE
                v.root.setBackgroundResource(R.drawable.aiso_agent_bg)
                v.logo.apply {
                    setImageResource(R.mipmap.ic_ai_answer_agent)
                    scaleX = if (isRTL()) -1.0f else 1.0f
                }
                homeAnimView.decoVisible = false
                v.aiRecommendWordLayout.setBackgroundResource(R.drawable.bg_ai_recommend_word_agent_item)
                v.aiRecommendWordView.apply {
                    setItemBackgroundResId(R.drawable.bg_ai_recommend_word_agent_item)
                    setItemTextColorResId(R.color.magic_text_primary)
                }
            } else {
                // The current wallpaper bitmap is used if there is one, otherwise the default
                // bitmap for the present dark mode. The dark-mode value recorded here is what the
                // wallpaper observer later compares against.
                val wallpaperBitmap = WallpaperHelper.currentWallpaper?.bitmap
                    ?: WallpaperHelper.getDefaultBitmap(WallpaperHelper.isDarkMode())
                backgroundImage.setImageBitmap(wallpaperBitmap)
                isDarkMode = WallpaperHelper.isDarkMode()
                findLifecycleOwner(this@AiSoHomeActivity)?.let {
                    WallpaperHelper.getWallpaperLiveData().observe(it, UiEventObserver(v, this@AiSoHomeActivity, 2))
                }
                homeAnimView.startShimmer()
                // Non-agent mode draws over the wallpaper, so titles, search text, hints and icon
                // tints use the inverse text colours.
                val searchTextColor = getColor(R.color.magic_text_primary_inverse)
                val hintTextColor = getColor(R.color.magic_text_hint_inverse)

                val textColorId = getColor(R.color.magic_text_primary_inverse)
                val secondaryTextColor = getColor(R.color.magic_text_secondary_inverse)

                v.searchEditText.setTextColor(searchTextColor)
                v.searchEditText.setHintTextColor(hintTextColor)

                v.titleText.setTextColor(getColor(R.color.magic_text_primary_inverse))

                v.subTitleText.setTextColor(secondaryTextColor)

                v.searchText.apply {
                    setTextColor(getColor(R.color.magic_text_primary_inverse))
                    compoundDrawableTintList = ColorStateList.valueOf(getColor(R.color.magic_text_primary_inverse))
                }

                v.llmText.setTextColor(textColorId)
            }
        }
        actionBar?.addOnMenuVisibilityListener(MenuVisibilityListener(this))
        binding.let { v ->
            v.llmText.setOnClickListener(FeedClickListener(16, v, this))
            v.logo.setOnClickListener(HomeClickListener(this, 0))
            v.searchText.setOnClickListener(HomeClickListener(this, 1))
            v.aiRecommendWordView.setOnItemClickListener(TernaryCallbackDispatcher(this, 1))
            v.searchEditText.setOnEditorActionListener(SearchEditorActionListener(v, this))
        }
        // Runs after all views are styled and the toolbar is set, so paddings apply to the final
        // layout.
        updateLayoutPadding()
        @Suppress("UNCHECKED_CAST")
        NetworkStateManager.observeNetworkChange(statusObserver.value as Observer<Boolean?>, this)
        homeViewModel.resultLiveData.observe(this, resultObserver.value)
        homeViewModel.errorLiveData.observe(this, errorObserver.value)
        // A fresh start reports sp info and prepares the search input: an empty spId reports with
        // spName, otherwise the name is looked up from spId. A restore only reloads data and
        // treats the enter animation as already done.
        if (savedInstanceState == null) {
            homeViewModel.resetState()
            homeViewModel.loadData()
            if (spId.isEmpty()) {
                CacheUtils.reportSpInfo("", spName, pageId)
            } else {
                CacheUtils.reportSpInfo(spId, CoroutineLauncher.getPageName(spId), pageId)
            }
            entered = false
            binding.let { v ->
                v.searchEditText.let { keyword ->
                    SearchInputHelper.setupInput(keyword, isAgentMode)
                    keyword.postDelayed(ViewPostTask(keyword, 0), postDelayMillis)
                }
            }
        } else {
            homeViewModel.resetState()
            homeViewModel.loadData()
            entered = true
        }
        // Removed again in onDestroy, matching the addModeCallback here.
        HostHolder.instance.addModeCallback(this)
    }

    /**
     * Menu items are handled by position: 1 is the AI PPT entry, and 2 to 4 exist for agent mode
     * only. Position 3 is the shortcut item, which is also why the shortcut handler reads
     * getItem(3).
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_ai_home, menu)
        menu?.apply {
            if (size() > 1) {
                val aippt = getItem(1)
                // The case-insensitive replace turns "AiPPT" into "Ai PPT" for the item's content
                // description.
                aippt?.contentDescription = resources.getString(R.string.setting_ai_ppt_works)
                    .replace("AiPPT", "Ai PPT", true)
                // aippt是否展示
                getItem(1)?.apply {
                    // The AI PPT entry is visible only when both config switches are on, the
                    // device is not in basic mode and the com.hihonor.quickengine package is
                    // installed.
                    val isQeNew = AppConfig.instance.isWpsAiPpt() && AppConfig.instance.isAiPpt() && !DeviceUtil2.isBasicMode() &&
                        AppUtils.isAppInstalled("com.hihonor.quickengine")
                    isVisible = isQeNew
                }
                if (!isAgentMode) {
                    getItem(2)?.isVisible = false
                    getItem(3)?.isVisible = false
                    getItem(4)?.isVisible = false
                }
            }
        }

        val container = binding.toolbar
        // The first ActionMenuView child of the toolbar, or null if none exists yet; the shortcut
        // handler later clears the red-dot background through it.
        actionMenuView = container.children.filterIsInstance<ActionMenuView>().firstOrNull()
        // Until the shortcut has been added, the agent menu marks it with a red dot. The title
        // gets an 8dp fixed-width zero-width space, then a zero-width space drawn as the dot
        // image, and the menu button also gets a red-dot background.
        if (isAgentMode && !AppConfigSwitch.AI_SHORTCUT_CACHE.isAiShortcutAdded()) {
            menu?.let {
                it.getItem(3)?.title = SpannableStringBuilder(getString(R.string.setting_pin_shortcut)).apply {
                    val padding = FixedWidthSpan(ScreenUtils.dp2px(this@AiSoHomeActivity, 8f))
                    val bitMap = ImageSpan(this@AiSoHomeActivity, R.drawable.ic_red_dot6, ImageSpan.ALIGN_CENTER)
                    append("\u200B", padding, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append("\u200B", bitMap, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            actionMenuView?.setBackgroundResource(R.drawable.action_menu_red_dot)
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Undoes each registration made in onCreate, using the same lazily created observer instance
     * that was registered.
     */
    override fun onDestroy() {
        window.decorView.setOnApplyWindowInsetsListener(null)
        @Suppress("UNCHECKED_CAST")
        NetworkStateManager.removeNetworkObserver(statusObserver.value as Observer<Boolean?>)
        HostHolder.instance.removeModeCallback(this)

        super.onDestroy()
    }

    /**
     * Marks the enter animation as done and retries the keyboard request that was deferred during
     * entry. Errors from that retry are logged, and pendingKeyboard is cleared in every case.
     */
    override fun onEnterAnimationComplete() {
        LogUtils.i(
            "AiSoHomeActivity",
            "onEnterAnimationComplete $entered ,$pendingKeyboard"
        )
        super.onEnterAnimationComplete()
        entered = true
        val open = InvalidClickHelper.isSoftInputShown(window.decorView, false)
        if (pendingKeyboard && !open) {
            LogUtils.i("AiSoHomeActivity", "enterEnd try openKb again")
            try {
                binding.searchEditText.let {
                    it.isFocusable = true
                    it.isFocusableInTouchMode = true
                    it.requestFocus()
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(it, 0)
                }
            } catch (th: Throwable) {
                LogUtils.i("AiSoHomeActivity", "try openKb again error $th")
            }
        }
        pendingKeyboard = false
    }

    /**
     * Each handled item reports its click type through trackClick. The method returns false for
     * every item, handled ones included.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                trackClick("39")
            }
            R.id.menu_history -> {
                openAiHistory(this, pageId, isAgentMode)
                trackClick("43")
            }
            R.id.menu_ppt -> {
                CacheUtils.openAiPptWorks(this)
                trackClick("44")
            }
            R.id.menu_setting -> {
                // Settings and about both use request code 1010101, so their results come back to
                // onActivityResult.
                ActivityLauncher.startActivityWithCallbacks(
                    ActivityLauncher.INSTANCE,
                    Intent(this, AiSearchSettingActivity::class.java).apply {
                        putExtra("tp_id", pageId)
                        putExtra("IS_YOYO_AGENT", isAgentMode)
                    },
                    this, 1010101, 0, 0, false, false, null, null, null, 984
                )
                trackClick("46")
            }
            R.id.menu_about -> {
                ActivityLauncher.startActivityWithCallbacks(
                    ActivityLauncher.INSTANCE,
                    Intent(this, SettingsAboutActivity::class.java).apply {
                        putExtra("tp_id", pageId)
                        putExtra("IS_YOYO_AGENT", isAgentMode)
                    },
                    this, 1010101, 0, 0, false, false, null, null, null, 984
                )
                trackClick("47")
            }
            // Adding the shortcut removes the red dot and resets item 3's title to the plain
            // string, dropping the spans. It then records the shortcut as added, so later menus no
            // longer show the dot.
            R.id.menu_shortcut -> {
                // 移除dot
                actionMenuView?.background = null
                val menuItem = binding.toolbar.menu.getItem(3)
                menuItem?.setTitle(getString(R.string.setting_pin_shortcut))
                LanguageReceiver.updateShortcut(this, true)
                setLanguageChanged(this, false)
                AppConfigSwitch.AI_SHORTCUT_CACHE.putValue("key_ai_shortcut_added", true)
                trackClick("74")
                AnalyticsHolder.reportGuide(pageId, "corner_mark", "add_to_desktop", "0")
            }
            else -> { }
        }
        return false
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        if (pendingEnterTransition) {
            overridePendingTransition(R.anim.slide_alpha_enter, DeviceHelperDelegate.instance.delegate.getWallpaperOpenExit())
            pendingEnterTransition = false
        }
        if (isAgentMode) {
            // Every resume in agent mode launches AgentResumeTask on the IO dispatcher within
            // lifecycleScope.
            lifecycleScope.launch(Dispatchers.IO, block = AgentResumeTask(this, null))
        }
    }

    /**
     * Sends a click event with tp_id and click_type; linkedMapOf keeps the two keys in that order.
     */
    fun trackClick(type: String) {
        Tracking.tracker.onEvent(
            "881301010065", linkedMapOf(
                "tp_id" to pageId, "click_type" to type
            )
        )
    }

    fun inflateHomeNetView() {
        binding.let {
            LogUtils.i("AiSoHomeActivity", "homeNetView inflate")
            // A ViewStub can be inflated only once, because it leaves its parent, so this must run
            // just once per binding; onCreate is the single caller.
            netNoticeView = it.networkTipStub.inflate() as NetWorkNoticeTipView?
            netNoticeView?.let { noticeView ->
                noticeView.setContentStyle(NetTipStyle.getContentStyle())
                if (isAgentMode) {
                    setImageTint(noticeView.binding.tipIcon, R.color.magic_color_primary)
                    noticeView.binding.titleText.setTextColor(noticeView.context.getColor(R.color.magic_text_primary))
                    noticeView.binding.settingText.setTextColor(noticeView.context.getColor(R.color.magic_text_primary))
                    setImageTint(noticeView.binding.rightArrow, R.color.magic_primary)
                    noticeView.setBackgroundResource(R.drawable.bg_ai_recommend_word_agent_item)
                } else {
                    noticeView.setBackgroundResource(R.drawable.search_card_bg)
                }
                // Only a non-negative index opens the wireless settings; negative indexes are
                // logged and ignored.
                noticeView.clickListener = object : ClickListener {
                    override fun onClick(view: View, idx: Int, state: Int) {
                        LogUtils.i("AiSoHomeActivity", "idx: $idx  state: $state")
                        if (idx >= 0) {
                            ActivityLauncher.openWirelessSettings(this@AiSoHomeActivity)
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the keyboard and clears focus only when the search box is attached to a window; any
     * exception is logged instead of thrown.
     */
    fun closeIme() {
        LogUtils.i("AiSoHomeActivity", "closIme ")
        runCatching {
            val edit = binding.searchEditText
            if (edit.windowToken != null) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(edit.windowToken, 0)
                edit.clearFocus()
            }
        }.onFailure {
            LogUtils.e("AiSoHomeActivity", "closIme err")
        }
    }

    // Calls the platform finish directly, bypassing the overridden finish()
    private fun superFinish() {
        // The companion functions can call this private member because a companion object may
        // access its class's private members.
        super.finish()
    }
}
