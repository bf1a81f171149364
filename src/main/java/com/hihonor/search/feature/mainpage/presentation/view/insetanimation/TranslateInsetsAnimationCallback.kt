/*
 * Moves the search view up with the on-screen keyboard, fades the blur view as it goes, and
 * reports each show or hide to an AnimatorCallback. During an animation the calls arrive as
 * onPrepare, onStart, onProgress on each frame, then onEnd; onApplyWindowInsets handles inset
 * changes outside an animation and also sets the padding. All these callbacks share the flags
 * imeVisible, animationRunning and imeShowPending, plus keyboardHeight and lastTranslateY. onEnd
 * and onApplyWindowInsets start a check job, and every other callback cancels it first.
 */
package com.hihonor.search.feature.mainpage.presentation.view.insetanimation

import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.utils.LogUtils
import kotlin.math.abs
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AnimatorCallback
import unnamed.AppContextHolder2
import unnamed.DeviceUtil2
import unnamed.ImmersiveBlurUtil
import unnamed.InsetAnimationCheckRoutine
import unnamed.InvalidClickHelper as KeyboardSwitchState
import unnamed.StatusBarUtils
import androidx.core.view.WindowInsetsCompat

/**
 * dispatchMode is passed straight to WindowInsetsAnimationCompat.Callback; the other arguments are
 * kept as the view to move, the host activity and the listener told of each change.
 */
