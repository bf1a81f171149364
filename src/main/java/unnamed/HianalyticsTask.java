/*
 * Task object that passes a stored target and timestamp to one of several recorder runAt calls,
 * chosen by an integer kind. Implementing three functional interfaces lets one instance serve as a
 * callback of either shape. apply handles kinds 2 to 6 and sends every other value to
 * DefaultRecorder. invoke only casts its argument by kind, so a wrongly typed argument throws
 * ClassCastException.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.ConfigRecorder;
import com.hihonor.hianalytics.hnha.DefaultRecorder;
import com.hihonor.hianalytics.hnha.EventRecorder;
import com.hihonor.hianalytics.hnha.ReportRecorder;
import com.hihonor.hianalytics.hnha.SessionRecorder;
import com.hihonor.hianalytics.hnha.TagRecorder;
import com.hihonor.hianalytics.threads.Function1;

public final class HianalyticsTask implements Consumer2, Consumer0, Function1 {

    /**
     * Picks the branch in both apply and invoke; target must have the type that branch casts to.
     */
    public final int kind;
    public final Object target;
    public final long timestamp;

    public HianalyticsTask(int kind, long timestamp, Object target) {
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final Object apply() {
        int kind = this.kind;
        long timestamp = this.timestamp;
        Object target = this.target;
        switch (kind) {
            case 2:
                return EventRecorder.runAt((EventRecorder) target, timestamp);
            case 3:
                return SessionRecorder.runAt((SessionRecorder) target, timestamp);
            case 4:
                return ConfigRecorder.runAt((ConfigRecorder) target, timestamp);
            case 5:
                return ReportRecorder.runAt((ReportRecorder) target, timestamp);
            case 6:
                // Kind 6 differs from the others: target is a String, and the timestamp comes
                // first in the call.
                return TagRecorder.runAt(timestamp, (String) target);
            default:
                return DefaultRecorder.runAt((DefaultRecorder) target, timestamp);
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 expects a Target2, and any other kind expects a CallbackTarget.
        switch (kind) {
            case 0:
                ((Target2) obj).getClass();
                return;
            default:
                ((CallbackTarget) obj).getClass();
                return;
        }
    }

}
