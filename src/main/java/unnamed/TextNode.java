/*
 * Visitable node holding mutable text; accept passes the node itself to the visitor's visit.
 */
package unnamed;

public final class TextNode extends VisitableBase {
    public String text;

    @Override
    public final void accept(TreeVisitor nodeVisitor) {
        nodeVisitor.visit(this);
    }
}
