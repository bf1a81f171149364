package unnamed;

import org.json.JSONObject;

/**
 * Feature switches read by the about page (AboutPageClickListener). Written from its caller: no other
 * file names it.
 */
public final class FeatureConfig {

    /**
     * Whether the about page's privacy row opens the privacy summary page instead of the full privacy
     * statement: only when the address config (hihonor/search_address.json, which PrivacySummaryActivity
     * reads its page address from) names a summary page.
     */
    public static boolean isPrivacySummaryEnabled() {
        String json = FileUtils3.readAssetContent("hihonor/search_address.json");
        return json.length() != 0 && new JSONObject(json).optString("privacy_summary").length() != 0;
    }
}
