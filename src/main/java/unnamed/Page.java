/*
 * Value type for one page of items: equality and hash use both pageIndex and items, and toString
 * prints the item count rather than the items.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Page extends AbstractToggleable {

    public final int pageIndex;

    public final List items;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Page)) return false;
        Page page = (Page) obj;
        if (pageIndex != page.pageIndex) return false;
        if (!Intrinsics.areEqual(items, page.items)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Follows the 31 * a + b pattern, e.g. index 2 with an empty list hashes to 62 + 1 = 63.
        return (pageIndex * 31) + items.hashCode();
    }

    @Override
    public String toString() {
        return "Page(pageIndex=" + pageIndex + ",size=" + items.size() + ")";
    }

    public Page(int pageIndex, List items) {
        this.pageIndex = pageIndex;
        this.items = items;
    }
}
