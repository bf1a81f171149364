package unnamed;

/**
 * The interface NoOpDestroyObserver implements; written from it: the methods it overrides.
 */
public interface CompletableTask {
    void onDestroy();
}
