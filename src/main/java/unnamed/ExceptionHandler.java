package unnamed;

/**
 * Receives a throwable raised within the given coroutine context.
 */
public interface ExceptionHandler extends ContextElement {
    void handleException(CoroutineContext coroutineContext, Throwable exception);
}