class TranslateInsetsAnimationCallback(
    @JvmField val searchView: View,
    private val activity: HomeActivity,
    dispatchMode: Int = 0,
    val searchAnimationListener: AnimatorCallback
) : WindowInsetsAnimationCompat.Callback(dispatchMode), OnApplyWindowInsetsListener, LifecycleObserver {
    @JvmField
    var imeVisible = false
    @JvmField
    var translateEnabled = true
    @JvmField
    var imeShowPending = false
    @JvmField
    var skipImeAnimation = false
    @JvmField
    var animationRunning = false
    /**
     * IME height minus the navigation bar inset, set in onStart and onApplyWindowInsets;
     * translateView divides by it for the blur alpha, and isKeyboardSmall compares it with 100.
     */
    private var keyboardHeight = 0f
    private val homeCustomView: FrameLayout = searchView.findViewById(R.id.home_custom)
    val blurView: View = searchView.findViewById(R.id.search_blur_view)
    /**
     * Read once from application resources when the object is built.
     */
    private val defaultPadding = AppContextHolder2.getApplication().resources.getDimensionPixelSize(
        R.dimen.ui_16_dip
    )
    @JvmField
    var translationLocked = false
    /**
     * elapsedRealtime of the last onEnd; onApplyWindowInsets checks it against a 300 ms window.
     */
    private var lastEndTime = 0L
    /**
     * -1 means nothing has been applied since onStart; translateView compares against it to skip
     * repeated values, and onApplyWindowInsets shows the default state while it is below zero.
     */
    private var lastTranslateY = -1f
    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        LogUtils.i(LOG_TAG, "onEnd T6_")
        launchObserverJob()
        animationRunning = false
        imeVisible = KeyboardSwitchState.checkImeVisible(searchView, true)
        val imeHeight = KeyboardSwitchState.getImeHeight(searchView)
        if (!translationLocked) {
            // The view is moved up by exactly the IME height but the check said hidden, so the
            // keyboard is taken as shown; e.g. translationY -720 with imeHeight 720 sets
            // imeVisible to true.
            if (searchView.translationY < 0 && imeHeight == -searchView.translationY.toInt() &&
                !imeVisible
            ) {
                imeVisible = true
                LogUtils.i(LOG_TAG, "Pen true")
            }
            // When hidden, showSearchState gets true, so it only calls showDefaultView; the end is
            // reported once, below.
            if (imeVisible) {
                homeCustomView.alpha = 1f
                blurView.alpha = 1f
            } else {
                showSearchState("onEnd", true)
            }
        }
        lastEndTime = SystemClock.elapsedRealtime()
        LogUtils.i(
            LOG_TAG,
            "onEnd $keyboardHeight $imeHeight $imeVisible $animationRunning $translateEnabled $skipImeAnimation"
        )
        searchAnimationListener.onAnimationEnd(imeVisible, isKeyboardSmall())
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        // Cancels the check job so it cannot act while the animation runs.
        cancelPendingJob()
        imeVisible = KeyboardSwitchState.checkImeVisible(searchView, true)
        animationRunning = true
        searchAnimationListener.onAnimationPrepare()
        LogUtils.i(LOG_TAG, "onPrepare, ${animation.typeMask}; $imeVisible")
    }

    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: List<WindowInsetsAnimationCompat>): WindowInsetsCompat {
        cancelPendingJob()
        // onApplyWindowInsets translates only after this flag has been set by a frame, unless
        // skipImeAnimation blocks it.
        if (!skipImeAnimation) {
            imeShowPending = true
        }
        animationRunning = true
        KeyboardSwitchState.checkImeVisible(searchView, true)
        // In multi-split mode, frames are only logged and the view is not moved.
        if (DeviceUtil2.isMultiSplit) {
            LogUtils.i(LOG_TAG, "onProg isMulti")
        } else {
            val translateY = computeTranslateY(insets, "onProg")
            translateView("onProg", translateY)
        }
        return insets
    }

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        LogUtils.i(LOG_TAG, "onStart T6_")
        cancelPendingJob()
        // The upper bound's bottom is the full inset once the animation ends; e.g. 1000 with a 120
        // navigation bar gives keyboardHeight 880. A smaller bound leaves the old height in place.
        val endTranslateY = bounds.upperBound.bottom.toFloat()
        imeVisible = KeyboardSwitchState.checkImeVisible(searchView, true)
        val bottomBarSize = StatusBarUtils.getNavigationBarInset(searchView)
        if (endTranslateY >= bottomBarSize) {
            keyboardHeight = endTranslateY - bottomBarSize
        }
        // Multi-split shows the default state at once. Otherwise the -1 reset makes the first
        // onProgress value always differ, so it is applied.
        if (DeviceUtil2.isMultiSplit) {
            lastTranslateY = 0f
            searchView.visibility = View.VISIBLE
            showSearchState("onStart", false)
        } else {
            lastTranslateY = -1f
        }
        searchAnimationListener.onAnimationStart(imeVisible, isKeyboardSmall())
        LogUtils.i(
            LOG_TAG,
            "onStart end $endTranslateY; $imeVisible; $bottomBarSize; $keyboardHeight; $translateEnabled; ${searchView.translationY}"
        )
        return bounds
    }

    /**
     * Counts translateView calls so that only every eighth is logged. It starts at -1, and
     * Kotlin's % keeps the sign, so the first call does not match.
     */
    private var frameCount = -1
    private fun computeTranslateY(insets: WindowInsetsCompat, postFix: String): Float {
        // IME insets
        val imeBounds = insets.getInsets(8)
        // Takes the navigation bar from the IME inset side by side and clamps each side at zero,
        // so a frame where the IME is below the bar gives 0.
        val other = Insets.of(0, 0, 0, StatusBarUtils.getNavigationBarInset(searchView))
        val imeNavDiff = Insets.of(
            imeBounds.left - other.left,
            imeBounds.top - other.top,
            imeBounds.right - other.right,
            imeBounds.bottom - other.bottom
        )
        val diff = Insets.of(imeNavDiff.left.coerceAtLeast(0), imeNavDiff.top.coerceAtLeast(0), imeNavDiff.right.coerceAtLeast(0), imeNavDiff.bottom.coerceAtLeast(0))
        // E.g. IME bottom 900 and navigation bar 120 give diff bottom 780 and top 0, so the view
        // moves 780.
        val value = abs(diff.top - diff.bottom).toFloat()
        // Also logs once the value reaches the full keyboard height.
        if (frameCount % 8 == 0 || value >= keyboardHeight) {
            // navigation bar insets
            val navBar = insets.getInsets(2)
            LogUtils.i(
                LOG_TAG,
                "getTranslateY $frameCount $postFix h:$value, kbh:$keyboardHeight, ime:${ime(imeBounds)}, nav:${ime(navBar)} other:${ime(other)} diff: ${ime(diff)};"
            )
        }
        return value
    }

    /**
     * Also true while keyboardHeight is still 0, before any height has been measured.
     */
    fun isKeyboardSmall() = keyboardHeight < 100

    /**
     * The translationLocked parameter, not the field, decides whether showDefaultView is wrapped
     * in start and end calls; they are skipped while an animation runs.
     */
    private fun showSearchState(source: String, translationLocked: Boolean) {
        imeVisible = KeyboardSwitchState.checkImeVisible(searchView, true)
        LogUtils.i(LOG_TAG, "$source show $animationRunning;${searchView.translationY}")
        if (!animationRunning && !translationLocked) {
            searchAnimationListener.onAnimationStart(imeVisible, isKeyboardSmall())
        }
        searchAnimationListener.showDefaultView()
        if (!animationRunning && !translationLocked) {
            searchAnimationListener.onAnimationEnd(imeVisible, isKeyboardSmall())
        }
        LogUtils.i(LOG_TAG, "$source show2 $animationRunning ${searchView.translationY}")
    }

    /**
     * The only check job tracked; each launch and each callback replaces or cancels it.
     */
    private var showJob: Job? = null
    /**
     * Any earlier check job is cancelled first, so at most one job stays tracked. Nothing is
     * launched on PC or when the context is not a FragmentActivity.
     */
    fun launchObserverJob() {
        if (DeviceUtil2.isPcMode() || DeviceUtil2.isPcDevice) {
            return
        }
        cancelPendingJob()
        // The job runs in the activity's lifecycleScope, so it ends with that lifecycle.
        val lifecycleOwner = searchView.context as? FragmentActivity ?: return
        val scope = lifecycleOwner.lifecycleScope
        showJob = scope.launch(Dispatchers.Main) {
            InsetAnimationCheckRoutine(this@TranslateInsetsAnimationCallback, lifecycleOwner).run(this)
        }
    }

    private fun cancelPendingJob() {
        if (showJob?.isActive == true) {
            LogUtils.i(LOG_TAG, "Check cancel")
            showJob?.cancel(null)
        }
    }

    private fun translateView(debugInfo: String, value: Float, force: Boolean = false) {
        // Repeated values are skipped unless force is set; onApplyWindowInsets always forces.
        if (lastTranslateY == value && !force) {
            LogUtils.e(LOG_TAG, "translateViewY kH:$keyboardHeight; lastTranslateY:$lastTranslateY;")
            return
        }
        lastTranslateY = value
        // A small keyboard uses a fixed 0.3. Otherwise alpha grows with the fraction shown: value
        // 440 of 880 gives 0.3 + 0.5 × 0.7 = 0.65, and alphaInt 165, which is only logged.
        val alpha = if (isKeyboardSmall()) 0.3f else 0.3f + value / keyboardHeight * 0.7f
        val alphaInt = (255 * alpha).toInt()
        if (!isKeyboardSmall() && !ImmersiveBlurUtil.isImmersiveBlurEnabled(false)) {
            blurView.alpha = alpha
        }
        homeCustomView.alpha = 1f
        // A negative translation moves the view up by the inset.
        searchView.translationY = -value
        searchAnimationListener.onTranslationChanged()
        if (frameCount % 8 == 0) {
            LogUtils.i(
                LOG_TAG,
                "translateViewY $frameCount $debugInfo tran ${alpha} $alphaInt $value $translateEnabled $skipImeAnimation $imeVisible $translationLocked $animationRunning"
            )
        }
        frameCount++
    }

    companion object {
        private const val LOG_TAG = "InsetCb"

        // Lists only the non-zero sides of the insets
        @JvmStatic
        fun ime(insets: Insets): String {
            val builder = StringBuilder("[")
            if (insets.left != 0) {
                builder.append("l:").append(insets.left).append(", ")
            }
            if (insets.top != 0) {
                builder.append("t:").append(insets.top).append(", ")
            }
            if (insets.right != 0) {
                builder.append("r:").append(insets.right).append(", ")
            }
            if (insets.bottom != 0) {
                builder.append("b:").append(insets.bottom)
            }
            return builder.append("]").toString()
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Keyboard height is recomputed only while the IME counts as visible.
        launchObserverJob()
        // navigation bar insets
        val navInset = insets.getInsets(2)
        imeVisible = KeyboardSwitchState.checkImeVisible(searchView, true)
        if (imeVisible) {
            // IME insets
            val imeInset = insets.getInsets(8)
            // E.g. IME bottom 1000 and navigation bar bottom 120 give 880.
            keyboardHeight = imeInset.bottom - navInset.bottom.toFloat()
        }
        if (DeviceUtil2.isPcDevice) {
            searchView.setPadding(searchView.paddingLeft, searchView.paddingTop, navInset.right, navInset.bottom)
        } else {
            // With split padding, the right padding is the larger of the navigation bar inset and
            // the split value.
            val splitInfo = activity.lastSplitInfo
            if (splitInfo?.hasPadding() == true) {
                val finalPadding = intArrayOf(navInset.right, splitInfo.right).maxOrNull() ?: navInset.right
                searchView.setPadding(splitInfo.left, 0, finalPadding, 0)
            } else {
                searchView.setPadding(searchView.paddingLeft, searchView.paddingTop, navInset.right, 0)
            }
            val paddingBottom = if (imeVisible && keyboardHeight == 0f && !isKeyboardSmall()) {
                defaultPadding
            } else 0
            view.setPadding(view.paddingLeft, view.paddingTop, navInset.right, paddingBottom)
        }

        val translateY = computeTranslateY(insets, "onApply")
        val oldY = searchView.translationY
        // When DeviceUtil2.isAndroidROrAbove() is false, the translation is applied at once and
        // wrapped in start and end, and the checks below are skipped.
        if (!DeviceUtil2.isAndroidROrAbove()) {
            searchAnimationListener.onAnimationStart(imeVisible, isKeyboardSmall())
            translateView("onApply_Android11NotSupport", translateY, true)
            searchAnimationListener.onAnimationEnd(imeVisible, isKeyboardSmall())
            return WindowInsetsCompat.CONSUMED
        }
        // The guards run in order: a locked-out hide while still moved up, then waiting for
        // frames, then the translation switches, and each returns early.
        if ((!translateEnabled && !imeVisible && oldY < 0) || DeviceUtil2.isPcDevice) {
            showSearchState("onApply_no_showDefault", false)
            LogUtils.e(LOG_TAG, "onApply1")
            return WindowInsetsCompat.CONSUMED
        }
        // Nothing moves until onProgress has set imeShowPending, or while an animation is running.
        if (!imeShowPending || animationRunning) {
            LogUtils.e(LOG_TAG, "onApply2 $imeShowPending $animationRunning")
            return WindowInsetsCompat.CONSUMED
        }
        if (!translateEnabled || DeviceUtil2.isMultiSplit || translationLocked) {
            LogUtils.i(LOG_TAG, "onApply3 $translateEnabled; $oldY ${DeviceUtil2.isMultiSplit}")
            return WindowInsetsCompat.CONSUMED
        }
        val translationY = searchView.translationY
        val imeH = KeyboardSwitchState.getImeHeight(searchView)
        // IME insets
        val imeSet = insets.getInsets(8)
        LogUtils.i(
            LOG_TAG,
            "onApply4, $translationY; $translateY $imeH ime:${ime(imeSet)}  ${lastTranslateY} $imeShowPending $animationRunning"
        )
        if (animationRunning) {
            return WindowInsetsCompat.CONSUMED
        }
        LogUtils.i(LOG_TAG, "onApply5")
        // No frame applied since onStart, or translation off: fall back to the default view.
        if (!translateEnabled || lastTranslateY < 0) {
            showSearchState("onApply_showDefault", false)
        } else {
            // A zero translation within 300 ms of onEnd is taken as a hide, so the flag and bottom
            // padding are cleared; e.g. onEnd at t and this call at t + 120 ms.
            if (translateY.toInt() == 0 && SystemClock.elapsedRealtime() - lastEndTime < 300
                && imeVisible) {
                imeVisible = false
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 0)
                LogUtils.i(LOG_TAG, "Pen：${DeviceUtil2.isPcInputTool()}")
            }
            searchAnimationListener.onAnimationStart(imeVisible, isKeyboardSmall())
            translateView("onApply_translateViewY", translateY, true)
            searchAnimationListener.onAnimationEnd(imeVisible, isKeyboardSmall())
        }
        LogUtils.i(
            LOG_TAG,
            "onApply_end ${DeviceUtil2.isPcInputTool()} $translateY; ${KeyboardSwitchState.getImeHeight(
                searchView
            )}; $imeVisible; ${DeviceUtil2.isFoldDevice};  ${DeviceUtil2.isMultiSplit};  ${StatusBarUtils.getNavigationBarInset(
                searchView
            )}; $animationRunning; ${searchView.translationY}; $translateEnabled :$skipImeAnimation"
        )
        // Every path in this method returns WindowInsetsCompat.CONSUMED.
        return WindowInsetsCompat.CONSUMED
    }
}
