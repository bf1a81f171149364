/*
 * An IOException that also carries an integer error code, with an optional message and cause.
 * Every constructor sets the code, and DEFAULT_CODE is zero.
 */
package unnamed;

import java.io.IOException;

public class ErrorCodeException4 extends IOException {
    public static final int DEFAULT_CODE;
    public final int code;

    static {
        DEFAULT_CODE = 0;
    }

    public ErrorCodeException4(int code) {
        this.code = code;
    }

    public ErrorCodeException4(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    /**
     * Here the message comes before the code, which is a different argument order from the other
     * constructors.
     */
    public ErrorCodeException4(String message, int code) {
        super(message);
        this.code = code;
    }

    public ErrorCodeException4(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
