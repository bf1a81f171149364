/*
 * Runnable holding a BottomSheetBehavior, its child view and a state value, which it passes along
 * with false to the behavior's F method when run.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateRunnable implements Runnable {
    final BottomSheetBehavior behavior;
    final View child;
    final int finalState;

    public BottomSheetStateRunnable(BottomSheetBehavior behavior, View child, int finalState) {
        this.behavior = behavior;
        this.child = child;
        this.finalState = finalState;
    }

    @Override
    public void run() {
        this.behavior.F(this.finalState, this.child, false);
    }
}
