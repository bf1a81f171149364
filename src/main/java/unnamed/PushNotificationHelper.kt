/*
 * Decides whether a pushed message may become a local notification and, if so, builds its
 * NotificationCompat.Builder. filterValidNotifyData first checks privacy consent, child mode and
 * the notification permission, then checks the fields that the message's pushType template needs.
 * It records a tracking event for any failure, and otherwise sends the message to a template
 * builder. The picture templates load their bitmap first and then decorate the shared text builder
 * from createNormalMsgBuilder. Each builder sets info.isDegradation to 0 or 1, and the channel and
 * click intent are made for every notification built.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.pm.PackageManager
import android.os.Build
import android.text.Html
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import com.hihonor.search.R
import com.hihonor.search.business.notification.NotificationMessageInfo
import com.hihonor.search.utils.LogUtils

/**
 * @desc 本地notification builder
 */
object PushNotificationHelper {
    /**
     * Log tag used by every error log in this object.
     */
    private const val TAG = "selfPush"

    /**
     * Cached system service, filled the first time createNormalMsgBuilder runs and reused by later
     * calls; it stays null if the service lookup returns null, in which case no channel is
     * created.
     */
    var notificationManager: NotificationManager? = null

    /**
     * This reads the context when the object is first used, so AppContextHolder2 must already be set
     * up by then.
     */
    private val packageName = AppContextHolder2.getAppContext().packageName

