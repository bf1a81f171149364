package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapperTwo extends ContinuationImpl {
    public SuggestionCombiner owner;
    public final SuggestionCombiner delegate;
    public int stateBits;
    public Object result;
    public SuspendWrapperTwo(SuggestionCombiner suggestionStreamArranger, Continuation continuation) {
        super(continuation);
        this.delegate = suggestionStreamArranger;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit in the state to mark a resume, then re-enters useBrainData with
        // this continuation.
        this.stateBits |= Integer.MIN_VALUE;
        return this.delegate.useBrainData(null, this);
    }
}
