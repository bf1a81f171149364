/*
 * Holds resume state for InsetsBuilder.process. On resume it stores the result, sets the top bit
 * of label, and calls process again with null arguments and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation21 extends ContinuationImpl {
    public int label;
    public final InsetsBuilder insetsBuilder;
    public String text;
    public Object result;

    public SuspendContinuation21(InsetsBuilder insetsBuilder, Continuation continuation) {
        super(continuation);
        this.insetsBuilder = insetsBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.insetsBuilder.process(null, null, this);
    }
}
