/*
 * Unchecked exception that carries an integer callback code together with its cause; getCause
 * returns the cause field set by the constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackRuntimeException extends RuntimeException {
    public final int callbackName;
    public final Throwable cause;

    public CallbackRuntimeException(int i, Throwable th) {
        super(th);
        Intrinsics.checkNotNullParameter(i, "callbackName");
        this.callbackName = i;
        this.cause = th;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
