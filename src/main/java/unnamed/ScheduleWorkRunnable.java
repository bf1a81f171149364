/*
 * Defers scheduling of one WorkSpec: when run, it logs the spec's id under the tracker's tag and
 * then hands the spec to the tracker's scheduler.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;

public final class ScheduleWorkRunnable implements Runnable {
    final DelayedWorkTracker tracker;
    final WorkSpec workSpec;

    public ScheduleWorkRunnable(DelayedWorkTracker delayedWorkTracker, WorkSpec workSpec) {
        this.tracker = delayedWorkTracker;
        this.workSpec = workSpec;
    }

    @Override
    public void run() {
        Logger.get().debug(DelayedWorkTracker.TAG, String.format("Scheduling work %s", this.workSpec.id));
        // mScheduler is read when run executes, not when the runnable is built.
        this.tracker.mScheduler.schedule(this.workSpec);
    }
}
