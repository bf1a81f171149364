/*
 * Coroutine block run once per start: invoke builds a fresh instance through create, then runs
 * invokeSuspend. That call forwards a one-element argument array to launchTask and returns Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that launches the view model's load task with a single false argument.
 */
public final class FlagInvokeSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryViewModel target;

    public FlagInvokeSuspend(HistoryViewModel historyViewModel, Continuation continuation) {
        super(2, continuation);
        this.target = historyViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlagInvokeSuspend(this.target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FlagInvokeSuspend invokeSuspend = (FlagInvokeSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        invokeSuspend.invokeSuspend(unit);
        // The result of invokeSuspend is dropped; Unit is returned because the body never
        // suspends.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with before any work runs.
        ResultKt.throwOnFailure(obj);
        Object[] args = {Boolean.FALSE};
        this.target.launchTask(args);
        return Unit.INSTANCE;
    }
}
