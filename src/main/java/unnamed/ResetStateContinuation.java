/*
 * Coroutine body that clears a PendingCollector by setting its mutableState to the empty list; it
 * never suspends and completes with Unit.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class ResetStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PendingCollector holder;

    public ResetStateContinuation(PendingCollector pendingCollector, Continuation continuation) {
        super(2, continuation);
        this.holder = pendingCollector;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetStateContinuation(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy bound to the same holder and runs it straight away, returning
        // Unit whatever the body returns.
        ResetStateContinuation continuation = (ResetStateContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before the state is touched, so no reset
        // happens in that case.
        ResultKt.throwOnFailure(obj);
        // Resets the pending state to the shared EmptyList instance every time, whatever it held
        // before.
        this.holder.mutableState.setValue(EmptyList.INSTANCE);
        return Unit.INSTANCE;
    }
}
