/*
 * Continuation for the suspending GetAssociateDataOverseaCase.executeUseCase. On resume,
 * invokeSuspend stores the result, sets the sign bit of resumeState and calls executeUseCase again
 * with this continuation, so execution continues from the recorded state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerSuspendContinuation extends ContinuationImpl {
    public GetAssociateDataOverseaCase savedOwner;

    public Object result;
    
    public int resumeState;
    
    /**
     * The use case that invokeSuspend calls back into; it is fixed at construction.
     */
    public final GetAssociateDataOverseaCase owner;
    
    public GetAssociateDataOverseaRequest savedSource;

    public OwnerSuspendContinuation(GetAssociateDataOverseaCase owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        
        this.result = obj;
        // The sign bit marks a resumed call.
        this.resumeState |= 0x80000000;
        // A null request goes in because the resumed call gets this continuation, and with it the
        // stored result, back.
        return this.owner.executeUseCase(null, this);
    }
}
