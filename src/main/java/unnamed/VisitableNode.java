/*
 * Tree node that hands itself to the visitor's visit method.
 */
package unnamed;

public final class VisitableNode extends TreeNode {
    @Override
    public final void accept(TreeVisitor visitor) {
        visitor.visit(this);
    }
}
