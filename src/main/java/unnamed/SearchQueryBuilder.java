package unnamed;

import com.hihonor.oldbrain.searchkit.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The query parameters of the gallery's index search (used by its callers, the gallery search of
 * SearchTask and PackageSearchRunnable): the search session's query form that NotePadProxy builds,
 * {"query":{<query>:[]}}, without the notepad's visibility filter. An empty result ends the search.
 */
public final class SearchQueryBuilder {
    private SearchQueryBuilder() {
    }

    public static String buildQueryParams(String query) {
        if (query == null || query.isEmpty()) {
            return "";
        }
        JSONObject queryParams = new JSONObject();
        try {
            JSONObject queryCondition = new JSONObject();
            queryCondition.put(query, new JSONArray());
            queryParams.put("query", queryCondition);
        } catch (JSONException e) {
            Logger.error("GallerySearchHelper", "buildQueryParams failed");
            return "";
        }
        return queryParams.toString();
    }
}
