package unnamed;

import java.util.HashMap;

/**
 * Holds the scheduler, timer and a map of pending runnables used for delayed work.
 */
public final class DelayedWorkTracker {
    public static final String TAG = DataSourceImpl.tagWithPrefix("DelayedWorkTracker");

    public final Scheduler mScheduler;

    public final GestureListenerDetector mWorkTimer;

    public final HashMap mRunnables = new HashMap<>();

    public DelayedWorkTracker(Scheduler scheduler, GestureListenerDetector workTimer) {
        mScheduler = scheduler;
        mWorkTimer = workTimer;
    }

}
