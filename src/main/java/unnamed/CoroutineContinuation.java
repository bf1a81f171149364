package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class CoroutineContinuation extends ContinuationImpl {
    public Function2 callback;
    public ValueHolder2 state;
    public FlowCollector session;
    public Object result;
    public int label;

    public CoroutineContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the Kotlin coroutine convention marking a resumed
        // continuation, before re-entering kotlinx Flow.first(predicate).
        this.label |= Integer.MIN_VALUE;
        return FlowKt.first(null, null, this);
    }
}
