/*
 * Contract with a single visit method that takes another Visitor.
 */
package unnamed;

public interface Visitor {
    void visit(Visitor visitor);
}
