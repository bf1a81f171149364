/*
 * Builds new LinkedHashSets from a set plus extra elements without changing the inputs. The
 * original elements come first in their order, then the added ones, with duplicates dropped.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class SetUtils {
    public static LinkedHashSet plus(Set set, Iterable iterable) {
        Integer numValueOf;
        Intrinsics.checkNotNullExpressionValue(set, "<this>");
        Intrinsics.checkNotNullParameter(iterable, "elements");
        if (iterable instanceof Collection) {
            numValueOf = Integer.valueOf(((Collection) iterable).size());
        } else {
            numValueOf = null;
        }
        // For a Collection the capacity is the sum of both sizes; for any other Iterable it is
        // twice the set size. For example, a set of 3 plus a list of 4 gives mapCapacity(7).
        if (numValueOf != null) {
            numValueOf = Integer.valueOf(set.size() + numValueOf.intValue());
        } else {
            numValueOf = Integer.valueOf(set.size() * 2);
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(numValueOf.intValue()));
        linkedHashSet.addAll(set);
        kotlin.collections.CollectionsKt.addAll(linkedHashSet, iterable);
        return linkedHashSet;
    }

    public static LinkedHashSet plusElement(Set set, Object obj) {
        Intrinsics.checkNotNullExpressionValue(set, "<this>");
        // Capacity for one extra element; adding an element already present leaves the size
        // unchanged.
        LinkedHashSet linkedHashSet = new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(obj);
        return linkedHashSet;
    }
}
