/*
 * List item for the in-app search floor, keyed "thirdAppSearch", holding a query, an order and
 * optional view info. withPosition returns a copy with a new order and the same query and view
 * info. For diffing, every instance shares one identity key, the class's simple name, while
 * contents are compared through the query's string form. equals and hashCode cover all three
 * fields.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.base.ViewInfo;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import kotlin.jvm.internal.Intrinsics;

public final class InAppSearchItem extends BaseListItem {
    public final Query query;
    public final int order;
    public final ViewInfo viewInfo;

    public InAppSearchItem(Query query, int i, ViewInfo viewInfo) {
        // The order is passed to the base class as well as kept here, and getId returns it.
        super("thirdAppSearch", i, FloorConstants.IN_APP_SEARCH);
        this.query = query;
        this.order = i;
        this.viewInfo = viewInfo;
    }

    public static InAppSearchItem copyWithOrder(InAppSearchItem inAppSearchItem, int i) {
        Query query = inAppSearchItem.query;
        ViewInfo viewInfo = inAppSearchItem.viewInfo;
        // Throws NullPointerException if the item to copy is null; its query must also be
        // non-null.
        inAppSearchItem.getClass();
        Intrinsics.checkNotNullParameter(query, "query");
        return new InAppSearchItem(query, i, viewInfo);
    }

    @Override
    public final String areContentsTheSame() {
        // Returns a key rather than a Boolean, so two items have the same content when their query
        // strings are equal.
        return this.query.toString();
    }

    @Override
    public final String areItemsTheSame() {
        return InAppSearchItem.class.getSimpleName();
    }

    @Override
    public final int getId() {
        return this.order;
    }

    @Override
    public final BaseListItem withPosition(int i) {
        return copyWithOrder(this, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InAppSearchItem)) {
            return false;
        }
        InAppSearchItem inAppSearchItem = (InAppSearchItem) obj;
        if (!Intrinsics.areEqual(this.query, inAppSearchItem.query)) {
            return false;
        }
        if (this.order != inAppSearchItem.order) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viewInfo, inAppSearchItem.viewInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.query.hashCode() * 31;
        int combined = StringHelpers.combineHashInt(this.order, hashCode, 31);
        ViewInfo viewInfo = this.viewInfo;
        // A null viewInfo adds 0, so it hashes the same as any other item with a null viewInfo.
        return combined + (viewInfo == null ? 0 : viewInfo.hashCode());
    }

    @Override
    public final String toString() {
        return "InAppSearch(query=" + this.query + ", order=" + this.order + ", viewInfo=" + this.viewInfo + ")";
    }
}
