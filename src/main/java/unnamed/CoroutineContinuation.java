package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineContinuation extends ContinuationImpl {
    public Function2 callback;
    public ValueHolder2 state;
    public ThrowingCollector session;
    public Object result;
    public int label;

    public CoroutineContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the Kotlin coroutine convention marking a resumed
        // continuation, before re-entering firstMatching.
        this.label |= Integer.MIN_VALUE;
        return CoreUtils.firstMatching(null, null, this);
    }
}
