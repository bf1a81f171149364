/*
 * Sets up the device search helpers for a context when it is created. It first tries to build a
 * search service proxy, then looks up the "search" system service. Only when that service is a
 * SearchManager does it create the recover-app searcher, fetch the query service, trigger global
 * search and record whether the search service package is installed. Otherwise those fields stay
 * null and isSearchAppInstalled stays false.
 */
package unnamed;

import android.app.SearchManager;
import android.content.Context;

import com.hihonor.nb.searchmanager.client.SearchServiceProxy;
import com.hihonor.oldbrain.search.utils.QueryUnderstandingService;
import com.hihonor.oldbrain.search.utils.RecoverAppSearcher;
import com.hihonor.oldbrain.searchkit.factory.SearchKitCompactManager;
import com.hihonor.oldbrain.searchkit.util.AppUtils;
import com.hihonor.oldbrain.searchkit.util.Logger;

public final class HonorSearchManager {
    public static volatile HonorSearchManager instance;
    /**
     * This flag is set only on the SearchManager path, from the package named by the search kit
     * compact.
     */
    public boolean isSearchAppInstalled;
    public final Context context;
    public QueryUnderstandingService queryService;
    public RecoverAppSearcher recoverAppSearcher;
    public SearchManager searchManager;
    public final SearchServiceProxy serviceProxy;

    public HonorSearchManager(Context context) {
        isSearchAppInstalled = false;
        this.context = context;
        // a failing proxy is only logged; the field then stays null
        SearchServiceProxy proxy = null;
        try {
            proxy = new SearchServiceProxy(context);
        } catch (Throwable e) {
            Logger.error("DeviceSearchManager", "SearchServiceProxy throwable");
        }
        serviceProxy = proxy;
        Object systemService = this.context.getSystemService("search");
        if (systemService instanceof SearchManager) {
            searchManager = (SearchManager) systemService;
            this.recoverAppSearcher = new RecoverAppSearcher(context);
            queryService = QueryUnderstandingService.getInstance();
            SearchKitCompactManager.getInstance().getSearchKitCompact().triggerGlobalSearch(searchManager);
            isSearchAppInstalled = AppUtils.isInstallApp(this.context, SearchKitCompactManager.getInstance().getSearchKitCompact().getSearchServicePackage());
            // The early return skips the error log below, which covers only the case where the
            // service is missing or of another type.
            return;
        }
        Logger.error("DeviceSearchManager", "search is not instanceof SearchManager");
    }
}
