/*
 * An immutable pair of two SeekPosition values, compared and hashed in order, with a short text
 * form that collapses equal halves.
 */
package unnamed;

public final class SeekPositionPair {
    public final SeekPosition first;
    public final SeekPosition second;

    public SeekPositionPair(SeekPosition firstPosition, SeekPosition secondPosition) {
        this.first = firstPosition;
        this.second = secondPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, so no object of another class is ever equal.
        if (obj == null || SeekPositionPair.class != obj.getClass()) {
            return false;
        }
        SeekPositionPair other = (SeekPositionPair) obj;
        // Order matters, so (a, b) equals (b, a) only when a equals b, and both fields must be
        // non-null.
        return this.first.equals(other.first) && this.second.equals(other.second);
    }

    @Override
    public final int hashCode() {
        // The 31 multiplier keeps order in the hash, in line with equals.
        return this.second.hashCode() + (this.first.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder().append("[");
        SeekPosition firstPosition = this.first;
        StringBuilder withFirst = builder.append(firstPosition);
        SeekPosition secondPosition = this.second;
        String str = "";
        // When both positions are equal the second is left out, giving [p] rather than [p, p].
        if (!firstPosition.equals(secondPosition)) {
            str = ", " + secondPosition;
        }
        return StringUtils3.appendPairAndBuild(withFirst, str, "]");
    }
}
