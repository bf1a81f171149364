/*
 * Hosts a single web page in a WebView, surrounded by a search bar, a bottom navigation bar and a
 * notice view that covers load errors. onCreate takes each page parameter from the saved state
 * bundle when there is one, and otherwise from the launching intent. It then builds the WebView,
 * either restores its saved history or loads the URL, and wires the search bar, navigation
 * handlers, network observer and error-view callbacks. The same keys are written back in
 * onSaveInstanceState, and onDestroy detaches and destroys the WebView. Many handlers send
 * analytics events whose tp_id depends on the download and mind-map state, and the companion
 * object holds helpers for MIME types, URL schemes and location reporting.
 */
package com.hihonor.search.feature.mainpage.presentation.page.web

import com.hihonor.search.base.listener.NetworkStateManager

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.GeolocationPermissions
import android.webkit.MimeTypeMap
import android.webkit.WebChromeClient
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.UniversalDownload
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.io.File
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.ActivityLauncher
import unnamed.ActivityPreDrawListener
import unnamed.ActivityRouter
import unnamed.AppContextHolder2
import unnamed.BaseActivity
import unnamed.ClickHandlerOwner
import unnamed.ChildModeCallback as ChildModeListener
import unnamed.HostHolder
import unnamed.ClickListener
import unnamed.CoroutineLauncher
import unnamed.DeviceUtil2
import unnamed.DownloadError
import unnamed.DialogClickListener2
import unnamed.DispatchCallback
import unnamed.ObserverDispatcher
import unnamed.ReferenceCallback
import unnamed.ReloadWebViewCoroutine
import unnamed.ResumeTask
import unnamed.SafeWebView
import unnamed.ScreenUtils
import unnamed.SearchActionReference
import com.hihonor.search.feature.setting.manager.SearchEngineManager
import com.hihonor.search.feature.setting.manager.SettingJumpManager
import unnamed.ShowWebGeolocationDialog
import unnamed.StateChangeListener
import unnamed.StatusBarUtils
import unnamed.ToastUtils2
import unnamed.Tracking
import unnamed.WebChromeClientCallbacks
import unnamed.WebDetailAction
import unnamed.WebDetailBinding
import unnamed.WebDetailClickListener
import unnamed.WebDetailHandler
import unnamed.WebDetailInstallCheckJob
import unnamed.WebDownloadListener
import unnamed.WebImeAnimator
import unnamed.WebNavClickHandler
import unnamed.WebStateBinder
import unnamed.WebViewClientAction
import unnamed.WebViewClientBinder
import unnamed.loadWebImage
import kotlinx.coroutines.CoroutineScope

@NBSInstrumented
class WebDetailActivity : BaseActivity(), ChildModeListener {

    lateinit var binding: WebDetailBinding
    /**
     * Null when creation inside onCreate fails, and set to null again by onDestroy. Every use goes
     * through a safe call, so in those states loading, navigation and state saving quietly do
     * nothing.
     */
    @JvmField
    var webView: SafeWebView? = null
    /**
     * Non-null while the page shows full-screen content inside flFullVideo. In that state the back
     * key leaves full screen first, and onConfigurationChanged leaves the requested orientation
     * alone.
     */
    @JvmField
    var customView: View? = null
    @JvmField
    var customViewCallback: WebChromeClient.CustomViewCallback? = null
    var bottomNavManager: ClickHandlerOwner? = null
    /**
     * Page address loaded on a fresh start; addHttpScheme is applied only at load time, so this
     * field keeps the text exactly as it was received.
     */
    var webUrl: String = ""
    var downloadInfo: UniversalDownload? = null
    /**
     * Elapsed-realtime timestamp taken in onStart; reportPageStopEvent subtracts it to get the
     * visit duration.
     */
    private var enterTime = 0L
    @JvmField
    val windowInsetsHelper = WebImeAnimator(this)

    /**
     * Maps a title to the URL last seen for it. updateTitle looks titles up here, and the map is
     * saved as a nested Bundle so it survives recreation.
     */
    @JvmField
    val savedUrlHistory: LinkedHashMap<String, String> = LinkedHashMap()
    private var brainDataValue: String = ""
    private var brainRefValue: String = ""
    private var moduleName: String = ""
    private var spModuleName: String = ""
    private var feedId: String = ""
    private var reqId: String = ""
    @JvmField
    var llmCode: String = ""
    @JvmField
    var cpId: String = ""
    private var webReqId: String = ""
    private var subTpId: String = ""
    private var isFromAiHistory = false
    @JvmField
    var query = ""

    @JvmField
    var adDeeplink: String = ""
    private var tpId: String = ""
    @JvmField
    var hasJumpedToDeeplink = false
    @JvmField
    var clipRect: Rect? = null
    var cachedMessage: String? = null
    @JvmField
    var alertDialog: AlertDialog? = null
    @JvmField
    var loadStartTime = 0L

    /**
     * While true, a back press that the WebView cannot handle is swallowed instead of closing the
     * activity.
     */
    @JvmField
    var isRequestingPermission = false

    /**
     * Created on first access, which is the addJavascriptInterface call in onCreate, so it always
     * receives this activity.
     */
    private val jsMethods: BrainMapH5JsMethods by lazy { BrainMapH5JsMethods(this) }

