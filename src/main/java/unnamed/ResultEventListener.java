/*
 * Marker interface that adds no members to EventListenerBase, giving result events their own
 * listener type.
 */
package unnamed;

public interface ResultEventListener extends EventListenerBase {
}
