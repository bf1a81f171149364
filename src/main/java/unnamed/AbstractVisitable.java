/*
 * Makes accept final, so every subclass hands itself straight to the visitor's visit method.
 */
package unnamed;

public abstract class AbstractVisitable extends VisitableBase {
    @Override
    public final void accept(TreeVisitor visitor) {
        visitor.visit(this);
    }
}
