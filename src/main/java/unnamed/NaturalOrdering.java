/*
 * Stateless Guava Ordering that compares elements by their own compareTo, shared as one singleton.
 */
package unnamed;

import java.io.Serializable;
import com.google.common.collect.Ordering;

public final class NaturalOrdering extends Ordering implements Serializable
{
    public static final NaturalOrdering INSTANCE;
    private static final long serialVersionUID = 0L;
    
    static {
        INSTANCE = new NaturalOrdering();
    }
    
    /**
     * Deserialization returns the singleton instead of a new copy.
     */
    private Object readResolve() {
        return NaturalOrdering.INSTANCE;
    }
    
    @Override
    public final Ordering reverse() {
        return ReverseNaturalOrdering.INSTANCE;
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        final Comparable comparable = (Comparable)o;
        final Comparable comparable2 = (Comparable)o2;
        // getClass on each argument throws NullPointerException for null before compareTo runs;
        // non-Comparable arguments fail earlier with ClassCastException.
        comparable.getClass();
        comparable2.getClass();
        return comparable.compareTo(comparable2);
    }
    
    @Override
    public final String toString() {
        return "Ordering.natural()";
    }
}
