/*
 * Wraps a throwable as a failure outcome, and keeps one shared instance whose cause is a fixed
 * failure message.
 */
package unnamed;

public final class FailedResult {
    public static final FailedResult FAILURE = new FailedResult(new FailureMessage("Failure occurred while trying to finish a future.", 2));
    public final Throwable cause;

    public FailedResult(Throwable th) {
        boolean z = Future2.DEBUG;
        // getClass throws NullPointerException for a null throwable.
        th.getClass();
        this.cause = th;
    }
}
