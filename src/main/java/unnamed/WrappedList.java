/*
 * Iterates an ImmutableCollectionBase: BoundedListIterator is given the source's size and the
 * start index, and each element is fetched from the source by index.
 */
package unnamed;

public final class WrappedList extends BoundedListIterator {
    public final ImmutableCollectionBase source;

    public WrappedList(final ImmutableCollectionBase source, final int index) {
        super(source.size(), index);
        this.source = source;
    }

    @Override
    public final Object elementAt(final int index) {
        return this.source.get(index);
    }
}
