package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation31 extends ContinuationImpl {
    public int labelBits;
    public Object input;
    public Object owner;

    public SuspendContinuation31(Continuation continuation2) {
        super(continuation2);
    }

    /**
     * Stores the resumed value in input, then re-enters suspendTask with this continuation. The
     * caller always gets COROUTINE_SUSPENDED.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // mark the continuation as resumed so the suspend call continues from its saved state
        this.labelBits |= Integer.MIN_VALUE;
        CoreUtils.suspendTask(null, null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
