/*
 * A Guava Ordering that adapts a plain Comparator. compare, equals, hashCode and toString all
 * defer to the wrapped comparator. Two instances are equal exactly when their comparators are
 * equal.
 */
package unnamed;

import com.google.common.collect.Ordering;
import java.io.Serializable;
import java.util.Comparator;

public final class nc1 extends Ordering implements Serializable {
    private static final long serialVersionUID = 0;
    public final Comparator a;

    public nc1(Comparator comparator) {
        // Calling getClass fails with NullPointerException for a null comparator, so a null
        // comparator is rejected at construction rather than at the first compare.
        comparator.getClass();
        this.a = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return this.a.compare(obj, obj2);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof nc1) {
            // Equality is checked only against other nc1 instances, and it compares the wrapped
            // comparators.
            return this.a.equals(((nc1) obj).a);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.a.toString();
    }
}
