/*
 * Pairs a payload with an integer priority and orders items by ascending priority alone; equal
 * priorities compare as zero.
 */
package unnamed;

public final class RankedItem implements Comparable {
    public final int priority;

    public final RankedPayload payload;

    public RankedItem(int priority, RankedPayload payload) {
        this.priority = priority;
        this.payload = payload;
    }

    @Override
    public final int compareTo(Object o) {
        RankedItem other = (RankedItem) o;
        return Integer.compare(priority, other.priority);
    }
}
