package unnamed;

/**
 * A markdown paragraph block (commonmark Paragraph form), used by TaskListVisitor: the first
 * child of a list item, holding the item's text.
 */
public final class ListItemNode extends BlockNode {

    @Override
    public void accept(TreeVisitor visitor) {
        visitor.visit(this);
    }
}
