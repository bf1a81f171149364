/*
 * A ClassCastException subtype that carries only the given message.
 */
package unnamed;

public final class NullCastException extends ClassCastException {
    public NullCastException(String str) {
        super(str);
    }
}
