/*
 * Holds a doctype token's name, public identifier and system identifier in builders, passing
 * TokenType.Doctype and 9 to ValueSet. copy empties all three builders and returns this same
 * instance.
 */
package unnamed;

public final class DoctypeToken extends ValueSet {
    public final StringBuilder name = new StringBuilder();
    public final StringBuilder publicIdentifier = new StringBuilder();
    public final StringBuilder systemIdentifier = new StringBuilder();

    public DoctypeToken() {
        super(TokenType.Doctype, 9);
    }

    @Override
    public final ValueSet copy() {
        clearBuilder(this.name);
        clearBuilder(this.publicIdentifier);
        clearBuilder(this.systemIdentifier);
        return this;
    }
}
