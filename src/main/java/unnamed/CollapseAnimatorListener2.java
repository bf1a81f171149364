/*
 * Listens to a CapsuleCollapseLayout animation and sets the layout's end state. Start raises the
 * layout's animating flag. End clears the flag and, when mode is 0, sets state 1, turns the expand
 * button to 180 degrees, makes items 2 to 5 fully opaque and switches the height to WRAP_CONTENT.
 * For any other mode, end sets state 0 and turns the button back to 0 degrees.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.hihonor.uikit.phone.hnfloatingcapsule.widget.CapsuleCollapseLayout;

public final class CollapseAnimatorListener2 extends AnimatorListenerAdapter {
    // 0 for the expand animation, anything else for collapse.
    public final int mode;
    public final CapsuleCollapseLayout layout;

    public CollapseAnimatorListener2(CapsuleCollapseLayout capsuleCollapseLayout, int mode) {
        this.mode = mode;
        this.layout = capsuleCollapseLayout;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // AnimatorListenerAdapter's callbacks are empty, so these super calls add no
                // behavior.
                super.onAnimationEnd(animator);
                CapsuleCollapseLayout.setState(this.layout, 1);
                CapsuleCollapseLayout.setAnimating(this.layout, false);
                // Sets the end values explicitly, so the final look holds even if the animator
                // stopped before its last frame.
                CapsuleCollapseLayout.getExpandButton(this.layout).setRotation(180.0f);
                CapsuleCollapseLayout.getCapsuleItem2(this.layout).setAlpha(1.0f);
                CapsuleCollapseLayout.getCapsuleItem3(this.layout).setAlpha(1.0f);
                CapsuleCollapseLayout.getCapsuleItem4(this.layout).setAlpha(1.0f);
                CapsuleCollapseLayout.getCapsuleItem5(this.layout).setAlpha(1.0f);
                // With WRAP_CONTENT, after expanding the layout sizes to its content.
                // requestLayout applies the changed params.
                this.layout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                this.layout.requestLayout();
                return;
            default:
                super.onAnimationEnd(animator);
                // Collapse resets only the state, the flag and the button rotation. Item alpha and
                // layout height stay as the animation left them.
                CapsuleCollapseLayout.setState(this.layout, 0);
                CapsuleCollapseLayout.setAnimating(this.layout, false);
                CapsuleCollapseLayout.getExpandButton(this.layout).setRotation(0.0f);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Both branches do the same thing: the flag is set before the first frame, and
        // onAnimationEnd is what clears it.
        switch (this.mode) {
            case 0:
                super.onAnimationStart(animator);
                CapsuleCollapseLayout.setAnimating(this.layout, true);
                return;
            default:
                super.onAnimationStart(animator);
                CapsuleCollapseLayout.setAnimating(this.layout, true);
                return;
        }
    }
}
