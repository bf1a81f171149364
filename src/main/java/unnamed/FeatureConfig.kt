package unnamed

import org.json.JSONObject

/**
 * Feature switches read by the about page (AboutPageClickListener); no other
 * file names it.
 */
object FeatureConfig {

    /**
     * Whether the about page's privacy row opens the privacy summary page instead of the full privacy
     * statement: only when the address config (hihonor/search_address.json, which PrivacySummaryActivity
     * reads its page address from) names a summary page.
     */
    @JvmStatic
    fun isPrivacySummaryEnabled(): Boolean {
        val json = FileUtils3.readAssetContent("hihonor/search_address.json")
        return json.isNotEmpty() && JSONObject(json).optString("privacy_summary").isNotEmpty()
    }
}
