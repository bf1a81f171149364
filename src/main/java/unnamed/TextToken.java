/*
 * Character token holding a text string, which toString returns and which may be null.
 */
package unnamed;

public class TextToken extends ValueSet {
    public String text;

    public TextToken() {
        super(TokenType.Character, 9);
    }

    /**
     * Clears text and returns this same instance, not a new object.
     */
    @Override
    public final ValueSet copy() {
        this.text = null;
        return this;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
