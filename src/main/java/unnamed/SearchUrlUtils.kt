package unnamed

import android.net.Uri
import com.hihonor.search.utils.LogUtils

/**
 * Query parameters of the deep links and content URIs the app receives. A URI that has no query
 * (opaque, such as mailto:) or a bad encoding gives null / no names instead of throwing.
 */
object SearchUrlUtils {
    private const val TAG = "SearchUrlUtils"

    @JvmStatic
    fun getQueryParam(uri: Uri, key: String): String? =
        try {
            uri.getQueryParameter(key)
        } catch (e: Exception) {
            LogUtils.e(TAG, "getQueryParam $key error:$e")
            null
        }

    /** The same read under the name SearchPresenter uses. */
    @JvmStatic
    fun getParam(uri: Uri, key: String): String? = getQueryParam(uri, key)

    @JvmStatic
    fun getQueryParamNames(uri: Uri): Set<String> =
        try {
            uri.queryParameterNames
        } catch (e: Exception) {
            LogUtils.e(TAG, "getQueryParamNames error:$e")
            emptySet()
        }

    /** Whether a search URL carries the OAID parameter ActivityRouter.resolveSearchUrl appends. */
    @JvmStatic
    fun containsOaid(uri: Uri): Boolean =
        getQueryParam(uri, "encoid") != null || getQueryParam(uri, "hnod") != null

    /**
     * True when [url] is a page of the search engine web searches use (SearchEngineManager's current
     * engine): its host is the host of the engine's search, combined-tab or web-tab url.
     */
    @JvmStatic
    fun isSearchUrl(url: String?): Boolean {
        val host = url?.let { runCatching { Uri.parse(it).host }.getOrNull() } ?: return false
        val engine = com.hihonor.search.feature.setting.manager.SearchEngineManager.getCurrentSearchEngine() ?: return false
        return listOf(engine.url, engine.combineTabUrl, engine.webTabUrl).any { engineUrl ->
            !engineUrl.isNullOrBlank() && runCatching { Uri.parse(engineUrl).host }.getOrNull().equals(host, ignoreCase = true)
        }
    }
}
