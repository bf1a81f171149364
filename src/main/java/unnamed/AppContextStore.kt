package unnamed

import com.hihonor.servicecore.utils.HonorCardUtils
import org.json.JSONObject

/**
 * Widget checks of quick-service cards against the installed providers; the result page's default
 * tags and its package block list.
 */
object AppContextStore {
    /**
     * 0 when the widget provider exists in the given version or later; otherwise the
     * [HonorCardUtils.FilterType] ordinal of the reason, which callers track as the filter reason.
     */
    fun checkWidgetVersion(packageName: String?, className: String?, minVersion: String?): Int =
        HonorCardUtils.isWidgetAvailable(
            AppContextHolder2.getApplication(),
            packageName,
            className,
            minVersion?.toLongOrNull(),
        ).ordinal

    /** The result page's default tags: the tree configures none locally, so the list is empty. */
    fun defaultTags(): List<String> = emptyList()

    /**
     * Packages kept off the result page's recommended cards: the "blocklist" array of the bundled
     * block_package.json (the list the recommendation client reads); null when there is none.
     */
    fun blockedList(): List<String>? = runCatching {
        val json = AppContextHolder2.getApplication().assets.open("block_package.json")
            .bufferedReader().use { it.readText() }
        val array = JSONObject(json).optJSONArray("blocklist") ?: return@runCatching null
        List(array.length()) { array.optString(it) }
    }.getOrNull()
}
