/*
 * A Guava Ordering that compares two iterables element by element with a wrapped comparator, like
 * dictionary order applied to sequences.
 */
package unnamed;

import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Iterator;

public final class LexicographicComparator extends Ordering implements Serializable {
    private static final long serialVersionUID = 0;
    public final Comparator comparator;

    public LexicographicComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    /**
     * The first non-zero element comparison decides. If all shared elements tie, the shorter
     * sequence sorts first. For example, [1,2] against [1,2,3] gives -1, [1,3] against [1,2,5]
     * takes the sign from comparing 3 with 2, and equal sequences give 0.
     */
    public final int compare(Object obj, Object obj2) {
        int compare;
        Iterable iterable = (Iterable) obj;
        Iterable iterable2 = (Iterable) obj2;
        Iterator it = iterable.iterator();
        Iterator it2 = iterable2.iterator();
        while (it.hasNext()) {
            if (!it2.hasNext()) {
                return 1;
            }
            compare = this.comparator.compare(it.next(), it2.next());
            if (compare != 0) {
                return compare;
            }
        }
        return it2.hasNext() ? -1 : 0;
    }

    /**
     * Two instances are equal when their wrapped comparators are equal; hashCode derives from the
     * same comparator, so equal instances hash alike.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LexicographicComparator) {
            return this.comparator.equals(((LexicographicComparator) obj).comparator);
        }
        return false;
    }

    public final int hashCode() {
        return this.comparator.hashCode() ^ 0x7bb78cf5;
    }

    public final String toString() {
        return this.comparator + ".lexicographical()";
    }
}
