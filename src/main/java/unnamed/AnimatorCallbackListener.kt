/*
 * Records an animation's phases in view tags and runs caller callbacks. Start writes 1 into
 * startView's tag; cancel writes 0 into target's tag and runs extra; end writes 0 into view's tag
 * and runs callback. Android's Animator reports an end after every cancel, so a cancelled
 * animation runs extra and then callback. A mode other than 0 or 1 makes every handler do nothing.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

/**
 * Animator listener that tags views with 1 while animating and 0 once the animation ends or is
 * cancelled, then runs the given callbacks.
 */
class AnimatorCallbackListener : Animator.AnimatorListener {
    /**
     * Modes 0 and 1 behave the same (mode 2, the card-exposure form, sits in
     * AnimatorCallbackListenerLibraryCopies: nothing creates it).
     */
    @JvmField val mode: Int
    @JvmField val view: View
    @JvmField val callback: (() -> Unit)?
    @JvmField val target: Any?
    @JvmField val extra: Any?
    @JvmField val startView: View

    /**
     * Every argument is a ViewGroup or a () -> Unit, so the View and function casts in
     * onAnimationCancel succeed for listeners built here.
     */
    constructor(
        view: ViewGroup,
        callback: (() -> Unit)?,
        target: ViewGroup,
        extra: (() -> Unit)?,
        startView: ViewGroup,
        mode: Int,
    ) {
        this.mode = mode
        this.view = view
        this.callback = callback
        this.target = target
        this.extra = extra
        this.startView = startView
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAnimationCancel(animator: Animator) {
        when (mode) {
            0 -> {
                (target as View).setTag(0)
                val cb = extra as (() -> Unit)?
                if (cb != null) cb.invoke()
            }
            1 -> {
                (target as View).setTag(0)
                val cb = extra as (() -> Unit)?
                if (cb != null) cb.invoke()
            }
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (mode) {
            0 -> {
                view.setTag(0)
                if (callback != null) callback.invoke()
            }
            1 -> {
                view.setTag(0)
                if (callback != null) callback.invoke()
            }
        }
    }

    /**
     * Repeats leave the tags as they are, so startView keeps 1 across repeats.
     */
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {
        when (mode) {
            0 -> {
                startView.setTag(1)
            }
            1 -> {
                startView.setTag(1)
            }
        }
    }
}
