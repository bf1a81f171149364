/*
 * Wraps a Mapper's callback as a two-argument Kotlin suspend lambda that runs the callback
 * straight through without ever suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConfigSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Mapper owner;

    public ConfigSuspendLambda(Mapper mapper, Continuation continuation) {
        super(2, continuation);
        this.owner = mapper;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets a fresh instance bound to the same owner and the given
        // continuation.
        return new ConfigSuspendLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument only reaches create, which ignores it; invokeSuspend runs with Unit,
        // and invoke returns Unit whatever the callback does.
        ConfigSuspendLambda lambda = (ConfigSuspendLambda) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the callback runs only on a
        // success value.
        ResultKt.throwOnFailure(result);
        this.owner.callback.invoke();
        return Unit.INSTANCE;
    }
}
