package unnamed;

/**
 * The visitor that the tree's nodes hand themselves to in accept() (double dispatch). No class in
 * the tree implements it yet; a visitor picks the node's kind from the node it is given.
 */
public interface TreeVisitor {
    void visit(Object node);

    void visitStyledElement(Object element);
}
