/*
 * An ArrayList whose lookup and removal by object answer only for ArgumentNode instances; any
 * other argument, including null, is reported absent without the list being scanned.
 */
package unnamed;

import java.util.ArrayList;

public final class FilteredArrayList extends ArrayList implements ArgumentNodeList {
    public FilteredArrayList(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public final boolean contains(Object obj) {
        // instanceof is false for null, so contains(null) returns false even if a null element was
        // added.
        return !(obj instanceof ArgumentNode) ? false : super.contains((ArgumentNode) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        return !(obj instanceof ArgumentNode) ? -1 : super.indexOf((ArgumentNode) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return !(obj instanceof ArgumentNode) ? -1 : super.lastIndexOf((ArgumentNode) obj);
    }

    /**
     * Only remove(Object) is narrowed; remove(int) still removes by position.
     */
    @Override
    public final boolean remove(Object obj) {
        return !(obj instanceof ArgumentNode) ? false : super.remove((ArgumentNode) obj);
    }
}
