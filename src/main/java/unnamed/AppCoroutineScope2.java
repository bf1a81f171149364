package unnamed;

/**
 * Process-wide scope that runs on the IO dispatcher, with an error handler so a failing child does
 * not crash the app.
 */
public final class AppCoroutineScope2 implements fk1 {

    public static final AppCoroutineScope2 INSTANCE = new AppCoroutineScope2();

    public static final uj1 dispatcherContext;


    @Override
    public final uj1 getCoroutineContext() {
        uj1 context = dispatcherContext;
        return context;
    }


    static {
        // The handler is added before the dispatcher, so both end up in the final context.
        uj1 contextWithHandler = DefaultCoroutineContext.getInstance().plus(new CoroutineErrorHandler(14));

        uj1 defaultScope = CommonConstants.defaultSpec;
        uj1 finalContext = contextWithHandler.plus(IoDispatcher2.ioDispatcher);

        dispatcherContext = finalContext;
    }
}
