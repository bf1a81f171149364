/*
 * Block node that hands itself to the visitor's matching visit method.
 */
package unnamed;

public final class LeafBlockNode extends BlockNode {
    @Override // unnamed.TreeNode
    public final void accept(TreeVisitor treeVisitor) {
        treeVisitor.visit(this);
    }
}
