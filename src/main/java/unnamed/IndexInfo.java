package unnamed;

/**
 * Value type for a start and end index pair, with the id of the span it belongs to (0 when none);
 * equality and hash use all three fields.
 */
public final class IndexInfo {
    public final int start;
    public final int end;
    public final int spanId;

    public IndexInfo(int start, int end) {
        this(start, end, 0);
    }

    public IndexInfo(int start, int end, int spanId) {
        this.start = start;
        this.end = end;
        this.spanId = spanId;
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
        return end == other.end && spanId == other.spanId;
    }

    @Override
    public final int hashCode() {
        // Combines fields as (start * 31 + end) * 31 + spanId, e.g. (2, 5, 0) gives 2077.
        return (Integer.hashCode(end) + (Integer.hashCode(start) * 31)) * 31 + Integer.hashCode(spanId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("IndexInfo(start=");
        sb.append(start);
        sb.append(", end=");
        return sb.append(end).append(", spanId=").append(spanId).append(")").toString();
    }
}
