package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * Exposes elementAt and elementCount through the List interface.
 */
public abstract class IndexedAbstractList extends AbstractList implements List, HotSearchExposureListener {
    public abstract Object elementAt(int i);

    public abstract int elementCount();

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int i) {
        return elementAt(i);
    }

    @Override // java.util.AbstractList, java.util.List, java.util.Collection
    public final int size() {
        return elementCount();
    }
}
