/*
 * Resolves once, at class load, the default expand state for search history from the main page
 * configuration, and builds a package schema for a history entry. The state is read through search
 * history, its style and its expand-collapse config.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg;

public abstract class ExpandStateUtils {
    public static String defaultExpandState;

    static {
        String defaultExpandState2;
        ActivePageCfg.ExpandCollapseConfig expandCollapseConfig;
        MainPageConfigManager mainPageConfigManager = MainPageConfigManager.INSTANCE;
        ActivePageCfg.SearchHistory searchHistory = MainPageConfigManager.getSearchHistory();
        ActivePageCfg.SearchHistoryStyle compStyle = null;
        if (searchHistory == null) {
            defaultExpandState2 = null;
        } else {
            compStyle = searchHistory.getCompStyle();
            if (compStyle == null) {
                defaultExpandState2 = null;
            } else {
                expandCollapseConfig = compStyle.getExpandCollapseConfig();
                if (expandCollapseConfig == null) {
                    defaultExpandState2 = null;
                } else {
                    defaultExpandState2 = expandCollapseConfig.getDefaultState();
                }
            }
        }
        // Any missing link in the chain, or a null default state, gives "Collapse"; later config
        // changes are not seen.
        defaultExpandState = defaultExpandState2 == null ? "Collapse" : defaultExpandState2;
    }

    /**
     * A null package name gives an empty string instead of a schema.
     */
    public static final String buildPackageSchema(HistoryBean syncDb) {
        String packageName = syncDb.getPackageName();
        return packageName != null ? AppSearchHelper.buildSchema("pms", packageName, true) : "";
    }
}
