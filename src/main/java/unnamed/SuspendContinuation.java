/*
 * Keeps the state of a suspended HotAppViewHolder.runSuspending call: the result, the resume label
 * and one spilled holder reference.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public HotAppViewHolder spilledOwner;

    public final HotAppViewHolder owner;

    public SuspendContinuation(HotAppViewHolder hotAppViewHolder, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = hotAppViewHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks a resumed call before runSuspending is entered again with
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return HotAppViewHolder.runSuspending(this.owner, this);
    }
}
