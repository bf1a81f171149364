/*
 * Continuation for AppLog.isEnabledSuspend: on resume it stores the result, sets the top bit of
 * label and calls that function again with false and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation25 extends ContinuationImpl {
    public int label;
    public Object result;

    public SuspendContinuation25(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppLog.isEnabledSuspend(false, this);
    }
}
