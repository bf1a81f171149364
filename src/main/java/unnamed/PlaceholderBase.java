/*
 * Declares a final subclass of AbstractPlaceholder that adds no members.
 */
package unnamed;

public final class PlaceholderBase extends AbstractPlaceholder {
}
