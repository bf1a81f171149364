/*
 * Checked exception that carries a message and the underlying cause.
 */
package unnamed;

public final class ParseException extends Exception {
    public ParseException(String text, Throwable error) {
        super(text, error);
    }
}
