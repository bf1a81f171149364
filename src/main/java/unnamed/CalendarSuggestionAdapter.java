/*
 * A calendar suggestion card whose layout and view mode both follow the compact flag: compact
 * selects the local AI item layout and view mode 2, otherwise the AI search card layout and view
 * mode 1. The floor title is the app label of the result's package name.
 */
package unnamed;

import android.content.Context;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;

public final class CalendarSuggestionAdapter extends CalendarItemView {

    public final boolean compact;

    public CalendarSuggestionAdapter(Context context, ExposureHolder3 cardCallbacks, String pageId, String pageName, boolean compact) {
        super(context, cardCallbacks, pageId, pageName);
        this.compact = compact;
    }

    @Override
    public final String getTitleForFloor(SearchResultData searchResultData) {
        String pkgName = searchResultData.getPkgName();
        // A null package name is passed to getAppLabel as an empty string instead of null.
        if (pkgName == null) {
            pkgName = "";
        }
        return PackageUtils.getAppLabel(pkgName);
    }

    @Override
    public final int getItemLayoutId(LocalCommonData suggestion) {
        return this.compact ? R.layout.item_local_ai_item_calendar : R.layout.item_ai_search_card_calendar;
    }

    @Override
    public final int getViewMode() {
        return this.compact ? 2 : 1;
    }
}
