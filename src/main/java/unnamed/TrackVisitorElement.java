/*
 * Tree node whose accept method hands itself to the visitor's visit method.
 */
package unnamed;

public final class TrackVisitorElement extends TreeNode {
    @Override
    public final void accept(TreeVisitor p0) {
        p0.visit(this);
    }
}
