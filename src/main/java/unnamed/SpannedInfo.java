/*
 * Value holder for a list of indexes whose equality, hash and text form all come from that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SpannedInfo {
    public final List indexes;

    public SpannedInfo(ArrayList arrayList) {
        // Keeps the passed list itself, so later changes to it by the caller show up in equals and
        // hashCode.
        this.indexes = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpannedInfo)) {
            return false;
        }
        SpannedInfo spannedInfo = (SpannedInfo) obj;
        // Null-safe comparison that defers to List.equals, so two lists with the same elements in
        // the same order count as equal.
        return Intrinsics.areEqual(this.indexes, spannedInfo.indexes);
    }

    @Override
    public final int hashCode() {
        return this.indexes.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("SpannedInfo(indexes=").append(this.indexes).append(")").toString();
    }
}
