/*
 * Visitor-pattern node carrying an int value; accept calls the visitor with itself.
 */
package unnamed;

public final class VisitableEntry extends VisitableBase {

    public int value;

    public VisitableEntry() {
        super();
    }

    @Override
    public void accept(final TreeVisitor visitor) {
        visitor.visit(this);
    }
}
