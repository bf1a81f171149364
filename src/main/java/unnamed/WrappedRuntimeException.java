/*
 * Unchecked exception that wraps a cause. Its message is the cause's toString when the cause is
 * non-null.
 */
package unnamed;

public class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(Throwable cause) {
        super(cause);
    }
}
