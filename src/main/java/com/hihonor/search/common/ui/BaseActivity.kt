/*
 * An abstract base activity that prepares the window, inflates the shared layout_base layout and
 * wires wallpaper, blur, search-change, network and navigation-bar observers for its subclasses.
 * onCreate configures the window before inflating the content view, then registers the observers;
 * onDestroy unregisters the navigation-bar, search-change and network observers. Wallpaper display
 * runs through wallpaperObserver: a false event loads a bitmap directly through
 * loadWallpaperBlock, and a true event hides the view and may schedule a delayed reload that
 * onStart cancels. Subclasses supply the blur background and search-mode handling, and may
 * override the rotation, restore and post-window-setup hooks.
 */
package com.hihonor.search.common.ui

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.InputType
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.common.R
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DeviceUtil2
import unnamed.DisplayUtil
import unnamed.LayoutPreloader
import unnamed.Logger
import unnamed.NavigationBarContentObserver
import unnamed.NetworkObserver
import unnamed.NetworkStatusUtils
import unnamed.ScreenModeUtil
import unnamed.SearchChangeEvent
import unnamed.SearchChangeObserver
import unnamed.StatusObserver
import unnamed.SystemBarUtil
import unnamed.WallpaperBitmap
import unnamed.WallpaperLoader
import unnamed.WebActivityUtil

abstract class BaseActivity : FragmentActivity() {

    abstract fun onSearchModeChanged(searchMode: Boolean)

    open fun onScreenRotated() {}

    open fun onScreenSizeChanged(width: Int, height: Int) {}

    open fun onPageScrolled(position: Int, positionOffset: Float, scrolling: Boolean) {}

    /**
     * Lazy, so one NetworkObserver is created on first access and the same instance registered in
     * onCreate is later passed to removeNetworkObserver in onDestroy.
     */
    private val lazyNetworkObserver = lazy { NetworkObserver(this) }

    private val searchChangeObserver = lazy { SearchChangeObserver(this) }

    var wallpaperView: HwImageView? = null

    var searchEditText: HwEditText? = null

    private var blurBackgroundView: LinearLayout? = null

    open fun onRestoreState(savedInstanceState: Bundle) {}

    open fun onStateChanged(searching: Boolean) {}

    val networkObserver: Observer<Boolean>
        get() = lazyNetworkObserver.value as Observer<Boolean>

    private var navigationBarObserver: NavigationBarContentObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val attr: WindowManager.LayoutParams = window.attributes
        // Cutout setup is wrapped so that any failure is only logged and onCreate goes on; attr is
        // still written back to the window afterwards.
        runCatching {
            attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            DisplayUtil.applyDisplayCutoutMode(window.attributes, 1)
        }.onFailure {
            Logger.error(it)
        }
        window.attributes = attr
        //横竖屏切换
        DisplayUtil.registerScreenCallbacks(this, ScreenInitCallback(), object : DisplayUtil.ScreenRotationListener() {
            override fun onRotationChanged(rotation: Int) {
                // Rotation reaches subclasses only when the device reports rotation support.
                if (DeviceUtil2.isRotationSupported) onScreenRotated()
            }
        })
        savedInstanceState?.apply {
            onRestoreState(this)
        }
        updateOrientation()
        SystemBarUtil.applyBarStyle(this, 0)
        // The hook runs after the bar style is applied but before setContentView, so views from
        // layout_base cannot be found yet.
        onPostWindowSetup()
        setContentView(LayoutPreloader.inflate(
            this,
            R.layout.layout_base,
            TAG))
        wallpaperView = findViewById(R.id.wallpaper)
        // Kept hidden until applyWallpaper gives it a bitmap and makes it visible.
        wallpaperView?.visibility = View.GONE
        WallpaperLoader.observeWallpaper(this, wallpaperObserver)
        WallpaperLoader.sendEvent(WallpaperLoader.LoadEvent.ACTIVITY_START)
        searchEditText = findViewById(R.id.search_keyboard)
        searchEditText?.inputType = InputType.TYPE_CLASS_TEXT

