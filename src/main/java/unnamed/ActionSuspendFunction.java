/*
 * A coroutine body that calls the stored action and returns its value as the coroutine result.
 * invoke builds a fresh instance bound to the given continuation through create, then calls
 * invokeSuspend directly with Unit, so the action runs in the caller's frame.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a plain Function0 action as a one-argument suspend function; the action runs once, without
 * suspending.
 */
public final class ActionSuspendFunction extends SuspendLambda implements Function1<Object, Object> {
    public final Function0 action;

    public ActionSuspendFunction(Function0 action, Continuation continuation) {
        super(1, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ActionSuspendFunction(action, continuation);
    }

    @Override
    public final Object invoke(Object input) {
        return ((ActionSuspendFunction) create((Continuation) input)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the action does not run in that case.
        ResultKt.throwOnFailure(result);
        return action.invoke();
    }
}
