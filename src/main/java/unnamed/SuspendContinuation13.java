/*
 * Holds the suspended state for AiResultHandler.handleResult. invokeSuspend stores the value it
 * resumes with and then hands this object back to handleResult so that it can continue.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation13 extends ContinuationImpl {
    public AiResultHandler handler;
    public Object result;
    public int label;
    public final AiResultHandler owner;

    public SuspendContinuation13(AiResultHandler aiResultHandler, Continuation continuation) {
        super(continuation);
        this.owner = aiResultHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label on each resume and leaves the lower bits unchanged.
        this.label |= 0x80000000;
        return this.owner.handleResult(this);
    }
}
