/*
 * A list item for a tab of query suggestions, holding the query, its position, a layout type and
 * the suggestion lists tied to it. It supplies the keys the base list uses for item identity and
 * content. withPosition makes a copy at a new position, and equals and hashCode, which include the
 * position, treat that copy as a different value.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateList;
import com.hihonor.search.feature.resultpage.data.entity.Query;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TabAssociateWord
extends BaseListItem {
    public final Query query;
    public final int order;
    public final LayoutType floorType;
    public final List<QueryAssociateList> associateList;

    public TabAssociateWord(int n, Query query, LayoutType appLog, List<QueryAssociateList> list) {
        // The key "sugWord" and the position go to the base item; query must be non-null.
        super("sugWord", n, appLog);
        Intrinsics.checkNotNullParameter((Object)query, "query");
        this.query = query;
        // The position is passed to the base item and also kept here, where getId, equals and
        // hashCode read it.
        this.order = n;
        this.floorType = appLog;
        this.associateList = list;
    }

    @Override
    public final LayoutType getExtra() {
        // Returns the layout type given to the constructor.
        return this.floorType;
    }

    @Override
    public final String areContentsTheSame() {
        // The content key is the query's string form alone, so position, layout type and
        // suggestion lists play no part in it.
        return this.query.toString();
    }

    @Override
    public final String areItemsTheSame() {
        // Every TabAssociateWord returns the same constant class name, so all instances share one
        // item key.
        return TabAssociateWord.class.getSimpleName();
    }

    @Override
    public final int getId() {
        // The id is the item's position, so copies made by withPosition get new ids.
        return this.order;
    }

    @Override
    public final BaseListItem withPosition(int n) {
        Query query = this.query;
        LayoutType appLog = this.floorType;
        List list = this.associateList;
        // Unlike the constructor, this also requires a non-null associateList, so copying an item
        // built with a null list throws.
        Intrinsics.checkNotNullParameter((Object)query, "query");
        Intrinsics.checkNotNullParameter((Object)appLog, "floorType");
        Intrinsics.checkNotNullParameter((Object)list, "associateList");
        return new TabAssociateWord(n, query, appLog, list);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TabAssociateWord)) {
            return false;
        }
        object = (TabAssociateWord)object;
        // All four fields must match, position included, so the same query at two positions is not
        // equal.
        if (!Intrinsics.areEqual((Object)this.query, (Object)((TabAssociateWord)object).query)) {
            return false;
        }
        if (this.order != ((TabAssociateWord)object).order) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.floorType, (Object)((TabAssociateWord)object).floorType)) {
            return false;
        }
        return Intrinsics.areEqual((Object)this.associateList, (Object)((TabAssociateWord)object).associateList);
    }

    @Override
    public final int hashCode() {
        // Folds in the same four fields that equals compares, using 31 as the multiplier at each
        // step.
        return ((this.floorType.hashCode() + StringHelpers.combineHashInt(this.order, this.query.hashCode() * 31, 31)) * 31) + this.associateList.hashCode();
    }

    @Override
    public final String toString() {
        // Lists all four fields in declaration order.
        StringBuilder stringBuilder = new StringBuilder("TabAssociateWord(query=");
        stringBuilder.append(this.query);
        stringBuilder.append(", order=");
        stringBuilder.append(this.order);
        stringBuilder.append(", floorType=");
        stringBuilder.append(this.floorType);
        stringBuilder.append(", associateList=");
        stringBuilder.append(this.associateList);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
