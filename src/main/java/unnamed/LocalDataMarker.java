/*
 * Declares no members of its own and only extends ControllerListener.
 */
package unnamed;

public interface LocalDataMarker extends ControllerListener {
}
