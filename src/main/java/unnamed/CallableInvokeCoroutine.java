/*
 * Suspend lambda that runs a Callable once and hands the outcome to a waiting
 * CancellableContinuation. A thrown exception becomes a failure result instead of escaping. invoke
 * builds a fresh copy through create and runs its body straight away.
 */
package unnamed;

import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

public final class CallableInvokeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Callable callable;
    public final CancellableContinuation completion;

    public CallableInvokeCoroutine(Callable callable, CancellableContinuation completion, Continuation continuation) {
        super(2, continuation);
        this.callable = callable;
        this.completion = completion;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallableInvokeCoroutine(this.callable, this.completion, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CallableInvokeCoroutine coroutine = (CallableInvokeCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Continuation s = this.completion;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If this lambda was itself resumed with a failure, this rethrows it before the callable
        // runs.
        ResultKt.throwOnFailure(obj);
        try {
            // A plain value passed to resumeWith counts as a successful Result, so the
            // continuation receives the callable's return value. A throw lands in the catch and is
            // wrapped with createFailure, so it reaches the continuation as a failure.
            s.resumeWith(this.callable.call());
        } catch (Throwable th) {
            s.resumeWith(ResultKt.createFailure(th));
        }
        return Unit.INSTANCE;
    }
}
