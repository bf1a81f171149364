/*
 * Unchecked exception that wraps a cause, with or without its own message.
 */
package unnamed;

public final class WrappedException2 extends RuntimeException {
    public WrappedException2(String message, Throwable exception) {
        super(message, exception);
    }
    public WrappedException2(Throwable exception) {
        super(exception);
    }
}
