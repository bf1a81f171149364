/*
 * Adds no members, so it behaves exactly like VisitableElement.
 */
package unnamed;

public final class EmptyCodecAdapter extends VisitableElement {}
