/*
 * Static helpers for Kotlin-style mutable list work: they map indexes to and from a reversed view,
 * add elements from arrays or iterables, remove elements that match a predicate, and drop the
 * first or last element.
 */
package unnamed;

import kotlin.ranges.IntProgression;
import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;
import kotlin.jvm.internal.Intrinsics;

public abstract class MutableCollectionsKt extends CollectionUtilsBase {

    /**
     * Maps an element index in the reversed view to one in the list; the valid range is 0 to
     * lastIndex. Example: with size 5, index 1 maps to 3. For an empty list lastIndex is -1, so
     * every index throws.
     */
    public static final int reversedListIndex(int reversedPositionIndex, List list) {
        if (reversedPositionIndex >= 0 && reversedPositionIndex <= CollectionsKt.getLastIndex(list))
            return CollectionsKt.getLastIndex(list) - reversedPositionIndex;
        throw new IndexOutOfBoundsException(StringFormat.newBuilder("Element index ", reversedPositionIndex, " must be in range [")
                .append(new IntProgression(0, CollectionsKt.getLastIndex(list), 1)).append("].").toString());
    }

    /**
     * Position indexes are insertion slots, so size itself is allowed. Example: with size 5,
     * position 0 maps to 5 and position 5 maps to 0.
     */
    public static final int reversedPositionIndex(int i, List reversedPositionIndex) {
        if (i < 0 || i > reversedPositionIndex.size())
            throw new IndexOutOfBoundsException(StringFormat.newBuilder("Position index ", i, " must be in range [")
                    .append(new IntProgression(0, reversedPositionIndex.size(), 1)).append("].").toString());
        return reversedPositionIndex.size() - i;
    }

    public static void addAllArray(Collection addAllArray, Object[] objArr) {
        Intrinsics.checkNotNullExpressionValue(addAllArray, "<this>");
        Intrinsics.checkNotNullParameter(objArr, "elements");
        addAllArray.addAll((Collection) ArraysKt.asList(objArr));
    }

    /**
     * Returns true when at least one element was removed. A non-random-access list is filtered
     * through its iterator; a random-access list is compacted in place.
     */
    public static boolean removeAllMatching(List removeAll, Function1 removeAllMatching) {
        Intrinsics.checkNotNullExpressionValue(removeAll, "<this>");
        if (!(removeAll instanceof RandomAccess)) {
            // Kotlin read-only collections carry KMappedMarker; unless they are also an
            // AdapterContract, they are rejected through failCast rather than mutated.
            if ((removeAll instanceof KMappedMarker) && !(removeAll instanceof AdapterContract)) {
                DefaultCoroutineContext.failCast(removeAll, "kotlin.collections.MutableIterable");
                throw null;
            }
            Iterable iterable;
            try {
                iterable = (Iterable) removeAll;
            } catch (ClassCastException e) {
                RuntimeChecks.cleanStackTrace(DefaultCoroutineContext.class.getName(), e);
                throw e;
            }
            boolean removed = false;
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                if (((Boolean) removeAllMatching.invoke(iterator.next())).booleanValue()) {
                    iterator.remove();
                    removed = true;
                }
            }
            return removed;
        }
        // Moves every kept element forward to index firstMatch, then trims the tail. Example:
        // removing evens from [1,2,3,4] gives [1,3,3,4] after the scan, with firstMatch at 2;
        // indexes 3 and 2 are then removed, leaving [1,3], and the method returns true.
        int firstMatch = 0;
        int lastIndex = CollectionsKt.getLastIndex(removeAll);
        if (lastIndex >= 0) {
            int i2 = 0;
            while (true) {
                Object obj = removeAll.get(i2);
                if (!((Boolean) removeAllMatching.invoke(obj)).booleanValue()) {
                    if (firstMatch != i2) {
                        removeAll.set(firstMatch, obj);
                    }
                    firstMatch++;
                }
                if (i2 == lastIndex) {
                    break;
                }
                i2++;
            }
        }
        // If nothing matched, firstMatch equals size and nothing is removed; an empty list also
        // returns false here.
        if (firstMatch >= removeAll.size())
            return false;
        int lastMatch = CollectionsKt.getLastIndex(removeAll);
        if (firstMatch > lastMatch)
            return true;
        // Removes from the end back to firstMatch, so no removal shifts the elements still to be
        // removed.
        while (true) {
            removeAll.remove(lastMatch);
            if (lastMatch == firstMatch)
                return true;
            lastMatch--;
        }
    }

    /**
     * Throws NoSuchElementException on an empty list, whereas removeLastElement below does nothing
     * in that case.
     */
    public static void removeFirstElement(List removeFirstElement) {
        Intrinsics.checkNotNullExpressionValue(removeFirstElement, "<this>");
        if (removeFirstElement.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        removeFirstElement.remove(0);
    }

    public static void removeLastElement(List lastIndex) {
        if (!lastIndex.isEmpty()) {
            lastIndex.remove(CollectionsKt.getLastIndex(lastIndex));
        }
    }

    public static void addAllTo(Iterable iterable, Collection collection) {
        Intrinsics.checkNotNullExpressionValue(collection, "<this>");
        Intrinsics.checkNotNullParameter(iterable, "elements");
        // A Collection goes through one addAll call; any other iterable is added one element at a
        // time.
        if (iterable instanceof Collection) {
            collection.addAll((Collection) iterable);
            return;
        }
        for (Object obj : iterable) {
            collection.add(obj);
        }
    }
}
