/*
 * Continuation state for SuggestionCombiner's suspending combine. When resumed, it stores the
 * result, sets the sign bit of label by OR-ing in Integer.MIN_VALUE, and calls combine again with
 * null and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation7 extends ContinuationImpl {
    public final SuggestionCombiner owner;
    public Object result;
    public int label;

    public OwnerContinuation7(SuggestionCombiner suggestionCombiner, Continuation completion) {
        super(completion);
        this.owner = suggestionCombiner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.combine(null, this);
    }
}
