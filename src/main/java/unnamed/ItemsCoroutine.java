/*
 * Suspend lambda of arity 2 that hands its captured list to CrossAiSwitchManager.saveSwitchList
 * when run. It never suspends, so invoke finishes the whole body inline and returns Unit.
 */
package unnamed;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh instance holding the same list reference, so the save sees any
        // changes made to that list before it runs.
        return new ItemsCoroutine(this.items, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ItemsCoroutine coroutine = (ItemsCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so saving runs only on a normal
        // start.
        ResultKt.throwOnFailure(result);
        CrossAiSwitchManager.INSTANCE.getClass();
        CrossAiSwitchManager.saveSwitchList(this.items);
        return Unit.INSTANCE;
    }

    public ItemsCoroutine(List items, Continuation continuation) {
        super(2, continuation);
        this.items = items;
    }
}
