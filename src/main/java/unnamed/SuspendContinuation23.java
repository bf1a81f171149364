/*
 * Continuation that receives from its channel with Channel.receiveCatching. invokeSuspend records
 * the resumed value and sets the top bit of label. If the call suspends it returns the suspension
 * marker unchanged; otherwise it returns the received value wrapped in ResultWrapper.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.Channel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation23 extends ContinuationImpl {
    public Object result;
    public int label;
    public final Channel channel;

    public SuspendContinuation23(Channel channel, Continuation continuation) {
        super(continuation);
        this.channel = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object F = Channel.receiveCatching(this.channel, this);
        if (F == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return F;
        }
        return new ResultWrapper(F);
    }
}
