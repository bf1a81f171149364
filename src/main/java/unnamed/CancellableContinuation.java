package unnamed;

/**
 * Continuation that can be cancelled and resumed once; try-resume methods return a token, which
 * completeResume must be called with.
 */
public interface CancellableContinuation extends Continuation2 {
    boolean cancel(Throwable cause);

    void completeResume(Object token);

    void invokeOnCancellation(Function12 handler);

    boolean isActive();

    boolean isCompleted();

    void resume(Object value, Function12 onCancellation);

    void resume(Object value, SuspendFunction3 onCancellation);

    void resumeUndispatched(ResumeDispatcher dispatcher, Object value);

    Object tryResume(Object value, Object idempotent, SuspendFunction3 onCancellation);

    Object tryResumeWithException(Throwable exception);
}
