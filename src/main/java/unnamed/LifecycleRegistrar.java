/*
 * Adds and removes LifecycleCallbacks listeners.
 */
package unnamed;

public interface LifecycleRegistrar {
  void addCallback(LifecycleCallbacks callback);
  void removeCallback(LifecycleCallbacks callback);
}
