/*
 * Predicate that is true only when every listed predicate is true. Its equals, hashCode and
 * toString all derive from the same list, so instances over equal lists compare equal and hash
 * alike.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Predicate2, Serializable {
    private static final long serialVersionUID = 0;
    public final List components;

    public AndPredicate(List list) {
        // Stores the caller's list itself, not a copy, so later edits to that list change what
        // apply tests.
        this.components = list;
    }

    @Override
    public final boolean apply(Object obj) {
        // Checks components in list order and returns false at the first one that fails, skipping
        // the rest; an empty list yields true.
        int i = 0;
        while (true) {
            List list = this.components;
            if (i >= list.size()) {
                return true;
            }
            if (!((Predicate2) list.get(i)).apply(obj)) {
                return false;
            }
            i++;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            return this.components.equals(((AndPredicate) obj).components);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.components.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Predicates.and(");
        Iterator iterator = this.components.iterator();
        boolean first = true;
        while (iterator.hasNext()) {
            Object component = iterator.next();
            if (!first) {
                builder.append(',');
            }
            builder.append(component);
            first = false;
        }
        return builder.append(')').toString();
    }
}
