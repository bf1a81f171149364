/*
 * Adds no members to LifecycleCallbacks; it only names that type.
 */
package unnamed;

public interface Marker extends LifecycleCallbacks {
}
