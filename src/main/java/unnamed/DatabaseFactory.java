package unnamed;

/**
 * Base that DatabaseFactoryImpl, EmptyHolder extend; no file calls a member of its own.
 * For TaskListVisitor it is the markdown tree pass (commonmark AbstractVisitor's role): AnswerRenderer
 * hands it the parsed document, every list item below it reaches visit(BlockQuoteNode).
 */
public abstract class DatabaseFactory {

    public void visit(VisitableNode3 document) {
        visitNode(document);
    }

    /**
     * A list item; the default goes on into its children.
     */
    public void visit(BlockQuoteNode node) {
        visitNode(node);
    }

    /**
     * Visits the children of parent in order; the next sibling is read first, since a visit may move
     * or unlink the child.
     */
    public void visitNode(TreeNode parent) {
        TreeNode child = parent.firstChild;
        while (child != null) {
            TreeNode next = child.nextSibling;
            if (child instanceof BlockQuoteNode) {
                visit((BlockQuoteNode) child);
            } else {
                visitNode(child);
            }
            child = next;
        }
    }
}
