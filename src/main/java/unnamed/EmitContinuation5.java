/*
 * Continuation frame that resumes a SafeCollector emit: it saves the resumed result and re-enters
 * emit with itself as the continuation.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.SafeCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation5 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SafeCollector collector;

    public EmitContinuation5(SafeCollector safeCollector, Continuation continuation) {
        super(continuation);
        this.collector = safeCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this frame as a resumption for emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
