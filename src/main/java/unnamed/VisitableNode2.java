/*
 * Visitor-pattern node whose accept passes itself to the visitor's visit method.
 */
package unnamed;

public final class VisitableNode2 extends TreeNode {
    @Override // unnamed.TreeNode
    public final void accept(TreeVisitor treeVisitor) {
        treeVisitor.visit(this);
    }
}
