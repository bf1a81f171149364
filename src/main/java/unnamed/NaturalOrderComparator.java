/*
 * A single shared comparator that orders Comparable values by their own compareTo, with a matching
 * shared reversed form.
 */
package unnamed;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator INSTANCE;

    static {
        NaturalOrderComparator naturalOrderComparator = new NaturalOrderComparator();
        INSTANCE = naturalOrderComparator;
    }

    @Override
    public final int compare(Object o, Object o1) {
        Comparable a = (Comparable) o;
        Comparable b = (Comparable) o1;
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    public final Comparator reversed() {
        return ReverseComparableComparator.INSTANCE;
    }
}
