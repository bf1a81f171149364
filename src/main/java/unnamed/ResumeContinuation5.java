package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation5 extends ContinuationImpl {
    public final /* synthetic */ ExpGameCenterPreorderCollector this$0;
    public ExpGameCenterPreorderCollector delegate;
    public Object result;
    public int label;

    public ResumeContinuation5(ExpGameCenterPreorderCollector expGameCenterPreorderCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = expGameCenterPreorderCollector;
    }

    @Override
    public final Object invokeSuspend(Object invoke) {
        this.result = invoke;
        // Setting the sign bit of label tells emit it is resuming this
        // continuation, not starting a new call.
        this.label |= Integer.MIN_VALUE;

        return this.this$0.emit(null, this);
    }
}
