/*
 * Checked exception carrying only a message.
 */
package unnamed;

public final class ParsingException extends Exception
{
    public ParsingException(final String s) {
        super(s);
    }
}
