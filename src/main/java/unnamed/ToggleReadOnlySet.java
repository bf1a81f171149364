/*
 * Abstract set base whose mutators are gated by the public, changeable mode field. In mode 1, the
 * default, every mutator throws UnsupportedOperationException. add, addAll, clear and remove defer
 * to the superclass in any other mode, while removeAll and retainAll work only in mode 0 and throw
 * in every other mode, including 2. Subclasses supply size and iterator, as AbstractSet requires.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class ToggleReadOnlySet extends AbstractSet {
    /**
     * Public and non-final, so a caller can switch the set between read-only and mutable after
     * construction.
     */
    public int mode;

    public ToggleReadOnlySet(int mode) {
        this.mode = mode;
    }

    public ToggleReadOnlySet() {
        this(1);
    }

    public final boolean add(Object obj) {
        switch (mode) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                return super.add(obj);
        }
    }

    public final boolean addAll(Collection collection) {
        switch (mode) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                return super.addAll(collection);
        }
    }

    public void clear() {
        switch (mode) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                super.clear();
                return;
        }
    }

    public boolean remove(Object obj) {
        switch (mode) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                return super.remove(obj);
        }
    }

    public boolean removeAll(Collection collection) {
        switch (mode) {
            case 0:
                if (collection == null) {
                    throw new NullPointerException();
                }
                // A KeyViewSource is swapped for its key view before the loop strategy below is
                // chosen.
                if (collection instanceof KeyViewSource) {
                    collection = ((KeyViewSource) collection).getKeyView();
                }
                boolean result = false;
                // Picks the cheaper loop: a larger Set is probed once per element of this set;
                // otherwise each argument element is removed in turn. Worked: this with 3 elements
                // and a Set of 10 needs 3 contains checks, while a List of 10 always takes the
                // second loop.
                if ((collection instanceof Set) && collection.size() > this.size()) {
                    Iterator<?> it = this.iterator();
                    while (it.hasNext()) {
                        if (collection.contains(it.next())) {
                            it.remove();
                            result = true;
                        }
                    }
                } else {
                    Iterator<?> it2 = collection.iterator();
                    while (it2.hasNext()) {
                        // |= keeps the result true once any removal succeeds, while still visiting
                        // every element.
                        result |= this.remove(it2.next());
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public boolean retainAll(Collection collection) {
        switch (mode) {
            case 0:
                if (collection == null) {
                    throw new NullPointerException();
                }
                return super.retainAll(collection);
            default:
                throw new UnsupportedOperationException();
        }
    }

}
