/*
 * List entry for a web-search row that holds a Query, its order and LayoutType, and a mutable
 * exposureStatus. The diff hooks identify rows by class name and compare their content by the
 * query's string form, and they signal any change with a fixed payload. withPosition copies the
 * entry with a new order and every other field kept.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import kotlin.jvm.internal.Intrinsics;

public final class WebSearchEntry extends BaseListItem {

    public WebSearchEntry(Query query, int order, LayoutType floorType, boolean exposureStatus) {
        // The fixed type label webSearchEntry goes to the superclass; floorType, unlike query, is
        // not null-checked here.
        super("webSearchEntry", order, floorType);
        Intrinsics.checkNotNull(query, "query");
        this.query = query;
        this.order = order;
        this.floorType = floorType;
        this.exposureStatus = exposureStatus;
    }

    public final Query query;

    public final int order;

    public final LayoutType floorType;
    public boolean exposureStatus;

    @Override
    public final LayoutType getExtra() {
        return this.floorType;
    }

    @Override
    public final String areContentsTheSame() {
        // The content key is query.toString(), so two entries count as having the same content
        // exactly when their queries render the same string.
        return this.query.toString();
    }

    @Override
    public final String areItemsTheSame() {
        // Returns the constant WebSearchEntry, so every instance of this class counts as the same
        // item.
        return WebSearchEntry.class.getSimpleName();
    }

    @Override
    public final int getId() {
        return this.order;
    }

    @Override
    public final BaseListItem withPosition(int order) {
        // exposureStatus is carried over, so moving an entry keeps its exposed flag; only order
        // changes.
        boolean exposureStatus = this.exposureStatus;
        Query query = this.query;
        Intrinsics.checkNotNull(query, "query");
        LayoutType floorType = this.floorType;
        Intrinsics.checkNotNull(floorType, "floorType");
        return new WebSearchEntry(query, order, floorType, exposureStatus);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebSearchEntry)) {
            return false;
        }
        WebSearchEntry that = (WebSearchEntry) other;
        Query query = that.query;

        if (!Intrinsics.areEqual(this.query, query)) {
            return false;
        }
        if (this.order != that.order) {
            return false;
        }
        if (!Intrinsics.areEqual(this.floorType, that.floorType)) {
            return false;
        }
        // equals compares all four fields, including the mutable exposureStatus, so toggling that
        // flag changes both equality and hashCode.
        return this.exposureStatus == that.exposureStatus;
    }

    @Override
    public final Object getChangePayload(Object oldItem) {
        Intrinsics.checkNotNull(oldItem, "oldItem");
        // The payload is NewQuery whatever oldItem holds; oldItem only has to be non-null.
        return "NewQuery";
    }

    @Override
    public final int hashCode() {
        int i = this.query.hashCode() * 31;
        int f = StringHelpers.combineHashInt(this.order, i, 31);
        int i1 = (this.floorType.hashCode() + f) * 31;
        return Boolean.hashCode(this.exposureStatus) + i1;
    }

    @Override
    public final String toString() {
        boolean exposureStatus = this.exposureStatus;
        return "WebSearchEntry(query=" + this.query + ", order=" + this.order + ", floorType=" + this.floorType + ", exposureStatus=" + exposureStatus + ")";
    }
}
