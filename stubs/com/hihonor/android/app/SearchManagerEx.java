// Stand-in for the device maker's framework extension SearchManagerEx (com.hihonor.android.*, on the device only), which no registry serves: search-manager extensions; the framework global search service is not present, so there are no suggestions.
package com.hihonor.android.app;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.database.Cursor;

public final class SearchManagerEx {
    private SearchManagerEx() {
    }

    public static Cursor getSuggestions(SearchManager searchManager, SearchableInfo searchable, String query,
            int limit) {
        return null;
    }

    public static void trigerGlobalSearchService(SearchManager searchManager, boolean start) {
    }
}
