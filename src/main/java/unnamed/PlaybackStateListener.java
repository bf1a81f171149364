package unnamed;

/**
 * Implementations receive a TreeNode together with a Sink through visit and through visitTail.
 */
public interface PlaybackStateListener {
    void visit(TreeNode treeNode, Sink sink);

    void visitTail(TreeNode treeNode, Sink sink);
}
