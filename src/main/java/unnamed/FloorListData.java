/*
 * An immutable feed item that wraps a list with value equality: two instances are equal, and hash
 * alike, exactly when their lists are equal.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FloorListData implements FeedItem {
    public final List list;

    public FloorListData(List list) {
        // A null list is rejected here, so hashCode can call list.hashCode without a null check.
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FloorListData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.list, ((FloorListData) other).list)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public final String toString() {
        return "FloorListData(list=" + this.list + ")";
    }
}
