/*
 * Animator listeners that prepare views, buttons or motion layouts for a cross-fade and tidy up
 * afterwards, or that stop a shimmer effect. The fade listeners show the incoming element at alpha
 * 0 when the animation starts. On end, they set the outgoing element back to full alpha and ask
 * the owner's exposureHelper, if any, to recheck visibility through onScroll. Cancel and repeat do
 * nothing in the fade listeners, so a cancelled fade runs none of the end steps.
 */
package unnamed

import android.animation.Animator
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.hihonor.search.feature.mainpage.presentation.view.shimmerview.ShimmerFgLinearLayout
import com.hihonor.search.widget.exposure.view.ExposureHwButton
import com.hihonor.search.widget.exposure.view.ExposureLinerLayoutAlpha

class FadeAnimatorListener(
    private val view: ExposureLinerLayoutAlpha,
    private val adapter: AiHeadAdapter,
    private val fadeInView: ExposureLinerLayoutAlpha
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        // Shown fully transparent at the start; the end step never touches this view's alpha
        // again.
        fadeInView.visibility = View.VISIBLE
        fadeInView.alpha = 0f
    }

    override fun onAnimationEnd(animation: Animator) {
        view.alpha = 1f
        adapter.exposureHelper?.onScroll()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}

class ButtonFadeAnimatorListener(
    private val button: ExposureHwButton,
    private val fadeInButton: ExposureHwButton,
    private val adapter: HwButtonAdapter
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        fadeInButton.visibility = View.VISIBLE
        fadeInButton.alpha = 0f
    }

    override fun onAnimationEnd(animation: Animator) {
        button.alpha = 1f
        adapter.exposureHelper?.onScroll()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}

class ShimmerAnimatorListener(
    private val layout: ShimmerFgLinearLayout,
    private val onEnd: (() -> Unit)?,
    private val onCancel: (() -> Unit)?
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // End and cancel both clear the flag, run their optional callback, then invalidate so the
        // layout redraws with the flag already off.
        layout.isShimmering = false
        onEnd?.invoke()
        layout.invalidate()
    }

    override fun onAnimationCancel(animation: Animator) {
        layout.isShimmering = false
        onCancel?.invoke()
        layout.invalidate()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}

class MotionFadeAnimatorListener(
    private val motionLayout: MotionLayout,
    private val fadeInLayout: MotionLayout,
    private val holder: MotionHeadHolder
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        fadeInLayout.visibility = View.VISIBLE
        fadeInLayout.alpha = 0f
    }

    override fun onAnimationEnd(animation: Animator) {
        motionLayout.alpha = 1f
        // Records in the host's head state that the animation has run; this is skipped silently
        // when that state value is null.
        holder.host.viewModel.uiState.headState.value?.animated = true
        holder.exposureHelper?.onScroll()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