    private val preDrawListener = ActivityPreDrawListener(this, 1)

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content view is set, so this call stays
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        StatusBarUtils.setSystemBarColors(this, ContextCompat.getColor(this, R.color.magic_color_bg_cardview))
        // Only tablets and fully unfolded screens may rotate; every other device is held in
        // portrait.
        requestedOrientation =
            if (DeviceUtil2.isPadOrTablet() || DeviceUtil2.isFoldingScreenFull()) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        binding = WebDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only in the isYoyoAgent mode is the toolbar shown, and it acts as an action bar with an
        // empty title and an up arrow that onOptionsItemSelected handles as home.
        if (isYoyoAgent) {
            binding.toolbar.visibility = View.VISIBLE
            setActionBar(binding.toolbar)
            actionBar?.title = ""
            actionBar?.setDisplayHomeAsUpEnabled(true)
        }
        val intent = intent
        val safeIntent = SafeIntent(intent)

        // Bundle.getString(key, "") returns "" for a missing key, not null, so the intent is read
        // only when there is no saved state at all. For example, on recreation with an empty saved
        // URL the result is "", even if the intent still carries the extra. Each field below
        // follows this same pattern.
        webUrl = savedInstanceState?.getString("WEB_DETAIL_URL", "")
            ?: safeIntent.getStringExtra("WEB_DETAIL_URL") ?: ""
        val isWeibo = savedInstanceState?.getBoolean("IS_WEIBO", false)
            ?: safeIntent.getBooleanExtra("IS_WEIBO", false)

        // Download metadata that isDownloadSupported and the report helpers read; it stays null
        // when neither source provides it.
        downloadInfo =
            savedInstanceState?.getParcelable("WEB_DETAIL_DOWNLOAD") ?: run {
                safeIntent.getParcelableExtra("WEB_DETAIL_DOWNLOAD", UniversalDownload::class.java)
            }
        brainDataValue =
            savedInstanceState?.getString("WEB_BRAIN_DATA_VALUE", "")
                ?: safeIntent.getStringExtra("WEB_BRAIN_DATA_VALUE") ?: ""
        brainRefValue =
            savedInstanceState?.getString("WEB_BRAIN_REF_VALUE", "")
                ?: safeIntent.getStringExtra("WEB_BRAIN_REF_VALUE") ?: ""
        llmCode =
            savedInstanceState?.getString("WEB_BRAIN_LLMCODE_VALUE", "")
                ?: safeIntent.getStringExtra("WEB_BRAIN_LLMCODE_VALUE") ?: ""
        cpId =
            savedInstanceState?.getString("cp_id", "")
                ?: safeIntent.getStringExtra("cp_id") ?: ""
        webReqId =
            savedInstanceState?.getString("WEB_BRAIN_WEB_REQ_ID", "")
                ?: safeIntent.getStringExtra("WEB_BRAIN_WEB_REQ_ID") ?: ""
        subTpId =
            savedInstanceState?.getString("sub_tp_id", "")
                ?: safeIntent.getStringExtra("sub_tp_id") ?: ""
        spModuleName =
            savedInstanceState?.getString("sp_module_name", "")
                ?: safeIntent.getStringExtra("sp_module_name") ?: ""
        isFromAiHistory =
            savedInstanceState?.getBoolean("IS_FROM_AI_HISTORY", false)
                ?: safeIntent.getBooleanExtra("IS_FROM_AI_HISTORY", false)
        query =
            savedInstanceState?.getString("query", "")
                ?: safeIntent.getStringExtra("query") ?: ""

        adDeeplink =
            savedInstanceState?.getString("ad_deeplink", "")
                ?: safeIntent.getStringExtra("ad_deeplink") ?: ""
        // onSaveInstanceState never writes tp_id, so on recreation this lookup finds nothing and
        // always falls back to the intent extra.
        tpId =
            savedInstanceState?.getString("tp_id") ?: safeIntent.getStringExtra("tp_id") ?: ""

        // 恢复保存的URL历史记录数据
        savedInstanceState?.let { bundle ->
            bundle.getBundle("WEB_HISTORY_URL_SAVED_STATE")?.let { urlHistoryBundle ->
                for (key in urlHistoryBundle.keySet()) {
                    // A null string under a key is stored as an empty URL, so every restored title
                    // stays present as a key.
                    savedUrlHistory[key] = urlHistoryBundle.getString(key) ?: ""
                }
            }
        }

        this.moduleName = savedInstanceState?.getString("module_name", "")
            ?: safeIntent.getStringExtra("module_name") ?: ""
        this.reqId = savedInstanceState?.getString("req_id", "")
            ?: safeIntent.getStringExtra("req_id") ?: ""
        this.feedId = savedInstanceState?.getString("feed_id", "")
            ?: safeIntent.getStringExtra("feed_id") ?: ""
        binding.noticeView.visibility = View.VISIBLE
        binding.noticeView.binding.root.setBackgroundResource(R.color.magic_color_bg_cardview)
        // Only a WebStateBinder is accepted; any other value under the key gives null, which leads
        // to a fresh loadUrl below.
        val webSavedInstanceState =
            savedInstanceState?.getBinder("WEB_SAVED_INSTANCE_STATE") as? WebStateBinder
        // If construction throws, the error is only logged, webView stays null and the activity
        // carries on without a page.
        runCatching {
            this.webView =
                if (
                    DeviceUtil2.isFoldScreenFlag() ||
                    DeviceUtil2.isPadFlag()
                ) {
                    // On fold screens and pads the WebView is built directly on the activity, so
                    // the MutableContextWrapper cast below gives null and changes nothing.
                    createWebView(
                        this,
                        safeIntent.getStringExtra("tp_id") == "H22",
                    )
                } else {
                    // Elsewhere the WebView is built on a wrapper around the application context,
                    // and the wrapper's base is then pointed at this activity. onDestroy points it
                    // back at the application context before the WebView is destroyed.
                    createWebView(
                        MutableContextWrapper(AppContextHolder2.getAppContext()),
                        safeIntent.getStringExtra("tp_id") == "H22",
                    )
                }

            (webView?.context as? MutableContextWrapper)?.baseContext = this
            // Index 0 puts the WebView beneath the container's other children in drawing order.
            binding.webContainer.addView(webView, 0)
        }.onFailure { error ->
            LogUtils.e(TAG, "createWebView", error)
        }
        binding.noticeView.state = 0
        // Pages reach jsMethods under the name "brainMapH5JsMethods".
        webView?.addJavascriptInterface(jsMethods, "brainMapH5JsMethods")
        LogUtils.i(TAG, "loadUrl")
        LogUtils.specialLog(TAG, "loadUrl url=" + webUrl)
        // Start of the current load; updateNavigationButtons resets it after back or forward
        // navigation.
        loadStartTime = System.currentTimeMillis()
        // Restoring the saved state brings back the WebView's own history and current page, so the
        // URL is not loaded again on recreation.
        if (webSavedInstanceState != null) {
            webView?.let { view ->
                runCatching { view.restoreState(webSavedInstanceState.value) }
            }
        } else {
            webView?.loadUrl(webUrl.addHttpScheme())
        }
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        webView?.setOnLongClickListener { v: View -> true }

