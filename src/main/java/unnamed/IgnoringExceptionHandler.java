/*
 * Coroutine context element registered under the CoroutineExceptionHandler key, so adding it to a
 * context puts it in the exception-handler slot.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Implementation of [ExceptionHandler] that ignores all exceptions.
 */
public final class IgnoringExceptionHandler extends AbstractCoroutineContextElement implements ExceptionHandler {

    private volatile Object _preHandler;

    public IgnoringExceptionHandler(){
        super(CoroutineExceptionHandler.Key);
        _preHandler = this;
    }

    /**
     * The empty body means exceptions are neither logged nor rethrown.
     */
    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // Do nothing
    }
}