    /**
     * Returns null when any gate or field check fails, or when pushType matches no template. It is
     * a suspend function because the picture templates load bitmaps before building.
     */
    suspend fun filterValidNotifyData(info: NotificationMessageInfo): NotificationCompat.Builder? {
            // In demo mode consent always counts as given; the stored welcome flag is read only
            // outside demo mode, with false as the default when it is absent.
            val isPrivacyAggree = if (DeviceUtil2.isDemoMode()) {
                val isSet = SpUtils.contains(AppContextHolder2.getAppContext(), "app_sp_file", "welcome_page_agree")
                if (!isSet) {
                    // switch settings ready
                    if (!SpUtils.contains(AppContextHolder2.getAppContext(), "app_sp_file", "notify_search_status")) {
                        // Runs only when the welcome key and the notify_search_status key are both
                        // missing, so a stored switch value is never overwritten.
                        LocalTagStore.instance.updateAgreeState(true)
                    }
                    // recommend settings ready
                    FeatureGate.setIntelligentRecommendation(2)
                    FeatureGate.setRecommendPersonalised(true)
                }
                true
            } else {
                SharePrefUtil.getBoolean(
                        "welcome_page_agree",
                        false,
                        AppContextHolder2.getAppContext(),
                        "app_sp_file"
                )
            }

            // 判断当前app是否开启系统通知权限
            var result: Pair<String, Boolean> = if (!isPrivacyAggree) {
                "TM_disagree" to false
            } else if (HostHolder.instance.isChildUserMode()) {
                "TM_child mode" to false
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(
                            AppContextHolder2.getAppContext(),
                            "android.permission.POST_NOTIFICATIONS"
                    ) != PackageManager.PERMISSION_GRANTED
            ) {
                "TM_no permission" to false
            } else {
                "" to true
            }

            // build过程参数检查
            if (result.second) {
                // The first element of the pair is a TM_ reason, sent to tracking on failure; the
                // second tells whether building may go on. A null template payload keeps the
                // earlier passing result, and an unknown pushType also passes here but returns
                // null later without being tracked.
                result = when (info.pushType) {
                    "rightSmallPicMsg" -> {
                        info.rightSmallPicMsg?.run {
                            // The valid version bounds come from the outer info, not from the
                            // template payload, and are passed on with its title, content and
                            // links.
                            val maxVersion = info.validMaxVersion
                            val minVersion = info.validMinVersion
                            // A blank or null picture URL fails before buildMessageResult is
                            // called.
                            if (picUrl.isNullOrBlank()) {
                                "TM_incomplete fields" to false
                            } else {
                                // The pair returned by PushUtils.buildMessageResult replaces the
                                // result, so its reason and flag decide whether building goes on.
                                PushUtils.buildMessageResult(
                                        messageTitle?.content,
                                        messageContent?.content,
                                        linkList,
                                        maxVersion,
                                        minVersion
                                )
                            }
                        } ?: result
                    }
                    "msgWithSubTitle" -> {
                        info.message?.run {
                            val maxVersion = info.validMaxVersion
                            val minVersion = info.validMinVersion
                            // This template is the only one that needs a non-blank subtitle.
                            if (messageSubTitle?.content.isNullOrBlank()) {
                                "TM_incomplete fields" to false
                            } else {
                                PushUtils.buildMessageResult(
                                        messageTitle?.content,
                                        messageContent?.content,
                                        linkList,
                                        maxVersion,
                                        minVersion
                                )
                            }
                        } ?: result
                    }
                    "msg" -> {
                        // Plain messages have no required field of their own; only the shared
                        // checks in buildMessageResult apply.
                        info.message?.run {
                            val maxVersion = info.validMaxVersion
                            val minVersion = info.validMinVersion
                            PushUtils.buildMessageResult(
                                    messageTitle?.content,
                                    messageContent?.content,
                                    linkList,
                                    maxVersion,
                                    minVersion
                            )
                        } ?: result
                    }
                    "msgWithColorTitle" -> {
                        info.message?.run {
                            val maxVersion = info.validMaxVersion
                            val minVersion = info.validMinVersion
                            // A style code is required because the build step turns it into the
                            // title colour.
                            if (styleCode.isNullOrBlank()) {
                                "TM_incomplete fields" to false
                            } else {
                                PushUtils.buildMessageResult(
                                        messageTitle?.content,
                                        messageContent?.content,
                                        linkList,
                                        maxVersion,
                                        minVersion
                                )
                            }
                        } ?: result
                    }
                    "bigPicMsg" -> {
                        // Big-picture messages are checked like right-small-picture ones, but
                        // their fields come from bigPicMsg.
                        info.bigPicMsg?.run {
                            val maxVersion = info.validMaxVersion
                            val minVersion = info.validMinVersion
                            if (picUrl.isNullOrBlank()) {
                                "TM_incomplete fields" to false
                            } else {
                                PushUtils.buildMessageResult(
                                        messageTitle?.content,
                                        messageContent?.content,
                                        linkList,
                                        maxVersion,
                                        minVersion
                                )
                            }
                        } ?: result
                    }
                    else -> result
                }
            }

            // The gate checks and the template checks both feed this single flag.
            val enable = result.second

            if (!enable) {
                val errorType = result.first
                // One event per rejected message: a fixed error_type, the TM_ reason as error_msg,
                // and an empty string for a missing template type or batch id.
                Tracking.tracker.trackEvent("881301176", linkedMapOf(
                        "error_type" to "17",
                        "error_msg" to errorType,
                        "template_type" to (info.pushType
                                ?: ""),
                        "title" to ImageUtils2.getNotificationContent(info),
                        "batch_id" to (info.batchId ?: "")
                ))
            }

            return if (!enable) {
                LogUtils.e(TAG, "filterValidNotifyData:fail")
                null
            } else {
                // Both phases agree on the template names, so any type that passed validation gets
                // a matching builder here.
                when (info.pushType) {
                    "rightSmallPicMsg" -> {
                        createRightSmallPicMsg(info)
                    }
                    "msgWithSubTitle" -> {
                        // Text-only templates have no image that could fail to load, so they are
                        // never marked as degraded.
                        info.isDegradation = 0
                        createNormalMsgBuilder(
                                title = info.message?.messageTitle?.content,
                                subTitle = info.message?.messageSubTitle?.content,
                                msgContent = info.message?.messageContent?.content,
                                joinedLinks = PushUtils.joinLinks(info.message?.linkList),
                                parsedLinks = PushUtils.parseLinkList(info.message?.linkList),
                                info = info
                        )
                    }
                    "msg" -> {
                        info.isDegradation = 0
                        createNormalMsgBuilder(
                                title = info.message?.messageTitle?.content,
                                msgContent = info.message?.messageContent?.content,
                                joinedLinks = PushUtils.joinLinks(info.message?.linkList),
                                parsedLinks = PushUtils.parseLinkList(info.message?.linkList),
                                info = info
                        )
                    }
                    "msgWithColorTitle" -> {
                        info.isDegradation = 0
                        // Masking with 0xFFFFFF drops the alpha byte so the colour fits an HTML
                        // font tag. For example, 0xFF1E88E5 masked gives 0x1E88E5, which formats
                        // as "#1E88E5". Style codes other than "1" and "2" fall back to blue.
                        val color = when (info.message?.styleCode) {
                            "1" -> "#%06X".format(
                                    0xFFFFFF and ContextCompat.getColor(
                                            AppContextHolder2.getAppContext(),
                                            R.color.notification_title_blue
                                    )
                            )
                            "2" -> "#%06X".format(
                                    0xFFFFFF and ContextCompat.getColor(
                                            AppContextHolder2.getAppContext(),
                                            R.color.notification_title_red
                                    )
                            )
                            else -> "#%06X".format(
                                    0xFFFFFF and ContextCompat.getColor(
                                            AppContextHolder2.getAppContext(),
                                            R.color.notification_title_blue
                                    )
                            )
                        }
                        // The title is passed as a styled CharSequence rather than a String, so
                        // the colour span reaches setContentTitle.
                        createNormalMsgBuilder(
                                title = Html.fromHtml(
                                        "<font color='$color'>${info.message?.messageTitle?.content}</font> ",
                                        Html.FROM_HTML_MODE_LEGACY
                                ),
                                msgContent = info.message?.messageContent?.content,
                                joinedLinks = PushUtils.joinLinks(info.message?.linkList),
                                parsedLinks =
                                PushUtils.parseLinkList(info.message?.linkList),
                                info = info
                        )
                    }
                    "bigPicMsg" -> {
                        createBigPicMsg(info)
                    }
                    else -> null
                }
            }
        }

