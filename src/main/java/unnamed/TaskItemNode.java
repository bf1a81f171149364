package unnamed;

/**
 * A task-list item block (markwon TaskListItem form), used by TaskListVisitor: it replaces a list
 * item whose text starts with "[ ]" or "[x]", and keeps whether the task is done.
 */
public final class TaskItemNode extends BlockNode {
    public final boolean isDone;

    public TaskItemNode(boolean isDone) {
        this.isDone = isDone;
    }

    @Override
    public void accept(TreeVisitor visitor) {
        visitor.visit(this);
    }
}
