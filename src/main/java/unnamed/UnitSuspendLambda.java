/*
 * Coroutine body that takes a Unit and returns Unit without doing any work. create stores the
 * argument in value on a fresh instance, and invoke runs that instance and returns Unit whatever
 * invokeSuspend gives back.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UnitSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;

    public UnitSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Always uses arity 2, whatever arity this instance was built with.
        UnitSuspendLambda anonymousSuspendLambda = new UnitSuspendLambda(2, continuation);
        anonymousSuspendLambda.value = obj;
        return anonymousSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitSuspendLambda anonymousSuspendLambda = (UnitSuspendLambda) create((Unit) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        anonymousSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed result; otherwise completes at once.
        ResultKt.throwOnFailure(obj);
        Unit value = (Unit) this.value;
        return Unit.INSTANCE;
    }
}
