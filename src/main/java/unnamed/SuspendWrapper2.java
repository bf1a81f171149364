/*
 * Continuation frame for AiSearchStore.findHistoryByStr: it stores the resume result and the state
 * label, then re-enters findHistoryByStr with itself to continue.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapper2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final AiSearchStore this$0;

    public SuspendWrapper2(AiSearchStore aiSearchStore, Continuation continuation) {
        super(continuation);
        this.this$0 = aiSearchStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption of this frame rather than a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findHistoryByStr(null, this);
    }
}
