/*
 * A marker type: it extends ListenerType and declares no methods of its own.
 */
package unnamed;

public interface SearchFloorCallback extends ListenerType {
}
