/*
 * One animator listener whose behavior depends on the kind number i; thisRef is cast to the type
 * that kind expects. Kind 0 logs at start and marks the launcher animation finished at the end.
 * Kind 1 sets a LinearLayout's alpha to 0 at start and to 1 at the end, keeps it visible and logs
 * its visibility. Kind 2 resets a recycler view's overscroll state at the end, and kind 4 sets a
 * card type at start. A thisRef of the wrong type for its kind throws ClassCastException when the
 * callback runs.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.hihonor.search.feature.mainpage.presentation.view.HomeAndMatchRecyclerView
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.hnlogger.widget.HnLogger
import com.hihonor.uikit.hwrecyclerview.card.drawable.HnCardDrawable

class SwitchAnimatorListener3 constructor(
    private val thisRef: Any,
    private val i: Int
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animator: Animator) {
        // Only kind 1 reacts to a cancel, and it only logs.
        when (this.i) {
            1 -> {
                LogUtils.i("BottomNavAnimatorHelper", "collapseAnimator onAnimationCancel")
            }
            else -> {}
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (this.i) {
            0 -> {
                LogUtils.i("WindowBlurExecutor", "setFinishAnim: show last frame of anim T1_ ")
                val launcherAnimator = this.thisRef as LauncherAnimator
                launcherAnimator.setAnimFinish(0, false)
            }
            1 -> {
                val linear = this.thisRef as LinearLayout
                // Alpha is forced to 1 at the end, so the layout ends up fully shown even when the
                // animation is cancelled before it finishes.
                linear.alpha = 1.0f
                linear.setVisibility(View.VISIBLE)
                LogUtils.i("BottomNavAnimatorHelper", CommonUtils.concatInt("collapseAnimator onAnimationEnd ", linear.getVisibility()))
            }
            2 -> {
                val r = this.thisRef as HomeAndMatchRecyclerView
                // The scroll state is set to 0 through a stored method reference, and
                // overScrollAnimator is cleared before onOverScrollEnd runs, so that callback sees
                // no overscroll animator.
                r.setScrollStateMethod.invoke(r, 0)
                r.overScrollAnimator = null
                r.onOverScrollEnd?.invoke()
            }
            // Branch 4 does its work only on start, so nothing happens at the end. (Branch 3, the
            // download card's dismiss, and the seek bar's end, kinds nothing creates, are in
            // SwitchAnimatorListener3LibraryCopies.)
            else -> {
            }
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        when (this.i) {
            0 -> {
                LogUtils.i("WindowBlurExecutor", "setFinishAnim: show first frame of anim T1_ ")
            }
            1 -> {
                val logUtils = LogUtils
                val linear = this.thisRef as LinearLayout
                logUtils.i("BottomNavAnimatorHelper", CommonUtils.concatInt("collapseAnimator onAnimationStart ", linear.getVisibility()))
                linear.alpha = 0.0f
                linear.setVisibility(View.VISIBLE)
            }
            4 -> {
                HnLogger.info("HnCardAnimUtils", "CornerAnim start.")
                val hnCardDrawable = this.thisRef as HnCardDrawable
                hnCardDrawable.setCardType(-1)
            }
        }
    }
}
