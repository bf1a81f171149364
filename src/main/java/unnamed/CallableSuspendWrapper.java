/*
 * Runs a Callable as the body of a two-argument suspend lambda. Invoking it creates a fresh
 * instance bound to the given continuation and calls the Callable at once, returning its value.
 * The body never suspends, and exceptions from the Callable, checked ones included, pass through
 * unwrapped.
 */
package unnamed;

import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class CallableSuspendWrapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Callable callable;

    public CallableSuspendWrapper(Callable callable, Continuation continuation) {
        super(2, continuation);
        this.callable = callable;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is dropped; only the Callable and the new continuation carry over.
        return new CallableSuspendWrapper(this.callable, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, and the first argument must be a CoroutineScope or the cast
        // throws.
        return ((CallableSuspendWrapper) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure result passed in is thrown before the Callable runs.
            ResultKt.throwOnFailure(obj);
            return this.callable.call();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
