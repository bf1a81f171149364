/*
 * Coroutine continuation for LocalRepository.queryWithTimeRange. invokeSuspend stores the resumed
 * value, sets the sign bit of label and calls queryWithTimeRange again with this continuation. It
 * passes COROUTINE_SUSPENDED through unchanged and wraps any other return value in ResultUtils.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class BatchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LocalRepository this$0;

    public BatchContinuation(LocalRepository localRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = localRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object queryWithTimeRange = this.this$0.queryWithTimeRange(null, 0L, 0L, this);
        return queryWithTimeRange == CoroutineSingletons.COROUTINE_SUSPENDED ? queryWithTimeRange : new ResultUtils(queryWithTimeRange);
    }
}
