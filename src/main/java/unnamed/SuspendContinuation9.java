package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation9 extends ContinuationImpl {
    public final AppTagPagingSource owner;

    public Object result;
    public int resultState;

    public int state;

    public ValueHolder delegate;

    public SuspendContinuation9(AppTagPagingSource appTagPagingSource, Continuation continuation) {
        super(continuation);
        this.owner = appTagPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so load continues from the
        // saved state instead of starting over.
        this.resultState |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }
}
