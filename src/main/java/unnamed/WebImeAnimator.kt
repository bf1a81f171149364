/*
 * Keeps a web page's bottom search bar in step with the soft keyboard while following the
 * activity's lifecycle callbacks. bind must supply the views first, because the lateinit fields
 * are read by every later hook. restoreInstanceState sets the window up, subscribes to search
 * colour events and installs a keyboard insets callback. Pause, resume, focus and configuration
 * changes update flags on that callback. Release, relaunch and destroy detach the callback and put
 * the search bar back in its resting place with its default margin.
 */
package unnamed

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.view.CornerRadiusView
import com.hihonor.search.feature.mainpage.presentation.view.WebSearchView
import com.hihonor.search.feature.mainpage.presentation.view.insetanimation.WebKeyBoardAnimationCallback
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils

class WebImeAnimator(private val activity: MultiWindowActivity) : ActivityLifecycle2 {

    @JvmField
    var webSearchView: WebSearchView? = null
    var cornerRadiusView: CornerRadiusView? = null
    lateinit var navigationView: View
    lateinit var mSearchRoot: View
    private var keyboardCallback: WebKeyBoardAnimationCallback? = null
    lateinit var mContentView: ViewGroup
    /**
     * Read once from application resources; showDefaultSearchView restores the search layout to
     * this bottom margin.
     */
    private val marginBottom: Int =
        AppContextHolder2.getApplication().getResources().getDimensionPixelSize(R.dimen.ui_16_dip)
    /**
     * Orientation and fold key from the last check; onConfigurationChanged compares against it to
     * spot folds and rotations.
     */
    private var lastOrientationKey: String = ""

    /**
     * Lazy, so onDestroy removes the same Observer instance that restoreInstanceState registered.
     */
    private val searchChangeObserver: Observer<HnSearchEvent> by lazy {
        Observer<HnSearchEvent> { searchEvent: HnSearchEvent ->
            if (searchEvent != null) {
                val type = searchEvent.message
                // A light colour change message maps to true; every other message maps to false.
                this@WebImeAnimator.dispatchImeState(
                    "searchViewColor",
                    (SearchEvent.COLOR_CHANGE_LIGHT == type) as Boolean
                )
            }
        }!!
    }

    /** The web detail page hands over its views: the web content, the search bar's root, its search view, blur view and the navigation area. */
    fun bind(content: ViewGroup, searchRoot: View, searchView: WebSearchView, blurView: CornerRadiusView, navigation: View) {
        mContentView = content
        mSearchRoot = searchRoot
        webSearchView = searchView
        cornerRadiusView = blurView
        navigationView = navigation
    }

    override fun onAttachedWindow() {
    }

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        // On Android R and later the window neither resizes nor pans for the keyboard, and the
        // insets callback installed below moves the search bar instead.
        if (DeviceUtil2.isAndroidROrAbove()) {
            activity.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        val softInputMode = activity.getWindow().getAttributes().softInputMode
        // Bound to the activity as lifecycle owner, and removed explicitly in onDestroy.
        LiveEventBus.get("hn_search_change", HnSearchEvent::class.java)
            .observe(activity, this.searchChangeObserver)
        // Sets the baseline key before any configuration change arrives.
        this.lastOrientationKey = currentStateKey()
        initSearchViewAnimation()
    }

    override fun onDestroy() {
        LogUtils.i("WebImeAnimator", "----onDestroy---")
        LogUtils.i("WebImeAnimator", "----finish----")
        releaseWindowCallback("finish")
        mSearchRoot.translationY = 0.0f
        LiveEventBus.get("hn_search_change", HnSearchEvent::class.java)
            .removeObserver(this.searchChangeObserver)
    }

    override fun onLowMemory() {
    }

    override fun onMultiWindowChanged(isInMultiWindow: Boolean, config: Configuration?) {
    }

    override fun handleNewIntent(intent: Intent?) {
        // Keyboard visibility is read before reinitialising, so the bar is reset only when no
        // keyboard is showing.
        val mIsImeShowing = InvalidClickHelper.isKeyboardVisible(mSearchRoot, false)
        LogUtils.i(
            "WebImeAnimator",
            "----onNewIntent----imeShowing:" + mIsImeShowing
        )
        initSearchViewAnimation()
        if (!mIsImeShowing) {
            showDefaultSearchView("onNewIntent")
        }
    }

    override fun onPause() {
        // Below R the window is not forced to adjust-nothing, so a keyboard still up at pause time
        // gets the bar reset here.
        if (!DeviceUtil2.isAndroidROrAbove()) {
            if (InvalidClickHelper.isActivityKeyboardVisible(activity)) {
                showDefaultSearchView("onPause")
            }
        }
        // Marks the callback paused and clears its animating flag; onResume and onStart clear the
        // paused flag again.
        if (keyboardCallback != null) {
            keyboardCallback!!.isPaused = true
        }
        if (keyboardCallback != null) {
            keyboardCallback!!.isImeAnimating = false
        }
    }

    override fun onRelaunch() {
        val isImeShowing = InvalidClickHelper.isKeyboardVisible(mSearchRoot, false)
        if (isImeShowing) {
            showDefaultSearchView("homeKey")
        }
        // Drops the callback after resetting, so the next initSearchViewAnimation builds a fresh
        // one.
        releaseWindowCallback("homeKey")
    }

    override fun onResume() {
        if (keyboardCallback != null) {
            keyboardCallback!!.isPaused = false
        }
    }

    override fun onStart() {
        if (keyboardCallback != null) {
            keyboardCallback!!.isPaused = false
        }
    }

