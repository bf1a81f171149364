/*
 * An animator listener whose kind picks what happens when an animation ends or is cancelled,
 * acting on two stored objects whose types depend on that kind. For kind 2, both end and cancel
 * leave the capsule view in ball mode and clear the capsule's animating flag. Kind 3 sets the card
 * back to its collapse height when the animation ends. All other kinds move the radio group's
 * indicator under the stored tab on end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hihonor.uikit.hwcardview.widget.HnCardAnimLinearLayout;
import com.hihonor.uikit.hwradiobutton.widget.HnRadioGroup;

/**
 * kind selects the behaviour: 2 handles the capsule ball mode, 3 restores the card height, and the
 * rest move the radio indicator. (Kind 0, AndroidX Transition's running-animator bookkeeping, which
 * nothing creates here, is in SwitchAnimatorListenerLibraryCopies.)
 */
public final class SwitchAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    /**
     * host and auxiliary are cast by kind: for 2 they are FloatingCapsuleView and FloatingCapsule,
     * for 3 HnCardAnimLinearLayout and its ViewGroup.LayoutParams, and otherwise HnRadioGroup and
     * a TextView that may be null.
     */
    public final Object auxiliary;
    public final Object host;

    public SwitchAnimatorListener(int kind, Object host, Object auxiliary) {
        this.kind = kind;
        this.host = host;
        this.auxiliary = auxiliary;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 2:
                // A cancel gives the same final state as a normal end, and it also removes every
                // listener from the animator.
                FloatingCapsule floatingCapsule = (FloatingCapsule) this.auxiliary;
                floatingCapsule.isAnimating = false;
                ((FloatingCapsuleView) this.host).isBallMode = true;
                animator.removeAllListeners();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 2:
                FloatingCapsuleView floatingCapsuleView = (FloatingCapsuleView) this.host;
                floatingCapsuleView.isBallMode = true;
                ((FloatingCapsule) this.auxiliary).isAnimating = false;
                return;
            case 3:
                // Drops every listener, this one included, then sets the height to the collapse
                // height and reapplies the params so the card is laid out again.
                animator.removeAllListeners();
                ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) this.auxiliary;
                HnCardAnimLinearLayout hnCardAnimLinearLayout = (HnCardAnimLinearLayout) this.host;
                layoutParams.height = HnCardAnimLinearLayout.getCollapseHeight(hnCardAnimLinearLayout);
                hnCardAnimLinearLayout.setLayoutParams(layoutParams);
                return;
            default:
                super.onAnimationEnd(animator);
                TextView textView = (TextView) this.auxiliary;
                // A null tab, or one not yet measured (width 0), leaves the indicator where it is.
                // Otherwise the indicator spans the tab's left and right, such as 120 to 240.
                if (!(textView == null || textView.getWidth() <= 0)) {
                    HnRadioGroup.setIndicatorLeft((HnRadioGroup) this.host, textView.getLeft());
                    HnRadioGroup.setIndicatorRight((HnRadioGroup) this.host, textView.getRight());
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Every kind defers to the adapter's empty default.
        switch (this.kind) {
            case 1:
                super.onAnimationStart(animator);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
