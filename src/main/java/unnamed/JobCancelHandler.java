/*
 * Completion handler that, when invoked, resumes a job's completion by passing the job, its
 * finishing state, a child handle and a proposed value to Job._access$continueCompleting.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class JobCancelHandler extends CancelHandlerBase {
    public final ChildJobHandle child;
    public final Job job;
    public final FinishingState state;
    public final Object value;

    public JobCancelHandler(Job job, FinishingState state, ChildJobHandle child, Object value) {
        this.job = job;
        this.state = state;
        this.child = child;
        this.value = value;
    }

    @Override
    public final boolean isOnCancelling() {
        return false;
    }

    @Override
    public final void invoke(Throwable cause) {
        // The cause argument is ignored.
        ChildJobHandle child = this.child;
        Object value = this.value;
        Job._access$continueCompleting(this.job, this.state, child, value);
    }
}
