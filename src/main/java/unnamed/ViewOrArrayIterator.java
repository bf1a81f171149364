/*
 * Iterates three kinds of source with index as the cursor that next advances and remove steps
 * back. hasNext compares the cursor with the source's current size, so children added to or
 * removed from a ViewGroup mid-walk change the range. The array constructor sets mode 2 after a
 * null check.
 */
package unnamed;

import kotlin.collections.AbstractList;

import kotlin.jvm.internal.markers.KMappedMarker;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 walks the children of a ViewGroup, mode 1 a kotlin AbstractList, and any other mode an
 * Object[]. Only mode 0 supports remove().
 */
public class ViewOrArrayIterator implements Iterator, KMappedMarker {
    public int index;
    public final int mode;
    public final Object source;

    /**
     * mode must match the runtime type of source, or the first access throws ClassCastException.
     */
    public ViewOrArrayIterator(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int i = this.mode;
        Object obj = this.source;
        boolean z = false;
        switch (i) {
            case 0:
                if (this.index < ((ViewGroup) obj).getChildCount()) {
                    z = true;
                }
                break;
            case 1:
                if (this.index < ((AbstractList) obj).size()) {
                    z = true;
                }
                break;
            default:
                if (this.index < ((Object[]) obj).length) {
                    z = true;
                }
                break;
        }
        return z;
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.mode;
        Object obj = this.source;
        switch (i) {
            case 0:
                // A null child, as past the last index, raises IndexOutOfBoundsException rather
                // than NoSuchElementException, after the index has already moved.
                View childAt = ((ViewGroup) obj).getChildAt(this.index);
                this.index++;
                if (childAt != null) {
                    return childAt;
                }
                throw new IndexOutOfBoundsException();
            case 1:
                // Mode 1 checks bounds first, so a failed next leaves index unchanged.
                if (hasNext()) {
                    return ((AbstractList) obj).get(this.index++);
                }
                throw new NoSuchElementException();
            default:
                try {
                    // The array access is allowed to fail; the catch undoes the increment, so
                    // index is unchanged, and rethrows as NoSuchElementException.
                    return ((Object[]) obj)[this.index++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    this.index--;
                    throw new NoSuchElementException(e.getMessage());
                }
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                // Steps back to the child last returned and removes it, so next yields the child
                // that slid into that slot; e.g. after child 1 is returned, index goes from 2 to 1
                // and the former child 2 comes next.
                this.index--;
                ((ViewGroup) this.source).removeViewAt(this.index);
                return;
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public ViewOrArrayIterator(Object[] objArr) {
        // Mode 2 has no case of its own and falls into the default branches.
        this.mode = 2;
        Intrinsics.checkNotNullParameter(objArr, "array");
        this.source = objArr;
    }
}
