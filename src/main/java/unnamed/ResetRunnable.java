/*
 * Runnable that sets the captured StateController's state to 0 on every run.
 */
package unnamed;

public final class ResetRunnable implements Runnable {
    final StateController outer;

    public ResetRunnable(StateController controller) {
        this.outer = controller;
    }

    @Override
    public void run() {
        this.outer.setState(0);
    }
}
