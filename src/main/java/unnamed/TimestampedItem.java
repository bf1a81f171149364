/*
 * Orders items by timestamp alone, earliest first; label and enabled play no part.
 */
package unnamed;

public final class TimestampedItem implements Comparable {
    public boolean enabled;
    public String label;
    public long timestamp;

    @Override
    public final int compareTo(Object obj) {
        return Long.compare(this.timestamp, ((TimestampedItem) obj).timestamp);
    }
}
