/*
 * NullPointerException subclass whose constructor only passes its message to the superclass.
 */
package unnamed;

public final class MessageNullPointerException extends NullPointerException {
    public MessageNullPointerException(String str) {
        super(str);
    }
}
