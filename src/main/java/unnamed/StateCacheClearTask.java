/*
 * Runnable that calls a() on the mStateCache of the MotionLayout given at construction each time
 * it runs.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class StateCacheClearTask implements Runnable {
    final MotionLayout layout;

    public StateCacheClearTask(MotionLayout motionLayout) {
        this.layout = motionLayout;
    }

    @Override
    public void run() {
        this.layout.mStateCache.a();
    }
}
