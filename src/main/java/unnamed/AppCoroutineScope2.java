/*
 * Singleton coroutine scope whose context is built once in the static initializer. That context
 * joins a CoroutineErrorHandler element to the IO dispatcher, so coroutines launched on INSTANCE
 * run on IO and carry that handler.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class AppCoroutineScope2 implements kotlinx.coroutines.CoroutineScope {

    public static final AppCoroutineScope2 INSTANCE = new AppCoroutineScope2();

    public static final CoroutineContext dispatcherContext;


    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineContext context = dispatcherContext;
        return context;
    }


    static {
        // The handler is added first and the dispatcher after; because plus keeps elements with
        // distinct keys, both end up in the final context.
        CoroutineContext contextWithHandler = EmptyCoroutineContext.INSTANCE.plus(new CoroutineErrorHandler(14));

        CoroutineContext defaultScope = CommonConstants.defaultSpec;
        CoroutineContext finalContext = contextWithHandler.plus(IoDispatcher.INSTANCE);

        dispatcherContext = finalContext;
    }
}
