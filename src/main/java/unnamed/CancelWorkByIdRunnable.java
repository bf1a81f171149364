/*
 * Cancels one WorkManager work item, found by its UUID, inside a single database transaction, then
 * calls the inherited helper that reschedules pending workers.
 */
package unnamed;

import java.util.UUID;
import androidx.room.RoomDatabase;
import androidx.work.impl.WorkManagerImpl;

public final class CancelWorkByIdRunnable extends WorkRunnable {
    final WorkManagerImpl workManagerImpl;
    final UUID id;

    public CancelWorkByIdRunnable(WorkManagerImpl workManagerImpl, UUID id) {
        this.workManagerImpl = workManagerImpl;
        this.id = id;
    }

    @Override
    public void runInternal() {
        WorkManagerImpl workManagerImpl = this.workManagerImpl;
        RoomDatabase database = workManagerImpl.getWorkDatabase();
        database.beginTransaction();
        try {
            // The UUID goes to the inherited cancel call in its string form.
            cancel(workManagerImpl, this.id.toString());
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Runs only after endTransaction, so rescheduling follows a committed cancel; if cancel
        // throws, the finally block still ends the transaction and the exception skips this line.
        reschedulePendingWorkers(this.workManagerImpl);
    }
}
