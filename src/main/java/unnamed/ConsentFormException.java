/*
 * Carries an integer error code with its message and turns itself into a StatusMessage. That
 * conversion logs a warning under the "UserMessagingPlatform" tag first, attaching the cause only
 * when one is set.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

public final class ConsentFormException extends Exception {
    public final int errorCode;

    public ConsentFormException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public final StatusMessage toFormError() {
        if (getCause() == null) {
            Log.w("UserMessagingPlatform", super.getMessage());
        } else {
            Log.w("UserMessagingPlatform", super.getMessage(), getCause());
        }
        // The returned status takes the code, the message and the fixed value 1 for its third
        // argument.
        return new StatusMessage(this.errorCode, super.getMessage(), 1);
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return super.getMessage();
    }

    /**
     * Lets an IOException be kept as the cause, which toFormError then includes in its log line.
     */
    public ConsentFormException(int errorCode, String message, IOException cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
