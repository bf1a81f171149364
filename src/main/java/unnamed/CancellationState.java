/*
 * Immutable pair of a cancelled flag and an optional cause, with two shared static instances whose
 * cause is null.
 */
package unnamed;

public final class CancellationState {
    public static CancellationState cancelled;
    public static CancellationState uncancelled;
    public final Throwable cause;
    public final boolean isCancelled;

    static {
        // When GENERATE_CANCELLATION_CAUSES is true both shared fields stay null; otherwise each
        // one gets an instance with no cause.
        if (AbstractFutureBase.GENERATE_CANCELLATION_CAUSES) {
            cancelled = null;
            uncancelled = null;
        } else {
            cancelled = new CancellationState(null, false);
            uncancelled = new CancellationState(null, true);
        }
    }

    public CancellationState(Throwable th, boolean z) {
        this.isCancelled = z;
        this.cause = th;
    }
}
