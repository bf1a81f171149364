package unnamed;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.database.Cursor;

import java.util.List;

/**
 * The platform search calls of one vendor SDK (SearchServiceHelper on Honor, HwSearchServiceCompat
 * otherwise), chosen by SearchKitCompactManager.
 */
public interface SearchKitCompat {
    Cursor getSuggestions(SearchManager searchManager, SearchableInfo searchableInfo, String query, int limit);

    /** Packages installed by the system's install scan (preinstalled apps). */
    List<String> getScanInstallList();

    void triggerGlobalSearch(SearchManager searchManager);

    String getSearchServicePackage();

    void reset();

    boolean isChinaRegion();
}
