/*
 * Pairs an item with an int priority and a high-priority flag, and orders by priority alone.
 */
package unnamed;

public final class PriorityItem implements Comparable {
    public final int priority;
    public final Item item;
    public final boolean isHighPriority;
    public final boolean isDeferred;
    public final ItemProvider owner = null;

    public PriorityItem(int priority, Item item, boolean isHighPriority) {
        this.priority = priority;
        this.item = item;
        this.isHighPriority = isHighPriority;
        this.isDeferred = false;
    }

    @Override
    public int compareTo(Object other) {
        PriorityItem that = (PriorityItem) other;
        // Orders ascending by subtraction: priorities 3 and 5 give -2, so 3 sorts first;
        // isHighPriority plays no part.
        return this.priority - that.priority;
    }

}
