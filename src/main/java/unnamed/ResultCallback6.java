package unnamed;

/**
 * Receives a node together with the sink to write results into.
 */
public interface ResultCallback6 {
    void onResult(TreeNode node, Sink sink);
}
