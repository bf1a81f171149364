package com.hihonor.oldbrain.search.utils;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.hihonor.oldbrain.search.core.Rescorer;
import com.hihonor.oldbrain.search.core.RescorerFactory;
import com.hihonor.oldbrain.search.model.LauncherSuggestionData;
import com.hihonor.oldbrain.search.model.SettingsSuggestionData;
import com.hihonor.oldbrain.search.model.Suggestion;
import com.hihonor.oldbrain.search.model.SuggestionData;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Turns a package's suggestion cursor into its suggestions (used by its callers, SearchTask and
 * PackageSearchRunnable): one SuggestionData a row (the launcher's and the settings' own kinds for
 * those packages) from the platform's suggestion columns, each carrying the user's query; the
 * searchable's default intent action and data fill rows without their own, as the platform's
 * suggestion list does. The package's rescorer (RescorerFactory) then orders and cuts the list;
 * other packages keep the cursor's order, cut to the limit.
 */
public final class LocalSearchManager {
    private static final String LAUNCHER_PACKAGE = "com.hihonor.android.launcher";

    private static final String SETTINGS_PACKAGE = "com.android.settings";

    private LocalSearchManager() {
    }

    public static List<Suggestion> getLocalSearchResult(SearchableInfo searchableInfo, Cursor cursor, String pkgName,
            String query, int limit) {
        List<SuggestionData> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            SuggestionData data = newSuggestionData(pkgName);
            data.setId(getString(cursor, BaseColumns._ID));
            data.setText1(getString(cursor, SearchManager.SUGGEST_COLUMN_TEXT_1));
            data.setText2(getString(cursor, SearchManager.SUGGEST_COLUMN_TEXT_2));
            data.setText2Url(getString(cursor, SearchManager.SUGGEST_COLUMN_TEXT_2_URL));
            data.setIcon1(getString(cursor, SearchManager.SUGGEST_COLUMN_ICON_1));
            data.setIcon2(getString(cursor, SearchManager.SUGGEST_COLUMN_ICON_2));
            String action = getString(cursor, SearchManager.SUGGEST_COLUMN_INTENT_ACTION);
            data.setIntentAction(action != null ? action : searchableInfo.getSuggestIntentAction());
            String intentData = getString(cursor, SearchManager.SUGGEST_COLUMN_INTENT_DATA);
            data.setIntentData(intentData != null ? intentData : searchableInfo.getSuggestIntentData());
            data.setIntentDataId(getString(cursor, SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID));
            data.setIntentExtraData(getString(cursor, SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA));
            data.setShortcutId(getString(cursor, SearchManager.SUGGEST_COLUMN_SHORTCUT_ID));
            data.setFormat(getString(cursor, SearchManager.SUGGEST_COLUMN_FORMAT));
            data.setContentType(getString(cursor, SearchManager.SUGGEST_COLUMN_CONTENT_TYPE));
            data.setRatingScore(getString(cursor, SearchManager.SUGGEST_COLUMN_RATING_SCORE));
            data.setQuery(query);
            rows.add(data);
        }
        Optional<Rescorer> rescorer = RescorerFactory.getRescore(pkgName);
        List<Suggestion> result = new ArrayList<>();
        if (rescorer.isPresent()) {
            result.addAll(rescorer.get().rescore(rows, limit));
        } else {
            result.addAll(rows.size() > limit ? rows.subList(0, Math.max(limit, 0)) : rows);
        }
        return result;
    }

    private static SuggestionData newSuggestionData(String pkgName) {
        if (TextUtils.equals(pkgName, LAUNCHER_PACKAGE)) {
            return new LauncherSuggestionData();
        }
        if (TextUtils.equals(pkgName, SETTINGS_PACKAGE)) {
            return new SettingsSuggestionData();
        }
        return new SuggestionData();
    }

    /** The row's value of the column, or null when the provider has no such column. */
    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }
}
