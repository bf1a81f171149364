package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * Iterates a ImmutableList by index; the size is taken once when the iterator is created.
 */
public final class ListIndexedSource extends IndexedListIterator {
    public final ImmutableList items;

    public ListIndexedSource(int n, ImmutableList bl){
        super(bl.size(), n);
        this.items = bl;
    }
    @Override
    public final Object elementAt(int index) {
        return items.get(index);
    }
}
