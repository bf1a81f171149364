/*
 * Continuation state for the suspend collectUpstream call on FilteringFlowCollector: it keeps the
 * resumed result and label, and on resume re-enters that method with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FilteringFlowCollector owner;

    public OwnerContinuation4(FilteringFlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.owner = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set before re-entering, the flag the called method reads to tell
        // a resumed call from a fresh one.
        this.label |= 0x80000000;
        return this.owner.collectUpstream(null, this);
    }
}
