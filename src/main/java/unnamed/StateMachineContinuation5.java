/*
 * Continuation that stores the resumed result, sets the sign bit of label and calls runWithRetry
 * on its owner again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspended {@link RetryingCoroutineRunner#runWithRetry} call.
 */
public final class StateMachineContinuation5 extends ContinuationImpl {

    public final RetryingCoroutineRunner owner;
    public RetryingCoroutineRunner delegate;

    public StateMachineContinuation5(RetryingCoroutineRunner owner, Continuation completion) {
        super(completion);

        this.owner = owner;

    }

    /**
     * result holds the value passed on resume; label is the state number, with its sign bit set at
     * each resume.
     */
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runWithRetry(0, null, this);
    }
}
