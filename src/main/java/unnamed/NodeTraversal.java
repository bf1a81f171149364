package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Walks a node tree: visitChildren goes through the active children and hands each to the
 * traversal registered for its type.
 */
public abstract class NodeTraversal {
  public abstract void visit(Sink sink, TraversalRegistry tree, Node node);

  public abstract Collection getChildren();

  public static void visitChildren(Sink sink, TraversalRegistry tree, ParentNode node) {
    List<ParentNode> children = node.children;
    // A null children list counts as empty, and the loop reads through a read-only view of the
    // list.
    if (children == null) {
      children = Collections.emptyList();
    } else {
      children = Collections.unmodifiableList(children);
    }
    for (ParentNode child : children) {
      if (child.isActive()) {
        NodeTraversal traversal = tree.findTraversal(child.type);
        // Children without a registered traversal are walked recursively.
        if (traversal != null) {
          traversal.visit(sink, tree, child);
        } else {
          visitChildren(sink, tree, child);
        }
      }
    }
  }
}
