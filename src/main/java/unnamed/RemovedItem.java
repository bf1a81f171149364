/*
 * Wraps a removed list node so that it prints as "Removed[" followed by the node and "]".
 */
package unnamed;

public final class RemovedItem {
    public final LinkedListNode item;

    public RemovedItem(LinkedListNode item) {
        this.item = item;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.item + "]";
    }
}
