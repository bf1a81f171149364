/*
 * Immutable search-button click event that carries the query, the clicked area label, an optional
 * tab-change flag and whether this is a repeat search. The five-argument constructor takes a bit
 * mask as its last argument: bit 4 replaces changeTab with FALSE and bit 8 replaces isResearch
 * with false. equals and hashCode both cover all four fields.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import kotlin.jvm.internal.Intrinsics;

public final class ClickSearchBtnEvent extends SearchUiEvent {
    public final Query query;
    public final String clickAreaType;
    public final Boolean changeTab;
    public final boolean isResearch;

    /**
     * A first search of the query (isResearch false).
     */
    public ClickSearchBtnEvent(Query query, String clickAreaType, Boolean changeTab) {
        // Mask 8 keeps the given changeTab because bit 4 is clear, and forces isResearch to false;
        // for example (q, "btn", TRUE) gives changeTab TRUE and isResearch false.
        this(query, clickAreaType, changeTab, false, 8);
    }

    public ClickSearchBtnEvent(Query query, String clickAreaType, Boolean changeTab, boolean isResearch, int i) {
        Boolean changeTab2 = (i & 4) != 0 ? Boolean.FALSE : changeTab;
        // query must be non-null; clickAreaType and changeTab may be null, and equals compares
        // them null-safely.
        Intrinsics.checkNotNullParameter(query, "query");
        boolean isResearch2 = (i & 8) != 0 ? false : isResearch;
        this.query = query;
        this.clickAreaType = clickAreaType;
        this.changeTab = changeTab2;
        this.isResearch = isResearch2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickSearchBtnEvent)) {
            return false;
        }
        ClickSearchBtnEvent clickSearchBtnEvent = (ClickSearchBtnEvent) obj;
        if (!Intrinsics.areEqual(this.query, clickSearchBtnEvent.query)) {
            return false;
        }
        String str = this.clickAreaType;
        String str2 = clickSearchBtnEvent.clickAreaType;
        if (!Intrinsics.areEqual(str, str2)) {
            return false;
        }
        Boolean bool = this.changeTab;
        Boolean bool2 = clickSearchBtnEvent.changeTab;
        return Intrinsics.areEqual(bool, bool2) && this.isResearch == clickSearchBtnEvent.isResearch;
    }

    public final int hashCode() {
        // Starts from query.hashCode()*31 and folds in clickAreaType through
        // StringHelpers.hashCombine. It then adds changeTab's hash, using 0 when it is null,
        // multiplies by 31 and adds isResearch's hash.
        int b = StringHelpers.hashCombine(this.clickAreaType, this.query.hashCode() * 31, 31);
        Boolean bool = this.changeTab;
        return Boolean.hashCode(this.isResearch) + ((b + (bool == null ? 0 : bool.hashCode())) * 31);
    }

    public final String toString() {
        // Prints only query.reqNo rather than the whole query object.
        return "ClickSearchBtn(query=" + this.query.reqNo + ", clickAreaType='" + this.clickAreaType + "'," + "  changeTab=" + this.changeTab + ", isResearch=" + this.isResearch + ')';
    }
}
