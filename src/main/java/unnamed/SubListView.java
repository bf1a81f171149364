/*
 * Immutable view of a contiguous range of another ImmutableCollectionBase that shares the
 * delegate's backing array and copies nothing.
 */
package unnamed;

public final class SubListView extends ImmutableCollectionBase
{
    /**
     * Offset and size are relative to the delegate's range and are not validated by the
     * constructor.
     */
    public final transient int offset;
    public final transient int size;
    public final ImmutableCollectionBase delegate;
    
    public SubListView(final ImmutableCollectionBase delegate, final int offset, final int size) {
        super();
        this.delegate = delegate;
        this.offset = offset;
        this.size = size;
    }
    
    @Override
    public final int arrayEnd() {
        // Example: delegate start 2, offset 3 and size 4 give the range 5 to 9 in the shared
        // array.
        return this.delegate.arrayStart() + this.offset + this.size;
    }
    
    @Override
    public final int arrayStart() {
        return this.delegate.arrayStart() + this.offset;
    }
    
    @Override
    public final Object[] backingArray() {
        return this.delegate.backingArray();
    }
    
    @Override
    public final ImmutableCollectionBase subList(final int fromIndex, final int toIndex) {
        ActivityUtils.checkPositionIndexes(fromIndex, toIndex, this.size);
        final int offset = this.offset;
        // Bounds are checked against this view's size and then shifted by offset into the
        // delegate's indexes, so the delegate's own subList builds the result.
        return this.delegate.subList(fromIndex + offset, toIndex + offset);
    }
    
    @Override
    public final Object get(final int index) {
        ActivityUtils.checkElementIndex(index, this.size);
        return this.delegate.get(index + this.offset);
    }
    
    @Override
    public final int size() {
        return this.size;
    }
}
