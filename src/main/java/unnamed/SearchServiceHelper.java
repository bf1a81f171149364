/*
 * Implements SearchKitCompat by handing suggestions, the scanned install list and global-search
 * triggering to the SearchManagerEx and PackageManagerEx extensions, and returns a fixed
 * search-service package name. It keeps no state, so reset does nothing and calls can come in any
 * order.
 */
package unnamed;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.database.Cursor;

import com.hihonor.android.app.PackageManagerEx;
import com.hihonor.android.app.SearchManagerEx;
import com.hihonor.android.os.SystemPropertiesEx;

import java.util.List;

public final class SearchServiceHelper implements SearchKitCompat {
    @Override
    public final Cursor getSuggestions(SearchManager searchManager, SearchableInfo searchableInfo, String query, int limitPriority) {
        return SearchManagerEx.getSuggestions(searchManager, searchableInfo, query, limitPriority);
    }

    @Override
    public final List getScanInstallList() {
        return PackageManagerEx.getScanInstallList();
    }

    @Override
    public final void triggerGlobalSearch(SearchManager searchManager) {
        SearchManagerEx.trigerGlobalSearchService(searchManager, true);
    }

    @Override
    public final String getSearchServicePackage() {
        return "com.hihonor.searchservice";
    }

    @Override
    public final void reset() {
    }

    @Override
    public final boolean isChinaRegion() {
        // Reads the ro.product.locale.region system property; only an exact CN returns true, and
        // null or any other value gives false.
        return "CN".equals(SystemPropertiesEx.get("ro.product.locale.region"));
    }
}
