/*
 * Holds a requested start state, end state, progress and velocity for a MotionLayout and applies
 * them in one call. -1 marks an unset state and NaN an unset number.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class MotionStateTracker {

    public int startState;
    public int endState;
    public float progress;
    public float velocity;
    public final MotionLayout motionLayout;

    public MotionStateTracker(MotionLayout motionLayout) {
        this.motionLayout = motionLayout;
        this.progress = Float.NaN;
        this.velocity = Float.NaN;
        this.startState = -1;
        this.endState = -1;
    }

    public final void applyPending() {
        int i = this.startState;
        MotionLayout motionLayout = this.motionLayout;
        // With only an end state the layout animates to it; with only a start state it jumps
        // there; with both it selects that transition. In each case the layout then goes into the
        // SETUP state.
        if (i != -1 || this.endState != -1) {
            if (i == -1) {
                motionLayout.transitionToState(this.endState);
            } else {
                int i2 = this.endState;
                if (i2 == -1) {
                    motionLayout.setState(i, -1, -1);
                } else {
                    motionLayout.setTransition(i, i2);
                }
            }
            motionLayout.setState(TransitionState.SETUP);
        }
        // Stored values are cleared only on the path where velocity is set. When velocity is NaN,
        // the method returns early and keeps them, so a later call applies them again.
        if (Float.isNaN(this.velocity)) {
            if (Float.isNaN(this.progress)) {
                return;
            }
            motionLayout.setProgress(this.progress);
            return;
        }
        motionLayout.setProgress(this.progress, this.velocity);
        this.progress = Float.NaN;
        this.velocity = Float.NaN;
        this.startState = -1;
        this.endState = -1;
    }
}
