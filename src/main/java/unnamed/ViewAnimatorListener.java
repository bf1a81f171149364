/*
 * Animation listener serving two roles chosen by constructor, with counter and started meaning
 * different things in each. For an AnimationGroup, the first start notifies the group's timer, and
 * the end is reported only once every animator has ended, after which the state resets for the
 * next run. For a toolbar, a start makes it visible, and the end applies the stored visibility
 * unless a transition has started.
 */
package unnamed;

import android.view.View;

// kind 0 tracks an AnimationGroup, kind 1 drives a toolbar's visibility

public final class ViewAnimatorListener extends ViewAnimationAdapter {
    public final int kind;
    public final Object target;
    /**
     * Kind 0: animators ended so far; kind 1: the visibility value applied at end.
     */
    public int counter;
    public boolean started;

    public ViewAnimatorListener(AnimationGroup group) {
        kind = 0;
        target = group;
        started = false;
        counter = 0;
    }

    public ViewAnimatorListener(ToolbarHelper th, int i) {
        kind = 1;
        target = th;
        counter = i;
        started = false;
    }

    @Override
    public final void onTransitionStart(View view) {
        if (kind != 1)
            return;
        started = true;
    }

    @Override
    public final void onAnimationEnd() {
        switch (kind) {
            case 1 -> {
                if (!started)
                    ((ToolbarHelper) target).toolbar.setVisibility(counter);
            }
            case 0 -> {
                counter++;
                // Example: with 3 animators, the third end brings counter to 3, notifies the timer
                // and resets counter, started and running.
                if (counter == ((AnimationGroup) target).animators.size()) {
                    AnimationTimer t = ((AnimationGroup) target).timer;
                    if (t != null)
                        t.onAnimationEnd();
                    counter = 0;
                    started = false;
                    ((AnimationGroup) target).running = false;
                }
            }
        }
    }

    @Override
    public final void onAnimationStart() {
        switch (kind) {
            case 1 -> {
                ToolbarHelper th = (ToolbarHelper) target;
                th.toolbar.setVisibility(0);
            }
            case 0 -> {
                if (!started) {
                    started = true;
                    AnimationTimer t = ((AnimationGroup) target).timer;
                    if (t != null)
                        t.onAnimationStart();
                }
            }
        }
    }
}
