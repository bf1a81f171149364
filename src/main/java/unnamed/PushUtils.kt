package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat
import com.bumptech.glide.Glide
import com.hihonor.search.business.notification.NotificationMessageInfo
import com.hihonor.search.business.notification.PushLinkInfo
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Helpers of the app's own push notifications (PushNotificationHelper): the check of a message's
 * fields and valid versions, the links a tap opens and the picture load. Written from
 * PushNotificationHelper's calls.
 */
object PushUtils {
    private const val TAG = "selfPush"

    /**
     * "" to true when the message can be shown: a title, a content and a link to open, and the app's
     * version code within [minVersion, maxVersion] (a missing bound does not limit); otherwise the
     * reason that is tracked, to false.
     */
    @JvmStatic
    fun buildMessageResult(
        title: String?,
        content: String?,
        linkList: List<PushLinkInfo>?,
        maxVersion: Long?,
        minVersion: Long?,
    ): Pair<String, Boolean> {
        if (title.isNullOrBlank() || content.isNullOrBlank() || parseLinkList(linkList) == null) {
            return "TM_incomplete fields" to false
        }
        val context = AppContextHolder2.getAppContext()
        val version = try {
            PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
        } catch (e: Exception) {
            LogUtils.e(TAG, "buildMessageResult: no version $e")
            return "TM_version" to false
        }
        if ((minVersion != null && version < minVersion) || (maxVersion != null && version > maxVersion)) {
            return "TM_version" to false
        }
        return "" to true
    }

    /** The message's links, in the order of their priorityLevel (none last), joined by "," for the log. */
    @JvmStatic
    fun joinLinks(linkList: List<PushLinkInfo>?): String? =
        sorted(linkList)?.joinToString(",")?.takeIf { it.isNotEmpty() }

    /** The link a tap opens: the first one by priorityLevel; null when the message has none. */
    @JvmStatic
    fun parseLinkList(linkList: List<PushLinkInfo>?): String? = sorted(linkList)?.firstOrNull()

    private fun sorted(linkList: List<PushLinkInfo>?): List<String>? =
        linkList?.sortedBy { it.priorityLevel ?: Int.MAX_VALUE }?.mapNotNull { it.link?.takeIf { l -> l.isNotBlank() } }

    /**
     * The tap's intent: the link opened in this app (the home page routes its deep links), marked
     * "self_push" as the pages that report the tap read it, with the message under "notification_message".
     * Null when there is no link.
     */
    @JvmStatic
    fun createIntent(joinedLinks: String?, parsedLinks: String?, info: NotificationMessageInfo?): Intent? {
        val link = parsedLinks ?: return null
        LogUtils.i(TAG, "createIntent: $link of $joinedLinks")
        return try {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).apply {
                setPackage(AppContextHolder2.getAppContext().packageName)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("self_push", true)
                info?.let { putExtra("notification_message", it) }
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "createIntent fail $e")
            null
        }
    }

    /** Loads the message's picture; null when there is no address or the load fails. */
    @JvmStatic
    suspend fun loadBitmap(url: String?): Bitmap? {
        if (url.isNullOrBlank()) return null
        return withContext(Dispatchers.IO) {
            try {
                Glide.with(AppContextHolder2.getAppContext()).asBitmap().load(url).submit().get()
            } catch (e: Exception) {
                LogUtils.e(TAG, "loadBitmap fail $e")
                null
            }
        }
    }
}