    override fun onStop() {
    }

    override fun onUserLeaveHint() {
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (keyboardCallback != null) {
            keyboardCallback!!.updateFocus(hasFocus)
        }
        LogUtils.i(
            "WebImeAnimator",
            "onWindowFocusChanged:" + hasFocus + ", " + InvalidClickHelper.isKeyboardVisible(
                mSearchRoot,
                false
            )
        )
    }

    override fun saveInstanceState(outState: Bundle) {
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun shouldOverrideIntent(intent: Intent?): Boolean {
        return false
    }

    override fun finish(): Boolean {
        return false
    }

    override fun onEnterBackground() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        postNavigationUpdate()
        val newState = currentStateKey()
        // True when orientation or fold state differs from the last key, e.g. rotating from
        // portrait gives "2_" in place of "1_" as the key's prefix.
        val isFolding = this.lastOrientationKey != newState
        if (isFolding && InvalidClickHelper.isKeyboardVisible(activity.getWindow().getDecorView(), false)) {
            if (keyboardCallback != null) {
                // Flag set on the callback before the keyboard is hidden during a fold or
                // rotation.
                keyboardCallback!!.animation = true
                LogUtils.i(
                    "WebKeybInsetsAnimCb",
                    "setAnimation:true"
                )
            }
            hideKeyboard()
        }
        this.lastOrientationKey = newState
        // Freeform windows always get the resting search bar after a configuration change.
        if (activity.isFreeform) {
            showDefaultSearchView("onConfigurationChanged")
        }
    }

    fun handleFloatImeScene(isShowSoft: Boolean) {
        LogUtils.i(
            "WebImeAnimator",
            "dealFloatImeScene isShowSoft:$isShowSoft"
        )
        dispatchImeState("floatIme", isShowSoft)
    }

    // Orientation plus fold state, used to detect layout changes across configuration updates
    private fun currentStateKey(): String {
        // Combined as orientation, "_", fold flag, so a change in either part alters the key.
        val orientation = activity.getResources().getConfiguration().orientation
        val foldingScreenFull = DeviceUtil2.isFoldingScreenFull()
        return orientation.toString() + "_" + foldingScreenFull
    }

    fun hideKeyboard() {
        LogUtils.i(
            "WebImeAnimator",
            "hideKeyBoard"
        )
        val imeShowing = InvalidClickHelper.isKeyboardVisible(mSearchRoot, false)
        if (imeShowing) {
            // ViewCompat.getWindowInsetsController can return null, and then nothing is hidden.
            val insetsController = ViewCompat.getWindowInsetsController(mSearchRoot)
            if (insetsController != null) {
                insetsController.hide(WindowInsetsCompat.Type.ime())
            }
        }
    }

    fun initSearchViewAnimation() {
        LogUtils.i(
            "WebImeAnimator",
            "initSearchViewAnimation " + mSearchRoot.getTranslationY()
        )
        // Created once and reused; the same object is both the content view's insets animation
        // callback and the search root's apply-insets listener.
        if (keyboardCallback == null) {
            keyboardCallback = WebKeyBoardAnimationCallback(
                mSearchRoot,
                animationListener,
                0
            )
            ViewCompat.setWindowInsetsAnimationCallback(
                mContentView,
                keyboardCallback
            )
            ViewCompat.setOnApplyWindowInsetsListener(mSearchRoot, keyboardCallback)
        }
        if (keyboardCallback != null) {
            keyboardCallback!!.isImeAnimating = false
        }
        // Every (re)initialisation resets the search view colours to the non-light state.
        dispatchImeState("initSearchViewAnimation", false)
    }

    private fun releaseWindowCallback(fromTag: String) {
        LogUtils.i(
            "WebImeAnimator",
            "$fromTag releaseWindowCallback"
        )
        // Both registrations are cleared before keyboardCallback is nulled, so the views stop
        // calling into the dropped callback.
        ViewCompat.setWindowInsetsAnimationCallback(mContentView, null)
        ViewCompat.setOnApplyWindowInsetsListener(mSearchRoot, null)
        showDefaultSearchView("release")
        keyboardCallback = null
    }

    fun showDefaultSearchView(fromTab: String) {
        LogUtils.i(
            "WebImeAnimator",
            "showDefaultSearchView start fromTag:$fromTab"
        )
        mSearchRoot.setTranslationY(0.0f)
        if (webSearchView != null) {
            val searchViewLayout = webSearchView!!.searchViewLayout
            if (searchViewLayout != null) {
                val params =
                    searchViewLayout.getLayoutParams() as ViewGroup.MarginLayoutParams
                // Layout params are reapplied only when the margin differs, which avoids an extra
                // layout request.
                if (marginBottom != params.bottomMargin) {
                    params.bottomMargin = marginBottom
                    searchViewLayout.setLayoutParams(params)
                }
            }
        }
        dispatchImeState("showDefault", false)
    }

    /**
     * Does nothing until bind has supplied a search view.
     */
    fun dispatchImeState(colorFrom: String, colorChange: Boolean) {
        if (webSearchView != null) {
            webSearchView!!.updateComponentsColor(colorFrom, colorChange)
        }
    }

    fun postNavigationUpdate() {
        // Posting defers the update until the navigation view's queued work, such as the pending
        // configuration layout, has run.
        navigationView.post(DispatchRunnable5(this, 24))
    }

    /**
     * Lazy, so the listener exists only once initSearchViewAnimation first passes it to the
     * keyboard callback.
     */
    internal val animationListener: WebImeAnimatorCallback by lazy {
        WebImeAnimatorCallback(this)
    }
}
