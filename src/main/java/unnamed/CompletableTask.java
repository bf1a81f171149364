package unnamed;

/**
 * The interface NoOpDestroyObserver implements, with the methods it overrides.
 */
public interface CompletableTask {
    void onDestroy();
}
