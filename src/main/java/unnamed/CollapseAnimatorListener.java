/*
 * Drives the expand and collapse animation of a CapsuleCollapseLayout. On each frame it copies the
 * animator's integer value into the layout height, rotates the expand button and fades capsule
 * items 2 to 5 by progress. Kind 0 runs the expand direction; any other kind runs the reverse.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.hihonor.uikit.phone.hnfloatingcapsule.widget.CapsuleCollapseLayout;

public final class CollapseAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final CapsuleCollapseLayout layout;

    public CollapseAnimatorListener(CapsuleCollapseLayout capsuleCollapseLayout, int i) {
        this.kind = i;
        this.layout = capsuleCollapseLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        CapsuleCollapseLayout layout = this.layout;
        switch (this.kind) {
            case 0:
                // The animator must produce Integer values, or this cast throws
                // ClassCastException.
                layout.getLayoutParams().height = (Integer) animator.getAnimatedValue();
                // Progress of the 250 ms animation.
                float f = animator.getCurrentPlayTime() / 250.0f;
                // At 125 ms the progress is 0.5, so the button is at 90 degrees and the items are
                // at half alpha; play time is divided by a fixed 250, so the animator must run 250
                // ms to end at 180 degrees and full alpha.
                CapsuleCollapseLayout.getExpandButton(layout).setRotation(f * 180.0f);
                CapsuleCollapseLayout.getCapsuleItem2(layout).setAlpha(f);
                CapsuleCollapseLayout.getCapsuleItem3(layout).setAlpha(f);
                CapsuleCollapseLayout.getCapsuleItem4(layout).setAlpha(f);
                CapsuleCollapseLayout.getCapsuleItem5(layout).setAlpha(f);
                // Changing the LayoutParams in place does not trigger layout by itself, so each
                // frame requests one.
                layout.requestLayout();
                return;
            default:
                layout.getLayoutParams().height = (Integer) animator.getAnimatedValue();
                float f2 = animator.getCurrentPlayTime() / 250.0f;
                // Mirror of the expand case: at 250 ms rotation reaches 0 and alpha reaches 0.
                CapsuleCollapseLayout.getExpandButton(layout).setRotation(180.0f - (180.0f * f2));
                View capsuleItem2 = CapsuleCollapseLayout.getCapsuleItem2(layout);
                float alpha = 1.0f - f2;
                capsuleItem2.setAlpha(alpha);
                CapsuleCollapseLayout.getCapsuleItem3(layout).setAlpha(alpha);
                CapsuleCollapseLayout.getCapsuleItem4(layout).setAlpha(alpha);
                CapsuleCollapseLayout.getCapsuleItem5(layout).setAlpha(alpha);
                layout.requestLayout();
                return;
        }
    }
}
