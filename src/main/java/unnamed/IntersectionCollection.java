/*
 * Live view of the elements the two sets share, computed on every call rather than stored.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class IntersectionCollection extends ToggleReadOnlySet {
    public final Set first;
    public final Set second;

    public IntersectionCollection(FrozenSet set1, FrozenSet set2) {
        this.first = set1;
        this.second = set2;
    }

    public Iterator iterator() {
        return new IntersectionIterator(this);
    }

    /**
     * Walks first and probes second, so cost grows with first; for example, {a,b,c} and {b,c,d}
     * give 2.
     */
    public int size() {
        int n = 0;
        Iterator it = this.first.iterator();

        while (it.hasNext()) {
            Object e = it.next();
            if (this.second.contains(e)) {
                ++n;
            }
        }

        return n;
    }

    public boolean contains(Object object) {
        return this.first.contains(object) && this.second.contains(object);
    }

    public boolean containsAll(Collection<?> collection) {
        return this.first.containsAll(collection) && this.second.containsAll(collection);
    }

    /**
     * Empty exactly when the sets share no element, found without counting.
     */
    public boolean isEmpty() {
        return Collections.disjoint(this.second, this.first);
    }
}
