package unnamed;

import io.noties.markwon.MarkwonVisitor;

/**
 * Markwon's block handler form: implementations receive a TreeNode together with the MarkwonVisitor
 * (Sink) through visit and through visitTail.
 */
public interface PlaybackStateListener {
    void visit(TreeNode treeNode, MarkwonVisitor sink);

    void visitTail(TreeNode treeNode, MarkwonVisitor sink);
}
