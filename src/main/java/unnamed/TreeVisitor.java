package unnamed;

/**
 * Visitor over the markdown node tree: each node's accept(visitor) calls the overload for its own
 * type (TreeNode and its subclasses).
 */
public interface TreeVisitor {
    void visit(AbstractVisitable node);

    void visit(VisitableItem node);

    void visit(VisitableEntry node);

    void visit(DestinationTitleEvent node);

    void visit(VisitableNode node);

    void visit(VisitableNode2 node);

    void visit(VisitableNode3 node);

    void visit(LiteralExpression node);

    void visit(LeafBlockNode node);

    void visit(NamedElement node);

    void visit(TextLeafNode node);

    void visit(TrackVisitorElement node);

    void visit(CharPayload node);

    void visit(TextNode node);

    void visit(VisitableElement node);

    void visitStyledElement(StyledElement node);
}
