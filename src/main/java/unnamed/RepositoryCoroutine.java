/*
 * Runs a coroutine body for a WebBlankChecker. invoke builds a fresh instance for the given scope
 * and continuation, then runs its body directly with Unit as the input.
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
 * Coroutine body that reports the blank content to the checker's page state once; it never suspends.
 */
public final class RepositoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebBlankChecker repository;

    public RepositoryCoroutine(WebBlankChecker repositoryTemp, Continuation completion) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, completion);
        this.repository = repositoryTemp;
    }

    @Override
    public final Continuation create(Object obj,
                                      Continuation completion) {
        // obj is ignored and only the checker is copied, so each run gets its own coroutine
        // object.
        return new RepositoryCoroutine(this.repository, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or the casts throw
        // ClassCastException.
        RepositoryCoroutine coroutine = (RepositoryCoroutine) create((CoroutineScope) obj,
                (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's result is not used; invoke returns Unit, which is also what invokeSuspend
        // always returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown before the page state is touched.
        ResultKt.throwOnFailure(obj);
        PageState pageState = this.repository.getState();
        // With no page state nothing is reported, and the body still completes with Unit.
        if (pageState != null) {
            pageState.onBlankContent();
        }
        return Unit.INSTANCE;
    }
}
