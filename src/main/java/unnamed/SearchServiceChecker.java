package unnamed;

import android.content.Context;

import com.hihonor.oldbrain.searchkit.factory.SearchKitCompactManager;
import com.hihonor.oldbrain.searchkit.util.AppUtils;
import com.hihonor.searchservice.tool.SearchServiceTool;

/**
 * Whether a search service that serves the gallery search is on the device: the SDK's own service
 * package (as the search kit compat names it) or the newer search service.
 */
public final class SearchServiceChecker {
    private SearchServiceChecker() {
    }

    public static boolean isSupportSearchService(Context context) {
        return isSupportedPrimary(context) || isSupportedSecondary(context);
    }

    public static boolean isSupportedPrimary(Context context) {
        return AppUtils.isInstallApp(context,
                SearchKitCompactManager.getInstance().getSearchKitCompact().getSearchServicePackage());
    }

    public static boolean isSupportedSecondary(Context context) {
        return SearchServiceTool.isSupportHnSearchService(context);
    }
}
