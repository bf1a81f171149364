/*
 * List item for a local AI authorization entry, holding the query, its position and user and tab
 * flags. equals and hashCode cover query, order, userId, isCrossSearch and isLocalTab but not
 * isCompleted or isPending. Two items that differ only in those two flags therefore compare equal.
 * withPosition returns a copy with a new order, and getId returns that order.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import kotlin.jvm.internal.Intrinsics;

public final class LocalAiAuthItem extends BaseListItem {

    public final Query query;
    public final int order;
    /**
     * userId can be changed but is part of equals and hashCode, so change it only while the item
     * is not a key in a hashed collection.
     */
    public String userId;
    public final Boolean isCrossSearch;
    public final Boolean isLocalTab;
    public boolean isCompleted;
    public boolean isPending;

    public LocalAiAuthItem(Query query, int i, String str, Boolean bool) {
        // The shorter constructor always sets isLocalTab to false.
        this(query, i, str, bool, Boolean.FALSE);
    }

    /**
     * The copy keeps the query, userId and both tab flags. isCompleted and isPending are not
     * passed on, so they go back to false.
     */
    public static LocalAiAuthItem copyWithOrder(LocalAiAuthItem item, int order) {
        Query query = item.query;
        String str = item.userId;
        Boolean bool = item.isCrossSearch;
        Boolean bool2 = item.isLocalTab;
        Intrinsics.checkNotNullParameter(query, "query");
        return new LocalAiAuthItem(query, order, str, bool, bool2);
    }

    @Override
    public final String areContentsTheSame() {
        // The content key is the query's string form, so items with equal query text have equal
        // content keys.
        return this.query.toString();
    }

    @Override
    public final String areItemsTheSame() {
        // Returns the class's simple name, so every item of this type gives the same value here.
        return LocalAiAuthItem.class.getSimpleName();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalAiAuthItem)) {
            return false;
        }
        LocalAiAuthItem object = (LocalAiAuthItem) other;
        if (!Intrinsics.areEqual(this.query, object.query)) {
            return false;
        }
        if (this.order != object.order) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, object.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isCrossSearch, object.isCrossSearch)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isLocalTab, object.isLocalTab)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return this.order;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.query.hashCode();
        // The order is mixed into the query hash. After that, each nullable field adds 0 when
        // null, or its own hash, before the next multiply by 31.
        int iI = MapFactory.hashCombine(this.order, iHashCode * 31, 31);
        String str = this.userId;
        int iHashCode2 = (iI + (str == null ? 0 : str.hashCode())) * 31;
        Boolean bool = this.isCrossSearch;
        int iHashCode3 = (iHashCode2 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.isLocalTab;
        return iHashCode3 + (bool2 != null ? bool2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.userId;
        return "LocalAiAuth(query=" + this.query + ", order=" + this.order + ", userId=" + str + ", isCrossSearch="
                + this.isCrossSearch + ", isLocalTab=" + this.isLocalTab + ")";
    }

    @Override
    public final BaseListItem withPosition(int i) {
        return copyWithOrder(this, i);
    }

    public LocalAiAuthItem(Query query, int i, String str, Boolean bool, Boolean bool2) {
        // The base class receives the order as its position and the fixed floor type
        // LOCAL_AI_AUTH.
        super("localAiAuth", i, FloorConstants.LOCAL_AI_AUTH);
        Intrinsics.checkNotNullParameter(query, "query");
        this.query = query;
        this.order = i;
        this.userId = str;
        this.isCrossSearch = bool;
        this.isLocalTab = bool2;
    }
}
