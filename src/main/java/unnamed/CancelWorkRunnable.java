package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

/**
 * Cancels all work found under a name, optionally rescheduling afterwards.
 */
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
        WorkDatabase workDatabase = this.workManagerImpl.c;
        // Every cancellation runs in one transaction, so either all are committed or none are.
        workDatabase.beginTransaction();
        try {
            WorkSpecDao h = workDatabase.h();
            String str = this.name;
            for (String id : (ArrayList<String>) ((WorkSpecDaoImpl) h).h(str)) {
                cancel(this.workManagerImpl, id);
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // Rescheduling happens only after the transaction has ended, so it sees the committed
        // cancellations.
        if (this.allowReschedule) {
            reschedulePendingWorkers(this.workManagerImpl);
        }
    }
}
