/*
 * Job whose handleJobException hands the failure and its context to Preconditions.handleException,
 * then returns true to report it as handled.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ReportingJob extends ActiveJob {
    @Override
    public final boolean handleJobException(Throwable th) {
        Preconditions.handleException(getContext(), th);
        return true;
    }

    public ReportingJob(CoroutineContext coroutineContext, boolean z) {
        super(coroutineContext, z);
    }
}
