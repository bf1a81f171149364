/*
 * Holds the suspended state of Mapper.process. On resumption it records the result, flags
 * resumption, and re-enters process with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation10 extends ContinuationImpl {
    public int labelBits;
    public Object resumeValue;
    /**
     * Keeps process's values across a suspension.
     */
    public Mapper pendingOwner;
    public ServiceContainer pendingState;
    public v76 pendingResult;
    public final Mapper owner;

    public SuspendContinuation10(Mapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resumeValue = result;
        // Sign bit marks this call as a resumption of the suspended method
        labelBits |= 0x80000000;
        return owner.process(this);
    }
}
