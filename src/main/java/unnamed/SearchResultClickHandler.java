/*
 * Click callback for AiFileSearchFloor that reports a click on a search result with its position
 * and the number of item results.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchResultClickHandler implements Function1 {
    public final int type;
    public final SearchResultData searchResultData;
    public final AiFileSearchFloor floor;
    public final int position;

    public SearchResultClickHandler(AiFileSearchFloor floor, SearchResultData searchResultData, int position, int type) {
        this.type = type;
        this.floor = floor;
        this.searchResultData = searchResultData;
        this.position = position;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        int type = this.type;
        SearchResultData searchResultData = this.searchResultData;
        AiFileSearchFloor floor = this.floor;
        switch (type) {
            case 0:
                // Type 0 passes the click type string as the last reportClick argument. Example:
                // position 2, three item results and argument "share" report (data, 2, 3, null,
                // null, "share").
                int clickPosition = this.position;
                String clickType = (String) argument;
                Intrinsics.checkNotNullParameter(floor, "this$0");
                Intrinsics.checkNotNullParameter(searchResultData, "$searchResultData");
                // A null argument throws here, and a non-String argument has already failed at the
                // cast above.
                Intrinsics.checkNotNullParameter(clickType, "clickType");
                floor.reportClick(searchResultData, clickPosition, searchResultData.getItemResults().size(), null, null, clickType);
                return unit;
            default:
                // Other types still require a non-null string but drop it, passing null as the
                // click type.
                int itemPosition = this.position;
                String value = (String) argument;
                Intrinsics.checkNotNullParameter(floor, "this$0");
                Intrinsics.checkNotNullParameter(searchResultData, "$searchResultData");
                Intrinsics.checkNotNullParameter(value, "it");
                floor.reportClick(searchResultData, itemPosition, searchResultData.getItemResults().size(), null, null, null);
                return unit;
        }
    }
}
