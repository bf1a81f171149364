package unnamed

import android.content.Intent
import com.hihonor.search.utils.LogUtils

/** Intent reads that never throw: a bad extra or URI gives null. */
object IntentUtils {
    private const val TAG = "IntentUtils"

    @JvmStatic
    fun getStringExtra(intent: Intent?, key: String): String? = try {
        intent?.getStringExtra(key)
    } catch (e: Throwable) {
        LogUtils.e(TAG, e)
        null
    }

    /** Parses an intent URI ("intent:..." or "...#Intent;...;end"). */
    @JvmStatic
    fun parseUri(uri: String?): Intent? {
        if (uri.isNullOrEmpty()) return null
        return try {
            Intent.parseUri(uri, 0)
        } catch (e: Throwable) {
            LogUtils.e(TAG, e)
            null
        }
    }

    @JvmStatic
    fun uri2Intent(uri: String?): Intent? = parseUri(uri)
}