        blurBackgroundView = findViewById(R.id.blur_backgroundView)
        blurBackgroundView?.apply {
            // Bottom padding is set before the subclass fills the blur container.
            updateBlurLayout(false)
            initBlurBackground(applicationContext, this)
        }

        LiveEventBus.get("hn_search_change", SearchChangeEvent::class.java).observe(this,
            searchChangeObserver.value as Observer<SearchChangeEvent>)

        lifecycle.addObserver(NetworkStateManager)
        NetworkStateManager.observeNetworkChange(networkObserver,this)

        NetworkStatusUtils.isConnectedOrConnecting(this, StatusObserver(this))
        applicationContext.apply {
            // The null check keeps a single settings observer per activity instance; it is
            // registered on the application context's resolver, with callbacks on the main looper.
            if (navigationBarObserver == null) {
                val observer = NavigationBarContentObserver(Handler(Looper.getMainLooper()))
                navigationBarObserver = observer
                contentResolver.registerContentObserver(Settings.Global.getUriFor("navigationbar_is_min"), true, observer)
            }
        }
        WebActivityUtil.preloadWebView(this)
        Logger.info(TAG, "onCreate end ")
    }

    class ScreenInitCallback : DisplayUtil.ScreenInitListener {
        override fun onScreenInit(type: Int, rotation: Int) {
            Logger.info(TAG, "screenType=$type")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.info(TAG, "onDestroy")
        navigationBarObserver?.apply {
            applicationContext.contentResolver.unregisterContentObserver(this)
        }
        // Reads the same lazy instance that was registered in onCreate, so the bus can remove
        // exactly that observer.
        val searchChangeObserver = searchChangeObserver.value as Observer<SearchChangeEvent>
        LiveEventBus.get("hn_search_change",
            SearchChangeEvent::class.java).removeObserver(searchChangeObserver)
        NetworkStateManager.removeNetworkObserver(networkObserver)
        lifecycle.removeObserver(NetworkStateManager)
        blurBackgroundView?.removeAllViews()
        blurBackgroundView?.background = null
        wallpaperView?.background = null
    }

    override fun onResume() {
        // Tablets leave the status bar alone; in screen modes 1 or 2, or on an expanded foldable,
        // fullscreen is cleared, and otherwise it is set. This is done before super.onResume.
        if (DeviceUtil2.isTablet()) {
            Logger.info(TAG, "setStatusBar tablet doesn't set status bar")
        } else if (ScreenModeUtil.getScreenMode(this) == 1
            || ScreenModeUtil.getScreenMode(this) == 2) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            Logger.info(TAG, "setStatusBar PORTRAIT clearFlags")
        } else {
            if (DeviceUtil2.isFoldExpanded()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                Logger.info(TAG, "setStatusBar tahiti expand clearFlags")
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                Logger.info(TAG, "setStatusBar phone addFlags")
            }
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Only an active preload is cancelled and its shared reference cleared; a finished job is
        // left in place.
        WebActivityUtil.preloadJob?.let {
            if (it.isActive) {
                it.cancel()
                WebActivityUtil.preloadJob = null
                Logger.info("WebActivityUtil", "WebView preload clear")
            }
        }
    }

    /**
     * The delayed wallpaper retry from checkWallPaperRight; onStart cancels it.
     */
    private var wallpaperJob: Job? = null

    /**
     * Asks for a wallpaper reload shortly after a preliminary wallpaper was shown.
     */
    fun checkWallPaperRight() {
        // wallpaperLoaded is set only by the cache or decode path of loadWallpaperBlock, so a
        // wallpaper applied from the preload never triggers the retry. The id tag is cleared, and
        // after 100 ms on Dispatchers.Default an ERROR_RETRY event is sent.
        if (wallpaperLoaded) {
            wallpaperView?.setTag(R.id.tag_home_bg_id, "")
            wallpaperJob = lifecycleScope.launch (Dispatchers.Default) {
                delay(100L)
                Logger.info(TAG, "wallpaper checkWallPaperRight")
                WallpaperLoader.sendEvent(WallpaperLoader.LoadEvent.ERROR_RETRY)
            }
        }
    }

    /**
     * On true, the background is cleared before the retry, so a later loadWallpaperBlock does not
     * stop at its "already set" check.
     */
    private val wallpaperObserver = Observer<Boolean> {
        if (it) {
            wallpaperView?.apply {
                visibility = View.GONE
                background = null
            }
            checkWallPaperRight()
        } else loadWallpaperBlock()
    }


    open fun onPostWindowSetup() {

    }

    companion object {
        const val DEFAULT_FLAGS = 0

        private const val TAG = "BaseActivity"
    }

    private var wallpaperLoaded = false

    /**
     * Tries three sources in order: a preloaded wallpaper through awaitPreload(200L), which is
     * applied before returning; then the latest cached bitmap; then a fresh decode of
     * wallpaperSource(). An exception from the preload wait is logged as a timeout and the
     * fallbacks are used.
     */
    fun loadWallpaperBlock() {
        // Does nothing if the layout has no wallpaper view.
        wallpaperView ?: return
        // Returns early if a wallpaper is already shown, so repeated events do not reload it.
        if (wallpaperView?.background != null) {
            Logger.info(TAG, "wallpaper block none")
            return
        }

        Logger.info(TAG, "wallpaper block load start")
        try {
            WallpaperLoader.awaitPreload(200L)?.apply {
                Logger.info(TAG, "wallpaper block load end preload $this")
                applyWallpaper(this)
                return
            }
        } catch (e: Exception) {
            Logger.info(TAG, "wallpaper block timeout")
        }

        var id = WallpaperLoader.currentWallpaperId()

        var bitmap = WallpaperLoader.wallpaperCache.obtainLatestBitmap()
        val bg = (if (bitmap != null) WallpaperBitmap(id, bitmap)
        else {
            WallpaperBitmap(id, WallpaperLoader.decodeWallpaper(WallpaperLoader.wallpaperSource()))
        })
        Logger.info(TAG, "wallpaper block load end pre $bg")
        wallpaperLoaded = true
        applyWallpaper(bg)
    }

    /**
     * The wallpaper id is stored in a view tag next to the bitmap, and checkWallPaperRight later
     * clears it.
     */
    fun applyWallpaper(bg: WallpaperBitmap) {
        wallpaperView?.apply {
            setTag(R.id.tag_home_bg_id, bg.id)
            background = BitmapDrawable(resources, bg.bitmap)
            visibility = View.VISIBLE
        }
    }

    /**
     * Tablets and large screens follow the sensor, and every other device is locked to portrait.
     */
    fun updateOrientation() {
        requestedOrientation = when {
            DeviceUtil2.isTablet() -> {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
            DeviceUtil2.isLargeScreen() -> {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
            else -> {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    /**
     * Orientation and blur padding are recomputed on every configuration change, but the wallpaper
     * is reloaded only on expanded foldables and tablets.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateOrientation()
        updateBlurLayout(false)
        if (DeviceUtil2.isFoldExpanded() || DeviceUtil2.isTablet()) {
            WallpaperLoader.sendEvent(WallpaperLoader.LoadEvent.ON_CONFIGURATION)
        }
    }

    override fun onStart() {
        super.onStart()
        // A retry still pending from before the activity stopped is dropped.
        wallpaperJob?.cancel()
    }

    /**
     * When the device has a navigation bar, its height replaces the padding chosen from
     * isFullOpen. For example, isFullOpen = true with a navigation bar present gives
     * navigationBarHeight() rather than 0. Without a navigation bar, false gives the
     * magic_dimens_card_middle size.
     */
    fun updateBlurLayout(isFullOpen: Boolean) {
        var deviceNavigationBarHeight =
            if (isFullOpen) 0 else resources.getDimensionPixelSize(R.dimen.magic_dimens_card_middle)
        if (SystemBarUtil.hasNavigationBar(this)) {
            deviceNavigationBarHeight = SystemBarUtil.navigationBarHeight()
        }
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT)
        blurBackgroundView?.setPadding(0, 0, 0, deviceNavigationBarHeight)
        blurBackgroundView?.layoutParams = lp
    }

    /**
     * Called once from onCreate with the application context, after the blur container's bottom
     * padding is set.
     */
    abstract fun initBlurBackground(applicationContext: Context, blurBackgroundView: LinearLayout)
}
