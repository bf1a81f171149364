/*
 * Wraps a Throwable as a failure value. FAILURE is a shared instance with a fixed generic cause.
 */
package unnamed;

public final class FailureResult {
    public FailureResult(Throwable cause) {
        // rejects a null cause
        cause.getClass();
        this.cause = cause;
    }

    public final Throwable cause;
    public static final FailureResult FAILURE =
            new FailureResult(new Throwable("Failure occurred while trying to finish a future."));
}
