/*
 * Appends a list's items to the builder's element array, then wraps that array and its size as an
 * ImmutableArrayList.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ImmutableListBuilder2 extends ArrayBuilder {
    public final void addAllItems(List list) {
        if (list instanceof Collection) {
            Collection collection = (Collection) list;
            int currentSize = this.size;
            // Capacity grows once for the whole list. A NodeEntry then copies itself straight into
            // the array and returns the new size, and any other list falls through to adding item
            // by item.
            ensureCapacity(collection.size() + currentSize);
            if (collection instanceof NodeEntry) {
                this.size = ((NodeEntry) collection).copyIntoArray(this.elements, this.size);
                return;
            }
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            add(it.next());
        }
    }

    public final ImmutableArrayList build() {
        this.sharedStorage = true;
        Object[] objArr = this.elements;
        return BaseList.construct(this.size, objArr);
    }
}
