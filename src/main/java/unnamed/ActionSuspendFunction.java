package unnamed;

/**
 * Wraps a plain r33 action as a one-argument suspend function; the action runs once, without
 * suspending.
 */
public final class ActionSuspendFunction extends ContinuationLambda implements s33 {
    public final r33 action;

    public ActionSuspendFunction(r33 action, Continuation2 continuation) {
        super(1, continuation);
        this.action = action;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation) {
        return new ActionSuspendFunction(action, continuation);
    }

    @Override
    public final Object invoke(Object input) {
        // Each invocation builds a fresh instance on the given continuation, so one instance never
        // keeps state between calls.
        return ((ActionSuspendFunction) create((Continuation2) input)).invokeSuspend(wl9.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        gk1 suspended = gk1.COROUTINE_SUSPENDED;
        pq0.V(result);
        return action.invoke();
    }
}
