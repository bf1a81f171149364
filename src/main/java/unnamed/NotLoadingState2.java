/*
 * Value object for a not-loading state whose equality rests only on its isFinished flag.
 */
package unnamed;

public final class NotLoadingState2 extends AbstractToggleable {

    public boolean isFinished;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotLoadingState2)) {
            return false;
        }
        return this.isFinished == ((NotLoadingState2) obj).isFinished;
    }

    @Override
    public final int hashCode() {
        // Hashes only isFinished, matching equals, so equal states share a hash.
        return Boolean.hashCode(this.isFinished);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotLoading(isFinished=");
        return StringUtils3.appendBooleanAndBuild(sb, this.isFinished, ")");
    }
}
