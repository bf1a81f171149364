/*
 * Completes the sink at once. A node that is not an ElementNode throws ClassCastException before
 * that happens.
 */
package unnamed;

public final class RequestNodeVisitor implements ResultCallback6 {
    @Override // unnamed.ResultCallback6
    public final void onResult(TreeNode node, Sink sink) {
        ElementNode element = (ElementNode) node;
        sink.complete();
    }
}
