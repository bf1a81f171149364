/*
 * Checked exception whose default message is "Invalid type value".
 */
package unnamed;

public final class InvalidTypeException extends Exception {
    public InvalidTypeException() {
        super("Invalid type value");
    }

    public InvalidTypeException(String message) {
        super(message);
    }
}
