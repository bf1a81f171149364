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

    /** The page showing the implementer's list became visible (LifecycleDispatcher.notifyPageShown). */
    default void onPageShown() {
    }

    /** The page showing the implementer's list was hidden (LifecycleDispatcher.notifyPageHidden). */
    default void onPageHidden() {
    }

    /**
     * The home list that holds the implementer's floor scrolled (HomeScrollListener2 hands it to the
     * presenters of floors 1004 and 1005).
     */
    default void onHostScrolled() {
    }

    /** Cancels the work the implementer started in its own coroutine scope. */
    default void cancelScope() {
    }
}
