/*
 * Wraps a single call to FloorModule.createDefaultTrigger for an ActiveAdFloor as a two-argument
 * suspend lambda. Each invoke builds a fresh copy through create and runs it straight away.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Its arity of 2 matches Function2; the first argument is ignored.
 */
public final class ContinuationAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActiveAdFloor floor;

    public ContinuationAction(ActiveAdFloor floor, Continuation continuation) {
        super(2, continuation);
        this.floor = floor;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContinuationAction(this.floor, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body never suspends, so this sentinel is read but never returned.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown before any trigger is created.
        ResultKt.throwOnFailure(obj);
        FloorModule.createDefaultTrigger(this.floor);
        return Unit.INSTANCE;
    }
}
