/*
 * Moves a search view up to follow the soft keyboard and reports each stage to an
 * AnimatorCallback. On Android R and above, inset-animation frames drive the motion. onPrepare and
 * onStart record whether the keyboard shows and how tall it is. onProgress then shifts the view by
 * the IME inset minus the navigation bar and extraHeight, and onEnd restores the default layout
 * once the keyboard has gone. onApplyWindowInsets sets padding and, below R or after an animation
 * has already played, moves the view to its final offset at once. Focus, pause and animation flags
 * shared between these calls decide which path runs.
 */
package com.hihonor.search.feature.mainpage.presentation.view.insetanimation

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleObserver
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import kotlin.math.abs
import unnamed.AnimatorCallback
import unnamed.AppContextHolder2
import unnamed.DeviceUtil2
import unnamed.DeviceUtils2
import unnamed.InvalidClickHelper as KeyboardSwitchState
import unnamed.StatusBarUtils

/**
 * The same object serves as the inset-animation callback and the inset listener.
 * DISPATCH_MODE_STOP keeps the animation from being dispatched on to child views. extraHeight is
 * extra bottom space taken off both the translation and the progress denominator.
 */
class WebKeyBoardAnimationCallback(
    private val searchView: View,
    private val searchAnimationListener: AnimatorCallback,
    private val extraHeight: Int = 0
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP),
    OnApplyWindowInsetsListener,
    LifecycleObserver {
    private val TAG = "WebKeybInsetsAnimCb"
    private val TITLE_BAR_MARGIN_BOTTOM =
        AppContextHolder2.application.resources.getDimensionPixelSize(R.dimen.ui_16_dip)
    /**
     * Latest result of isKeyboardShowing, refreshed at the start of most callbacks.
     */
    private var mIsSoftShowing = false
    /**
     * Last translation applied. -1 means none yet; no computed height can equal it, so the first
     * frame always moves the view. It is set to 0 in split screen.
     */
    private var mLastTranslateY = -1f
    /**
     * Keyboard height without the navigation bar, taken from the onStart bounds or the applied IME
     * inset. It starts at 0 and feeds both isKeyboardVisible and the progress fraction.
     */
    private var mKeyboardHeight = 0f
    /**
     * Set on the first onProgress frame outside a pause; onApplyWindowInsets does not move the
     * view until it is set.
     */
    private var mHasProgressSeen = false
    private var mIsPause = false
    /**
     * Defaults to true, so before any updateFocus call an inset pass translates the view rather
     * than falling back to the default layout.
     */
    private var mHasFocus = true
    /**
     * True from onPrepare until onEnd.
     */
    private var mIsAnimation = false

    /**
     * The running flag is cleared first. showDefaultView gets isFromFocusChange true so it does
     * not add its own start/end pair, since onKeyboardAnimEnd follows here.
     */
    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        LogUtils.i(TAG, "onEnd")
        mIsAnimation = false
        mIsSoftShowing = KeyboardSwitchState.isKeyboardShowing(searchView, false)
        if (!mIsSoftShowing) {
            showDefaultView("onEnd", true)
        }
        LogUtils.i(
            TAG,
            "onEnd, keyboardHeight :${KeyboardSwitchState.getKeyboardHeight(searchView)}; imeShowing:" +
                "$mIsSoftShowing; isAnim:$mIsAnimation hasFocus:$mHasFocus isPause:$mIsPause"
        )
        searchAnimationListener.onKeyboardAnimEnd(mIsSoftShowing, isKeyboardVisible())
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        LogUtils.i(TAG, "onPrepare")
        mIsSoftShowing = KeyboardSwitchState.isKeyboardShowing(searchView, false)
        mIsAnimation = true
        searchAnimationListener.onKeyboardAnimPrepare()
        LogUtils.i(
            TAG,
            "onPrepare, durationMillis :" + animation.durationMillis + "; imeShowing:${mIsSoftShowing}"
        )
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        animations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        LogUtils.i(TAG, "onProgress:extraHeight:$extraHeight")
        if (!mIsPause) {
            mHasProgressSeen = true
        }
        mIsAnimation = true
        KeyboardSwitchState.isKeyboardShowing(searchView, false)
        val isPen = DeviceUtil2.isPcInputTool
        val isMultiFreeform = DeviceUtil2.splitScreenEnabled
        // In a free-form or split window, or with the PC input tool, frames pass through unchanged
        // and the view does not move.
        if (isMultiFreeform || isPen) {
            LogUtils.i(TAG, "onProgress is isMultiFreeform:$isMultiFreeform isPen:$isPen")
            return insets
        }
        // Each frame sets the view's offset to the current IME height; translateViewY drops frames
        // whose height repeats.
        translateViewY("onProg", computeKeyboardHeight(insets), false)
        return insets
    }

    /**
     * Subtracts a bottom-only inset (navigation bar plus extraHeight) from the IME inset and
     * clamps each side at 0. An IME bottom of 900, a bar of 120 and extraHeight 0 leave a bottom
     * of 780, so with a top of 0 the result is 780. An IME shorter than the bar gives 0.
     */
    private fun computeKeyboardHeight(insets: WindowInsetsCompat): Float {
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val navBarInsets = Insets.of(0, 0, 0, getNavigationBarHeight() + extraHeight)
        val diffInsets = Insets.of(
            imeInsets.left - navBarInsets.left,
            imeInsets.top - navBarInsets.top,
            imeInsets.right - navBarInsets.right,
            imeInsets.bottom - navBarInsets.bottom
        )
        var fixOffset = Insets.of(
            diffInsets.left.coerceAtLeast(0),
            diffInsets.top.coerceAtLeast(0),
            diffInsets.right.coerceAtLeast(0),
            diffInsets.bottom.coerceAtLeast(0)
        )
        return abs(fixOffset.top - fixOffset.bottom).toFloat()
    }

    private fun isKeyboardVisible(): Boolean {
        // Returns true only while mKeyboardHeight is under 100 pixels, which includes its initial
        // 0 before any measurement.
        if (mKeyboardHeight < 100.0) {
            return true
        }
        return false
    }

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        LogUtils.i(TAG, "onStart")
        // The upper bound is the fully shown IME inset, which includes the navigation bar: 1000
        // with a 120 bar records 880. Bounds below the bar height keep the previous value.
        val boundsHeight = bounds.upperBound.bottom.toFloat()
        mIsSoftShowing = KeyboardSwitchState.isKeyboardShowing(searchView, false)
        val navHeight = getNavigationBarHeight()
        if (boundsHeight >= navHeight.toFloat()) {
            mKeyboardHeight = boundsHeight - navHeight.toFloat()
        }
        // In split screen the view is reset to its default place and mLastTranslateY is 0.
        // Otherwise -1 makes the next translate run whatever the height.
        if (DeviceUtil2.splitScreenEnabled) {
            mLastTranslateY = 0f
            searchView.visibility = View.VISIBLE
            showDefaultView("onStart")
        } else {
            mLastTranslateY = -1f
        }
        searchAnimationListener.onKeyboardAnimStart(mIsSoftShowing, isKeyboardVisible())
        LogUtils.i(
            TAG,
            "onStart boundsHeight:$boundsHeight; isSoftShowing : $mIsSoftShowing; navBarHeight:$navHeight; " +
                "keyboardHeight:$mKeyboardHeight; hasFocus:$mHasFocus;" +
                " tY:${searchView.translationY}"
        )
        return bounds
    }

    private fun getNavigationBarHeight(): Int {
        val navigationBarHeight = StatusBarUtils.getNavigationBarInset(searchView)
        LogUtils.i(TAG, "navigationBarHeight:$navigationBarHeight")
        return navigationBarHeight
    }

    /**
     * Refreshes keyboard state and calls onShowDefault. When no animation runs and the call is not
     * from a focus change, the call is wrapped in onKeyboardAnimStart and onKeyboardAnimEnd so the
     * listener still sees a full cycle.
     */
    private fun showDefaultView(tag: String, isFromFocusChange: Boolean = false) {
        mIsSoftShowing = KeyboardSwitchState.isKeyboardShowing(searchView, false)
        LogUtils.i(
            TAG,
            "$tag showDefaultView start,isAnimation:$mIsAnimation;tY:${searchView.translationY}"
        )
        if (!mIsAnimation && !isFromFocusChange) {
            searchAnimationListener.onKeyboardAnimStart(mIsSoftShowing, isKeyboardVisible())
        }
        searchAnimationListener.onShowDefault()
        if (!mIsAnimation && !isFromFocusChange) {
            searchAnimationListener.onKeyboardAnimEnd(mIsSoftShowing, isKeyboardVisible())
        }
        LogUtils.i(
            TAG,
            "$tag showDefaultView end,isAnimation:$mIsAnimation;tY:${searchView.translationY}"
        )
    }

    private fun translateViewY(tag: String, h: Float, isImmediate: Boolean) {
        // A repeat of the last height is skipped unless isImmediate, which inset passes use to
        // reapply the offset.
        if (mLastTranslateY == h && !isImmediate) {
            LogUtils.e(TAG, "translateViewY kH:$mKeyboardHeight; lastTranslateY:$mLastTranslateY;")
            return
        }
        mLastTranslateY = h
        // A negative translation moves the view up by h.
        searchView.translationY = -h
        searchAnimationListener.onTranslate()
        // Progress is h over the keyboard height less extraHeight. With mKeyboardHeight 880,
        // extraHeight 80 and h 400, the fraction is 0.5. A zero denominator skips the report.
        val keyBoardHeight = mKeyboardHeight - extraHeight
        if (keyBoardHeight != 0f) {
            searchAnimationListener.onKeyboardProgress(h / keyBoardHeight)
        }
        LogUtils.i(
            TAG,
            "$tag translateViewY h:$h hasFocus:$mHasFocus isPause:$mIsPause " +
                "imeShowing:$mIsSoftShowing isAnim:$mIsAnimation;"
        )
    }

    /** Marks an IME animation as running, e.g. before a layout change hides the keyboard. */
    var animation: Boolean
        get() = mIsAnimation
        set(value) {
            mIsAnimation = value
        }

    /** Paused while the activity is in the background; progress frames then do not count. */
    var isPaused: Boolean
        get() = mIsPause
        set(value) {
            mIsPause = value
        }

    /** Whether IME progress frames have been seen; cleared when the animation state is reset. */
    var isImeAnimating: Boolean
        get() = mHasProgressSeen
        set(value) {
            // onApplyWindowInsets moves the view only after this is true, so setting it false
            // makes later inset passes return without moving it.
            mHasProgressSeen = value
        }

    /**
     * Only records focus and keyboard state. The view moves on the next inset pass, which uses
     * mHasFocus to choose between translating and the default layout.
     */
    fun updateFocus(hasFocus: Boolean) {
        mHasFocus = hasFocus
        mIsSoftShowing = KeyboardSwitchState.isKeyboardShowing(searchView, false)
        val title = searchView
        val tY = title.translationY
        LogUtils.i(
            TAG,
            "updateFocus:$hasFocus; imeShow:$mIsSoftShowing;" +
                "isAnimation:$mIsAnimation;tY:$tY"
        )
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        LogUtils.i(TAG, "onApplyWindowInsets")
        val navBarInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        val excludeNavHeight = navBarInset.bottom
        mIsSoftShowing = KeyboardSwitchState.isKeyboardShowing(searchView, false)
        // The IME bottom inset includes the navigation bar, so the bar's bottom inset is taken
        // off: 1000 minus 120 records 880.
        if (mIsSoftShowing) {
            mKeyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom - excludeNavHeight.toFloat()
        }
        val isUsePadding = DeviceUtil2.isPcMode
        val insetsRight = navBarInset.right
        // In PC mode the bar insets become right and bottom padding. Otherwise bottom padding is 0
        // because the view is moved by translation instead.
        if (isUsePadding) {
            searchView.setPadding(
                searchView.paddingLeft,
                searchView.paddingTop,
                insetsRight,
                excludeNavHeight
            )
        } else {
            searchView.setPadding(
                searchView.paddingLeft,
                searchView.paddingTop,
                insetsRight,
                0
            )
        }
        val titleY = searchView.translationY
        val contentBottom = v.paddingBottom
        val kH = computeKeyboardHeight(insets)
        val title = searchView
        val tY = title.translationY
        // Below Android R no animation callbacks arrive, so the view jumps to the final height at
        // once inside a start/end pair. Every branch returns CONSUMED, so child views never
        // receive these insets.
        if (!DeviceUtil2.isAndroidROrAbove()) {
            searchAnimationListener.onKeyboardAnimStart(mIsSoftShowing, isKeyboardVisible())
            translateViewY("onApplyNotSupport", kH, true)
            searchAnimationListener.onKeyboardAnimEnd(mIsSoftShowing, isKeyboardVisible())
            return WindowInsetsCompat.CONSUMED
        }
        // If the view is unfocused with the keyboard hidden but still shifted up, or in PC mode,
        // the default layout is restored.
        if ((!mHasFocus && !mIsSoftShowing && tY < 0f) ||
            isUsePadding
        ) {
            showDefaultView("onApply")
            return WindowInsetsCompat.CONSUMED
        }
        // With the PC input tool the listener is told the keyboard is hidden, and the default
        // layout is shown.
        if (DeviceUtil2.isPcInputTool) {
            LogUtils.e(TAG, "onApply in stylusPen")
            searchAnimationListener.onKeyboardAnimStart(false, false)
            searchAnimationListener.onShowDefault()
            searchAnimationListener.onKeyboardAnimEnd(false, false)
            return WindowInsetsCompat.CONSUMED
        }
        // An inset pass moves the view only after progress frames have been seen and the animation
        // has ended. Until then, onProgress stays in charge.
        if (mHasProgressSeen && !mIsAnimation) {
            if (mHasFocus && !DeviceUtil2.splitScreenEnabled) {
                val tY = searchView.translationY
                if (mIsAnimation) {
                    return WindowInsetsCompat.CONSUMED
                }
                LogUtils.e(
                    TAG,
                    "onApply, tY:$tY;height:$kH;kH:${KeyboardSwitchState.getKeyboardHeight(
                        searchView
                    )} insets:${insets.getInsets(WindowInsetsCompat.Type.ime())}"
                )
                // mLastTranslateY at or above 0 means a translation was applied, so it is
                // reapplied with the latest height. Otherwise the default layout is shown.
                if (mHasFocus && mLastTranslateY >= 0f) {
                    searchAnimationListener.onKeyboardAnimStart(mIsSoftShowing, isKeyboardVisible())
                    translateViewY("onApply", kH, true)
                    searchAnimationListener.onKeyboardAnimEnd(mIsSoftShowing, isKeyboardVisible())
                } else {
                    showDefaultView("onApply2")
                }
                LogUtils.i(
                    TAG,
                    "onApply2 height: $kH; kH:${KeyboardSwitchState.getKeyboardHeight(
                        searchView
                    )}; visible: $mIsSoftShowing; mst:${DeviceUtil2.multiSplitState};  mfm:${DeviceUtil2.splitScreenEnabled}; " +
                        " nH: ${getNavigationBarHeight()}; isAnim:$mIsAnimation;" +
                        " tY:${searchView.translationY}; hasFocus:$mHasFocus isPause:$mIsPause"
                )
                return WindowInsetsCompat.CONSUMED
            } else {
                LogUtils.i(
                    TAG,
                    "onApply return by hasFocus:$mHasFocus;" +
                        "tY:${tY};mtf:${DeviceUtil2.splitScreenEnabled}"
                )
                return WindowInsetsCompat.CONSUMED
            }
        } else {
            LogUtils.e(
                TAG,
                "onApply no ime animation $mHasProgressSeen $mIsAnimation"
            )
            return WindowInsetsCompat.CONSUMED
        }
    }
}
