/*
 * Holds the suspended state of AdController.execute: the value it resumes with, a label for the
 * resume point, and the controller to re-enter.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdController this$0;

    public BSuspendContinuation(AdController adController, Continuation continuation) {
        super(continuation);
        this.this$0 = adController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its low bits, then calls execute again with this
        // object in place of real arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
