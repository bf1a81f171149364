/*
 * Handles a single-character inline delimiter during Markdown parsing. compareRuns decides how
 * many delimiter characters an opener and closer pair uses. applySpan then gathers the nodes
 * between the two delimiter nodes under one new node. The start and end character are both the
 * same stored delimiter, and at least one character is needed per run.
 */
package unnamed;

import org.commonmark.internal.Delimiter;

public abstract class DelimiterProcessor implements SpanComparator {
    public final char delimiter;

    public DelimiterProcessor(char c) {
        this.delimiter = c;
    }

    @Override
    public final void applySpan(LiteralExpression literalExpression, LiteralExpression literalExpression2, int i) {
        String.valueOf(this.delimiter);
        // A count of 1 builds a SingleDelimiterNode, and any other count builds a VisitableNode2.
        TreeNode visitableNode2 = i == 1 ? new SingleDelimiterNode() : new VisitableNode2();
        // Move every node between the two delimiters under the new node
        TreeNode currentNode = literalExpression.nextSibling;
        // Each node's next sibling is read before the move, because appendChild relinks the node
        // and changes that pointer.
        while (currentNode != null && currentNode != literalExpression2) {
            TreeNode nextVisitedNode = currentNode.nextSibling;
            visitableNode2.appendChild(currentNode);
            currentNode = nextVisitedNode;
        }
        visitableNode2.unlink();
        // Insert the new node right after the opening delimiter
        TreeNode treeNode = literalExpression.nextSibling;
        visitableNode2.nextSibling = treeNode;
        if (treeNode != null) {
            treeNode.previousSibling = visitableNode2;
        }
        visitableNode2.previousSibling = literalExpression;
        literalExpression.nextSibling = visitableNode2;
        // The new node takes the opener's parent, and if nothing follows it, the parent's
        // last-child pointer moves to it.
        TreeNode tag = visitableNode2.parent = literalExpression.parent;
        if (visitableNode2.nextSibling == null) {
            tag.lastChild = visitableNode2;
        }
    }

    @Override
    public final char getStartChar() {
        return this.delimiter;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final int compareRuns(Delimiter delimiterRun, Delimiter delimiterRun2) {
        // When the first run can close or the second can open and the lengths sum to a multiple of
        // three, no characters are used. For example, original lengths 1 and 2 give 3 and return
        // 0. Otherwise 2 is returned only when both runs hold at least two characters.
        if (delimiterRun.canClose || delimiterRun2.canOpen) {
            int i = delimiterRun2.originalLength;
            if (i % 3 != 0 && (delimiterRun.originalLength + i) % 3 == 0) {
                return 0;
            }
        }
        return (delimiterRun.length < 2 || delimiterRun2.length < 2) ? 1 : 2;
    }

    @Override
    public final char getEndChar() {
        return this.delimiter;
    }
}
