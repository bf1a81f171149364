/*
 * Queries a note-taking app's search index through a SearchSession held on the given proxy, and
 * turns each hit into a SuggestionData. The constructor opens a session under the "defaultGroup"
 * group for the package. searchIndex reopens the session lazily if it is null, and close ends it
 * with the same group and package, so close belongs after the last search. searchIndex passes the
 * JSON from buildQueryParams to the session and maps named index fields onto the suggestion's
 * text, intent, icon and id slots.
 */
package com.hihonor.oldbrain.search.utils;

import android.text.TextUtils;

import com.hihonor.nb.searchmanager.client.SearchServiceProxy;
import com.hihonor.nb.searchmanager.client.SearchSession;
import com.hihonor.nb.searchmanager.client.model.IndexData;
import com.hihonor.oldbrain.search.core.IndexDataSeeker;
import com.hihonor.oldbrain.search.model.Suggestion;
import com.hihonor.oldbrain.search.model.SuggestionData;
import com.hihonor.oldbrain.searchkit.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotePadProxy extends SessionUtil.Session implements IndexDataSeeker {
    private static final String TAG = "NotePadProxy";

    private SearchServiceProxy mProxy;

    private SearchSession searchSession;

    private String mPkgName;

    public NotePadProxy(SearchServiceProxy proxy, String notePadPkg) {
        mProxy = proxy;
        mPkgName = notePadPkg;
        // The session is opened eagerly here; a null result is tolerated because searchIndex
        // retries beginSearch before searching.
        searchSession = proxy.beginSearch("defaultGroup", mPkgName);
    }

    @Override
    public String buildQueryParams(String query) {
        // For query "abc" the result is
        // {"query":{"abc":[]},"filterCondition":[{"is_visible":[1]}]}: the query text itself is
        // the key, and only documents whose is_visible is 1 pass the filter.
        JSONObject queryParamsJSON = new JSONObject();
        try {
            JSONObject queryConditionJSON = new JSONObject();
            queryConditionJSON.put(query, new JSONArray());
            queryParamsJSON.put("query", queryConditionJSON);
            JSONArray filterConditionJSONArray = new JSONArray();
            JSONObject filterConditionJSON = new JSONObject();
            filterConditionJSON.put("is_visible", new JSONArray(Collections.singletonList(1)));
            filterConditionJSONArray.put(filterConditionJSON);
            queryParamsJSON.put("filterCondition", filterConditionJSONArray);
        } catch (JSONException e) {
            Logger.error(TAG, "buildQueryParams failed");
        }
        return queryParamsJSON.toString();
    }

    @Override
    public void close() {
        // This must use the same group and package as beginSearch in the constructor and in
        // searchIndex.
        this.mProxy.endSearch("defaultGroup", mPkgName, searchSession);
    }


    @Override
    public List<Suggestion> searchIndex(String query, int limit) {
        if (mProxy == null) {
            return Collections.emptyList();
        }
        List<Suggestion> notePadDataList = new ArrayList<>();
        String query_params = buildQueryParams(query);
        if (TextUtils.isEmpty(query_params) || mProxy == null) {
            Logger.warn(TAG, "getNotePadData invalid query or empty proxy");
            return Collections.emptyList();
        }
        if (searchSession == null) {
            Logger.warn(TAG, "search session.update NotePadPkg:" + mPkgName);
            searchSession = this.mProxy.beginSearch("defaultGroup", mPkgName);
        }
        if (searchSession == null) {
            Logger.warn(TAG, "getNotpadData invalid search session. NotePadPkg:" + mPkgName);
            return Collections.emptyList();
        }
        // Results always start at the first hit; limit caps how many hits the session returns.
        int offset = 0;
        List<IndexData> indexDataList = searchSession.search(query_params, offset, limit);
        if (indexDataList == null) {
            Logger.warn(TAG, "indexData empty.");
            return Collections.emptyList();
        }
        // Fields map as title to text1, identifier to text2, dateCreate to text3, url to intent
        // data, thumbnailUrl to icon, user_id to id, document_id to text4, category to text5 and
        // is_visible to text6; the order of the results follows the order returned by the session.
        for (int i = 0; i < indexDataList.size(); i++) {
            IndexData indexData = indexDataList.get(i);
            SuggestionData suggestionData = new SuggestionData();
            suggestionData.setText1(indexData.getAsString("title"));
            suggestionData.setText2(indexData.getAsString("identifier"));
            suggestionData.setText3(indexData.getAsString("dateCreate"));
            suggestionData.setIntentData(indexData.getAsString("url"));
            suggestionData.setIconData(indexData.getAsString("thumbnailUrl"));
            suggestionData.setId(indexData.getAsString("user_id"));
            suggestionData.setText4(indexData.getAsString("document_id"));
            suggestionData.setText5(indexData.getAsString("category"));
            suggestionData.setText6(indexData.getAsString("is_visible"));
            notePadDataList.add(suggestionData);
        }
        return notePadDataList;
    }
}
