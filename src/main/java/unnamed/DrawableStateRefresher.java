/*
 * Refreshes a RefreshableView's drawable state once, on the view's message queue. post schedules
 * it. run and cancel both clear the view's pendingRunnable field, and cancel also removes the
 * queued callback so the refresh does not run.
 */
package unnamed;

public final class DrawableStateRefresher implements Runnable {
    final RefreshableView view;

    public DrawableStateRefresher(RefreshableView refreshableView) {
        this.view = refreshableView;
    }

    public void cancel() {
        this.view.pendingRunnable = null;
        this.view.removeCallbacks(this);
    }

    public void post() {
        this.view.post(this);
    }

    @Override // java.lang.Runnable
    public void run() {
        // Cleared before the refresh, so the view no longer points at this runnable once it has
        // fired.
        this.view.pendingRunnable = null;
        this.view.drawableStateChanged();
    }
}
