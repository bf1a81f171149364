/*
 * Continuation for LocalAiSearchController.cancelAiLocalSearch; resuming it calls that function
 * again with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationImpl3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final LocalAiSearchController owner;

    public ContinuationImpl3(LocalAiSearchController localAiSearchController, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = localAiSearchController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resume, so the function can tell it apart from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.cancelAiLocalSearch(null, this);
    }
}
