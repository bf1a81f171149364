/*
 * Suspend lambda that boxes the index of a shared RetryState as an Integer and sends it into that
 * state's channel. label guards a single send. On the first run label becomes 1 and send is called
 * with this lambda as the continuation. If send suspends, COROUTINE_SUSPENDED is returned, and the
 * resumed run sees label 1 and finishes with Unit.
 */
package unnamed;

import kotlinx.coroutines.channels.SendChannel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmitIndexLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RetryState state;
    private int label;

    public EmitIndexLambda(RetryState retryState, Continuation continuation) {
        super(2, continuation);
        this.state = retryState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitIndexLambda(this.state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Emitter argument is only cast; the lambda reads nothing from it.
        return ((EmitIndexLambda) create((Emitter) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (this.label != 0) {
            return Unit.INSTANCE;
        }
        this.label = 1;
        SendChannel integerChannel = this.state.channel;
        // state.index is read when the send starts, so a later change to it does not affect this
        // send.
        if (integerChannel.send(new Integer(this.state.index), this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }
}
