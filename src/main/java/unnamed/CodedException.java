/*
 * Exception pairing an integer error code with a cause, both passed to ErrorCodeException4.
 */
package unnamed;

public final class CodedException extends ErrorCodeException4 {
    public CodedException(int errCode, Throwable throwable) {
        super(errCode, throwable);
    }
}
