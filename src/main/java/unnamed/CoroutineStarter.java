/*
 * Job that builds its coroutine in the constructor and runs it only when onStart is called,
 * resuming it with Unit on its dispatcher.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CoroutineStarter extends ReportingJob {
    public final Continuation continuation;

    public CoroutineStarter(CoroutineContext coroutineContext, Function2 suspendFunction2) {
        super(coroutineContext, false);
        this.continuation = CoroutineSupport.createCoroutine(suspendFunction2, this, this);
    }

    @Override
    public final void onStart() {
        Continuation continuation2 = this.continuation;
        try {
            Continuation intercepted = CoroutineSupport.intercepted(continuation2);
            Unit unit = Unit.INSTANCE;
            RuntimeChecks.resumeCoroutine(unit, intercepted);
        } catch (Throwable th) {
            // If dispatching the first resume throws, the job is completed with that failure
            // before rethrowing, so it does not stay active.
            resumeWith(CoroutineSupport.toFailure(th));
            throw th;
        }
    }
}
