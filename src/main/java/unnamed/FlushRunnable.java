/*
 * Analytics Task whose run only calls ReportCenter.flush, so a flush can be scheduled like any
 * other Task.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Task;

public final class FlushRunnable implements Task {
    @Override // com.hihonor.hianalytics.threads.Task
    public final void run() {
        com.hihonor.hianalytics.hnha.ReportCenter.flush();
    }
}
