package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class CollectContinuation5 extends SuspendingContinuation3 {
    public Object result;
    public int label;
    public ValueHolder2 holder;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Intrinsics.collectOrCancel(this, null, null);
    }

    public CollectContinuation5(Continuation continuation) {
        super(continuation);
    }
}
