/*
 * Abstract CompletableTask base whose onDestroy is final and empty, so subclasses cannot react to
 * destruction.
 */
package unnamed;

public abstract class NoOpDestroyObserver implements CompletableTask {
    @Override // unnamed.CompletableTask
    public final void onDestroy() {
    }
}
