package unnamed;

/**
 * Base of the markdown nodes that are not blocks (TextNode, StyledElement, VisitableItem ...);
 * BlockStartRule keeps its current node as one.
 */
public abstract class VisitableBase extends TreeNode {
}
