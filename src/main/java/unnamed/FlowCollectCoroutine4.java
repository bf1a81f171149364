/*
 * Suspend state for ClickEventCollector2.emitStart. invokeSuspend stores the resumed result, sets
 * the top bit of label (the usual Kotlin marker for a resumed call), and re-enters emitStart with
 * 0 and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectCoroutine4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ClickEventCollector2 flow;

    public FlowCollectCoroutine4(ClickEventCollector2 clickEventCollector2, Continuation continuation2) {
        super(continuation2);
        this.flow = clickEventCollector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emitStart(0, this);
    }
}
