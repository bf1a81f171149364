/*
 * Declares start, stop and destroy hooks that an implementer must provide.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onStart();

    void onStop();

    void onDestroy();
}
