package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for a suspended submitNegativeFeedback call; the string and long fields keep arguments across
 * suspension.
 */
public final class FetchResultContinuation extends ContinuationImpl {
    public String thirdString;
    public String fourthString;
    public String secondString;
    public String firstString;
    public long longValue;
    public AiRepository spareOwner;
    public Object result;
    public int resumeFlags;
    public final AiRepository owner;

    public FetchResultContinuation(AiRepository aiRepository, Continuation continuation) {
        super(continuation);
        this.owner = aiRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells submitNegativeFeedback it is being resumed, not called anew.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.submitNegativeFeedback(null, null, this);
    }
}
