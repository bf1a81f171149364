/*
 * Cancellation handler that passes only the first error to errorHandler and ignores later ones,
 * even across threads.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class InvokeOnceHandler extends CancelHandlerBase {
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler.class, "_invoked$volatile");
    public final Function1 errorHandler;
    private volatile int _invoked$volatile;

    public InvokeOnceHandler(Function1 errorHandler) {
        this.errorHandler = errorHandler;
        this._invoked$volatile = 0;
    }

    @Override
    public final boolean handlesErrors() {
        return true;
    }

    @Override
    public final void handleError(Throwable cause) {
        // The compare-and-set from 0 to 1 lets exactly one caller through; any later or concurrent
        // call sees 1 and skips.
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.errorHandler.invoke(cause);
        }
    }
}
