/*
 * Abstract VisitableBase subclass adding one public mutable visitable flag, false by default.
 */
package unnamed;

public abstract class AbstractSessionHolder extends VisitableBase {
    public boolean visitable;
}
