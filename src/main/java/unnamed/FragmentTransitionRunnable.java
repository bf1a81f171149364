/*
 * A deferred task that, when run, reads the enter-transition callback of one of two fragments. On
 * a pop it uses the fragment of firstOut, otherwise the fragment of lastIn.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

public final class FragmentTransitionRunnable implements Runnable {
    final androidx.fragment.app.DefaultSpecialEffectsController host;
    final FragmentTransitionInfo lastIn;
    final FragmentTransitionInfo firstOut;
    /**
     * Fixed at construction; in run it picks firstOut's fragment when true and lastIn's when
     * false.
     */
    final boolean isPop;
    final ArrayMap lastInViews;

    public FragmentTransitionRunnable(androidx.fragment.app.DefaultSpecialEffectsController fragmentAnim2, FragmentTransitionInfo operation, FragmentTransitionInfo operation2, boolean isPop, ArrayMap arrayMap) {
        this.host = fragmentAnim2;
        this.lastIn = operation;
        this.firstOut = operation2;
        this.isPop = isPop;
        this.lastInViews = arrayMap;
    }

    @Override
    public void run() {
        Fragment fragment = this.lastIn.fragment;
        Fragment fragment2 = this.firstOut.fragment;
        boolean isPop = this.isPop;
        LogDelegate fragmentTransition = ViewVisibilityUtils.NOOP_IMPL;
        // Only one fragment is queried per run, and the returned callback is not stored anywhere
        // by this method.
        if (isPop) {
            fragment2.getEnterTransitionCallback();
        } else {
            fragment.getEnterTransitionCallback();
        }
    }
}
