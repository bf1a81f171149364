/*
 * Exposes the elements from offset to offset+length of the parent list. Every index is checked
 * against length and shifted by offset before it goes to the parent. The start and end indexes
 * into the shared array are measured from the parent's own start, so nested views stay aligned
 * with the same array.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.base.Preconditions;
import java.util.Iterator;
import java.util.ListIterator;

// A range view of the parent list that shares its backing array.
public final class ImmutableSubList extends ImmutableList {

    public final transient int offset;
    public final transient int length;
    public final ImmutableList parentList;

    public ImmutableSubList(ImmutableList parentList, int offset, int length) {
        this.parentList = parentList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object[] internalArray() {
        return this.parentList.internalArray();
    }

    @Override
    public int getEndIndex() {
        // For example, a parent starting at 3 with offset 2 and length 4 covers array slots 5 up
        // to, but not including, 9.
        return this.parentList.getStartIndex() + this.offset + this.length;
    }

    @Override
    public int getStartIndex() {
        return this.parentList.getStartIndex() + this.offset;
    }

    @Override
    public Object get(int i) {
        // An index outside 0 to length-1 throws IndexOutOfBoundsException. With offset 2, get(1)
        // returns parent element 3.
        Preconditions.checkElementIndex(i, this.length);
        int i2 = this.offset;
        return this.parentList.get(i + i2);
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public boolean isPartialView() {
        return true;
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public ImmutableList subList(int i, int i2) {
        // Throws when the range is reversed or runs outside 0 to length. A valid range is shifted
        // by offset and cut from the parent, so views never stack on one another.
        Preconditions.checkPositionIndexes(i, i2, this.length);
        int i3 = this.offset;
        return this.parentList.subList(i + i3, i2 + i3);
    }
}
