/*
 * Coroutine body, built as a SuspendLambda of arity 2, that finishes in one step. invoke builds a
 * fresh instance through create, runs invokeSuspend on it directly with Unit and returns Unit.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CacheResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // The scope argument is dropped, and each invocation gets a new instance bound only to the
        // given continuation.
        return new CacheResetCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CacheResetCoroutine coroutine = (CacheResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);

        ConcurrentHashMap concurrentHashMap = TrackingController.appStatusCache;

        return Unit.INSTANCE;
    }

    public CacheResetCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }
}
