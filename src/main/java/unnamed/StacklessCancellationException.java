/*
 * CancellationException that records no stack trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class StacklessCancellationException extends CancellationException {
    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        // Setting an empty trace and returning this skips the stack walk on every construction.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public StacklessCancellationException(String str) {
        super(str);
    }
}
