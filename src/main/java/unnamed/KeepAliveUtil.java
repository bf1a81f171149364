/*
 * Cancels the keep-alive job with id 10011 through a lazily obtained JobScheduler, but only on API
 * 35 and later. Failures are logged rather than thrown. Two volatile flags hold keep-alive state
 * that other threads can read.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.os.Build;

import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Lazy;

public abstract class KeepAliveUtil {
    public static volatile boolean keepAliveEnabled = true;
    /** Set when an AI search's stream has completed (AiResultHandler.onCompletion), before the keep-alive is cancelled. */
    public static volatile boolean completed;
    public static final Lazy jobScheduler = AiConfigSupplier.newFlowOf(8);

    public static void cancelKeepAlive() {
        Object result;
        // Below API 35 the method returns at once, with no cancel and no log.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return;
        }
        try {
            LogUtils.INSTANCE.i("AiSoBgKeeper", "cancel keep");
            JobScheduler scheduler = (JobScheduler) jobScheduler.getValue();
            // A null scheduler leaves result null, which holds no exception, so that case is
            // skipped without an error log.
            if (scheduler != null) {
                // Cancelling by id affects only a job scheduled with this same id.
                scheduler.cancel(10011);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Throwable error = ResultValue.exceptionOrNull(result);
        if (error != null) {
            LogUtils.INSTANCE.e("AiSoBgKeeper", "keep alive cancel", error);
        }
    }
}
