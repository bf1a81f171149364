/*
 * Holds the suspension state of SuggestionCombiner.refreshPosition: its fields keep values across
 * a suspension, and resuming re-enters that method with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowPageContinuation extends ContinuationImpl {
    public final SuggestionCombiner owner;
    public SuggestionCombiner helper;
    public int savedInt;
    public Object savedResult;
    public int stateFlags;

    public FlowPageContinuation(SuggestionCombiner suggestionCombiner, Continuation continuation) {
        super(continuation);
        this.owner = suggestionCombiner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        // The top bit of stateFlags is set to mark this call as a resume before refreshPosition is
        // entered again with this object.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.refreshPosition(0, null, this);
    }
}
