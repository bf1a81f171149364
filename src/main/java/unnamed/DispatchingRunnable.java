/*
 * Runnable that picks one of two static methods on g0 by opCode and applies it to the stored
 * target when it runs.
 */
package unnamed;

public final class DispatchingRunnable implements Runnable {
    public final int opCode;
    public final com.hihonor.hianalytics.hnha.g0 target;

    public DispatchingRunnable(com.hihonor.hianalytics.hnha.g0 target, int opCode) {
        this.opCode = opCode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.opCode) {
            case 0:
                com.hihonor.hianalytics.hnha.g0.d(this.target);
                return;
            // Every opCode other than 0 lands here, not only 1.
            default:
                com.hihonor.hianalytics.hnha.g0.f(this.target);
                return;
        }
    }
}
