/*
 * Continuation state for a suspending Logger5.fetch call. When resumed, it stores the result,
 * marks its label and calls fetch again with itself so that fetch can continue.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation19 extends ContinuationImpl {
    public int label;
    public ArrayList items;
    public final Logger5 logger;
    public Object result;

    public SuspendContinuation19(Logger5 logger5, Continuation continuation) {
        super(continuation);
        this.logger = logger5;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.logger.fetch(null, null, null, 0, this);
    }
}
