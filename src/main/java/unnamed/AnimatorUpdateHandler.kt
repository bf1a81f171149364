/*
 * Sends animator updates to one of two owners, chosen by the constructor. A HomeAnimController
 * owner runs its activity's callbacks once progress passes 0.4. A LauncherAnimator owner gets
 * every integer stage and reports a pause once the stage reaches its threshold or goes below it.
 * The shared BooleanHolder lets each one-time action happen at most once across all listeners that
 * share it.
 */
package unnamed

import android.animation.ValueAnimator

class AnimatorUpdateHandler private constructor(
    private val mode: Int,
    private val flag: Boolean,
    private val notified: BooleanHolder,
    private val owner: Any,
) : ValueAnimator.AnimatorUpdateListener {

    constructor(controller: LauncherAnimator, flag: Boolean, notified: BooleanHolder) :
        this(1, flag, notified, controller)

    constructor(flag: Boolean, notified: BooleanHolder, controller: HomeAnimController) :
        this(0, flag, notified, controller)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> onEnterUpdate(owner as HomeAnimController, animation)
            else -> {
                val controller = owner as LauncherAnimator
                val stage = animation.animatedValue as Int
                controller.updateProgress(stage, flag)
                // Example: with threshold 5 and stages 10, 7, 5, 3, the pause is reported only
                // once, at stage 5.
                if (!notified.value && stage <= controller.threshold) {
                    notified.value = true
                    Tracking.tracker.reportPause("finish")
                }
            }
        }
    }

    private fun onEnterUpdate(controller: HomeAnimController, animation: ValueAnimator) {
        // A non-Float animated value skips the update instead of throwing.
        val progress = animation.animatedValue as? Float ?: return
        // When flag is false the callbacks never run and notified stays false.
        if (progress > 0.4f && flag && !notified.value) {
            controller.activity.callbacks.forEach { callback -> callback.onEnd() }
            notified.value = true
        }
    }
}
