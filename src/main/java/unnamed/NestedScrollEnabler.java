/*
 * Runnable that switches on nested scrolling for the stored target view each time it runs.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class NestedScrollEnabler implements Runnable {
    final View target;

    public NestedScrollEnabler(MotionLayout layout, View target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.setNestedScrollingEnabled(true);
    }
}
