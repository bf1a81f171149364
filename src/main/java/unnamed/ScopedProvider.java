/*
 * Marks a ValueProvider subtype without adding any members.
 */
package unnamed;

public interface ScopedProvider extends ValueProvider {
}
