/*
 * List item holding a Query, its position (order), a layout type and a data list, built on
 * BaseListItem with the fixed key "recommendList". equals and hashCode cover all four fields.
 * withPosition copies the item with a new order. areContentsTheSame returns the query's string,
 * and areItemsTheSame returns the class's simple name, so every HotSearchData gives the same item
 * string.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HotSearchData extends BaseListItem {
    public boolean expanded;
    public final LayoutType floorType;
    public final Query query;
    public final int order;
    public final List data;

    public HotSearchData(int i, Query query, LayoutType appLog, List list) {
        // The order is passed as the superclass's int argument, along with the literal
        // "recommendList" and the layout type.
        super("recommendList", i, appLog);
        this.query = query;
        this.order = i;
        this.floorType = appLog;
        String str2 = "data";
        // Only data is null-checked at construction; query and floorType are checked later, when
        // withPosition copies them.
        Intrinsics.checkNotNullParameter(list, str2);
        this.data = list;
    }

    @Override
    public final String areContentsTheSame() {
        return this.query.toString();
    }

    @Override
    public final String areItemsTheSame() {
        // Returns the same value for every instance, whatever its query or order.
        return HotSearchData.class.getSimpleName();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HotSearchData)) {
            return false;
        }
        HotSearchData hotSearchData = (HotSearchData) obj;
        if (!Intrinsics.areEqual(this.query, hotSearchData.query) || this.order != hotSearchData.order || !Intrinsics.areEqual(this.floorType, hotSearchData.floorType) || !Intrinsics.areEqual(this.data, hotSearchData.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return this.order;
    }

    @Override
    public final LayoutType getExtra() {
        return this.floorType;
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields as equals. query and order go through
        // StringHelpers.combineHashInt, then floorType and data are added in multiply-by-31 steps,
        // so equal items hash equally.
        return this.data.hashCode() + ((this.floorType.hashCode() + StringHelpers.combineHashInt(this.order, this.query.hashCode() * 31, 31)) * 31);
    }

    @Override
    public final BaseListItem withPosition(int i) {
        Query query = this.query;
        Intrinsics.checkNotNullParameter(query, "query");
        LayoutType appLog = this.floorType;
        Intrinsics.checkNotNullParameter(appLog, "floorType");
        List list = this.data;
        Intrinsics.checkNotNullParameter(list, "data");
        // Only the position changes; the new item shares the same query, floorType and data
        // instances.
        return new HotSearchData(i, query, appLog, list);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("HotSearchData(query=");
        stringBuilder.append(this.query);
        stringBuilder.append(", order=");
        stringBuilder.append(this.order);
        stringBuilder.append(", floorType=");
        stringBuilder.append(this.floorType);
        stringBuilder.append(", data=");
        stringBuilder.append(this.data);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
