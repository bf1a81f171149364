/*
 * A Runnable that starts or stops a Startable when it runs, choosing by the index fixed at
 * construction.
 */
package unnamed;

public final class DelayedTask implements Runnable {
    public final int index;
    public final Startable target;

    public DelayedTask(Startable target, int i) {
        this.index = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        Startable target = this.target;
        switch (i) {
            case 0:
                target.start();
                return;
            // Any index other than 0, such as 1 or -1, stops the target.
            default:
                target.stop();
                return;
        }
    }
}