    suspend fun createRightSmallPicMsg(info: NotificationMessageInfo): NotificationCompat.Builder? {
        // The bitmap is loaded before the builder is made, so the notification is built only after
        // the load has finished.
        val rightSmallPic = PushUtils.loadBitmap(info.rightSmallPicMsg?.picUrl)

        val builder = createNormalMsgBuilder(
                title = info.rightSmallPicMsg?.messageTitle?.content,
                msgContent = info.rightSmallPicMsg?.messageContent?.content,
                joinedLinks = PushUtils.joinLinks(info.rightSmallPicMsg?.linkList),
                parsedLinks = PushUtils.parseLinkList(info.rightSmallPicMsg?.linkList),
                info = info
        )
        // A loaded bitmap becomes the large icon on the right. If the base builder is null, the
        // icon is skipped and the message is still marked as not degraded.
        rightSmallPic?.let { pic ->
            builder?.setLargeIcon(
                    IconCompat.createWithBitmap(
                            pic
                    ).toIcon(AppContextHolder2.getAppContext())
            )
            info.isDegradation = 0
        } ?: kotlin.run {
            // A failed or missing image still returns the plain text builder, marked as degraded.
            info.isDegradation = 1
            LogUtils.e(TAG, "createRightSmallPicMsg:  rightSmallPic load error")
        }
        return builder
    }

