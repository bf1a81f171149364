/*
 * Runnable that, when run, calls t(true) on the FragmentManager it was built with.
 */
package unnamed;

public final class DeferredFragmentRunnable implements Runnable {
    final androidx.fragment.app.FragmentManager this$0;

    public DeferredFragmentRunnable(androidx.fragment.app.FragmentManager nVar) {
        this.this$0 = nVar;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.this$0.t(true);
    }
}
