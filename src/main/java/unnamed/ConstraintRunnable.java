/*
 * Releases a task and refreshes the scheduler when the task's constraints call for it.
 */
package unnamed;

public final class ConstraintRunnable implements Runnable {
    public final AppComponents dispatcher;
    public final Releasable task;
    public final IndexedItem constraints;

    public ConstraintRunnable(AppComponents appComponents, Releasable releasable, IndexedItem indexedItem) {
        this.dispatcher = appComponents;
        this.task = releasable;
        this.constraints = indexedItem;
    }

    @Override
    public final void run() {
        AppComponents appComponents = this.dispatcher;
        Releasable releasable = this.task;
        IndexedItem indexedItem = this.constraints;
        // The release is posted to the dispatcher's handler and runs later on that thread, while
        // the refresh below runs at once. The refresh is skipped only when the key is
        // NOT_REQUIRED.
        Runnable runnable = releasable::release;
        appComponents.handler.post(runnable);
        if (indexedItem.key != ConstraintRequirement.NOT_REQUIRED) {
            appComponents.scheduler.refresh();
        }
    }
}
