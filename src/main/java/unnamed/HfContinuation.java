package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds suspended locals for process.
 */
public final class HfContinuation extends ContinuationImpl {
    public ContextOwner savedOwner;
    public Object firstValue;
    public Object secondValue;
    public Object result;
    public int label;
    public final ContextOwner owner;

    public HfContinuation(ContextOwner contextOwner, Continuation continuation) {
        super(continuation);
        this.owner = contextOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit signals a resumption to process.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this, null, null);
    }
}
