/*
 * Runnable that reads a future's boolean result and reports it, together with the work spec id, to
 * an execution listener.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import androidx.work.impl.ExecutionListener;

public final class FutureListenerTask implements Runnable {

    private ExecutionListener mExecutionListener;
    private String mWorkSpecId;
    private ListenableFuture mFuture;

    public FutureListenerTask(ExecutionListener executionListener, String workSpecId, ListenableFuture future) {
        mExecutionListener = executionListener;
        mWorkSpecId = workSpecId;
        mFuture = future;
    }

    @Override
    public void run() {
        boolean needsReschedule;
        try {
            // get blocks the running thread until the future completes.
            needsReschedule = (boolean) mFuture.get();
        } catch (InterruptedException | ExecutionException exception) {
            // An interrupted wait or a failed future is reported as needing reschedule, so the
            // work is not treated as finished.
            needsReschedule = true;
        }
        mExecutionListener.onExecuted(mWorkSpecId, needsReschedule);
    }
}
