package unnamed;

/**
 * Lifecycle of a home floor's adapter: the floor module creates it (onCreate), the page passes on
 * start/resume/pause/stop, and an adapter removed from the home list is destroyed (onDestroy).
 * Implementers override only the steps they use.
 */
public interface Destroyable {

    /** The adapter's list is attached to the page (HotSearchAdapter4 overrides it). */
    default void onAttach() {
    }

    default void onCreate() {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    /** Cancels the work the implementer started in its own coroutine scope. */
    default void cancelScope() {
    }
}
