/*
 * Coroutine body that, once started, rethrows any failure passed in and then calls onCreate on the
 * owner's presenter, finishing without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class StartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FloorModule owner;

    public StartupCoroutine(FloorModule owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        //throw on error
        ResultKt.throwOnFailure(result);
        owner.getPresenter().onCreate();
        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Makes a fresh instance per launch bound to the same owner, ignoring the value argument.
        return new StartupCoroutine(owner, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Creates a new coroutine and runs it right away with Unit as its input.
        return ((StartupCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
