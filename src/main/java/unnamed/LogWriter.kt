package unnamed

import com.hihonor.search.utils.LogUtils
import org.json.JSONObject

/**
 * Where MockLogInterceptor records one server exchange (url, headers, request and response bodies)
 * under the request's x-request-nonce: written to the log.
 */
object LogWriter {
    @JvmStatic
    fun write(entry: JSONObject, nonce: String) {
        LogUtils.d("HttpMockLog", "$nonce $entry")
    }
}
