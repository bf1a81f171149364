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
     * Modes 0 and 1 behave the same; any other mode treats target as CardCallbacks and extra as
     * the view tagged on start.
     */
    @JvmField val mode: Int
    @JvmField val view: View
    @JvmField val callback: (() -> Unit)?
    @JvmField val target: Any?
    @JvmField val extra: Any?
    @JvmField val startView: View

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

    /**
     * Always mode 2, so target is a CardCallbacks and extra is a ViewGroup.
     */
    constructor(
        view: ViewGroup,
        target: CardCallbacks,
        callback: (() -> Unit)?,
        startView: ViewGroup,
        extra: ViewGroup,
    ) {
        this.mode = 2
        this.view = view
        this.target = target
        this.callback = callback
        this.startView = startView
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAnimationCancel(animator: Animator) {
        // On cancel, modes 0 and 1 clear the target tag and run extra, while the end callback is
        // not run here.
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
            else -> {
                // Other modes clear startView but tag extra on start, so the cancel tag may land
                // on a different view.
                startView.setTag(0)
                val checker = (target as CardCallbacks).exposureChecker
                if (checker != null) checker.checkExposure()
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
            else -> {
                // The exposure check runs before the callback, so the callback sees a checked
                // card.
                view.setTag(0)
                val checker = (target as CardCallbacks).exposureChecker
                if (checker != null) checker.checkExposure()
                if (callback != null) callback.invoke()
            }
        }
    }

    override fun onAnimationRepeat(animator: Animator) {}

    /**
     * Tag 1 marks a running animation; end and cancel reset the tag to 0.
     */
    override fun onAnimationStart(animator: Animator) {
        when (mode) {
            0 -> {
                startView.setTag(1)
            }
            1 -> {
                startView.setTag(1)
            }
            else -> {
                (extra as ViewGroup).setTag(1)
            }
        }
    }
}
