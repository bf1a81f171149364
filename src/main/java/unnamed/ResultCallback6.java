package unnamed;

import io.noties.markwon.MarkwonVisitor;

/**
 * Receives a node together with the sink to write results into: the markdown renderer's
 * MarkwonVisitor, as in PlaybackStateListener.
 */
public interface ResultCallback6 {
    void onResult(TreeNode node, MarkwonVisitor sink);
}
