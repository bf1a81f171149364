package unnamed

import android.content.Intent
import java.net.URLDecoder

/**
 * The tracking item type of a local app item from its intent URI: "20" for an app's launcher entry,
 * "22" (the service type the other item kinds fall back to) for any other entry into the app.
 */
object UriTypeResolver {
    fun resolveUri(intentUri: String?): String {
        if (intentUri.isNullOrEmpty()) return "20"
        val intent = try {
            Intent.parseUri(URLDecoder.decode(intentUri, "utf-8"), 0)
        } catch (e: Exception) {
            return "22"
        }
        return if (intent.action == Intent.ACTION_MAIN && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) "20" else "22"
    }
}
