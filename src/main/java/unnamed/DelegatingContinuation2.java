/*
 * Continuation for a suspended HomeFeedAdCtrl.run call: on resumption it keeps the result and
 * re-enters run with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation2 extends ContinuationImpl {
    public int savedState;
    public int label;
    public final HomeFeedAdCtrl controller;

    public DelegatingContinuation2(HomeFeedAdCtrl homeFeedAdCtrl, Continuation continuation) {
        super(continuation);
        this.controller = homeFeedAdCtrl;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.controller.run(null, this);
    }
}
