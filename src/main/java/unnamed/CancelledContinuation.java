/*
 * Records that a continuation ended through cancellation. It carries an int flag that starts at 0
 * and is changed atomically through a shared field updater bound to that volatile field.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.Continuation;

public final class CancelledContinuation
extends CompletedExceptionally {
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed$volatile");
    private volatile int _resumed$volatile;
    
    public CancelledContinuation(final Continuation continuation, final Throwable t, final boolean b) {
        // When no cause is passed, a CancellationException is created whose message names the
        // continuation. A cause that is passed is kept as given.
        super((t == null) ? new CancellationException("Continuation " + continuation + " was cancelled normally") : t, b);
        this._resumed$volatile = 0;
    }
}
