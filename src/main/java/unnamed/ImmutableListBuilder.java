/*
 * Collects elements in the inherited elements array and builds an immutable collection whose type
 * depends on the count: the shared EMPTY for zero, a SingleOrEntriesCollection for one, and
 * ImmutableCollection.fromArray for more.
 */
package unnamed;

import java.util.Objects;

public class ImmutableListBuilder extends ArrayBuilder {
    public ImmutableListBuilder append(Object element) {
        // null check
        element.getClass();
        add(element);
        return this;
    }

    public ImmutableCollection build() {
        int i = this.size;
        if (i == 0) {
            return RegularCollection.EMPTY;
        }
        if (i != 1) {
            ImmutableCollection immutableList = ImmutableCollection.fromArray(i, this.elements);
            // After building, size takes the built collection's size and sharedStorage is set.
            this.size = immutableList.size();
            this.sharedStorage = true;
            return immutableList;
        }
        Object obj = this.elements[0];
        Objects.requireNonNull(obj);
        return new SingleOrEntriesCollection(obj);
    }
}
