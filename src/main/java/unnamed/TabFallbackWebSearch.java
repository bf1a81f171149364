/*
 * Fallback result entry that carries a query and a mutable exposure flag, which starts as false.
 * Equality, hash and text form all cover both fields, so changing the flag after the entry is
 * stored in a hash set or map changes its hash.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import kotlin.jvm.internal.Intrinsics;

public final class TabFallbackWebSearch extends FallBackType {
    public final Query query;
    public boolean exposureStatus;

    public TabFallbackWebSearch(Query query) {
        this.query = query;
        this.exposureStatus = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabFallbackWebSearch)) {
            return false;
        }
        TabFallbackWebSearch tabFallbackWebSearch = (TabFallbackWebSearch) obj;
        return Intrinsics.areEqual(this.query, tabFallbackWebSearch.query)
                && this.exposureStatus == tabFallbackWebSearch.exposureStatus;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields with the usual multiplier of 31. The query must be non-null
        // here, even though equals tolerates null.
        return Boolean.hashCode(this.exposureStatus) + (this.query.hashCode() * 31);
    }

    @Override
    public final String toString() {
        Query query = this.query;
        boolean z = this.exposureStatus;
        StringBuilder sb = new StringBuilder("TabFallBackWebSearch(query=");
        sb.append(query);
        sb.append(", exposureStatus=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
