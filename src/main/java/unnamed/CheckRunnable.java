/*
 * Restarts a web page blank check: any active job held by the owning checker is cancelled, a new
 * check is started through launchBlankCheck in the page state's coroutine scope, and the new job,
 * or null when there is no state or scope, is stored back on the checker. Any Throwable from these
 * steps becomes a failed Result and is logged under the WebBlankChecker tag, so the body does not
 * throw out of run.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;

public final class CheckRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final WebBlankChecker owner;

    public CheckRunnable(WebBlankChecker webBlankChecker) {
        this.owner = webBlankChecker;
    }

    @Override
    public final void run() {
        // The instrumentation hooks bracket the body; because its failures are caught, the closing
        // hook is still reached.
        NBSRunnableInstrumentation.preRunMethod(this);
        WebBlankChecker webBlankChecker = this.owner;
        Object result;
        try {
            Job coroutineJob = webBlankChecker.getJob();
            Job launchedJob = null;
            if (coroutineJob != null && coroutineJob.isActive()) {
                Job coroutineJob2 = webBlankChecker.getJob();
                if (coroutineJob2 != null) {
                    coroutineJob2.cancel((CancellationException) null);
                }
            }
            PageState pageState = webBlankChecker.getState();
            if (pageState != null) {
                CoroutineScope scope = pageState.getScope();
                if (scope != null) {
                    CoroutineDispatcher coroutineDispatcher = CommonConstants.defaultSpec;
                    launchedJob = BlankCheckSuspendLambdaKt.launchBlankCheck(scope, this.owner);
                }
            }
            // Reached only when nothing earlier threw; otherwise the old job reference stays
            // stored.
            webBlankChecker.setJob(launchedJob);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Throwable exceptionOrNull = ResultValue.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            LogUtils.INSTANCE.e("WebBlankChecker", exceptionOrNull);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
