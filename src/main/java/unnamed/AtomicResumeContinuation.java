/*
 * Coroutine scope whose completion resumes the caller at most once, arbitrated through the atomic
 * decision field. afterCompletion forwards to afterResume. If the decision is still 0, it is
 * swapped to 2 and the result is left in place; if it is 1, uCont is passed through
 * ContinuationHelpers.unwrapIntercepted and resumed cancellably with the unwrapped state.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class AtomicResumeContinuation extends ScopeCoroutine {
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(AtomicResumeContinuation.class, "_decision$volatile");
    private volatile int _decision$volatile;

    public AtomicResumeContinuation(Continuation delegate, ContextElements context) {
        super(delegate, context);
    }

    @Override
    public final void afterCompletion(Object result) {
        afterResume(result);
    }

    @Override
    public final void afterResume(Object state) {
        int decision;
        do {
            decision = DECISION_UPDATER.get(this);
            if (decision != 0) {
                if (decision != 1) {
                    // Any other value means a result was already recorded, so a second completion
                    // fails here.
                    throw new IllegalStateException("Already resumed".toString());
                }
                Continuation intercepted = ContinuationHelpers.unwrapIntercepted(uCont);
                RuntimeUtils.resumeCancellable(RuntimeUtils.unwrapResult(state), intercepted);
                return;
            }
        } while (!DECISION_UPDATER.compareAndSet(this, 0, 2));
    }
}
