/*
 * Coroutine body that closes a handle's session, then cancels and clears the handle's timer job
 * and logs the reason together with the session's identity hash. create copies the captured handle
 * and reason into a fresh instance for each start, and invoke starts that instance with Unit as
 * input.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class SessionTimerCloseJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $reason;
    public final SessionHandle this$0;

    public SessionTimerCloseJob(SessionHandle sessionHandle, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = sessionHandle;
        this.$reason = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SessionTimerCloseJob(this.this$0, this.$reason, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionTimerCloseJob) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = this.$reason;
        SessionHandle sessionHandle = this.this$0;
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any closing happens.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            // The handle's session is the SessionImpl it was built with: closed with its listener
            // told, and no reconnect.
            ((SessionImpl) sessionHandle.session).closeSession(false, false);
        } finally {
            // Because this is in finally, the timer cleanup and the log run even when closeSession
            // throws; the exception still propagates afterwards.
            kotlinx.coroutines.Job coroutineJob = sessionHandle.timerJob;
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
            // Clearing the field after cancelling leaves the handle with no stale job, so a null
            // check like the one above finds no timer.
            sessionHandle.timerJob = null;
            // The identity hash tells apart which session instance was closed, even when several
            // closes share a reason.
            Logger.log("SessionWithTimer", "closeSession reason:" + str + " ," + System.identityHashCode(sessionHandle.session));
        }
        return Unit.INSTANCE;
    }
}
