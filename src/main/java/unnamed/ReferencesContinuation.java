package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReferencesContinuation extends ContinuationImpl {
    public List items;
    public Object result;
    public int label;
    public final AiResultHandler handler;

    public ReferencesContinuation(AiResultHandler aiResultHandler, Continuation continuation) {
        super(continuation);
        this.handler = aiResultHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resumed, so onReferences reads its saved
        // state, not the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.handler.onReferences(null, this);
    }
}
