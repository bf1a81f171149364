/*
 * Deferred call to one of four AnalyticsTaskHost static task runners, chosen by caseIndex and
 * given the captured owner and time in milliseconds.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.AnalyticsTaskHost;
import com.hihonor.hianalytics.threads.Function1;

public final class ResultSupplier implements Function1 {
    public final AnalyticsTaskHost owner;
    public final long timeMillis;
    public final int caseIndex;

    /**
     * caseIndex is not checked here; it only selects a branch when apply runs.
     */
    public ResultSupplier(AnalyticsTaskHost owner, long timeMillis, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.timeMillis = timeMillis;
    }

    @Override
    public final Object apply() {
        int caseIndex = this.caseIndex;
        long timeMillis = this.timeMillis;
        AnalyticsTaskHost owner = this.owner;
        // caseIndex 0, 1 and 2 map to runDelayedTask, runScheduledTask and runTimedTask; every
        // other value, such as 3 or -1, runs runDeferredTask.
        switch (caseIndex) {
            case 0:
                return AnalyticsTaskHost.runDelayedTask(owner, timeMillis);
            case 1:
                return AnalyticsTaskHost.runScheduledTask(owner, timeMillis);
            case 2:
                return AnalyticsTaskHost.runTimedTask(owner, timeMillis);
            default:
                return AnalyticsTaskHost.runDeferredTask(owner, timeMillis);
        }
    }
}
