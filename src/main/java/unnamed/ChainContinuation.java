/*
 * Continuation state for a suspending PushManager.deleteToken call: it keeps the resumed result
 * and state label and re-enters deleteToken with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChainContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PushManager owner;

    public ChainContinuation(PushManager pushManager, Continuation continuation) {
        super(continuation);
        this.owner = pushManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the label so the re-entered state machine resumes at the
        // saved step instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteToken(null, this);
    }
}
