/*
 * Coroutine body that sends a holder's current integer state to the holder's channel once and
 * completes without suspending. invoke creates a fresh copy bound to the given continuation and
 * runs it at once, returning Unit whatever invokeSuspend yields.
 */
package unnamed;

import kotlinx.coroutines.channels.SendChannel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateEmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateHolder owner;

    public StateEmitCoroutine(StateHolder stateHolder, Continuation continuation) {
        super(2, continuation);
        this.owner = stateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateEmitCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an Emitter, or the cast throws.
        StateEmitCoroutine coroutine = (StateEmitCoroutine) create((Emitter) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StateHolder owner = this.owner;
        SendChannel integerChannel = owner.stateChannel;
        // The state is read when the body runs, so the value sent is the holder's state at that
        // moment, not at creation.
        int i = owner.state;
        // Boxed with new Integer, so each post carries a distinct object.
        integerChannel.post(new Integer(i));
        return Unit.INSTANCE;
    }
}
