/*
 * Carries one exception and either passes it to a listener or turns it into a result, depending on
 * which interface is used to call it.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

/**
 * Hands an exception to a listener, or builds an error result from it selected by {@code code}.
 */
public final class ErrorResultTask implements ValueCallback2, TaskSupplier, Function1 {

    public final int code;
    public final Exception exception;

    public ErrorResultTask(int code, Exception exception) {
        this.code = code;
        this.exception = exception;
    }

    /**
     * The listener must be a ListenerBroadcaster; any other type throws ClassCastException.
     */
    @Override
    public final void accept(Object listener) {
        ((ListenerBroadcaster) listener).notifyError(exception);
    }

    @Override
    public final Object apply() {
        Object r0;
        // Code 2 and code 3 each select their own builder; every other code uses the default one.
        switch (code) {
            case 2:
                r0 = com.hihonor.hianalytics.hnha.b3.e(exception);
                break;
            case 3:
                r0 = com.hihonor.hianalytics.hnha.f3.d(exception);
                break;
            default:
                r0 = com.hihonor.hianalytics.hnha.h3.n(exception);
        }
        return r0;
    }
}
