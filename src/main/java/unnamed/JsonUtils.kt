package unnamed

import org.json.JSONObject

/** Null-safe reads of org.json objects: a missing key (or a null object) gives null or the default. */
object JsonUtils {
    @JvmStatic
    fun getString(json: JSONObject?, key: String): String? =
        if (json != null && json.has(key) && !json.isNull(key)) json.optString(key) else null

    @JvmStatic
    fun getLong(json: JSONObject?, key: String, default: Long): Long =
        if (json != null && json.has(key)) json.optLong(key, default) else default

    @JvmStatic
    fun getJSONObject(json: JSONObject?, key: String): JSONObject? = json?.optJSONObject(key)
}
