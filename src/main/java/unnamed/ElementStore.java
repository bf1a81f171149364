package unnamed;

import java.util.Iterator;

/** The elements IterableWrapper reads (its size and an iterator over them). */
public interface ElementStore {
    int size();

    Iterator iterator();
}
