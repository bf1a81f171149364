/*
 * Continuation frame for SearchCallbackHub.waitBriefly. On resume it stores the result, sets the
 * top bit of label, and calls waitBriefly again with itself, passing null as the first argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SearchCallbackHub owner;

    public SuspendContinuation4(SearchCallbackHub searchCallbackHub, Continuation completion) {
        super(completion);
        this.owner = searchCallbackHub;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.waitBriefly(null, this);
    }
}
