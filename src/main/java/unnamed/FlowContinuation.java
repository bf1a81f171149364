/*
 * Continuation frame for the suspending handlePreorderClick on PreorderClickCollector. When
 * resumed, it stores the result and calls that method again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public PreorderClickCollector savedCollector;
    public Object result;
    public int label;
    public final PreorderClickCollector owner;

    public FlowContinuation(PreorderClickCollector collector, Continuation completion) {
        super(completion);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label tells handlePreorderClick that this frame is being resumed;
        // the lower bits still hold the state.
        this.label |= 0x80000000;
        return this.owner.handlePreorderClick(null, this);
    }
}
