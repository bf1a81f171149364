/*
 * Starts and cancels a set of view animators as one unit, pushing the shared duration,
 * interpolator and update listener onto each one before starting its view's animation. The running
 * flag turns repeated start or cancel calls into no-ops until the other one is called.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class AnimationGroup {
    public AnimationTimer timer;
    public Interpolator interpolator;
    public final ViewAnimatorListener updater = new ViewAnimatorListener(this);
    public final ArrayList animators = new ArrayList();
    public boolean running;
    /**
     * A negative value leaves each animator's own duration untouched.
     */
    public long duration = -1;

    public final void start() {
        if (running) {
            return;
        }

        Interpolator i;
        View view;
        for (final ViewAnimator2 animator : (ArrayList<ViewAnimator2>) animators) {
            if (duration >= 0) {
                animator.setDuration(duration);
            }
            if ((i = interpolator) != null && (view = (View) animator.viewRef.get()) != null) {
                view.animate().setInterpolator(i);
            }
            if (timer != null) {
                animator.setListener(updater);
            }
            // The view is read again because the interpolator branch only fetches it when an
            // interpolator is set; if the reference has been cleared, that animator is not
            // started.
            view = (View) animator.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }
        running = true;
    }

    public final void cancel() {
        if (!running) {
            return;
        }

        for (final ViewAnimator2 animator : (ArrayList<ViewAnimator2>) animators) {
            animator.cancel();
        }
        running = false;
    }
}
