/*
 * Cancels every unfinished WorkManager work item that carries a given name. The cancellations run
 * inside one database transaction, and pending workers are rescheduled afterwards if requested.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class CancelWorkRunnable extends WorkRunnable {
    final WorkManagerImpl workManagerImpl;
    final String name;
    final boolean allowReschedule;

    public CancelWorkRunnable(WorkManagerImpl workManagerImpl, String str, boolean z) {
        this.workManagerImpl = workManagerImpl;
        this.name = str;
        this.allowReschedule = z;
    }

    @Override
    public void runInternal() {
        WorkDatabase workDatabase = this.workManagerImpl.getWorkDatabase();
        // Grouping the cancellations in one transaction means the lookups and cancel calls commit
        // together.
        workDatabase.beginTransaction();
        try {
            WorkSpecDao h = workDatabase.workSpecDao();
            String str = this.name;
            // The DAO and its result are cast to WorkSpecDao_Impl and ArrayList, so other
            // implementations would fail with a ClassCastException.
            for (String id : (ArrayList<String>) ((WorkSpecDao_Impl) h).getUnfinishedWorkWithName(str)) {
                cancel(this.workManagerImpl, id);
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            // The finally block ends the transaction even when a cancel throws. Without
            // setTransactionSuccessful having run, nothing is committed.
            workDatabase.endTransaction();
        }
        // Rescheduling runs only after the transaction has ended, and only if the constructor flag
        // is set.
        if (this.allowReschedule) {
            reschedulePendingWorkers(this.workManagerImpl);
        }
    }
}
