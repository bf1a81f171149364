package unnamed;

import com.hihonor.search.feature.mainpage.data.local.model.InputHintData;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import kotlin.jvm.internal.Intrinsics;

/**
 * The "bestSearchResults" floor of the general tab: its entries (data), the query that found them,
 * the kind of best result (type 1 is shown by BestSearchAppStrategy) and the input hint the floor
 * gives the search box.
 */
public final class BestSearchResultItem extends BaseSearchItem {

    public final int type;
    public final Object data;
    public final Query query;
    public final InputHintData inputHint;

    public BestSearchResultItem(int id, int type, Object data, Query query, InputHintData inputHint) {
        super("bestSearchResults", id, FloorConstants.DEFAULT);
        Intrinsics.checkNotNullParameter(query, "query");
        this.type = type;
        this.data = data;
        this.query = query;
        this.inputHint = inputHint;
    }

    public final int getType() {
        return type;
    }

    public final Object getData() {
        return data;
    }

    public final Query getQuery() {
        return query;
    }

    @Override
    public final String areContentsTheSame() {
        return String.valueOf(data);
    }

    @Override
    public final String areItemsTheSame() {
        return BestSearchResultItem.class.getSimpleName() + this.type;
    }

    @Override
    public final BaseListItem withPosition(int position) {
        return new BestSearchResultItem(position, type, data, query, inputHint);
    }
}
