/*
 * Continuation that resumes ResultKt.loadStatus. invokeSuspend stores the resumed result and sets
 * the top bit of labelBits without touching its lower bits. It then calls loadStatus again with
 * null and zero arguments and itself as the continuation.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStatusContinuation extends ContinuationImpl {
    public MutableLiveData liveData;
    public String keyword;
    public int index;
    public Object result;
    public int labelBits;

    public LoadStatusContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return ResultKt.loadStatus(null, 0, 0, null, null, null, this);
    }
}
