/*
 * Waits for a worker's foreground information and then starts that worker's notification update on
 * a background executor. The wrapper's result future is tied to the update's future, so the work's
 * outcome follows the update. Any failure, including missing foreground information, goes into the
 * wrapper's future instead of propagating out of run.
 */
package unnamed;

import androidx.work.ForegroundUpdater;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.utils.WorkForegroundUpdater;

import android.content.Context;

import androidx.work.ListenableWorker;

import java.util.UUID;

public final class ForegroundNotifyRunnable2 implements Runnable {
    final ResultFuture2 foregroundFuture;
    final WorkerWrapper workerWrapper;

    public ForegroundNotifyRunnable2(WorkerWrapper workerWrapper, ResultFuture2 resultFuture2) {
        this.workerWrapper = workerWrapper;
        this.foregroundFuture = resultFuture2;
    }

    @Override
    public void run() {
        try {
            // get blocks this thread until the foreground future completes; an exception it raises
            // lands in the catch below.
            ForegroundInfo foregroundInfo = (ForegroundInfo) this.foregroundFuture.get();
            if (foregroundInfo != null) {
                DataSourceImpl.getInstance().logDebug(WorkerWrapper.TAG, String.format("Updating notification for %s", this.workerWrapper.getWorkSpec().workerClassName));
                WorkerWrapper wrapper = this.workerWrapper;
                ListenableWorker worker = wrapper.mWorker;
                worker.e = true;
                ResultFuture2 future = wrapper.mFuture;
                ForegroundUpdater updater = wrapper.mForegroundUpdater;
                Context context = wrapper.mContext;
                UUID id = worker.b.a;
                WorkForegroundUpdater foregroundUpdater = (WorkForegroundUpdater) updater;
                ResultFuture2 updateFuture = new ResultFuture2();
                ForegroundStartRunnable updateRunnable = new ForegroundStartRunnable(foregroundUpdater, updateFuture, id, foregroundInfo, context);
                ((BackgroundExecutor) foregroundUpdater.taskExecutor).executeOnBackground(updateRunnable);
                // The wrapper's future now completes with whatever updateFuture yields once
                // ForegroundStartRunnable has run.
                future.setFuture(updateFuture);
                return;
            }
            throw new IllegalStateException(String.format("Worker was marked important (%s) but did not provide ForegroundInfo", this.workerWrapper.getWorkSpec().workerClassName));
        } catch (Throwable th) {
            // Catching Throwable also routes a ClassCastException from the two casts above into
            // the wrapper's future.
            this.workerWrapper.mFuture.setException(th);
        }
    }
}
