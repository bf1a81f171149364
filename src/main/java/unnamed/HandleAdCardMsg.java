/*
 * Search UI event carrying an optional query, a required click area and two flags. equals compares
 * all four fields, and hashCode combines them in the same order.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import kotlin.jvm.internal.Intrinsics;

public final class HandleAdCardMsg extends SearchUiEvent {
    public final boolean isClickSearch;
    public final boolean isLimit;
    public final String clickArea;
    public final Query query;

    public HandleAdCardMsg(Query query, String clickArea, boolean isLimit, boolean isClickSearch) {
        // A null clickArea throws before any field is set, so hashCode and equals never see a null
        // clickArea.
        Intrinsics.checkNotNullParameter(clickArea, "clickArea");
        this.query = query;
        this.isLimit = isLimit;
        this.isClickSearch = isClickSearch;
        this.clickArea = clickArea;
    }

    @Override
    public final String toString() {
        // Prints only the query text, or null when there is no query.
        return "HandleAdCardMsg(query=" + (query != null ? query.value : null) + ", isLimit=" + isLimit + ", isClickSearch=" + isClickSearch + ", clickArea='" + clickArea + "')";
    }

    @Override
    public final int hashCode() {
        // A null query hashes as zero.
        int hash = java.util.Objects.hashCode(query) * 31;
        // Each flag is folded into the running value with multiplier 31, starting from the query
        // hash times 31.
        int limitHash = ExposureMapUtils.hashBoolean(isLimit, hash, 31);
        int clickSearchHash = ExposureMapUtils.hashBoolean(isClickSearch, limitHash, 31);
        return clickArea.hashCode() + clickSearchHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HandleAdCardMsg)) {
            return false;
        }
        HandleAdCardMsg other = (HandleAdCardMsg) obj;
        // Queries are compared with their own equals; two null queries count as equal.
        if (!Intrinsics.areEqual(query, other.query)) {
            return false;
        }
        if (isLimit != other.isLimit) {
            return false;
        }
        if (isClickSearch != other.isClickSearch) {
            return false;
        }
        return Intrinsics.areEqual(clickArea, other.clickArea);
    }
}
