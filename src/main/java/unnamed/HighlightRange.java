/*
 * Immutable pair of start and end ints with value equality, hashing and a readable string form.
 * The constructor accepts any two ints in either order.
 */
package unnamed;

public final class HighlightRange {
    public final int end;
    public final int start;

    public HighlightRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HighlightRange)) {
            return false;
        }
        HighlightRange highlightRange = (HighlightRange) obj;
        return this.start == highlightRange.start && this.end == highlightRange.end;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as start*31 + end. For example, start 2 and end 5 give 62 + 5 = 67.
        int iHashCode = Integer.hashCode(this.start) * 31;
        return iHashCode + Integer.hashCode(this.end);
    }

    @Override
    public final String toString() {
        return new StringBuilder("HighlightRange(start=").append(this.start).append(", end=").append(this.end).append(")").toString();
    }
}
