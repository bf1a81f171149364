/*
 * Holds the suspended state of SearchCallbackHub.processReceivedBytes: the value it resumes with,
 * a label for the resume point, and the hub to re-enter.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SearchCallbackHub this$0;

    public FSuspendContinuation(SearchCallbackHub searchCallbackHub, Continuation continuation) {
        super(continuation);
        this.this$0 = searchCallbackHub;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its low bits, then calls processReceivedBytes again
        // with four null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processReceivedBytes(null, null, null, null, this);
    }
}
