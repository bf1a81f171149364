/*
 * Listener that is also a Runnable and is told whether the navigation bar is visible.
 */
package unnamed;

public interface NavigationBarChangeCallback extends BaseListener, Runnable {
    void onNavigationBarChange(boolean visible);
}
