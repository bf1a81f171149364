/*
 * A BlockNode whose accept hands itself to the visitor's visit method.
 */
package unnamed;

public final class VisitableNode3 extends BlockNode {
    @Override
    public final void accept(TreeVisitor treeVisitor) {
        treeVisitor.visit(this);
    }
}
