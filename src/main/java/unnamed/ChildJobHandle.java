/*
 * Cancellation handler linking a job to a parent: exceptions go to the job's childCancelled, and
 * cancellation hands the job to the parent's parentCancelled.
 */
package unnamed;

import kotlinx.coroutines.JobImpl;

public final class ChildJobHandle extends CancelHandlerBase implements ParentedThrowable {
    public final MarkerInterface2 parent;

    public ChildJobHandle(MarkerInterface2 markerInterface2) {
        this.parent = markerInterface2;
    }

    @Override
    public final boolean handleException(Throwable th) {
        return getJob().childCancelled(th);
    }

    @Override
    public final void onCancelled(Throwable th) {
        JobImpl job = getJob();
        ((JobImpl) this.parent).parentCancelled(job);
    }

    @Override
    public final boolean isInternal() {
        return true;
    }
}
