/*
 * Node carrying a count and a char marker, dispatched to a TreeVisitor.
 */
package unnamed;

public final class CharPayload extends AbstractSessionHolder {
    public int count;
    public char marker;

    @Override
    public final void accept(TreeVisitor treeVisitor) {
        treeVisitor.visit(this);
    }
}
