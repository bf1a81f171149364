/*
 * IOException that keeps an integer error code alongside the wrapped cause.
 */
package unnamed;

import java.io.IOException;

public final class ErrorCodeException6 extends IOException {
    public final int errorCode;

    public ErrorCodeException6(int i, Throwable th) {
        super(th);
        this.errorCode = i;
    }
}
