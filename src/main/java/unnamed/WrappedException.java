/*
 * Passes its int argument and cause unchanged to ErrorCodeException4, adding nothing.
 */
package unnamed;

public final class WrappedException extends ErrorCodeException4 {
    public WrappedException(int i, Throwable cause) {
        super(i, cause);
    }
}
