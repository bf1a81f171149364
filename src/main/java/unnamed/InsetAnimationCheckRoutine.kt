/*
 * Decides, after a keyboard inset change, whether the search view has come to rest without an
 * animation and, if so, snaps it to the IME offset. run records the keyboard visibility and
 * translationY once, then polls every CHECK_DELAY ms. It keeps polling only while the scope is
 * active, the callback reports no running animation, the activity is at least CREATED, and both
 * recorded values are unchanged.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.hihonor.search.feature.mainpage.presentation.view.insetanimation.TranslateInsetsAnimationCallback
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class InsetAnimationCheckRoutine(
    private val callback: TranslateInsetsAnimationCallback,
    private val fragment: FragmentActivity,
) {
    suspend fun run(scope: CoroutineScope) {
        LogUtils.i(TAG, "Check start")
        val oldVisibleState = InvalidClickHelper.isKeyboardVisible(callback.searchView, false)
        val oldTranslate = callback.searchView.translationY
        // Counts consecutive stable polls; any change ends the loop without a correction.
        var successCount = 0

        delay(CHECK_DELAY)
        LogUtils.i(
            TAG,
            "Check $successCount: ${callback.searchView.translationY} $oldTranslate ${scope.isActive} ${callback.animationRunning}"
        )
        while (scope.isActive
            && !callback.animationRunning
            && fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
            && oldVisibleState == InvalidClickHelper.isKeyboardVisible(callback.searchView, false)
            && callback.searchView.translationY == oldTranslate
        ) {
            successCount++
            if (successCount >= 5) { // success
                val targetOffset = InvalidClickHelper.getImeHeight(callback.searchView)
                val success = callback.searchView.translationY == -targetOffset.toFloat()
                LogUtils.i(TAG, "Check success: $success  $oldTranslate")
                if (callback.searchView.translationY != -targetOffset.toFloat()) {
                    // Moves the view up by the IME height; for example, an 800 px IME gives
                    // translationY -800f.
                    callback.searchView.translationY = (-targetOffset).toFloat()
                    if (!ImmersiveBlurUtil.isImmersiveBlurEnabled(true)) {
                        // The alpha is 1 if the keyboard was visible when the check began,
                        // otherwise 0.3. It is set only when immersive blur is off.
                        callback.blurView.alpha = if (oldVisibleState) 1f else 0.3f
                    }
                    callback.searchAnimationListener.onAnimEnd(oldVisibleState, callback.isKeyboardSmall())
                }
                return
            }
            delay(CHECK_DELAY)
            LogUtils.i(
                TAG,
                "Check $successCount: ${callback.searchView.translationY} $oldTranslate ${scope.isActive} ${callback.animationRunning}"
            )
        }
        // Reached when a loop condition fails before five stable passes.
        LogUtils.i(TAG, "Check interrupt")
    }

    private companion object {
        const val TAG = "InsetCb"
        const val CHECK_DELAY = 100L
    }
}