        binding.searchViewInput.viewTreeObserver?.addOnPreDrawListener(preDrawListener)
        binding.searchViewInput.apply {
            setInputViewBackground(R.drawable.bg_search)
            if (isYoyoAgent) {
                setOnSearch(SearchActionReference(this@WebDetailActivity, 5) as (String, String) -> Unit)
            } else {
                setOnSearch(SearchActionReference(this@WebDetailActivity, 6) as (String, String) -> Unit)
            }
            setOnClick(ReferenceCallback(this@WebDetailActivity, 20) as (Int) -> Unit)
        }
        // Binds the views that react to the soft keyboard; the same helper is registered with
        // addCallback at the end of onCreate and removed in onDestroy.
        windowInsetsHelper.bind(
            binding.webContainer,
            binding.rlSearchView,
            binding.searchViewInput,
            binding.searchBlurView,
            binding.navigationView,
        )
        binding.searchViewInput.updateComponentsColor("init", false)

        // Sets the initial side padding for the current window size; onConfigurationChanged runs
        // it again on fold, tablet and split-screen devices.
        updateColumnPadding()

        val isH22 = safeIntent.getStringExtra("tp_id") == "H22"
        // In isYoyoAgent mode the page sits directly above the search bar and the placeholder view
        // is removed, so nothing is reserved between them.
        if (isYoyoAgent) {
            binding.webContainer.layoutParams =
                (binding.webContainer.layoutParams as RelativeLayout.LayoutParams).apply {
                    addRule(RelativeLayout.ABOVE, R.id.rlSearchView)
                }
            binding.viewPlaceHolder.visibility = View.GONE
        }
        // The navigation manager receives the possibly null webView; its click callback is told
        // whether tp_id equals "H22".
        bottomNavManager = ClickHandlerOwner(binding, this, webView, isYoyoAgent).apply {
            navCallback = WebNavClickHandler(this@WebDetailActivity, isH22) as (Any?) -> Unit
        }
        // Network state changes are delivered through ObserverDispatcher for as long as this
        // activity's lifecycle observes them.
        NetworkStateManager.observe(this, ObserverDispatcher(this, 20))
        binding.noticeView.clickListener = (
            object : ClickListener {
                override fun onClick(view: View, clickType: Int, errorCode: Int) {
                    // Only two click and error-code pairs are handled: one reloads the page in a
                    // coroutine, the other opens the wireless settings. Any other pair is ignored.
                    if (clickType == -1 && errorCode == 6) {
                        lifecycleScope.launch(block = ReloadWebViewCoroutine(this@WebDetailActivity, null))
                    } else if (clickType == 0 && errorCode == 2) {
                        ActivityLauncher.openWirelessSettings(this@WebDetailActivity)
                    }
                }
            }
        )
        binding.noticeView.stateChangeListener = (object : StateChangeListener {
            override fun onStateChange(v: View, state: Int) {
                // State 0 is the only state that shows the WebView; any other notice state hides
                // it so the notice is visible.
                val isLoadSuccess = (state == 0)
                webView?.visibility = if (isLoadSuccess) View.VISIBLE else View.GONE
            }
        })
        // Returns without starting the install check when the network is unavailable at creation
        // time.
        initBusiness()
        // Sets RESULT_OK with a page_id up front, so a caller still gets a result if the user
        // leaves without further action.
        setActivityResult(false)
        // Exposure reporting and the deep-link jump run only on a fresh launch, so a rotation or
        // process restore does not report the page twice or reopen the link.
        if (savedInstanceState == null) {
            reportSpEvent(
                safeIntent.getStringExtra("tp_id"),
                safeIntent.getStringExtra("tp_name"),
                safeIntent.getStringExtra("sub_tp_id"),
                safeIntent.getBooleanExtra("is_from_web", false),
            )
            // A non-blank ad_deeplink is opened as an ACTION_VIEW intent in a new task. A parse or
            // launch failure is only logged, and hasJumpedToDeeplink then stays false.
            adDeeplink.takeUnless { it.isBlank() }?.let {
                @Suppress("DEPRECATION")
                kotlin.runCatching {
                    val uri = it.toUri()
                    startActivity(
                        Intent(Intent.ACTION_VIEW, uri).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            LogUtils.i(TAG, "toJump: deeplink")
                        },
                    )
                    hasJumpedToDeeplink = true
                }.onFailure { exception ->
                    LogUtils.i(
                        TAG,
                        "startActivitySafely fail${exception}",
                    )
                }
            }
        } else {
            LogUtils.i(TAG, "restore ignore exposure")
        }
        addCallback(windowInsetsHelper)
        // Child-mode callbacks are registered only in isYoyoAgent mode, and onDestroy unregisters
        // them under the same condition.
        if (isYoyoAgent) {
            updateTitle(query)
            HostHolder.instance.addModeCallback(this)
        }
    }

    /**
     * Reports the page named in the returned page_id, but only for RESULT_OK with request code
     * 1010101; getPageName turns the id into the reported name.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK &&
            requestCode == 1010101
        ) {
            val intent = SafeIntent(data)
            val pageId = intent.getStringExtra("page_id")
            val spName = CoroutineLauncher.getPageName(pageId)
            reportSpEvent(
                spId = pageId,
                spName = spName,
            )
        }
    }

    /**
     * Writes back the keys that onCreate reads, so a recreated activity sees the same parameters
     * and skips the intent for them.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("WEB_DETAIL_URL", webUrl)
        outState.putString("WEB_BRAIN_DATA_VALUE", brainDataValue)
        outState.putString("WEB_BRAIN_REF_VALUE", brainRefValue)
        outState.putString("WEB_BRAIN_LLMCODE_VALUE", llmCode)
        outState.putString("WEB_BRAIN_WEB_REQ_ID", webReqId)
        outState.putString("cp_id", cpId)
        outState.putString("sub_tp_id", subTpId)
        outState.putBoolean("IS_FROM_AI_HISTORY", isFromAiHistory)
        outState.putLong("WEB_DETAIL_ENTER_TIME", enterTime)
        outState.putString("module_name", this.moduleName)
        outState.putString("sp_module_name", spModuleName)
        outState.putString("req_id", this.reqId)
        outState.putString("feed_id", this.feedId)

        val urlHistoryBundle = Bundle()
        savedUrlHistory.forEach { (tpName, url) ->
            urlHistoryBundle.putString(tpName, url)
        }
        outState.putParcelable("WEB_HISTORY_URL_SAVED_STATE", urlHistoryBundle)

        // The WebView's state goes into its own Bundle, wrapped in a WebStateBinder. onCreate
        // checks for that exact type before calling restoreState, and a failing saveState leaves
        // the Bundle empty.
        val webSaveInstanceBundle = Bundle()
        webView?.let { view ->
            runCatching { view.saveState(webSaveInstanceBundle) }
        }
        outState.putBinder(
            "WEB_SAVED_INSTANCE_STATE",
            WebStateBinder(webSaveInstanceBundle),
        )

        outState.putString("query", query)
    }

    @Suppress("DEPRECATION")
    override fun onDestroy() {
        // The dialog is dismissed before teardown, and any exception from dismiss is swallowed.
        alertDialog?.let { dialog ->
            runCatching { dialog.dismiss() }
            alertDialog = null
        }
        bottomNavManager?.destroy()
        removeCallback(windowInsetsHelper)
        webView?.apply {
            setOnLongClickListener(null)
            // Detach the WebView from this activity's context so the activity can be collected.
            (this.context as? MutableContextWrapper)?.baseContext = AppContextHolder2.getAppContext()
            (this.parent as? ViewGroup)?.removeView(this)
            stopLoading()
            settings.javaScriptEnabled = false
            clearView()
            removeAllViews()
            destroy()
        }.also { webView = null }
        if (isYoyoAgent) {
            HostHolder.instance.removeModeCallback(this)
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Restarts the visit clock each time the activity becomes visible, so the duration in
        // reportPageStopEvent covers only the latest visible stretch.
        enterTime = SystemClock.elapsedRealtime()
    }

    override fun onStop() {
        super.onStop()
        // The stop event is sent only for module "2", with page status "1".
        if (moduleName == "2") {
            reportPageStopEvent("1")
        }
    }

    /**
     * The duration is added only for page status "1". For example, an enterTime of 10000 and a
     * current elapsed time of 25000 give "15000". sp_module_name is always "2".
     */
    private fun reportPageStopEvent(pageStatus: String) {
        val params = mutableMapOf(
            "tp_id" to "H30",
            "req_id" to this.reqId,
            "feed_id" to this.feedId,
            "page_status" to pageStatus,
        )
        if (pageStatus == "1") {
            params["duration"] = (SystemClock.elapsedRealtime() - enterTime).toString()
        }
        params["sp_module_name"] = "2"
        Tracking.tracker.onEvent("881301119", params)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Each time focus is gained, the status bar height is applied again: as the toolbar's top
        // padding in isYoyoAgent mode, and otherwise as the web container's top margin.
        if (hasFocus) {
            val topMargin = StatusBarUtils.getStatusBarHeight()
            if (isYoyoAgent) {
                binding.toolbar.setPadding(
                    binding.toolbar.paddingLeft,
                    topMargin,
                    binding.toolbar.paddingRight,
                    binding.toolbar.paddingBottom,
                )
            } else {
                binding.webContainer.layoutParams =
                    (binding.webContainer.layoutParams as RelativeLayout.LayoutParams).apply {
                        setMargins(0, topMargin, 0, 0)
                    }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        LogUtils.i(TAG, "item.itemId=${item.itemId}")
        when (item.itemId) {
            // The up arrow counts as back button type "2" and closes the page; the event is
            // reported before finish.
            android.R.id.home -> {
                reportBackButton("2")
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        System.currentTimeMillis()
        // Each resume runs ResumeTask on the lifecycle scope, which is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch(block = ResumeTask(this, null))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // While full-screen content is shown the orientation is left unchanged; exitFullScreen
        // applies the same rule once the content is closed.
        if (customView == null) {
            requestedOrientation =
                if (DeviceUtil2.isPadOrTablet() || DeviceUtil2.isFoldingScreenFull()) {
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
        }

        // Padding is recomputed only when the window width can change meaningfully: on fold
        // screens, tablets or split screen.
        if (DeviceUtil2.isFoldScreenFlag() || DeviceUtil2.isPadOrTablet() || isSplitScreen) {
            updateColumnPadding()
        }
    }

    override fun onChildModeChanged(launchedType: Int, isOpen: Boolean) {
        // In isYoyoAgent mode the page closes as soon as child mode is reported open; the enter
        // and exit hooks below close it only in the other mode.
        if (isOpen && isYoyoAgent) {
            LogUtils.i(TAG, "close in childmode")
            finish()
        }
    }

    override fun onChildModeEnter() {
        super.onChildModeEnter()
        if (!isYoyoAgent) {
            finish()
        }
    }

    override fun onChildModeExit() {
        super.onChildModeExit()
        if (!isYoyoAgent) {
            finish()
        }
    }

    /**
     * Builds a WebView with geolocation enabled, its page and chrome clients, and a download
     * listener that is told whether the page is "H22". The transparent background lets the
     * container show until content draws.
     */
    private fun createWebView(context: Context, isH22: Boolean): SafeWebView =
        SafeWebView(context, null).apply {
            settings.setGeolocationEnabled(true)
            WebViewClientBinder.bindWebViewClient(
                this,
                WebDetailAction(this@WebDetailActivity, 1),
                WebViewClientAction(9, this@WebDetailActivity, context, this),
            )
            val chromeClient = WebChromeClientCallbacks()
            WebDetailHandler(this@WebDetailActivity, this, 0).invoke(chromeClient)
            webChromeClient = chromeClient
            setDownloadListener(
                WebDownloadListener(
                    DispatchCallback(
                        this@WebDetailActivity,
                        this,
                        isH22,
                        3,
                    ) as (String) -> Any?,
                ),
            )
            setBackgroundColor(Color.TRANSPARENT)
        }

    /**
     * With goHome true and the page opened from AI history or from tp_id "H34", this starts the
     * home deep link instead of setting a result. In every other case RESULT_OK is set with a
     * page_id, an optional sub_tp_id, and a reason when goHome is true.
     */
    fun setActivityResult(goHome: Boolean) {
        val tpId = runCatching {
            intent.getStringExtra("tp_id") ?: ""
        }.getOrElse {
            LogUtils.e(it)
            ""
        }
        val isFromYoyo = tpId == "H34"
        val isFromAnnounce = (isFromAiHistory || isFromYoyo) && goHome
        if (isFromAnnounce) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.putExtra("from", "H30")
            intent.data =
                Uri.parse(
                    "honorsearch://com.hihonor.search/home?page=1&reason=webDetail home&from=web_search_detail",
                )
            ActivityLauncher.startActivity(intent, this, null)
        } else {
            // The page id comes from the same precedence that reportSpEvent uses: "H23" when
            // download is supported, else "H25" for a mind-map URL, else "H30".
            var pageId = if (isDownloadSupported()) {
                "H23"
            } else {
                if (ActivityRouter.isMindMapUrl(
                        webView?.url,
                    )
                ) {
                    "H25"
                } else {
                    "H30"
                }
            }
            val intent = Intent().putExtra("page_id", pageId)
            if (subTpId.isNotEmpty()) {
                intent.putExtra("sub_tp_id", subTpId)
            }
            if (goHome) {
                intent.putExtra("reason", "webDetail home")
            }
            setResult(RESULT_OK, intent)
        }
    }

    fun openSearchPage(keyword: String?) {
        // Any throwable from the jump is logged and swallowed; a null keyword is passed on as an
        // empty string.
        try {
            val launcher = SettingJumpManager.SingletonHolder.holder
            val extras = Bundle()
            extras.putString("tp_id", "H30")
            extras.putString("tp_name", "web_search_detail")
            launcher.settingJumpByName(keyword ?: "", true, this, null, extras)
        } catch (e: Throwable) {
            LogUtils.e(TAG, e)
        }
    }

    /**
     * The padding is chosen by window mode. Freeform windows and narrow split screens use the
     * default start margin. Split screens of at least 600 dp, unfolded screens and tablets center
     * the suggested column width: a 2000 px window with a suggested width of 1600 px gives 200 px
     * on each side. Phones use the default margin, plus ui_8_dip when the display has safe insets.
     */
    @Suppress("DEPRECATION")
    private fun updateColumnPadding() {
        val isFoldingScreenFull = DeviceUtil2.isFoldingScreenFull()
        val padding: Int
        if (isFreeform) {
            val windowWidth = ScreenUtils.getWindowWidth(this)
            padding = resources.getDimensionPixelSize(R.dimen.magic_dimens_default_start)
            LogUtils.i(TAG, "isMultiFreeformMode:$windowWidth")
        } else if (isSplitScreen) {
            val windowWidth = ScreenUtils.getWindowWidth(this)
            padding = if (ScreenUtils.pxToDp(this, windowWidth.toFloat()) >= 600) {
                val columnSystem =
                    HwColumnSystem(
                        this,
                        "c4m12g8-c8m24g8-c10m24g8",
                        windowWidth,
                        ScreenUtils.getWindowHeight(this),
                        Resources.getSystem().displayMetrics.density,
                    )
                (windowWidth - columnSystem.suggestWidth) / 2
            } else {
                resources.getDimensionPixelSize(R.dimen.magic_dimens_default_start)
            }
            LogUtils.i(
                TAG,
                "isMultiSplitScreenMode:$windowWidth  ${ScreenUtils.pxToDp(this, windowWidth.toFloat())}",
            )
        } else if (isFoldingScreenFull || DeviceUtil2.isPadOrTablet()) {
            val density = Resources.getSystem().displayMetrics.density
            val windowWidth = ScreenUtils.getWindowWidth(this)
            LogUtils.i(TAG, "screen width $windowWidth")
            val columnSystem =
                HwColumnSystem(
                    this,
                    "c4m12g8-c8m24g8-c10m24g8",
                    windowWidth,
                    ScreenUtils.getWindowHeight(this),
                    density,
                )
            val columnWidth = columnSystem.suggestWidth
            padding = (windowWidth - columnWidth) / 2
            val totalColumn = columnSystem.totalColumnCount
            val isPad = DeviceUtil2.isPadOrTablet()
            val isFoldScreen = DeviceUtil2.isFoldScreenFlag()
            val orient = resources.configuration.orientation
            LogUtils.i(
                TAG,
                "DisplaycolumnWidth：" +
                    columnWidth +
                    ",  padding " +
                    padding +
                    ", TotalColumnCount():" +
                    totalColumn +
                    " isPad： " +
                    isPad +
                    ",judgeIsFoldScreen：" +
                    isFoldScreen +
                    ",isFoldingScreenFull：" +
                    isFoldingScreenFull +
                    "," + orient,
            )
        } else {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(metrics)
            LogUtils.i(TAG, "initColumn_Phone")
            padding = resources.getDimensionPixelSize(R.dimen.magic_dimens_default_start) +
                (if (ActivityLauncher.hasDisplaySafeInsets()) {
                    resources.getDimensionPixelSize(
                        R.dimen.ui_8_dip,
                    )
                } else {
                    0
                })
        }

        // If padding exceeds the anti-mistouch width, the navigation bar gets the full padding
        // only when the display has safe insets, and otherwise just that width. For example, with
        // 200 px padding and a 72 px area on a device without insets, both sides get 72 px.
        val antiMistouchArea = resources.getDimensionPixelSize(R.dimen.ui_24_dip)
        if (padding > antiMistouchArea) {
            LogUtils.i(
                TAG,
                "initColumn viewWidth:${padding - antiMistouchArea}; antiMistouchArea:$antiMistouchArea; padding:$padding",
            )
            val containerPadding = if (ActivityLauncher.hasDisplaySafeInsets()) padding else antiMistouchArea
            binding.clNavView.setPadding(
                containerPadding,
                binding.clNavView.paddingTop,
                containerPadding,
                binding.clNavView.paddingBottom,
            )
        } else {
            LogUtils.i(TAG, "initColumn antiMistouchArea:$antiMistouchArea; padding:$padding")
            binding.clNavView.setPadding(
                padding,
                binding.clNavView.paddingTop,
                padding,
                binding.clNavView.paddingBottom,
            )
        }
        // Only tablets and unfolded screens narrow the web content itself; in every other case the
        // container is reset to zero padding.
        if (DeviceUtil2.isPadOrTablet() || DeviceUtil2.isFoldingScreenFull()) {
            binding.webContainer.setPadding(padding, 0, padding, 0)
        } else {
            binding.webContainer.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * True only when supportDownload is true and a non-blank package name exists; a null
     * downloadInfo gives false.
     */
    fun isDownloadSupported(): Boolean = downloadInfo?.supportDownload == true &&
        !downloadInfo?.pkgName.isNullOrBlank()

    /**
     * Notifies the navigation manager that a load started. The search bar gets the saved URL when
     * the title is a known history key, and null otherwise. Whatever setUrl returns is then shown
     * as the collapsed title text.
     */
    fun updateTitle(title: String?) {
        bottomNavManager?.onLoadStart()
        val displayTitle = if (title != null && savedUrlHistory.containsKey(title)) {
            binding.searchViewInput.setUrl(savedUrlHistory[title].toString(), title)
        } else {
            binding.searchViewInput.setUrl(null, title ?: "")
        }
        binding.tvCollapseText.text = displayTitle
    }

    /**
     * Shows the system bars again, removes the full-screen view and clears customView before
     * telling the WebView through its callback. The orientation rule from onCreate is then applied
     * again.
     */
    fun exitFullScreen() {
        val bind = binding
        val videoView = customView
        if (videoView != null) {
            ViewCompat.getWindowInsetsController(videoView)?.show(WindowInsetsCompat.Type.systemBars())
        }
        bind.flFullVideo.removeView(customView)
        this.customView = null
        bind.flFullVideo.visibility = View.GONE
        customViewCallback?.onCustomViewHidden()
        requestedOrientation =
            if (DeviceUtil2.isPadOrTablet() || DeviceUtil2.isFoldingScreenFull()) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
    }

    /**
     * Back is handled in this order: leave full screen, then go back in WebView history and
     * refresh the forward button, and only then close the activity. Closing is skipped while a
     * permission request is in progress.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (customView != null) {
            exitFullScreen()
        } else if (webView?.goBackIfPossible() == true) {
            LogUtils.i(TAG, "goBack by backPressed")
            updateNavigationButtons()
        } else {
            if (isRequestingPermission) {
                LogUtils.i(TAG, "onback isRequestPermission")
                return
            }
            super.onBackPressed()
        }
    }

    /**
     * The origin is given to both click listeners and stored in the dialog's arguments. The show
     * step is launched on the dialog's own lifecycle scope. The method returns early when the
     * dialog reports its state as already saved.
     */
    fun showGeolocationDialog(
        origin: String,
        callback: GeolocationPermissions.Callback,
    ) {
        val geolocationDialog =
            WebGeolocationDialog(
                WebDetailClickListener(this, origin, 2),
                DialogClickListener2(callback, origin, this, 1),
            )
        if (geolocationDialog.isStateSaved) {
            return
        }
        val arguments = Bundle()
        arguments.putString("origin", origin)
        geolocationDialog.arguments = arguments
        geolocationDialog.lifecycleScope.launch(
            block = ShowWebGeolocationDialog(
                geolocationDialog,
                this,
                origin,
                null,
            ) as suspend CoroutineScope.() -> Unit,
        )
    }

    private fun initBusiness() {
        if (!NetworkStateManager.isAvailable(false)) {
            LogUtils.i(TAG, "initBusiness net error")
            return
        }
        // The install check runs on the IO dispatcher inside the activity's lifecycle scope, so it
        // is cancelled with the activity.
        lifecycleScope.launch(Dispatchers.IO) { WebDetailInstallCheckJob(this@WebDetailActivity).run() }
    }

    fun downloadFile(
        url: String?,
        moduleName: String?,
    ) {
        // When offline, saving is refused with a toast and an error event, unless the current page
        // is a mind-map URL. Otherwise the image is loaded on IO, with null arguments turned into
        // empty strings.
        if (!NetworkStateManager.isAvailable(false) && !ActivityRouter.isMindMapUrl(webView?.url)) {
            LogUtils.e(TAG, "network is not available")
            ToastUtils2.show(Toast.LENGTH_SHORT, getString(R.string.saved_failed))
            reportErrorEvent(
                isSuccess = false,
                errorMsg = "network is not available",
                moduleName = moduleName,
            )
            return
        }
        lifecycleScope.launch(Dispatchers.IO) { loadWebImage(url.orEmpty(), moduleName.orEmpty()) }
    }

    /**
     * Every value comes from downloadInfo, with empty strings when it is null; error_code is added
     * only when an error object is given.
     */
    fun reportDownloadError(error: DownloadError?) {
        val params = mutableMapOf(
            "tp_id" to "H23",
            "package_name" to (downloadInfo?.pkgName ?: ""),
            "module_name" to (downloadInfo?.moduleName ?: ""),
            "event_type" to "1",
        )
        if (error != null) {
            params["error_code"] = error.code.toString()
        }
        params["cp_id"] = downloadInfo?.cpId ?: ""
        params["access_code"] = downloadInfo?.accessCode ?: ""
        Tracking.tracker.onEvent("881301010014", params)
    }

    fun reportBackButton(btnType: String) {
        // Back-button events are not sent for download pages.
        if (isDownloadSupported()) return
        Tracking.tracker.onEvent(
            "881301147",
            mutableMapOf(
                "tp_id" to "H30",
                "btn_type" to btnType,
            ),
        )
    }

    fun updateNavigationButtons() {
        webView?.canGoForward()
        loadStartTime = System.currentTimeMillis()
        // The forward button's enabled state and its icon both follow canGoForward; a null webView
        // counts as unable to go forward.
        val canGoForward = webView?.canGoForward() == true
        with(binding.rlForward) {
            isEnabled = canGoForward
        }
        binding.btnForward.setImageResource(
            if (canGoForward) {
                R.drawable.ic_arrow_next
            } else {
                R.drawable.ic_arrow_next_disable
            },
        )
    }

    /**
     * Each optional field is added only when it is non-null, and error_msg only when it is also
     * non-blank. module_name is always written, even when null. llm_code is added only for module
     * "ai".
     */
    fun reportErrorEvent(
        eventType: String? = null,
        clickType: String? = null,
        isSuccess: Boolean? = null,
        errorMsg: String? = null,
        moduleName: String?,
    ) {
        Tracking.tracker.onEvent(
            "881301010018",
            mutableMapOf<String, String?>().apply {
                eventType?.let {
                    this["event_type"] = it
                }
                clickType?.let {
                    this["click_type"] = it
                }
                isSuccess?.let {
                    // The flag is inverted into text: success gives "0" and failure gives "1".
                    this["is_success"] = if (isSuccess) "0" else "1"
                }
                errorMsg?.takeIf { it.isNotBlank() }?.let {
                    this["error_msg"] = errorMsg
                }
                this["module_name"] = moduleName
                if (moduleName == "ai") {
                    this["llm_code"] = llmCode
                }
            },
        )
    }

    /**
     * 汇报行为特征事件
     *
     * @param spId 服务提供方id
     * @param spName 服务提供方名称
     * @param subSpId 二级识别码
     * @param isFromWeb 是否是浏览器的网址
     */
    private fun reportSpEvent(
        spId: String?,
        spName: String?,
        subSpId: String? = "",
        isFromWeb: Boolean = false,
        goHome: Boolean = false,
    ) {
        val tracker = Tracking.tracker
        // Later writes override earlier ones. For example, cp_id "AI360AD" first sets
        // sp_module_name to "ai_module", a non-blank spModuleName replaces it, and moduleName "2"
        // finally forces "2" and blanks cp_id. Likewise, a mind-map page not opened from AI
        // history replaces sub_sp_id with "H26", and isFromWeb replaces web_req_id with the
        // tracker's value.
        tracker.onEvent(
            "881301100",
            mutableMapOf<String, String>().apply {
                this["sp_id"] = spId ?: ""
                this["sp_name"] = spName ?: ""
                subSpId?.let {
                    if (it.isNotEmpty()) {
                        this["sub_sp_id"] = it
                    }
                }
                if (cpId == "AI360AD") {
                    this["cp_id"] = "AI360AD"
                    this["sp_module_name"] = "ai_module"
                }
                spModuleName.takeIf { it.isNotBlank() }?.let {
                    this["sp_module_name"] = spModuleName
                }
                if (isDownloadSupported()) {
                    this["tp_id"] = "H23"
                } else {
                    if (ActivityRouter.isMindMapUrl(webView?.url)) {
                        this["tp_id"] = "H25"
                        this["llm_code"] = llmCode
                        this["web_req_id"] =
                            if (isFromAiHistory) {
                                webReqId
                            } else {
                                tracker.webReqId
                            }
                        if (!isFromAiHistory) {
                            this["sub_sp_id"] = "H26"
                        }
                    } else {
                        this["tp_id"] = "H30"
                    }
                }
                if (moduleName == "2") {
                    this["sp_module_name"] = "2"
                    this["title"] = ""
                    this["cp_id"] = ""
                    this["cp_name"] = ""
                }
                if (isFromWeb) {
                    val defaultEngine = SearchEngineManager.getCurrentSearchEngine()
                    this["web_req_id"] = tracker.webReqId
                    this["search_engine_name"] = defaultEngine?.name ?: ""
                    this["search_engine_code"] = defaultEngine?.code ?: ""
                }
            },
        )
    }

    /**
     * Skipped for download pages. Otherwise tp_id is "H25" for mind-map URLs and "H30" for all
     * other pages, and search-engine fields are added only when the click came from web search.
     */
    fun reportClickArea(clickArea: String, isFromWeb: Boolean = false) {
        if (isDownloadSupported()) return
        val tracker = Tracking.tracker
        tracker.onEvent(
            "881301010020",
            mutableMapOf<String, String>().apply {
                this["tp_id"] = if (ActivityRouter.isMindMapUrl(
                        webView?.url,
                    )
                ) {
                    "H25"
                } else {
                    "H30"
                }
                this["click_area"] = clickArea
                if (isFromWeb) {
                    val defaultEngine = SearchEngineManager.getCurrentSearchEngine()
                    this["web_req_id"] = tracker.webReqId
                    this["search_engine_name"] = defaultEngine?.name ?: ""
                    this["search_engine_code"] = defaultEngine?.code ?: ""
                }
            },
        )
    }

    companion object {
        const val DEFAULT_VALUE2 = 0

        private const val TAG = "WebDetailActivity"

        /**
         * Looks the MIME type up from the URL's file extension, so ".../pic.png" gives
         * "image/png". A blank URL, an unknown extension or an exception all give "".
         */
        fun getMimeTypeFromUrl(activity: WebDetailActivity, fileUrl: String?): String {
            var mimeType = ""
            if (!fileUrl.isNullOrBlank()) {
                try {
                    val fileExtension = MimeTypeMap.getFileExtensionFromUrl(fileUrl)
                    val extensionMimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(fileExtension)
                    LogUtils.i(TAG, "url extension:$fileExtension,mime:$extensionMimeType")
                    if (extensionMimeType != null) {
                        mimeType = extensionMimeType
                    }
                } catch (exception: Exception) {
                    LogUtils.e(TAG, exception.message)
                }
            }

            return mimeType
        }

        /**
         * With inJustDecodeBounds, only the file header is decoded, which fills outMimeType
         * without allocating pixels; any exception is logged and leaves the result as "".
         */
        fun getFileMimeType(activity: WebDetailActivity, filePath: File): String {
            var mimeType = ""
            try {
                activity.contentResolver.getType(Uri.fromFile(filePath))
                val options = BitmapFactory.Options()
                // 解码文件信息
                options.inJustDecodeBounds = true
                NBSBitmapFactoryInstrumentation.decodeFile(
                    filePath.absolutePath,
                    options,
                )
                mimeType = options.outMimeType
            } catch (exception: Exception) {
                LogUtils.i(TAG, exception.message)
            }
            return mimeType
        }

        @JvmStatic
        fun String.addHttpScheme(): String {
            val pattern = Pattern.compile("(^(?:www\\.)?[\\w-]+\\.com$)")
            val matches = pattern?.matcher(this.trim().toString())?.matches() == true
            return if (matches) "http://$this".also {
                LogUtils.specialLog(TAG, "appendScheme = $it")
            } else {
                this
            }
        }

        /**
         * 汇报定位相关参数
         *
         * @param eventType 事件类型
         * @param hostName 主机名
         * @param clickType 按钮点击类型
         */
        @JvmStatic
        fun reportLocationEvent(eventType: String, hostName: String?, clickType: String?) {
            val fineContext = AppContextHolder2.getAppContext()
            // Encodes the location permission level: "2" when fine location is granted, "1" when
            // only coarse location is granted, and "0" otherwise, including when no application
            // context is available.
            val isLocation =
                if (fineContext != null &&
                    ContextCompat.checkSelfPermission(
                        fineContext,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    "2"
                } else {
                    val coarseContext = AppContextHolder2.getAppContext()
                    if (coarseContext != null &&
                        ContextCompat.checkSelfPermission(
                            coarseContext,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        "1"
                    } else {
                        "0"
                    }
                }
            val extParams =
                mutableMapOf(
                    "tp_id" to "H30",
                    "event_type" to eventType,
                    "dialog_type" to "5",
                    "is_location" to isLocation,
                ).apply {
                    this["host_name"] = hostName ?: ""
                    // click_type is sent only when non-blank; host_name is always sent, as an
                    // empty string when null.
                    clickType?.takeIf { it.isNotBlank() }?.let {
                        this["click_type"] = clickType
                    }
                }
            Tracking.tracker.onEvent("881301162", extParams)
        }
    }
}
