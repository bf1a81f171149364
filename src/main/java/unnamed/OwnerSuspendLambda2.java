/*
 * Two-argument coroutine body holding a ScopeHolder. Running it rethrows a failed result;
 * otherwise it returns Unit at once and never suspends.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OwnerSuspendLambda2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScopeHolder owner;

    public OwnerSuspendLambda2(ScopeHolder owner,
                        Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each invocation gets a new instance carrying the same owner, so no instance state is
        // shared between runs.
        return new OwnerSuspendLambda2(owner, completion);
    }

    @Override
    public final Object invoke( Object p1, Object p2) {
        // The first argument is ignored; only the continuation is used.
        return ((OwnerSuspendLambda2) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
