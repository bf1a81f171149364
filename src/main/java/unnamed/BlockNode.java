/*
 * Base for tree nodes whose parent must be a block. setParent rejects any non-block parent with
 * IllegalArgumentException, which lets getParent cast without checking.
 */
package unnamed;

public abstract class BlockNode extends TreeNode {
    @Override // unnamed.TreeNode
    public final BlockNode getParent() {
        return (BlockNode) this.parent;
    }

    @Override // unnamed.TreeNode
    public final void setParent(TreeNode treeNode) {
        if (treeNode instanceof BlockNode) {
            this.parent = treeNode;
            return;
        }
        throw new IllegalArgumentException("Parent of block must also be block (can not be inline)");
    }
}
