package com.hihonor.android.support.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * SearchHistoryCache held in memory and kept in the app's preferences, so a cache made later (the
 * search page makes one on every resume) reads the queries stored before. Newest first; a repeated
 * query moves to the top; blank queries are not kept; at most MAX_SIZE queries.
 */
public class SearchHistoryCacheMemory implements SearchHistoryCache {
    private static final String PREFS_NAME = "support_search_history";
    private static final String KEY_HISTORY = "history";
    private static final int MAX_SIZE = 10;

    private final SharedPreferences prefs;
    private final List<String> cache = new ArrayList<>();

    public SearchHistoryCacheMemory(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY_HISTORY, null);
        if (stored != null) {
            try {
                JSONArray array = new JSONArray(stored);
                for (int i = 0; i < array.length() && cache.size() < MAX_SIZE; i++) {
                    cache.add(array.getString(i));
                }
            } catch (JSONException e) {
                cache.clear();
            }
        }
    }

    @Override
    public List<String> getCache() {
        return cache;
    }

    @Override
    public int getCacheSize() {
        return cache.size();
    }

    @Override
    public void addNewItem(String query) {
        if (TextUtils.isEmpty(query) || TextUtils.getTrimmedLength(query) == 0) {
            return;
        }
        cache.remove(query);
        cache.add(0, query);
        while (cache.size() > MAX_SIZE) {
            cache.remove(cache.size() - 1);
        }
        save();
    }

    @Override
    public void clearCache() {
        cache.clear();
        save();
    }

    private void save() {
        prefs.edit().putString(KEY_HISTORY, new JSONArray(cache).toString()).apply();
    }
}
