package unnamed

import android.animation.Animator
import com.hihonor.search.feature.aiso.view.LoadingNodeView

/**
 * Listener of LoadingNodeView's two cross-fades. Kind 0 (fade-in): the Lottie star starts its
 * endless loop as it fades in. Kind 1 (fade-out): the static star shows the completion image, when
 * one is set, as it comes back, and the Lottie loop stops once it has faded out.
 */
class LoadingNodeAnimatorListener(private val view: LoadingNodeView, private val kind: Int) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        if (kind == 0) {
            view.binding.ivAnimStar.playAnimation()
        } else if (view.completeImageSource > 0) {
            view.binding.ivStar.setImageResource(view.completeImageSource)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (kind != 0) {
            view.binding.ivAnimStar.cancelAnimation()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
