/*
 * Turns a JSON push payload into a posted notification. It parses the payload into
 * NotificationMessageInfo, tracks a receive event with the display text, template type and batch
 * id, and posts the notification that PushNotificationHelper builds if the data passes
 * filterValidNotifyData. Any Throwable is logged and swallowed.
 */
package unnamed

import com.hihonor.search.business.notification.NotificationMessageInfo
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope

class PushMessageHandler(private val pushData: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = handlePushMessage()

    suspend fun handlePushMessage() {
        try {
            val info = MoshiHolder.fromJson(pushData, NotificationMessageInfo::class.java)
            // A payload that parses to null ends here with no tracking.
            if (info == null) {
                return
            }
            val notificationContent = ImageUtils2.getNotificationContent(info)
            Tracking.tracker.trackEvent(
                "881301010003", linkedMapOf(
                    "push_type" to "2",
                    "show_word" to notificationContent,
                    "template_type" to (info.pushType ?: ""),
                    "batch_id" to (info.batchId ?: "")
                )
            )
            PushNotificationHelper.filterValidNotifyData(info)?.let { builder ->
                ImageUtils2.trackNotificationEvent("1", info, "")
                // The id is the current time in milliseconds truncated to Int. Pushes arriving at
                // different times therefore get different ids and don't replace each other. A null
                // manager skips posting.
                PushNotificationHelper.notificationManager?.notify(
                    System.currentTimeMillis().toInt(),
                    builder.build()
                )
            }
        } catch (e: Throwable) {
            LogUtils.e("selfPush", "handlePushMessage error", e)
        }
    }
}
