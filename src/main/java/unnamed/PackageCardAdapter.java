/*
 * Configures a notepad-style result card in one of two layouts chosen by the compact flag. Compact
 * gives the local memo item layout and view mode 2; otherwise the card uses the search card memo
 * layout and view mode 1. Floor titles come from the app label of each result's package.
 */
package unnamed;

import android.content.Context;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import kotlin.jvm.internal.Intrinsics;

public final class PackageCardAdapter extends NotepadItemView {
    public final boolean compact;

    public PackageCardAdapter(Context context, ExposureHolder3 exposureHolder3, String pageId, String pageName, boolean z) {
        super(context, exposureHolder3, pageId, pageName);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        this.compact = z;
    }

    @Override
    public final String getTitleForFloor(SearchResultData searchResultData) {
        Intrinsics.checkNotNullParameter(searchResultData, "searchResultData");
        String pkgName = searchResultData.getPkgName();
        // A missing package name becomes an empty string, so the label lookup always receives a
        // non-null value.
        if (pkgName == null) {
            pkgName = "";
        }
        return PackageUtils.getAppLabel(pkgName);
    }

    @Override
    public final int getItemLayoutId(LocalCommonData localCommonData) {
        Intrinsics.checkNotNullParameter(localCommonData, "suggestion");
        return this.compact ? R.layout.item_local_ai_item_memo : R.layout.item_ai_search_card_memo;
    }

    @Override
    public final int getViewMode() {
        return this.compact ? 2 : 1;
    }
}
