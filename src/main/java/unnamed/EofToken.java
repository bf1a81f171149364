/*
 * End-of-file token built with TokenType.EOF and 9, whose copy returns itself.
 */
package unnamed;

public final class EofToken extends ValueSet {
    public EofToken() {
        super(TokenType.EOF, 9);
    }

    @Override // unnamed.ValueSet
    public final ValueSet copy() {
        return this;
    }
}
