/*
 * Read-only list view of a snapshot: the items list padded with placeholdersBefore leading and
 * placeholdersAfter trailing placeholder slots, and placeholder positions read as null.
 */
package unnamed;

import kotlin.collections.AbstractList;

import java.util.ArrayList;
import java.util.List;

public final class ItemSnapshotList extends AbstractList {
    public final int placeholdersBefore;
    public final int placeholdersAfter;
    public final List items;

    @Override
    public final Object get(int i) {
        Object item = null;
        int before = this.placeholdersBefore;
        // Example with 2 before, 3 items and 1 after, so size 6: indexes 0, 1 and 5 return null, 2
        // to 4 return items 0 to 2, and -1 or 6 throw IndexOutOfBoundsException.
        if (i < 0 || i >= before) {
            List items = this.items;
            if (i < items.size() + before && before <= i) {
                item = items.get(i - before);
            } else {
                int end = items.size() + before;
                if (i >= size() || end > i) {
                    throw new IndexOutOfBoundsException(StringFormat.buildMessage("Illegal attempt to access index ", i, " in ItemSnapshotList of size ").append(size()).toString());
                }
            }
        }
        return item;
    }

    @Override
    public final int getSize() {
        return this.items.size() + this.placeholdersBefore + this.placeholdersAfter;
    }

    public ItemSnapshotList(int i, int i2, ArrayList arrayList) {
        this.placeholdersBefore = i;
        this.placeholdersAfter = i2;
        this.items = arrayList;
    }
}
