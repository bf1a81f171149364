/*
 * Declares the operations of a continuation that can be cancelled, checked for state, and resumed
 * in several ways.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;

public interface CancellableContinuation extends Continuation {
    boolean cancel(Throwable cause);

    void completeResume(Object token);

    void invokeOnCancellation(Function1 handler);

    boolean isActive();

    boolean isCompleted();

    /**
     * The two resume overloads differ only in the callback they take: a one-argument Function1
     * here and a three-argument Function3 below.
     */
    void resume(Object value, Function1 onCancellation);

    void resume(Object value, Function3 onCancellation);

    void resumeUndispatched(CoroutineDispatcher dispatcher, Object value);

    Object tryResume(Object value, Object idempotent, Function3 onCancellation);

    Object tryResumeWithException(Throwable exception);
}
