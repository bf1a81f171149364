/*
 * RenderBlock that carries one mutable text string and passes itself to a Visitor2 through accept.
 */
package unnamed;

public final class NamedValueElement extends RenderBlock {
    public String text;

    @Override
    public final void accept(Visitor2 v) {
        v.visit(this);
    }
}
