/*
 * Turns a checkbox line into a task node during a tree walk. The visited node's first child must
 * be a ListItemNode whose first child is a LiteralExpression matching the pattern. Then a
 * TaskItemNode is spliced in where the node stood, the node is unlinked, and the new node is
 * visited instead. Any other node is visited unchanged.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Process task item
 */

public final class TaskListVisitor extends DatabaseFactory {
    /**
     * Group 1 is the single bracketed character: x, X or one whitespace. Group 2 is the rest after
     * at least one whitespace. For example, "[x] buy milk" gives x and "buy milk". matches() fails
     * on text with a line break, since the dot does not match one.
     */
    public static final Pattern TASK_ITEM_PATTERN = Pattern.compile("^\\[([xX\\s])]\\s+(.*)");

    @Override
    public final void visit(BlockQuoteNode node) {
        TreeNode firstChild = node.firstChild;
        if (firstChild instanceof ListItemNode) {
            TreeNode textNode = firstChild.firstChild;
            if (textNode instanceof LiteralExpression) {
                String text = ((LiteralExpression) textNode).text;
                Matcher matcher = TASK_ITEM_PATTERN.matcher(text);
                if (matcher.matches()) {
                    String statusRegex = matcher.group(1);
                    // Any whitespace inside the brackets marks the task as not complete.
                    boolean isComplete = "x".equals(statusRegex) || "X".equals(statusRegex);

                    TaskItemNode taskItemNode = new TaskItemNode(isComplete);
                    ListItemNode listItemNode = new ListItemNode();
                    // Insert the task item right before the visited node
                    taskItemNode.unlink();
                    taskItemNode.previousSibling = node.previousSibling;
                    if (taskItemNode.previousSibling != null) {
                        taskItemNode.previousSibling.nextSibling = taskItemNode;
                    }
                    taskItemNode.nextSibling = node;
                    node.previousSibling = taskItemNode;
                    TreeNode parentNode;
                    taskItemNode.parent = parentNode = node.parent;
                    // When the visited node was the first child, the task item replaces it as the
                    // parent's first child.
                    if (taskItemNode.previousSibling == null) {
                        parentNode.firstChild = taskItemNode;
                    }
                    String textAfterStatus = matcher.group(2);
                    // Text that holds only the marker, such as "[x]" followed by spaces, adds no
                    // literal.
                    if (!TextUtils.isEmpty(textAfterStatus)) {
                        listItemNode.addChild(new LiteralExpression(textAfterStatus));
                    }
                    // The literal's following siblings join the new list item after the remaining
                    // text. next is read before addChild, since moving a node may change its
                    // sibling link.
                    for (TreeNode current = textNode.nextSibling, next; current != null; current = next) {
                        next = current.nextSibling;
                        listItemNode.addChild(current);
                    }
                    taskItemNode.addChild(listItemNode);
                    // Siblings after the original list item become further children of the task
                    // item.
                    for (TreeNode current = firstChild.nextSibling, next; current != null; current = next) {
                        next = current.nextSibling;
                        taskItemNode.addChild(current);
                    }
                    // Unlinking the original node takes its first list item and the matched
                    // literal with it.
                    node.unlink();
                    visitNode(taskItemNode);
                    return;
                }
            }
        }
        visitNode(node);
    }
}
