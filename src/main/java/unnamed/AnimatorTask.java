/*
 * Runnable that, when run, passes its captured list and animator to one of three static
 * BaseItemAnimator methods, chosen by mode.
 */
package unnamed;

import com.hihonor.feed.ui.animator.BaseItemAnimator;

import java.util.ArrayList;

public final class AnimatorTask implements Runnable {

    public final int mode;
    public final ArrayList removed;
    public final BaseItemAnimator mBaseItemAnimator;

    public AnimatorTask(ArrayList removed, BaseItemAnimator tablePathAnimator, int mode) {
        this.mode = mode;
        this.removed = removed;
        this.mBaseItemAnimator = tablePathAnimator;
    }

    @Override
    public final void run() {
        // Mode 0 and mode 1 each pick their own method; any other value, negative ones included,
        // goes to the default branch.
        switch (mode) {
            case 0:
                BaseItemAnimator.b(this.removed, this.mBaseItemAnimator);
                break;
            case 1:
                BaseItemAnimator.c(this.removed, this.mBaseItemAnimator);
                break;
            default:
                BaseItemAnimator.a(this.removed, this.mBaseItemAnimator);
        }
    }

}
