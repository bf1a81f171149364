/*
 * Resumable state for a suspending Flow.collect call: on resume it stores the result, sets the top
 * bit of label and re-enters owner.collect with itself, so collection continues from the saved
 * fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public final class CollectContinuation4 extends ContinuationImpl {
    public final Flow owner;
    public Flow upstream;
    public Emitter collector;
    public Object result;
    public ValueHolder2 buffer;
    public int label;

    public CollectContinuation4(Flow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The null collector is passed because the resumed call reads its state from this
        // continuation.
        return owner.collect(null, this);
    }
}
