/*
 * Holds one line-list block of local search results tied to a query, with order passed up as the
 * base item's position. For list diffing, a block is identified by its String id. Its content
 * counts as changed when query, showMore, locked or the lock state of the entry matching a fixed
 * package name changes, and it always gives the same change payload. withPosition rebuilds the
 * block through copy$default, replacing only the order. equals and hashCode use the six
 * constructor fields and leave out locked.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.local.model.InputHintData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.resultpage.data.entity.Query;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class LocalDataItem extends BaseListItem {
    public final ArrayList<SearchResultData> data;
    public final String id;
    public final InputHintData inputHintData;
    /**
     * locked is the only mutable field; it feeds areContentsTheSame but not equals, hashCode or
     * copies, so a copy made by withPosition starts unlocked.
     */
    public boolean locked;
    public final int order;
    public final Query query;
    public final boolean showMore;

    public LocalDataItem(String id, Query query, int order, InputHintData inputHintData, ArrayList<SearchResultData> data, boolean showMore) {
        // Of the object arguments, data alone is not null-checked here, though copy$default does
        // check it.
        super(id, order, LayoutType.LINE_LIST);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(inputHintData, "inputHintData");
        this.id = id;
        this.query = query;
        this.order = order;
        this.inputHintData = inputHintData;
        this.data = data;
        this.showMore = showMore;
    }

    // Each bit of the mask takes the matching value from the given item instead of the argument
    public static LocalDataItem copy$default(LocalDataItem localDataItem, int i, ArrayList arrayList, boolean z, int i2) {
        String str = (i2 & 1) != 0 ? localDataItem.id : null;
        Query query2 = (i2 & 2) != 0 ? localDataItem.query : null;
        int i3 = (i2 & 4) != 0 ? localDataItem.order : i;
        InputHintData inputHintData2 = (i2 & 8) != 0 ? localDataItem.inputHintData : null;
        ArrayList arrayList2 = (i2 & 16) != 0 ? localDataItem.data : arrayList;
        boolean showMore2 = (i2 & 32) != 0 ? localDataItem.showMore : z;
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(query2, "query");
        Intrinsics.checkNotNullParameter(inputHintData2, "inputHintData");
        Intrinsics.checkNotNullParameter(arrayList2, "data");
        return new LocalDataItem(str, query2, i3, inputHintData2, arrayList2, showMore2);
    }

    @Override
    public final String areItemsTheSame() {
        // The identity key is the class's simple name followed by id, so items with equal ids
        // match whatever their order or contents.
        return new StringBuilder(LocalDataItem.class.getSimpleName()).append(this.id).toString();
    }

    // BaseListItem's id is the item's order (as in the other list items); the String key stays in the id field.
    @Override
    public final int getId() {
        return this.order;
    }

    @Override
    public final String areContentsTheSame() {
        // Builds one String from query, showMore, locked and the lock state found by
        // hasLockedItem; order, inputHintData and the other data entries do not affect it.
        return "" + this.query + this.showMore + this.locked + hasLockedItem();
    }

    /**
     * Scans the non-null entries and stops at the first whose package name equals the fixed
     * string; that entry's isLocked is the answer, and with no match the result is false.
     */
    public final boolean hasLockedItem() {
        Object obj;
        Iterator it = ListUtils.nonNullItems(this.data).iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((SearchResultData) obj).getPkgName(), "com.hihonor.collectcenter")) {
                break;
            }
        }
        SearchResultData searchResultData = (SearchResultData) obj;
        if (searchResultData != null) {
            return searchResultData.isLocked();
        }
        return false;
    }

    @Override
    public final Object getChangePayload(Object oldItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        // The payload is the same constant whatever oldItem holds, so a partial update cannot tell
        // which field changed.
        return "LocalDataChange";
    }

    @Override
    public final BaseListItem withPosition(int order) {
        // Mask 59 = 1+2+8+16+32 leaves only bit 4 clear, so order comes from the argument and
        // every other field, including data and showMore, comes from this item; the null and false
        // arguments are ignored.
        return copy$default(this, order, null, false, 59);
    }

    public final int getOrder() {
        return this.order;
    }

    @Override
    public final String toString() {
        return "LocalData(id=" + this.id + ", query=" + this.query + ", order=" + this.order + ", inputHintData="
                + this.inputHintData + ", data=" + this.data + ", showMore=" + this.showMore + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalDataItem)) {
            return false;
        }
        LocalDataItem localDataItem = (LocalDataItem) other;
        if (!Intrinsics.areEqual(this.id, localDataItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.query, localDataItem.query)) {
            return false;
        }
        if (this.order != localDataItem.order) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inputHintData, localDataItem.inputHintData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, localDataItem.data)) {
            return false;
        }
        return this.showMore == localDataItem.showMore;
    }

    @Override
    public final int hashCode() {
        // Folds the same six fields that equals compares, so equal items hash alike; locked is
        // left out of both.
        return Boolean.hashCode(this.showMore) + ((this.data.hashCode() + ((this.inputHintData.hashCode() + MapFactory.hashCombine(this.order, (this.query.hashCode() + (this.id.hashCode() * 31)) * 31, 31)) * 31)) * 31);
    }
}
