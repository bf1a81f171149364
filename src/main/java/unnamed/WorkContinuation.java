/*
 * Enqueues a single work request. It casts this to WorkManagerImpl, wraps the request in a new
 * WorkContinuationImpl and runs an EnqueueRunnable on the WorkManager background executor. If the
 * continuation is already marked enqueued, it only logs a warning that lists the work ids.
 */
package unnamed;

import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.EnqueueRunnable;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import androidx.work.Logger;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public abstract class WorkContinuation {
    public final void enqueue(PlaceholderHolder workRequest) {
        List list = Collections.singletonList(workRequest);
        // The cast means any concrete subclass used here must be a WorkManagerImpl, or a
        // ClassCastException is thrown.
        WorkManagerImpl workManager = (WorkManagerImpl) this;
        if (list.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        WorkContinuationImpl continuation = new WorkContinuationImpl(workManager, list);
        if (!continuation.mEnqueued) {
            EnqueueRunnable runnable = new EnqueueRunnable(continuation);
            ((WorkManagerTaskExecutor) workManager.mWorkTaskExecutor).executeOnBackgroundThread(runnable);
            // The returned operation is discarded, so enqueue neither waits for nor reports
            // completion.
            runnable.getOperation();
        } else {
            String message = String.format("Already enqueued work ids (%s)", TextUtils.join(", ", continuation.mIds));
            // Logs through the WorkManager Logger, whose static get() returns its instance, under
            // WorkContinuationImpl's tag.
            Logger.get().warning(WorkContinuationImpl.TAG, message, new Throwable[0]);
        }
    }
}
