/*
 * Walks a list of nodes and passes each selected node to the traversal registered under its name
 * in the EntryTable, along with the listener and the table. mode picks the node kind. In mode 0, a
 * block node with no registered traversal is walked through its children instead. Any other mode
 * treats the entries as attribute holders and skips those with no match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TreeWalker {
    public final EntryTable context;
    public final int mode;
    public final Sink listener;

    public TreeWalker(EntryTable entryTable, Sink listener, int mode) {
        this.mode = mode;
        this.context = entryTable;
        this.listener = listener;
    }

    public final void dispatch(List list) {
        switch (this.mode) {
            case 0:
                for (BlockNode2 node : (List<BlockNode2>) list) {
                    if (node.isSelected()) {
                        NodeTraversal visitor = this.context.findEntry(node.name);
                        if (visitor != null) {
                            visitor.visit(this.listener, this.context, node);
                        } else {
                            // Only unmatched selected nodes are descended into. A node with a
                            // traversal is left to that traversal, and the recursion goes as deep
                            // as the tree.
                            ArrayList subNodes = node.children;
                            // Null children become an empty list, and the unmodifiable wrapper
                            // keeps the walk from changing the node's own list.
                            dispatch(subNodes == null ? Collections.emptyList() : Collections.unmodifiableList(subNodes));
                        }
                    }
                }
                return;
            default:
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    // Every element must be an AttributeHolder, or this cast throws.
                    BaseAttributeNode node2 = (AttributeHolder) iterator.next();
                    if (node2.isSelected()) {
                        NodeTraversal visitor = this.context.findEntry(node2.name);
                        if (visitor != null) {
                            visitor.visit(this.listener, this.context, node2);
                        }
                    }
                }
        }
    }
}
