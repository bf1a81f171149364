/*
 * Two Iterable helpers. One reports a size only when the iterable is a Collection; the other
 * concatenates nested iterables into a new list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionUtils {
  public static int sizeOrDefault(Iterable iterable, int defaultValue) {
    Intrinsics.checkNotNullParameter(iterable, "<this>");

    // Non-Collection iterables are never walked. A list of 3 gives 3, while a lazy Iterable gives
    // defaultValue.
    return (iterable instanceof Collection) ? ((Collection) iterable).size() : defaultValue;
  }
  public static ArrayList flatten(Iterable iterable) {
    Intrinsics.checkNotNullParameter(iterable, "<this>");
    ArrayList destination = new ArrayList();

    // Each element must itself be an Iterable, and inner order is kept: [[1,2],[3]] becomes
    // [1,2,3].
    for (Iterable element : (Iterable<Iterable>) iterable) {
      kotlin.collections.CollectionsKt.addAll(destination, element);
    }
    return destination;
  }
}
