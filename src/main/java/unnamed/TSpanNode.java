/*
 * Represents a stored element tagged "tspan" whose tspanStyle layer, possibly null, is returned as
 * the provider's session.
 */
package unnamed;

public final class TSpanNode extends ListStore implements Provider2 {
    public TextTransformLayer tspanStyle;

    @Override // unnamed.Provider2
    public final TextTransformLayer getSession() {
        return this.tspanStyle;
    }

    @Override // unnamed.ListStore
    public final String getTagName() {
        return "tspan";
    }

}
