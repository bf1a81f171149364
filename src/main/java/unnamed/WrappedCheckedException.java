/*
 * Checked exception that stands alone or wraps a cause.
 */
package unnamed;

public final class WrappedCheckedException extends Exception {
    public WrappedCheckedException() {
    }

    public WrappedCheckedException(Throwable cause) {
        super(cause);
    }
}
