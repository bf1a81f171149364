/*
 * Moves a piece of work into the foreground and completes a future with the outcome. The work spec
 * is looked up by id. Only when it exists and is unfinished does the foreground processor start
 * and a start intent go out as a service. Any failure is routed into the future instead of
 * escaping run.
 */
package unnamed;

import androidx.work.ForegroundUpdater;
import androidx.work.impl.model.WorkSpecDao;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class ForegroundStartRunnable implements Runnable {
    final ForegroundUpdater outer;
    final ResultFuture2 future;
    final UUID id;
    final ForegroundInfo foregroundInfo;
    final Context context;

    public ForegroundStartRunnable(ForegroundUpdater updater, ResultFuture2 resultFuture2, UUID uuid, ForegroundInfo foregroundInfo, Context context) {
        this.outer = updater;
        this.future = resultFuture2;
        this.id = uuid;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // If the future already holds a cancellation result, the foreground start is skipped
            // and only set(null) runs.
            if (!(this.future.value instanceof CancelledResult)) {
                String uuid = this.id.toString();
                WorkSpecEntry workSpec = ((WorkSpecDao) this.outer.workSpecStore).getWorkSpec(uuid);
                // A missing or finished work spec leads to the throw below, which the catch turns
                // into the future's exception.
                if (workSpec != null && !workSpec.isFinished()) {
                    ((WorkProcessor) this.outer.foregroundProcessor).startForeground(uuid, this.foregroundInfo);
                    Intent intent = ForegroundIntents.createStartIntent(this.context, uuid, this.foregroundInfo);
                    this.context.startService(intent);
                } else {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
            }
            this.future.set(null);
        } catch (Throwable th) {
            this.future.setException(th);
        }
    }
}
