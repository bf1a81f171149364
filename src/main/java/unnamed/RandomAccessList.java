/*
 * Adds the RandomAccess marker to WrappedListView; all four constructor arguments go straight to
 * super.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessList extends WrappedListView implements RandomAccess {
    public RandomAccessList(GroupedMap map, Object key, List list, WrappedParent parent) {
        super(map, key, list, parent);
    }
}
