/*
 * Adds no members; it is a bare final subtype of VisitableElement.
 */
package unnamed;

public final class EmptyWrapper3 extends VisitableElement {
}
