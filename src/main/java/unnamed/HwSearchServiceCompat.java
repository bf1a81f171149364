/*
 * Implements SearchKitCompat for devices whose platform search classes live under a package built
 * from the getHwStr value of SearchKitCompactManager. Suggestions and the global-search trigger
 * are reached by reflection on the SearchManagerEx class in that package, and any failure there is
 * logged under the SearchKitCompactHw tag instead of being thrown. The install list and the region
 * check call the platform extension classes directly, and reset does nothing.
 */
package unnamed;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.database.Cursor;

import com.hihonor.android.app.PackageManagerEx;
import com.hihonor.android.os.SystemPropertiesEx;
import com.hihonor.oldbrain.searchkit.factory.SearchKitCompactManager;
import com.hihonor.oldbrain.searchkit.util.Logger;

import java.lang.reflect.Method;
import java.util.List;

public final class HwSearchServiceCompat implements SearchKitCompat {

    @Override
    public final Cursor getSuggestions(SearchManager searchManager, SearchableInfo searchableInfo2, String queryString, int queryLimit) {
        try {
            // The class name is com.<getHwStr value>.android.app.SearchManagerEx; a missing class
            // or method ends in the catch below, which returns null.
            Class<?> cls = Class.forName("com." + SearchKitCompactManager.getInstance().getHwStr() + ".android.app.SearchManagerEx");
            Method method = cls.getDeclaredMethod("getSuggestions", android.app.SearchManager.class, android.app.SearchableInfo.class, java.lang.String.class, int.class);
            method.setAccessible(true);
            // Passing cls as the receiver works only for a static method, since otherwise invoke
            // throws and the catch returns null; a result that is not a Cursor, including null,
            // also gives null.
            Object invoke = method.invoke(cls, searchManager, searchableInfo2, queryString, queryLimit);
            if (invoke instanceof Cursor) {
                return (Cursor) invoke;
            }
            return null;
        } catch (Exception e) {
            Logger.error("SearchKitCompactHw", "getSuggestions : " + e.getMessage());
            return null;
        }
    }

    @Override
    public final List getScanInstallList() {
        return PackageManagerEx.getScanInstallList();
    }

    @Override
    public final void triggerGlobalSearch(android.app.SearchManager searchManager) {
        try {
            Class<?> cls = Class.forName("com." + SearchKitCompactManager.getInstance().getHwStr() + ".android.app.SearchManagerEx");
            Method method = cls.getDeclaredMethod("trigerGlobalSearchService", android.app.SearchManager.class, boolean.class);
            method.invoke(cls, searchManager, Boolean.TRUE);
        } catch (Exception e) {
            Logger.error("SearchKitCompactHw", "trigerGlobalSearchService : " + e.getMessage());
        }
    }

    @Override
    public final String getSearchServicePackage() {
        return "com." + SearchKitCompactManager.getInstance().getHwStr() + ".searchservice";
    }

    @Override
    public final void reset() {
    }

    @Override
    public final boolean isChinaRegion() {
        // Exact, case-sensitive match of ro.product.locale.region against CN, so a missing or
        // empty property gives false.
        return "CN".equals(SystemPropertiesEx.get("ro.product.locale.region"));
    }
}
