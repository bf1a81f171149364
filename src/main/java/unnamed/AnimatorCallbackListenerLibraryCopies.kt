package unnamed

import android.view.ViewGroup

// Kept out of the build by hand (build-excludes.txt). Parts of AnimatorCallbackListener,
// unchanged: the five-argument constructor that makes mode 2 and the mode-2 (else) branches of
// onAnimationCancel, onAnimationEnd and onAnimationStart. No file calls that constructor (ViewHeightAnimator
// creates modes 0 and 1 only), and CardCallbacks, the target type it takes, stands in no file.
private class AnimatorCallbackListenerLibraryCopies {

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

    // onAnimationCancel:
    fun onAnimationCancel() {
        when (mode) {
            else -> {
                // Other modes clear startView but tag extra on start, so the cancel tag may land
                // on a different view.
                startView.setTag(0)
                val checker = (target as CardCallbacks).exposureChecker
                if (checker != null) checker.checkExposure()
            }
        }
    }

    // onAnimationEnd:
    fun onAnimationEnd() {
        when (mode) {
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

    // onAnimationStart:
    fun onAnimationStart() {
        when (mode) {
            else -> {
                (extra as ViewGroup).setTag(1)
            }
        }
    }
}
