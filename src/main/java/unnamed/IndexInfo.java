package unnamed;

/**
 * Value type for a start and end index pair; equality and hash use both fields.
 */
public final class IndexInfo {
    public final int start;
    public final int end;

    public IndexInfo(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexInfo)) {
            return false;
        }
        IndexInfo other = (IndexInfo) obj;
        int start = other.start;
        if (this.start != start) {
            return false;
        }
        return end == other.end;
    }

    @Override
    public final int hashCode() {
        // Combines fields as start * 31 + end, e.g. (2, 5) gives 67.
        return Integer.hashCode(end) + (Integer.hashCode(start) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("IndexInfo(start=");
        sb.append(start);
        sb.append(", end=");
        return sb.append(end).append(")").toString();
    }
}
