/*
 * A FileItemView variant for AI search cards. The isAiMode flag set at construction selects both
 * the item layout and the view mode it reports. Every result floor is titled with the shared
 * header title, never with anything from the result data.
 */
package unnamed;

import android.content.Context;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import kotlin.jvm.internal.Intrinsics;

public final class AiCardItem extends FileItemView {
    /**
     * Fixed for the item's lifetime. True picks the local AI layout and view mode 2; false picks
     * the AI search card layout and mode 1.
     */
    public final boolean isAiMode;

    public AiCardItem(Context context, ExposureHolder3 exposureHolder3, String pageId, String pageName, boolean isAiMode) {
        // Java needs the super call first; the parent's own parameter checks then reject nulls.
        super(context, exposureHolder3, pageId, pageName, true);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        this.isAiMode = isAiMode;
    }

    @Override
    public final String getTitleForFloor(SearchResultData searchResultData) {
        Intrinsics.checkNotNullParameter(searchResultData, "searchResultData");
        return getHeaderTitle();
    }

    @Override
    public final int getItemLayoutId(LocalCommonData localCommonData) {
        Intrinsics.checkNotNullParameter(localCommonData, "suggestion");
        return this.isAiMode ? R.layout.item_local_ai_item_file : R.layout.item_ai_search_card_file;
    }

    @Override
    public final int getViewMode() {
        return this.isAiMode ? 2 : 1;
    }
}
