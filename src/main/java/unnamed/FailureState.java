/*
 * Carries a Throwable; toString renders it as FAILURE followed by the message in parentheses, or
 * (null) when there is no message.
 */
package unnamed;

public final class FailureState extends HashCombiner {

    public final Throwable throwable;

    @Override
    public final String toString() {
        return String.format("FAILURE (%s)", this.throwable.getMessage());
    }

    public FailureState(Throwable throwable) {
        this.throwable = throwable;
    }
}
