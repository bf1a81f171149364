/*
 * A coroutine body that only logs a start marker and completes with Unit. invoke makes a fresh
 * instance through create, runs invokeSuspend once, and returns Unit whatever that produces.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FetchAdCardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public FetchAdCardCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The new instance always gets arity 2. The value argument is ignored.
        return new FetchAdCardCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object emitter, Object continuation) {
        // The first argument must be an Emitter, or this cast throws ClassCastException.
        FetchAdCardCoroutine coroutine = (FetchAdCardCoroutine) create((Emitter) emitter, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LogUtils.INSTANCE.i("ResultVM", "fetchAdCardData start---");
        return Unit.INSTANCE;
    }
}
