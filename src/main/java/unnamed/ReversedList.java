/*
 * Presents an ImmutableList in reverse order without copying its elements: reversed index i maps
 * to forward index size-1-i. contains, size and isPartialView pass straight to the forward list.
 * indexOf and lastIndexOf swap roles, reverse returns the forward list itself, and subList maps
 * its range and reverses the slice.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.base.Preconditions;
import java.util.Iterator;
import java.util.ListIterator;

public final class ReversedList extends ImmutableList {
    public final transient ImmutableList forwardList;

    public ReversedList(ImmutableList baseList) {
        this.forwardList = baseList;
    }

    @Override
    public final boolean contains(Object object) {
        return this.forwardList.contains(object);
    }

    @Override
    public final Object get(int i2) {
        ImmutableList baseList = this.forwardList;
        // An index outside 0..size-1 throws IndexOutOfBoundsException. Example: size 5, get(1)
        // reads forward index 3.
        Preconditions.checkElementIndex(i2, baseList.size());
        return baseList.get((baseList.size() - 1) - i2);
    }

    @Override
    public final int indexOf(Object object) {
        ImmutableList baseList = this.forwardList;
        int iLastIndexOf = baseList.lastIndexOf(object);
        if (iLastIndexOf >= 0) {
            return (baseList.size() - 1) - iLastIndexOf;
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object object) {
        ImmutableList baseList = this.forwardList;
        int iIndexOf = baseList.indexOf(object);
        if (iIndexOf >= 0) {
            return (baseList.size() - 1) - iIndexOf;
        }
        return -1;
    }

    @Override
    public final boolean isPartialView() {
        return this.forwardList.isPartialView();
    }

    @Override
    public final int size() {
        return this.forwardList.size();
    }

    @Override
    public final ImmutableList reverse() {
        return this.forwardList;
    }

    @Override
    public final ImmutableList subList(int i2, int i3) {
        ImmutableList baseList = this.forwardList;
        // Requires 0 <= i2 <= i3 <= size. Example: size 5, subList(1, 3) takes forward [2, 4) and
        // reverses it.
        Preconditions.checkPositionIndexes(i2, i3, baseList.size());
        return baseList.subList(baseList.size() - i3, baseList.size() - i2).reverse();
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }
}
