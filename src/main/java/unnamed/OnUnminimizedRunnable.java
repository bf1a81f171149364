/*
 * Defers a call that hands the stored Bundle to parentView's callback onUnminimized, running on
 * whichever thread executes this Runnable.
 */
package unnamed;

import android.os.Bundle;

public final class OnUnminimizedRunnable implements Runnable {

    final ParentView parentView;

    final Bundle extras;

    public OnUnminimizedRunnable(ParentView parentView, Bundle extras) {
        this.parentView = parentView;
        this.extras = extras;
    }

    @Override
    public void run() {
        parentView.callback.onUnminimized(extras);
    }
}
