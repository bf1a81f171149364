/*
 * Represents the list item shown when a search returns nothing; it carries the query it belongs
 * to.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import kotlin.jvm.internal.Intrinsics;

public final class NoResultItem extends BaseListItem {

    public final Query query;

    public NoResultItem(Query inquiry) {
        // The base gets an empty id, 0, and the no-result floor type.
        super("", 0, FloorConstants.NO_RESULT_TYPE);
        Intrinsics.checkNotNullParameter(inquiry, "query");
        this.query = inquiry;
    }

    @Override
    public final String areContentsTheSame() {
        // Both diff keys are constants, so any two instances count as the same item with the same
        // contents, whatever their queries.
        return "NoResult";
    }

    @Override
    public final String areItemsTheSame() {
        return NoResultItem.class.getSimpleName();
    }

    @Override
    public final BaseListItem withPosition(int position) {
        // The position is ignored and the same instance is returned.
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof NoResultItem)) return false;
        NoResultItem noResultItem = (NoResultItem) o;
        if (!Intrinsics.areEqual(this.query, noResultItem.query)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return this.query.hashCode();
    }

    @Override
    public final String toString() {
        return "NoResult(query=" + this.query + ')';
    }
}
