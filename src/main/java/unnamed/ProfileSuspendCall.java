/*
 * Coroutine continuation for SuspendSource.execute. It keeps the resume value, the state label,
 * and a saved SuspendSource and request across a suspension, then calls execute again with itself
 * on resume.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProfileSuspendCall extends ContinuationImpl {

    public Object result;

    public int label;

    /**
     * Slots that hold values across a suspension point.
     */
    public SuspendSource savedResponse;

    public GetAssociateDataRequest savedRequest;

    public final SuspendSource receiver;

    public ProfileSuspendCall(SuspendSource receiver, Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.execute(null, this);
    }
}
