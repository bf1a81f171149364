/*
 * Declares no members of its own; it only extends CacheEntry.
 */
package unnamed;

public interface WindowCallbackCompat extends CacheEntry {
}
