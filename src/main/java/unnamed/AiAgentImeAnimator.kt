/*
 * Drives the search screen's response to the soft keyboard as one lifecycle participant of the
 * activity. restoreInstanceState builds a single WebKeyBoardAnimationCallback from mSearchRoot and
 * an AiAgentImeAnimListener. It registers that callback as the insets listener of mContentView and
 * as the insets animation callback of mSearchRoot, and the lifecycle methods then flip its
 * isPaused and isImeAnimating flags. releaseWindowCallback detaches the callback and resets the
 * search view through showDefaultSearchView, which zeroes translation, restores the bottom margin
 * and sends a color event without animation. The lateinit views must be assigned before these
 * methods run, or access throws.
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
import com.hihonor.search.feature.mainpage.presentation.view.AiAgentSearchView
import com.hihonor.search.feature.mainpage.presentation.view.CornerRadiusView
import com.hihonor.search.feature.mainpage.presentation.view.insetanimation.WebKeyBoardAnimationCallback
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils

class AiAgentImeAnimator(val activity: MultiWindowActivity) : ActivityLifecycle2 {

    lateinit var mSearchRoot: View
    lateinit var mContentView: ViewGroup
    @JvmField
    var searchView: AiAgentSearchView? = null
    var cornerRadiusView: CornerRadiusView? = null

    /**
     * Non-null only between restoreInstanceState and releaseWindowCallback; the null check in
     * restoreInstanceState keeps repeated restores from registering a second callback.
     */
    var insetsAnimationCallback: WebKeyBoardAnimationCallback? = null

    lateinit var navigationView: View
    var anchorView: View? = null
    /**
     * Orientation and fold state at the last check, such as "1_false" in portrait; a change to
     * "2_false" on rotation counts as a layout change.
     */
    private var lastConfigKey = ""
    /**
     * Read once at construction; showDefaultSearchView puts this margin back on the search layout.
     */
    private val searchViewBottomMargin: Int =
        AppContextHolder2.application.resources.getDimensionPixelSize(R.dimen.ui_16_dip)

    /**
     * Lazy so the same Observer instance registered in restoreInstanceState is the one removed in
     * onDestroy.
     */
    private val searchChangeObserver = lazy { Observer<HnSearchEvent> { event -> } }

    private val animationCallbackLazy = lazy { AiAgentImeAnimListener(this) }

    override fun handleNewIntent(intent: Intent?) {
    }

    override fun onAttachedWindow() {
    }

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        // From Android R the window no longer resizes for the keyboard, so keyboard movement
        // reaches the screen through the insets callbacks installed below.
        if (DeviceUtil2.isAndroidROrAbove()) {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        val softMode = activity.window.attributes.softInputMode
        LiveEventBus.get("hn_search_change", HnSearchEvent::class.java)
            .observe(activity, searchChangeObserver.value)

        lastConfigKey = buildConfigKey()

        if (insetsAnimationCallback == null) {
            val callback = WebKeyBoardAnimationCallback(mSearchRoot, animationCallbackLazy.value, 0)
            insetsAnimationCallback = callback
            // One callback object serves both registrations, so inset updates and animation
            // progress share its state.
            ViewCompat.setOnApplyWindowInsetsListener(
                mContentView,
                callback
            )
            ViewCompat.setWindowInsetsAnimationCallback(mSearchRoot, insetsAnimationCallback)
        }
        // Starts from a non-animating state and gives the search view its initial colors without
        // animation.
        insetsAnimationCallback?.isImeAnimating = false
        dispatchAnimationEvent("initSearchViewAnimation", false)
    }

    override fun onMultiWindowChanged(inMultiWindowMode: Boolean, newConfig: Configuration?) {
    }

    override fun shouldOverrideIntent(intent: Intent?): Boolean {
        return false
    }

    private fun buildConfigKey(): String {
        return "${activity.resources.configuration.orientation}_${DeviceUtil2.isFoldingScreenFull()}"
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        postSearchViewMarginUpdate()
        val newConfigKey = buildConfigKey()
        val configChanged = lastConfigKey != newConfigKey
        // The keyboard is hidden only when orientation or fold state really changed while it was
        // visible; the callback's animation flag is set first.
        if (configChanged && InvalidClickHelper.isKeyboardVisible(activity.window.decorView, false)) {
            insetsAnimationCallback?.animation = true
            hideKeyBoard()
        }
        lastConfigKey = newConfigKey
        // In multi-window mode every configuration change resets the search view to its default
        // placement.
        if (activity.isInMultiWindowMode) {
            showDefaultSearchView("onConfigurationChanged")
        }
    }

    fun hideKeyBoard() {
        LogUtils.i(TAG, "hideKeyBoard")
        // The insets controller is asked to hide only a visible keyboard; focus is cleared either
        // way.
        if (InvalidClickHelper.isKeyboardVisible(mSearchRoot, alwaysHideIme = false)) {
            ViewCompat.getWindowInsetsController(mSearchRoot)
                ?.hide(WindowInsetsCompat.Type.ime())
        }
        searchView?.clearFocus()
    }

    override fun onDestroy() {
        LogUtils.i(TAG, "----onDestroy---")
        LogUtils.i(TAG, "----finish----")
        releaseWindowCallback("finish")
        mSearchRoot.translationY = 0f
        LiveEventBus.get("hn_search_change", HnSearchEvent::class.java)
            .removeObserver(searchChangeObserver.value)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun finish(): Boolean {
        return false
    }

    override fun onPause() {
        // Below Android R, where restoreInstanceState leaves the soft input mode as it was, a
        // keyboard still open at pause resets the search view.
        if (!DeviceUtil2.isAndroidROrAbove()) {
            if (InvalidClickHelper.isActivityKeyboardVisible(activity)) {
                showDefaultSearchView("onPause")
            }
        }
        // The callback stays paused until onStart or onResume clears the flag.
        insetsAnimationCallback?.isPaused = true
        insetsAnimationCallback?.isImeAnimating = false
    }

    override fun onRelaunch() {
        if (InvalidClickHelper.isKeyboardVisible(mSearchRoot, alwaysHideIme = false)) {
            showDefaultSearchView("homeKey")
        }
        releaseWindowCallback("homeKey")
    }

    override fun onResume() {
        insetsAnimationCallback?.isPaused = false
    }

    override fun onStart() {
        insetsAnimationCallback?.isPaused = false
    }

    override fun onStop() {
    }

    override fun onUserLeaveHint() {
    }

    override fun onLowMemory() {
    }

    override fun saveInstanceState(outState: Bundle) {
    }

    override fun onPostCreate(savedInstanceState: Bundle) {
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        insetsAnimationCallback?.updateFocus(hasFocus)
        LogUtils.i(
            TAG,
            "onWindowFocusChanged:$hasFocus, ${InvalidClickHelper.isKeyboardVisible(mSearchRoot, false)}"
        )
    }

    fun handleFloatImeScene(isShowSoft: Boolean) {
        LogUtils.i(TAG, "dealFloatImeScene isShowSoft:$isShowSoft")
        // Sent to the search view as a "floatIme" color update, animated when the keyboard is
        // shown.
        dispatchAnimationEvent("floatIme", isShowSoft)
    }

    fun releaseWindowCallback(fromType: String) {
        LogUtils.i(TAG, "$fromType releaseWindowCallback")
        ViewCompat.setOnApplyWindowInsetsListener(mContentView, null)
        ViewCompat.setWindowInsetsAnimationCallback(mSearchRoot, null)
        showDefaultSearchView("release")
        // Clearing the field lets a later restoreInstanceState install a fresh callback.
        insetsAnimationCallback = null
    }

    fun showDefaultSearchView(fromTag: String) {
        LogUtils.i(TAG, "showDefaultSearchView start fromTag:$fromTag")
        mSearchRoot.translationY = 0f
        searchView?.searchViewLayout?.let { fl ->
            val lp = fl.layoutParams as ViewGroup.MarginLayoutParams
            // Layout params are reassigned only when the margin differs, avoiding a relayout when
            // the view is already at rest.
            if (lp.bottomMargin != searchViewBottomMargin) {
                lp.bottomMargin = searchViewBottomMargin
                fl.layoutParams = lp
            }
        }
        dispatchAnimationEvent(
            "showDefault",
            needAnim = false
        )
    }

    fun postSearchViewMarginUpdate() {
        navigationView.post { }
    }

    fun dispatchAnimationEvent(eventName: String, needAnim: Boolean) {
        // With no search view attached the event is dropped.
        searchView?.updateComponentsColor(eventName, needAnim)
    }

    companion object {
        private const val TAG = "AiAgentImeAnimator"
    }
}
