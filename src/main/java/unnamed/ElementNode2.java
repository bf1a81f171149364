/*
 * Node subclass whose reset gives it a new, empty attribute set and whose text form is a start tag
 * that lists attributes only when there are any.
 */
package unnamed;

public final class ElementNode2 extends Node {

    public ElementNode2(TokenType type) {
        super(type);
    }

    @Override
    public final ValueSet clear() {
        // Delegates to reset, so clearing also replaces the attributes.
        reset();
        return this;
    }

    @Override
    public final Node reset() {
        super.reset();
        this.attributes = new Attributes();
        return this;
    }

    @Override
    public final String toString() {
        Attributes attributes = this.attributes;
        if (attributes == null || attributes.size <= 0) {
            return "<" + tagName() + ">";
        }
        return "<" + tagName() + " " + this.attributes.toString() + ">";
    }
}
