package unnamed;

import java.util.Iterator;

/**
 * Base that BoundedListIterator, AbstractFilterIterator extend; no file calls a member of its own beyond the constructor.
 */
public abstract class BaseIterator implements Iterator {
    /** The kind number its subclasses pass up. */
    public final int kind;

    protected BaseIterator(int kind) {
        this.kind = kind;
    }

    /** Read-only: the iterators built on it never remove. */
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
