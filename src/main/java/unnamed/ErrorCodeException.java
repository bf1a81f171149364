/*
 * Error-code exception that passes its code and cause to ErrorCodeException3.
 */
package unnamed;

public final class ErrorCodeException extends ErrorCodeException3 {

    public ErrorCodeException(int code, Throwable cause) {
        super(code, cause);
    }
}
