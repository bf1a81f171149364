/*
 * Coroutine body that runs a stored Function0 once and completes with Unit. create copies the body
 * for a new continuation, and invoke runs that copy straight away.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DelayedAction2 extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 action;

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume result is a failure, so the action runs only after a successful
        // start.
        ResultKt.throwOnFailure(obj);
        this.action.invoke();
        return unit;
    }

    public DelayedAction2(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.action = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DelayedAction2(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is only cast, never used; the copy runs synchronously because the body
        // contains no suspension point.
        DelayedAction2 copy = (DelayedAction2) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }
}
