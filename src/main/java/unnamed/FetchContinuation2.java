/*
 * Holds the state of a suspended v82.E call: flow handle, source, resumed value and label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation2
        extends ContinuationImpl {

    public FlowHandle flowHandle;

    public FetchSource source;

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering v82.E with this same object.
        this.label |= 0x80000000;
        return v82.E(null, this);
    }

    public FetchContinuation2(Continuation continuation) {
        super(continuation);
    }

}
