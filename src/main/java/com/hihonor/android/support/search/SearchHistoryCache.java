package com.hihonor.android.support.search;

import java.util.List;

/**
 * The support search page's query history: newest first, each query once.
 */
public interface SearchHistoryCache {
    List<String> getCache();

    int getCacheSize();

    void addNewItem(String query);

    void clearCache();
}
