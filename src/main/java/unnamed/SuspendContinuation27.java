/*
 * Holds the suspended progress of GameTagPagingSource.load. On resumption it stores the result,
 * sets the sign bit of label and calls load again with itself, so load resumes instead of starting
 * over.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation27 extends ContinuationImpl {
    public int step;
    public final GameTagPagingSource this$0;
    public ValueHolder2 state;
    public Object result;
    public int label;

    public SuspendContinuation27(GameTagPagingSource gameTagPagingSource, Continuation continuation) {
        super(continuation);
        this.this$0 = gameTagPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object invoke) {
        this.result = invoke;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
