/*
 * Closes a queue of resources as one unit, collecting failures instead of stopping at the first.
 * The static block checks once whether Throwable.addSuppressed exists and wraps it in a
 * ReflectiveSuppressor, falling back to AnalyticsHolder.NO_OP. close drains the deque from the
 * front and closes every resource, even when some of them fail.
 */
package unnamed;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.util.ArrayDeque;

public final class TryWithResourcesCloser implements Closeable {
    public static final CloseableSuppressor SUPPRESSOR;
    public Throwable primaryException;
    public final ArrayDeque resources = new ArrayDeque(4);
    public final CloseableSuppressor suppressor;

    static {
        Method method;
        try {
            method = Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (Throwable unused) {
            method = null;
        }
        CloseableSuppressor reflectiveSuppressor = method == null ? null : new ReflectiveSuppressor(method);
        SUPPRESSOR = reflectiveSuppressor == null ? AnalyticsHolder.NO_OP : reflectiveSuppressor;
    }

    public TryWithResourcesCloser(CloseableSuppressor closeableSuppressor) {
        // getClass throws NullPointerException for a null suppressor, so a bad argument fails at
        // construction rather than at close.
        closeableSuppressor.getClass();
        this.suppressor = closeableSuppressor;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // Starting from primaryException means that, when one is set, every close failure is
        // handed to the suppressor against it.
        Throwable th2 = this.primaryException;
        while (true) {
            ArrayDeque arrayDeque = this.resources;
            if (arrayDeque.isEmpty()) {
                break;
            }
            Closeable closeable = (Closeable) arrayDeque.removeFirst();
            try {
                closeable.close();
            } catch (Throwable th3) {
                // With no primary exception, the first close failure is the one to rethrow, and
                // each later failure goes to the suppressor attached to it.
                if (th2 == null) {
                    th2 = th3;
                } else {
                    this.suppressor.onCloseFailure(closeable, th2, th3);
                }
            }
        }
        // Nothing is thrown when a primary exception exists, leaving it to whoever set it, or when
        // every close succeeded.
        if (this.primaryException != null || th2 == null) {
            return;
        }
        ThrowableUtils.sanitize(th2);
        throw new AssertionError(th2);
    }
}
