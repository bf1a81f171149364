package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * Exposes removeAt and elementCount through the List interface.
 */
public abstract class IndexedAbstractList extends AbstractList implements List, HotSearchExposureListener {
    public abstract Object removeAt(int i);

    public abstract int elementCount();

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int i) {
        return removeAt(i);
    }

    @Override // java.util.AbstractList, java.util.List, java.util.Collection
    public final int size() {
        return elementCount();
    }
}
