/*
 * In one database transaction, loads two lists of WorkSpec, the first from d with the
 * configuration's schedulerLimit and the second from b. It also passes the current time and each
 * first-list entry's a to l. After the transaction ends, the first list goes as an array to every
 * callback whose isReady is true, and the second to every callback whose isReady is false.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SchedulerUtils {
    public static final String TAG = DataSourceImpl.makeLogTag("Schedulers");

    public static void pruneAndNotify(WorkRequestConfig configuration, WorkDatabase workDatabase, List list) {
        // A null or empty callback list returns before any database work, so no transaction is
        // opened.
        if (list == null || list.size() == 0) {
            return;
        }
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        workDatabase.beginTransaction();
        ArrayList eligibleWork;
        ArrayList allEligibleWork;
        // Both reads and every call to l share one transaction and a single timestamp, so they
        // commit together or not at all.
        try {
            WorkSpecDao_Impl workSpecDao_Impl = (WorkSpecDao_Impl) workSpecDao;
            eligibleWork = workSpecDao_Impl.d(configuration.schedulerLimit);
            allEligibleWork = workSpecDao_Impl.b();
            if (eligibleWork.size() > 0) {
                long currentTimeMillis = System.currentTimeMillis();
                Iterator it = eligibleWork.iterator();
                while (it.hasNext()) {
                    WorkSpec workSpec = (WorkSpec) it.next();
                    workSpecDao_Impl.l(currentTimeMillis, workSpec.a);
                }
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            // endTransaction in finally closes the transaction even when a step throws. If
            // setTransactionSuccessful was not reached, the work is not committed and the
            // exception propagates.
            workDatabase.endTransaction();
        }
        // Callbacks are invoked only after the transaction has ended; nothing is passed on when
        // the first list is empty.
        if (eligibleWork.size() > 0) {
            WorkSpec[] workSpecArr = new WorkSpec[eligibleWork.size()];
            eligibleWork.toArray(workSpecArr);
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                ActionCallback actionCallback = (ActionCallback) it2.next();
                if (actionCallback.isReady()) {
                    actionCallback.requestPermissions(workSpecArr);
                }
            }
        }
        // The second list goes to the other group of callbacks, so each callback receives at most
        // one of the two arrays.
        if (allEligibleWork.size() > 0) {
            WorkSpec[] workSpecArr2 = new WorkSpec[allEligibleWork.size()];
            allEligibleWork.toArray(workSpecArr2);
            Iterator it3 = list.iterator();
            while (it3.hasNext()) {
                ActionCallback actionCallback2 = (ActionCallback) it3.next();
                if (!actionCallback2.isReady()) {
                    actionCallback2.requestPermissions(workSpecArr2);
                }
            }
        }
    }
}
