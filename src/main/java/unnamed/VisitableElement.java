/*
 * TreeNode whose accept passes the node itself to the visitor's visit; accept is final, so
 * subclasses cannot change this dispatch.
 */
package unnamed;

public abstract class VisitableElement extends TreeNode {
    @Override
    public final void accept(TreeVisitor treeVisitor) {
        treeVisitor.visit(this);
    }
}
