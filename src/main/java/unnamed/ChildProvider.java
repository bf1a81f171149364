/*
 * A TreeNode that returns one of its child nodes for an integer index.
 */
package unnamed;

public interface ChildProvider extends TreeNode {
    TreeNode getChild(int i);
}
