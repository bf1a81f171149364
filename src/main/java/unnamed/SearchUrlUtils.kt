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
}
