/*
 * When a capsule animation finishes, clears the capsule's animating flag, moves it to the state
 * given as targetVisibility, and asks the capsule to send its next state message with the stored
 * animate flag. The capsule's fields are shared and written directly here.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimEndListener extends AnimatorListenerAdapter {
    public final boolean animateFlag;
    public final boolean clearFlag;
    public final FloatingCapsule owner;
    public final int targetVisibility;

    public AnimEndListener(FloatingCapsule capsule, boolean z, int targetVisibility, boolean clear) {
        this.owner = capsule;
        this.targetVisibility = targetVisibility;
        this.animateFlag = z;
        this.clearFlag = clear;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Cleared first so the capsule is no longer marked as animating when the next state
        // message goes out.
        this.owner.isAnimating = false;
        FloatingCapsule capsule = this.owner;
        int currentState = capsule.currentState;
        int state = targetVisibility;
        if (currentState != state) {
            capsule.currentState = state;
        }
        FloatingCapsule.sendNextStateMessage(this.owner, this.animateFlag);
    }
}
