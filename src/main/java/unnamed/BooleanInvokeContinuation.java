/*
 * Coroutine body that hands a nullable Boolean flag to a one-argument callback, treating null as
 * false. create copies the callback and flag into a fresh instance for each run, and invoke builds
 * that instance and runs its body at once, returning Unit. The body has no suspension point, so it
 * finishes in a single call.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BooleanInvokeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final Boolean flag;

    public BooleanInvokeContinuation(Function1 function12, Boolean bool, Continuation continuation) {
        super(2, continuation);
        this.callback = function12;
        this.flag = bool;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BooleanInvokeContinuation(this.callback, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BooleanInvokeContinuation booleanInvokeContinuation = (BooleanInvokeContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        booleanInvokeContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed value is rethrown here, so the callback does not run.
        ResultKt.throwOnFailure(obj);
        Boolean bool = this.flag;
        // A null flag is passed on as false, so the callback always receives a non-null Boolean.
        this.callback.invoke(Boolean.valueOf((bool != null ? bool.booleanValue() : false)));
        return Unit.INSTANCE;
    }
}
