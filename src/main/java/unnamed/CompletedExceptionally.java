/*
 * Holds a failure cause together with a handled flag kept as an int (1 handled, 0 not).
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CompletedExceptionally {
    public final Throwable cause;
    private volatile int _handled$volatile;
    /**
     * The volatile int exists so that this updater can change the flag atomically by
     * compare-and-set.
     */
    public static final AtomicIntegerFieldUpdater handledUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled$volatile");

    public CompletedExceptionally(Throwable th, boolean z) {
        this.cause = th;
        this._handled$volatile = z ? 1 : 0;
    }

    @Override
    public final String toString() {
        // For example, an IOException cause prints as "CompletedExceptionally[java.io.IOException:
        // …]".
        return getClass().getSimpleName() + '[' + this.cause + ']';
    }
}
