/*
 * List item carrying recommended news for a query at a given position and layout type. It has
 * value-style equality over query, order, data and floorType, and copies itself with a new
 * position.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendNewsData extends BaseListItem {
    public final List data;
    public final LayoutType floorType;
    public boolean initialized;
    public final int order;
    public boolean pending;
    public final Query query;

    public RecommendNewsData(int order, Query query, LayoutType floorType, List data) {
        // The key "recommendNews", the order and the layout type are passed to the base item.
        super("recommendNews", order, floorType);
        this.query = query;
        this.order = order;
        this.data = data;
        this.floorType = floorType;
        this.initialized = true;
    }

    public LayoutType getExtra() {
        return this.floorType;
    }

    /**
     * Contents are compared through the query's string form, so two items with equal query text
     * count as having the same contents.
     */
    public String areContentsTheSame() {
        return this.query.toString();
    }

    public String areItemsTheSame() {
        // Returns the class name, so every instance of this class produces the same identity
        // string.
        return RecommendNewsData.class.getSimpleName();
    }

    public int getId() {
        return this.order;
    }

    /**
     * Copies the item with order replaced by position and all other fields kept; each kept field
     * is checked to be non-null first.
     */
    public BaseListItem withPosition(int position) {
        Query query = this.query;
        Intrinsics.checkNotNullParameter(query, "query");
        List data = this.data;
        Intrinsics.checkNotNullParameter(data, "data");
        LayoutType floorType = this.floorType;
        Intrinsics.checkNotNullParameter(floorType, "floorType");
        return new RecommendNewsData(position, query, floorType, data);
    }

    /**
     * Compares query, order, data and floorType only; the initialized and pending flags do not
     * affect equality.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecommendNewsData)) {
            return false;
        }
        RecommendNewsData recommendNewsData = (RecommendNewsData) other;
        if (!Intrinsics.areEqual(this.query, recommendNewsData.query)) {
            return false;
        }
        if (this.order != recommendNewsData.order) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, recommendNewsData.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.floorType, recommendNewsData.floorType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Mixes the same four fields that equals compares, so equal items get equal hash codes.
        return this.floorType.hashCode() + StringHelpers.hashCombine(this.data, StringHelpers.combineHashInt(this.order, this.query.hashCode() * 31, 31), 31);
    }

    public String toString() {
        return "RecommendNewsData(query=" + this.query + ", order=" + this.order + ", data=" + this.data + ", floorType=" + this.floorType + ")";
    }
}
