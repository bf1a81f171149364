/*
 * Value holder that pairs a list of items with a count; equality, hashing and text form all use
 * both fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TimeTile {

    public final List items;
    public final int count;

    public TimeTile(ArrayList items, int i) {
        this.items = items;
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeTile)) {
            return false;
        }
        TimeTile timeTile = (TimeTile) obj;
        // areEqual allows a null list on either side, in line with the null-safe hash.
        return Intrinsics.areEqual(this.items, timeTile.items) && this.count == timeTile.count;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the list hash plus the count, with 0 for a null list. For example, an
        // empty list with count 2 gives 31 * 1 + 2 = 33.
        return Integer.hashCode(this.count) + ((this.items == null ? 0 : this.items.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "TimeTile(items=" + this.items + ", count=" + this.count + ")";
    }
}
