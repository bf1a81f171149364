/*
 * Marker interface that adds nothing to ScopedBase beyond a distinct type.
 */
package unnamed;

public interface ScopedHandler extends ScopedBase {
}
