package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.hihonor.search.business.notification.NotificationMessageInfo
import com.hihonor.search.business.notification.PushLinkInfo
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's own push notifications (PushNotificationHelper): the checks a message must pass, the
 * link a tap opens, its picture, and the intent that carries the message to the page it opens
 * ([getNotificationMessage] reads it back there).
 */
object PushUtils {
    private const val TAG = "selfPush"

    /** Marks an intent started by the app's own notification (the presenters and tracking check it). */
    const val EXTRA_SELF_PUSH = "self_push"

    /** The NotificationMessageInfo the notification was built from. */
    const val EXTRA_PUSH_MESSAGE = "push_message"

    /** Every link of the message, in priority order, joined by [LINK_SEPARATOR]. */
    const val EXTRA_PUSH_LINKS = "push_links"

    private const val LINK_SEPARATOR = ","

    /** Stores a switch or recommendation setting where the settings pages read it ("setting_save_file"). */
    fun saveSetting(key: String, value: Any?) {
        SpUtils.put(AppContextHolder2.getAppContext(), "setting_save_file", key, value)
    }

    /**
     * The check of a message before it is built: it needs a title and a content, the app's
     * version inside [minVersion, maxVersion] (a missing bound is open), and one link this device
     * can open. The first of the pair is the reason reported on refusal.
     */
    fun buildMessageResult(
        title: String?,
        content: String?,
        linkList: List<PushLinkInfo>?,
        maxVersion: Long?,
        minVersion: Long?,
    ): Pair<String, Boolean> {
        if (title.isNullOrBlank() || content.isNullOrBlank()) {
            return "TM_incomplete fields" to false
        }
        val appVersion = PackageUtils.getVersionCode(AppContextHolder2.getAppContext().packageName).toLong()
        if ((maxVersion != null && appVersion > maxVersion) || (minVersion != null && appVersion < minVersion)) {
            return "TM_version invalid" to false
        }
        if (parseLinkList(linkList) == null) {
            return "TM_link invalid" to false
        }
        return "" to true
    }

    /** The links of the message in priority order (SortComparator 0: priorityLevel), joined; null when there are none. */
    fun joinLinks(linkList: List<PushLinkInfo>?): String? =
        linkList?.sortedWith(SortComparator(0))?.mapNotNull { it.link }?.takeIf { it.isNotEmpty() }
            ?.joinToString(LINK_SEPARATOR)

    /**
     * The link a tap opens: the first link of the priority order that this device can open
     * (ImageLoader.handler, set by the application), or null.
     */
    fun parseLinkList(linkList: List<PushLinkInfo>?): String? {
        val sorted = linkList?.sortedWith(SortComparator(0)) ?: return null
        val link = ImageLoader.handler?.invoke(sorted) as? PushLinkInfo
        return link?.link?.takeIf { it.isNotBlank() }
    }

    /** The picture of a picture template, or null when there is no address or it can't be loaded. */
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

    /**
     * The intent a tap starts: [parsedLinks] opened as a view of its address, marked as the app's
     * own push and carrying the message and all its links. Null (no tap target) without a link.
     */
    fun createIntent(joinedLinks: String?, parsedLinks: String?, info: NotificationMessageInfo?): Intent? {
        if (parsedLinks.isNullOrBlank()) return null
        return try {
            Intent(Intent.ACTION_VIEW, Uri.parse(parsedLinks)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(EXTRA_SELF_PUSH, true)
                putExtra(EXTRA_PUSH_LINKS, joinedLinks)
                putExtra(EXTRA_PUSH_MESSAGE, info)
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "createIntent fail $e")
            null
        }
    }

    /** The message an intent of the app's own notification carries ([createIntent]), or null. */
    @JvmStatic
    fun getNotificationMessage(intent: Intent?): NotificationMessageInfo? =
        try {
            intent?.getParcelableExtra(EXTRA_PUSH_MESSAGE)
        } catch (e: Exception) {
            // A malformed extras bundle (BadParcelableException) counts as no message.
            LogUtils.e(TAG, "getNotificationMessage fail $e")
            null
        }
}
