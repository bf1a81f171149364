/*
 * Element subclass carrying a parent Alignment state and a detached flag.
 */
package unnamed;

public final class ReflowState extends VisitableElement {
    public Alignment parentState;

    public boolean isDetached;
}
