/*
 * Subclass of FlatTable that adds no members of its own.
 */
package unnamed;

public final class EmptyState3 extends FlatTable {
}
