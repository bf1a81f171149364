/*
 * Pairs an array of SuspendDataSource tasks with a volatile count of those not yet completed. The
 * count starts at the array length and can be changed atomically through the static
 * notCompletedCountUpdater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CompletionTracker {
    public final SuspendDataSource[] tasks;
    private volatile int notCompletedCount$volatile;
    public static final AtomicIntegerFieldUpdater notCompletedCountUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletionTracker.class, "notCompletedCount$volatile");


    public CompletionTracker(SuspendDataSource[] tasks) {
        this.tasks = tasks;
        this.notCompletedCount$volatile = tasks.length;
    }
}
