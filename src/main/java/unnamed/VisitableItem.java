/*
 * Visitor-pattern leaf: accept calls back the visitor's visit with this item.
 */
package unnamed;

public final class VisitableItem extends VisitableBase {
    @Override
    public final void accept(TreeVisitor visitor) {
        visitor.visit(this);
    }
}
