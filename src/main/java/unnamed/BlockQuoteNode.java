package unnamed;

/**
 * A markdown list item block (commonmark ListItem form): the list item
 * parser (SeekingReader) keeps one as its current block, renderers ask whether a node sits inside
 * one, and the task-list pass (TaskListVisitor) rewrites it.
 */
public final class BlockQuoteNode extends BlockNode {

    @Override
    public void accept(TreeVisitor visitor) {
        visitor.visit(this);
    }
}
