/*
 * Unchecked exception that only passes its message on to IllegalStateException.
 */
package unnamed;

public final class InvalidViewStateException extends IllegalStateException {
    public InvalidViewStateException(String message) {
        super(message);
    }
}
