/*
 * The base node of a doubly linked tree: each node holds its parent, its first and last child, and
 * its previous and next sibling. addChild appends a node after detaching it from wherever it was.
 * unlink removes a node from its parent and siblings but keeps its own subtree. accept hands the
 * node to a visitor, and toString shows the class name around describe.
 */
package unnamed;

public abstract class TreeNode {
    public TreeNode firstChild;
    public TreeNode lastChild;
    public TreeNode nextSibling;
    public TreeNode parent;
    public TreeNode previousSibling;

    public abstract void accept(TreeVisitor treeVisitor);

    public TreeNode() {
        this.parent = null;
        this.firstChild = null;
        this.lastChild = null;
        this.previousSibling = null;
        this.nextSibling = null;
    }

    public final void addChild(TreeNode treeNode) {
        // Detaching first lets a node move from another parent, or within this one, without stale
        // links. With children A, C, B, adding C again gives A, B, C.
        treeNode.unlink();
        treeNode.setParent(this);
        TreeNode treeNode2 = this.lastChild;
        if (treeNode2 != null) {
            treeNode2.nextSibling = treeNode;
            treeNode.previousSibling = treeNode2;
            this.lastChild = treeNode;
            return;
        }
        // With no children yet, the new node becomes both first and last child.
        this.firstChild = treeNode;
        this.lastChild = treeNode;
    }

    public String describe() {
        return "";
    }

    public TreeNode getParent() {
        return this.parent;
    }

    public void setParent(TreeNode treeNode) {
        this.parent = treeNode;
    }

    /**
     * If this node is the first child, the parent's firstChild moves to the next sibling; if it is
     * the last child, lastChild moves to the previous one. Unlinking an only child leaves both
     * null, and this node's own children stay attached to it.
     */
    public final void unlink() {
        TreeNode treeNode = this.parent;
        TreeNode treeNode2 = this.previousSibling;
        if (treeNode2 != null) {
            treeNode2.nextSibling = this.nextSibling;
        } else if (treeNode != null) {
            treeNode.firstChild = this.nextSibling;
        }
        TreeNode treeNode3 = this.nextSibling;
        if (treeNode3 != null) {
            treeNode3.previousSibling = this.previousSibling;
        } else if (treeNode != null) {
            treeNode.lastChild = this.previousSibling;
        }
        this.parent = null;
        this.nextSibling = null;
        this.previousSibling = null;
    }

    @Override
    public String toString() {
        // A subclass named Heading that keeps the default describe prints "Heading{}".
        return getClass().getSimpleName() + "{" + describe() + "}";
    }
}
