/*
 * Carries a Throwable as the failed form of an AbstractHolder2.
 */
package unnamed;

public final class ErrorResult extends AbstractHolder2 {
    public final Throwable error;

    public ErrorResult(Throwable error) {
        this.error = error;
    }
}
