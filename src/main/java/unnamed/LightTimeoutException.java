/*
 * TimeoutException that skips stack capture: fillInStackTrace installs an empty trace and returns
 * itself, making construction cheap.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class LightTimeoutException extends TimeoutException {
    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public LightTimeoutException(String message) {
        super(message);
    }
}
