package unnamed;

/**
 * Iterates a BaseList by index; the size is taken once when the iterator is created.
 */
public final class ListIndexedSource extends IndexedListIterator {
    public final BaseList items;

    public ListIndexedSource(int n, BaseList bl){
        super(bl.size(), n);
        this.items = bl;
    }
    @Override
    public final Object elementAt(int index) {
        return items.get(index);
    }
}