    suspend fun createBigPicMsg(info: NotificationMessageInfo): NotificationCompat.Builder? {
        val bigPicTmp = PushUtils.loadBitmap(info.bigPicMsg?.picUrl)

        val builder = createNormalMsgBuilder(
                title = info.bigPicMsg?.messageTitle?.content,
                msgContent = info.bigPicMsg?.messageContent?.content,
                joinedLinks = PushUtils.joinLinks(info.bigPicMsg?.linkList),
                parsedLinks = PushUtils.parseLinkList(info.bigPicMsg?.linkList),
                info = info
        )
        // On pad or fold devices the loaded picture is not used at all; the text layout is kept
        // and the message is counted as degraded.
        bigPicTmp?.let { bitmap ->
            if (DeviceUtil2.isPadOrFold()) {
                info.isDegradation = 1
                LogUtils.e(TAG, "createBigPicMsg: bigPic load error")
            } else {
                // This replaces the BigTextStyle set by createNormalMsgBuilder, so the expanded
                // view shows the picture instead of the long text.
                builder?.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                info.isDegradation = 0
            }
        } ?: run {
            info.isDegradation = 1
            LogUtils.e(TAG, "createBigPicMsg: bigPic load error")
        }
        return builder
    }

    /**
     * Returns a builder only when a click intent could be made; otherwise, or if any step throws,
     * it returns null.
     */
    fun createNormalMsgBuilder(
            icon: Int = R.mipmap.honor_search_logo,
            title: CharSequence? = "",
            subTitle: String? = "",
            msgContent: String? = "",
            joinedLinks: String?,
            parsedLinks: String?,
            info: NotificationMessageInfo? = null,
    ): NotificationCompat.Builder? {
        if (notificationManager == null) {
            // Lazy initialisation means the first build triggers the service lookup; after that
            // the cached manager is reused.
            notificationManager = ContextCompat.getSystemService(
                    AppContextHolder2.getAppContext(),
                    NotificationManager::class.java
            )
        }
        try {
            // The package name serves as the channel id, name and description, so every template
            // posts to one channel.
            val channelId = packageName
            notificationManager?.let {
                val channel = NotificationChannel(
                        channelId,
                        channelId,
                        NotificationManager.IMPORTANCE_DEFAULT
                ).apply { description = channelId }
                // Runs on every build. Creating a channel whose id already exists does not change
                // its importance.
                it.createNotificationChannel(channel)
            }
            val builder =
                    NotificationCompat.Builder(AppContextHolder2.getAppContext(), channelId).apply {
                        // The content text is reused as the big-text body, so long messages can
                        // expand past one line.
                        setSmallIcon(icon)
                        setContentTitle(title)
                        setContentText(msgContent)
                        // 大文本样式
                        setStyle(NotificationCompat.BigTextStyle().bigText(msgContent))
                        // High priority affects only devices without channels; on newer systems
                        // the channel's default importance applies.
                        setPriority(NotificationCompat.PRIORITY_HIGH)
                        setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        setAutoCancel(true)
                        // The default subtitle is an empty string, so a subtitle line is added
                        // only by callers that pass real text.
                        subTitle.takeIf { !it.isNullOrBlank() }?.let {
                            setSubText(it)
                        }
                    }
            val intent = PushUtils.createIntent(
                    joinedLinks,
                    parsedLinks,
                    info
            )
            // The current time, cut down to an Int, serves as the request code, so each
            // notification gets its own PendingIntent instead of reusing one already there.
            val pendingIntent: PendingIntent? =
                    if (intent != null) {
                        // From API 31 a mutability flag is required, so immutable is used there;
                        // older versions update the extras of any matching intent.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            PendingIntent.getActivity(
                                    AppContextHolder2.getAppContext(),
                                    System.currentTimeMillis().toInt(),
                                    intent,
                                    PendingIntent.FLAG_IMMUTABLE
                            )
                        } else {
                            PendingIntent.getActivity(
                                    AppContextHolder2.getAppContext(),
                                    System.currentTimeMillis().toInt(),
                                    intent,
                                    PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        }
                    } else {
                        null
                    }
            // Without a content intent no builder is returned, so the caller gets null and shows
            // nothing.
            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent)
                return builder
            }
            LogUtils.e(TAG, "createNormalMsgBuilder fail : pendingIntent is null")
            return null
        } catch (e: Exception) {
            // Errors from channel setup, building or intent creation are only logged, and control
            // falls through to the final null.
            LogUtils.e(TAG, "createNormalMsgBuilder:build create fail $e")
        }
        return null
    }
}
