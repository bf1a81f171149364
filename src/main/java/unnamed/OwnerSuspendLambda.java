/*
 * Coroutine body that calls FloorModule.createDefaultTrigger on the floor it captured and
 * completes with Unit. invoke builds a fresh copy through create with the given continuation and
 * runs it at once, so each start works on its own instance. The body has no suspension point, so
 * invokeSuspend finishes in a single step.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class OwnerSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HotSearchFloor owner;

    public OwnerSuspendLambda(HotSearchFloor hotSearchFloor, Continuation continuation) {
        super(2, continuation);
        this.owner = hotSearchFloor;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new OwnerSuspendLambda(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((OwnerSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        FloorModule.createDefaultTrigger(this.owner);
        return Unit.INSTANCE;
    }
}
