/*
 * Value object whose isFinished flag the constructor always sets to false. equals, hashCode and
 * toString depend only on that flag, so any two instances compare equal and print as
 * Loading(isFinished=false).
 */
package unnamed;

public final class LoadingState extends AbstractToggleable {
    public final boolean isFinished;

    public LoadingState() {
        this.isFinished = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        return this.isFinished == ((LoadingState) obj).isFinished;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isFinished);
    }

    @Override
    public final String toString() {
        return StringUtils3.appendBooleanAndBuild(new StringBuilder("Loading(isFinished="), this.isFinished, ")");
    }
}
