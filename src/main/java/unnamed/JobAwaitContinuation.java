/*
 * Cancellable continuation tied to a Job. When it is cancelled, its cancellation cause is taken
 * from that job's current state rather than only from the job passed in.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;

public final class JobAwaitContinuation extends CancellableContinuationImpl {

    private final Job job;

    public JobAwaitContinuation(Continuation<Object> continuation, Job job) {
        super(continuation, 1);
        this.job = job;
    }

    @Override
    public String nameString() {
        return "AwaitContinuation";
    }

    @Override
    public Throwable getContinuationCancellationCause(CoroutineJob coroutineJob) {
        // The checks run in this order: a non-null exception in an ExceptionState comes first,
        // then the cause of a CompletedExceptionally state, and only otherwise the passed job's
        // cancellation exception.
        Object obj = this.job.getState$kotlinx_coroutines_core();
        if (obj instanceof ExceptionState) {
            Throwable exception = ((ExceptionState) obj).getException();
            if (exception != null) {
                return exception;
            }
        }
        return obj instanceof CompletedExceptionally ? ((CompletedExceptionally) obj).cause : coroutineJob.getCancellationException();
    }
}
