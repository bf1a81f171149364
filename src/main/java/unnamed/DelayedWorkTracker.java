/*
 * Holds the work scheduler and the runnable timer given at construction, plus an initially empty
 * map of runnables for delayed work.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.Scheduler;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final Scheduler mScheduler;

    public final RunnableScheduler mWorkTimer;

    public final HashMap mRunnables = new HashMap<>();

    public DelayedWorkTracker(Scheduler scheduler, RunnableScheduler workTimer) {
        mScheduler = scheduler;
        mWorkTimer = workTimer;
    }

}
