/*
 * Completes a ConstraintTrackingWorker's future from an inner worker's future, unless the worker's
 * constraints have become unmet; in that case it completes the future with Retry.
 */
package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public final class InnerFutureForwarder implements Runnable {

    final ConstraintTrackingWorker worker;
    final ListenableFuture innerFuture;

    public InnerFutureForwarder(ConstraintTrackingWorker constraintTrackingWorker, ListenableFuture listenableFuture) {
        this.worker = constraintTrackingWorker;
        this.innerFuture = listenableFuture;
    }

    @Override
    public void run() {
        // Holding the worker's lock makes the unmet check and the completion of mFuture a single
        // step relative to other code that takes mLock.
        synchronized (this.worker.mLock) {
            if (this.worker.mAreConstraintsUnmet) {
                ConstraintTrackingWorker target = this.worker;
                ListenableWorker.Result.Retry result = new ListenableWorker.Result.Retry();
                target.mFuture.set(result);
            } else {
                this.worker.mFuture.setFuture(this.innerFuture);
            }
        }
    }

}
