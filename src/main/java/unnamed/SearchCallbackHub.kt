package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.upstream.DataSource
import com.hihonor.awareness.client.serviceInterface.AwarenessRequest
import com.hihonor.awareness.client.serviceInterface.AwarenessSnapshot
import com.hihonor.feed.client.IFeedConfigManager
import com.hihonor.obs.cos.data.model.UploadInfo
import com.hihonor.obs.crossdevice.data.Cmd
import com.hihonor.search.appinstaller.tasksp.TaskSpEntity
import com.hihonor.search.feature.aiso.data.model.UserProfileUriData
import com.hihonor.search.network.annotation.Module
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.hwrecyclerview.card.touchhelper.HnItemTouchUIUtil
import com.networkbench.R
import com.squareup.moshi.Types

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import javax.crypto.KeyGenerator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

import org.brivirel.card.api.CardMessageCallback
import org.brivirel.card.api.ICardClient
import org.brivirel.card.api.IClientInitCallback
import org.brivirel.card.sdk.CardClient

import retrofit2.Invocation

class SearchCallbackHub :
    JavaTypeParameterResolver,
    MarkdownBlockHandler,
    HnItemTouchUIUtil,
    BitmapRecyclePool,
    MediaComponentFactory,
    LegacyMediaComponentFactory,
    CardMessageCallback,
    SampleStreamSource,
    RenderItemFilter,
    TransformStep,
    EncoderFactory,
    LifecycleHook,
    MemoryTrimmer,
    DataSource.Factory,
    SqliteOpenHelperFactory,
    IClientInitCallback,
    IFeedConfigManager,
    Callback {

    companion object {
        @JvmField
        val INSTANCE_1 = SearchCallbackHub()

        @JvmField
        val INSTANCE_2 = SearchCallbackHub()

        @JvmField
        val INSTANCE_3 = SearchCallbackHub()

        @JvmField
        val INSTANCE_4 = SearchCallbackHub()

        @JvmField
        val INSTANCE_5 = SearchCallbackHub()

        @JvmField
        val INSTANCE_6 = SearchCallbackHub()

        @JvmField
        val INSTANCE_7 = SearchCallbackHub()

        @JvmStatic
        fun isSecondaryFlagEnabled(): Boolean = FeatureFlags.secondaryFlag.value

        @JvmStatic
        fun isPrimaryFlagEnabled(): Boolean = FeatureFlags.primaryFlag.value

        /**
         * Whether the system search service runs local search (LocalTagStore's kind 5, logged by
         * the search kit as isSearchServiceEnable).
         */
        @JvmStatic
        fun isAiSearchSwitchOn(): Boolean = LocalTagStore.lazyFlag5.value as Boolean

        /** LocalTagStore's kind 6, logged by the search kit as useOldBrainKit. */
        @JvmStatic
        fun isAiSearchEnabled(): Boolean = LocalTagStore.lazyFlag6.value as Boolean

        /** Reads the [Module] annotation from the retrofit invocation, falling back to the request tag. */
        @JvmStatic
        fun Request.isSseRequest(): Boolean {
            // The Module annotation on the retrofit service method wins; the request tag is used
            // only when the method has none or the request carries no Invocation. Any reflection
            // failure is logged and treated as a non-SSE request.
            val module: Module? = try {
                val invocation = tag(Invocation::class.java)
                if (invocation != null) {
                    invocation.method().getAnnotation(Module::class.java) ?: tag(Module::class.java)
                } else {
                    tag(Module::class.java)
                }
            } catch (e: Throwable) {
                LogUtils.e("BaseUrlInterceptor", e)
                null
            }
            return module != null && module.sse
        }

        @JvmStatic
        fun sendFinishCmd(errorCode: Int?, fromNode: String?, fromNodeName: String?, cmd: Cmd, callback: ReportCallback?) {
            // A null callback or a missing channel or session name means no finish command is sent
            // at all; the missing channel is only logged.
            if (callback != null) {
                val session = callback as MagicLinkSession
                val channel = session.channel
                val sessionName = if (channel == null) {
                    MagicLinkLog.w("SessionImpl", "getPeerSessionName: channel is null")
                    null
                } else {
                    channel.getSessionName()
                }
                if (sessionName != null) {
                    val peerDeviceId = session.getPeerDeviceId()
                    val filePath = cmd.filePath
                    val fileType = CosPathUtils.getFileType(cmd.filePath ?: "")
                    // This sets cosPath on the shared temp secret key object itself, so the change
                    // stays visible to later readers of tempSecretKey.
                    val secretKey = CrossDeviceCosManager.tempSecretKey?.apply { cosPath = fromNode }
                    val finishCmd = cmd.copy(
                        type = "finish",
                        filePath = filePath,
                        errorCode = errorCode,
                        encryptKey = fromNodeName,
                        fileType = fileType,
                        tempSecretKey = secretKey,
                    )
                    CrossDeviceLog.i(
                        "HonorMagicLink",
                        "sendFinishCmd $finishCmd,peerUDID:${AnonymizeUtils.mask(peerDeviceId)}",
                    )
                    // The peer device id is masked in the log line above but passed unmasked to
                    // the send task.
                    HonorMagicLink.submit(SendCmdTask(finishCmd, peerDeviceId, sessionName, callback, 1))
                }
            }
        }

        @JvmStatic
        fun createMypageStatusTable(status: Boolean?): StatusCursor {
            val cursor = StatusCursor()
            cursor.addRow(arrayOf<Any?>(0, "success", if (status != null) CursorValueUtils.toCursorValue(status) else null))
            return cursor
        }

        @JvmStatic
        fun reportSettingOneClickAction(
            reqId: String?,
            actionStatus: String?,
            data: String?,
        ) {
            // The remark is data itself for "query", "errorCode|errorMsg" from the nested stepData
            // JSON for "UIAgent_Task_break", and null otherwise. A parse failure also gives null,
            // which is sent as an empty string.
            val actionRemark = runCatching {
                if (actionStatus == "query") {
                    data
                } else {
                    data?.takeIf { actionStatus == "UIAgent_Task_break" }?.let { taskData ->
                        val type = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
                        @Suppress("UNCHECKED_CAST")
                        val dataMap = MoshiHolder.fromJson(taskData, type) as Map<String, String>?
                        val stepData = (dataMap ?: LinkedHashMap()).getOrDefault("stepData", "")
                        val type2 = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
                        @Suppress("UNCHECKED_CAST")
                        val stepMap = MoshiHolder.fromJson(stepData, type2) as Map<String, Any>? ?: LinkedHashMap()
                        // Missing keys become empty strings, so a stepData without them gives the
                        // remark "|".
                        val errorCode = stepMap.getOrDefault("errorCode", "")
                        val errorMsg = stepMap.getOrDefault("errorMsg", "")
                        "$errorCode|$errorMsg"
                    }
                }
            }.getOrNull()

            val tracker = AnalyticsHolder.tracker
            val params = linkedMapOf<String, String?>()
            params["req_id"] = reqId ?: ""
            params["web_req_id"] = tracker.webReqId
            params["ai_scene"] = "DEVICE_SETTING"
            params["action_status"] = actionStatus ?: ""
            params["action_msg"] = actionRemark ?: ""
            params["action_type"] = "setting_one_click_action"
            params["action_id"] = "2"
            tracker.onEvent("881301010072", params)
        }

        /**
         * This cast throws when the value is not registered, because the lookup then returns null.
         */
        @JvmStatic
        fun fromValue(value: Int): EntryKind = EntryKind.registry.get(value, null) as EntryKind

        @JvmStatic
        fun isSearchTypeEnabled(type: String): Boolean {
            // Unknown search types default to enabled.
            return when (type) {
                "searchContact" -> SearchSwitches.searchContact
                "searchCalendar" -> SearchSwitches.searchCalendar
                "searchFile" -> SearchSwitches.searchFile
                "searchEmail" -> SearchSwitches.searchEmail
                "searchNotePad" -> SearchSwitches.searchNotePad
                "searchSetting" -> SearchSwitches.searchSetting
                "searchMms" -> SearchSwitches.searchMms
                // This case is not a constant, so a type matched by an earlier literal never
                // reaches it.
                FeatureSwitch.extraSearchType -> SearchSwitches.searchExtra
                "searchGallery" -> SearchSwitches.searchGallery
                "searchHnCollect" -> SearchSwitches.searchHnCollect
                "searchAppRecommend" -> SearchSwitches.searchAppRecommend
                "searchAdCard" -> SearchSwitches.searchAdCard
                else -> true
            }
        }
    }

    /** Runs every collected action; the first failure is rethrown with later ones suppressed. */
    suspend fun runAllSuspending(tasks: List<*>, executor: SuspendExecutor) {
        // CollectActionsTask fills actions first; they are then run one by one in list order on
        // the calling coroutine.
        val actions = ArrayList<suspend () -> Unit>()
        executor.execute(CollectActionsTask(tasks, actions, null))
        var error: Throwable? = null
        for (action in actions) {
            try {
                action()
            } catch (e: Throwable) {
                // Every action runs even after one fails. The first error is kept and later ones
                // are attached to it as suppressed, so none are lost.
                val first = error
                if (first == null) {
                    error = e
                } else {
                    first.addSuppressed(e)
                }
            }
        }
        error?.let { throw it }
    }

    fun buildUserProfileMap(list: List<UserProfileUriData>): LinkedHashMap<String, String> {
        val userProfiles = LinkedHashMap<String, String>()
        for (userProfileUriData in list) {
            val value = userProfileUriData.profile
            // Null or blank profiles are skipped before parsing.
            if (value != null && !value.isBlank()) {
                val type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
                val map = MoshiHolder.fromJson(value, type) as Map<*, *>? ?: LinkedHashMap<String, Any>()
                // Each profile JSON is keyed by its first top-level key. Entries with no keys are
                // skipped, and a later entry with the same key replaces an earlier one.
                val key = map.keys.firstOrNull() as String? ?: continue
                userProfiles[key] = value
                LogUtils.longLog("LocalRepo", "UserProfile", "key: $key, value: $value", true)
                LogUtils.i("LocalRepo", "$key ts ${userProfileUriData.timestamp}")
            }
        }
        return userProfiles
    }

    override fun isHandled(item: RenderItem): Boolean = false

    fun onPageChanged(index: Int) {
        LogUtils.i("BaseActivity", "screenType=$index")
    }

    suspend fun processCmd(
        stateMap: ConcurrentHashMap<String, *>,
        bytes: ByteArray?,
        callback: ReportCallback?,
        onFinish: (String, Cmd) -> Unit,
    ) {
        // Every failure, including a null or malformed byte array, is caught here and only logged,
        // so processCmd never throws to its caller.
        runCatching {
            val decoder = Charset.forName(StandardCharsets.UTF_8.name()).newDecoder()
            val json = decoder.decode(bytes?.let { ByteBuffer.wrap(it) }).toString()
            val cmd = runCatching {
                CrossDeviceMoshi.moshi.adapter(Cmd::class.java).fromJson(json)
            }.getOrNull()
            val errorCode = (callback as MagicLinkSession?)?.errorCode
            CrossDeviceLog.i(
                "CmdProcessor",
                "onBytesReceived processCmd:${System.identityHashCode(callback)}, $cmd , errorCode:$errorCode",
            )
            CrossDeviceCallbacks.listener?.onCmdReceived(cmd)
            if (cmd != null) {
                when (cmd.type) {
                    "upload_cancel" -> {
                        val transfer = CrossDeviceCosManager.getTransfer(cmd.sessionId, null)
                        if (transfer != null) {
                            val cosTransfer = transfer as CosObjectTransfer
                            CrossDeviceLog.i("ObjectTransfer", "cancelUpload")
                            cosTransfer.uploadTask?.cancel()
                        }
                        CrossDeviceCosManager.transferTasks.remove(cmd.sessionId)
                        return@runCatching
                    }
                    "upload" -> {
                        processUploadCmd(cmd, callback)
                        return@runCatching
                    }
                    "finish" -> {
                        // A finish whose session is no longer in stateMap is only logged, so a
                        // late reply after the wait was dropped never reaches onFinish.
                        if (stateMap[cmd.sessionId] == null) {
                            CrossDeviceLog.i("CmdProcessor", "processCmd receiveMsg timeout or no match stateMap")
                        } else {
                            onFinish(cmd.sessionId, cmd)
                        }
                        return@runCatching
                    }
                }
            }
            // Only commands whose type matched none of the branches above get here; a null or
            // unparseable command stops without calling onFinish.
            if (cmd == null) {
                return@runCatching
            }
            // Any other command type is answered at once through onFinish with errorCode 2052, so
            // the waiting side is not left hanging.
            onFinish(cmd.sessionId, cmd.copy(errorCode = 2052))
        }.exceptionOrNull()?.let {
            CrossDeviceLog.e("CmdProcessor", "onMessageReceived error:" + it.message)
        }
    }

    @Throws(CryptoException::class)
    suspend fun processUploadCmd(cmd: Cmd, callback: ReportCallback?) {
        val privacyStatus = CrossDeviceCallbacks.switchProvider?.isPrivacyEnabled() ?: false
        val yoyoAisoSwitchStatus = CrossDeviceCallbacks.switchProvider?.isYoyoAisoSwitchOn() ?: false
        val cdAisoSwitchStatus = CrossDeviceCallbacks.switchProvider?.isCdAisoSwitchOn() ?: false
        val asSwitchStatus = CrossDeviceCallbacks.switchProvider?.isAsSwitchOn() ?: false
        val authorizedAppStatus = CrossDeviceCallbacks.switchProvider?.isAuthorizedAppOn() ?: false
        CrossDeviceLog.i(
            "CmdProcessor",
            "privacyStatus:$privacyStatus,yoyoAISOSwitchStatus:$yoyoAisoSwitchStatus,cdAISOSwitchStatus:$cdAisoSwitchStatus" +
                ",asSwitchStatus$asSwitchStatus,authorizedAppStatus:$authorizedAppStatus",
        )
        // The switches are checked in a fixed order and only the first one that is off is
        // reported, each with its own finish code: privacy 2049 or 2050, then 2057, 2064, 2065 and
        // 2067.
        if (!privacyStatus) {
            // The privacy code depends on which process is running, 2049 in the crossdevice
            // process and 2050 elsewhere, and the rejection message follows the same choice.
            val code = if (ProcessUtils.getProcessName() == "com.hihonor.search.crossdevice") 2049 else 2050
            sendFinishCmd(code, null, null, cmd, callback)
            val error = if (code == 2049) CrossDeviceError.PRIVACY_NOT_ENABLE else CrossDeviceError.YOYO_AI_ENABLE
            CrossDeviceCallbacks.listener?.onCmdRejected(cmd, error.message)
        } else if (!yoyoAisoSwitchStatus) {
            sendFinishCmd(2057, null, null, cmd, callback)
            CrossDeviceCallbacks.listener?.onCmdRejected(cmd, "Unknown exception")
        } else if (!cdAisoSwitchStatus) {
            sendFinishCmd(2064, null, null, cmd, callback)
            CrossDeviceCallbacks.listener?.onCmdRejected(cmd, "Cross device AI search switch turned off")
        } else if (!asSwitchStatus) {
            sendFinishCmd(2065, null, null, cmd, callback)
            CrossDeviceCallbacks.listener?.onCmdRejected(cmd, "pc upgraded service switch turned off")
        } else if (!authorizedAppStatus) {
            sendFinishCmd(2067, null, null, cmd, callback)
            CrossDeviceCallbacks.listener?.onCmdRejected(cmd, "authorized application switch turned off")
        } else {
            CoroutineLauncher.launch(AppScope.scope, CrossDeviceBackgroundTask(2, null))
            // Without COS auth info there is no path prefix to upload under, so the peer gets
            // finish code 1537 and nothing is uploaded.
            if (CrossDeviceCosManager.cosAuthInfo == null) {
                sendFinishCmd(1537, null, null, cmd, callback)
                return
            }
            val cosPathPrefix = CrossDeviceCosManager.cosAuthInfo?.cosPathPrefix ?: ""
            val sessionId = cmd.sessionId
            // Example: prefix "p" and session "s1" on a day formatted as 20240101 give
            // "p/phone/20240101/s1". The date uses the local calendar day.
            val cosPath = cosPathPrefix + "/phone/" +
                SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date()) + "/" + sessionId
            // A fresh 256-bit AES key is made for every upload and sent Base64 encoded; when
            // encryption is off the key is null.
            val aesKey = if (CrossDeviceCosManager.encryptEnabled) {
                val key: Key = try {
                    val generator = KeyGenerator.getInstance("AES")
                    generator.init(256)
                    generator.generateKey()
                } catch (e: NoSuchAlgorithmException) {
                    throw CryptoException("key generator error", e)
                }
                Base64.getEncoder().encodeToString(key.encoded)
            } else {
                null
            }
            val info = UploadInfo(cosPath, cmd.filePath ?: "", aesKey)
            val transfer = CrossDeviceCosManager.getTransfer(cmd.sessionId, null)
            // The upload only runs when a transfer is already registered for this session;
            // otherwise the peer gets finish code 1537.
            if (transfer != null) {
                val uploadFlow = flow(CosUploadFlowBlock(transfer as CosObjectTransfer, info, null))
                    .flowOn(Dispatchers.IO)
                uploadFlow.collect(UploadResultCollector(cmd, this, cosPath, aesKey, callback))
                return
            }
            sendFinishCmd(1537, null, null, cmd, callback)
        }
    }

    fun removeTriggeredBySearchTask(pkgName: String) {
        // spType is fixed to HONOR, so only the honor keys are read and written here.
        val spType = DownloadSpType.HONOR
        val json = when (spType) {
            DownloadSpType.HONOR ->
                SpUtils.getString(AppContextHolder2.getAppContext(), "app_sp_file", "key_search_download_app_info_honor", "")
            DownloadSpType.DEFAULT ->
                SpUtils.getString(AppContextHolder2.getAppContext(), "app_sp_file", "search_download_app_info", "")
        }
        if (!json.isBlank()) {
            try {
                val type = Types.newParameterizedType(List::class.java, TaskSpEntity::class.java)
                @Suppress("UNCHECKED_CAST")
                val list = MoshiHolder.fromJson(json, type) as MutableList<TaskSpEntity>? ?: ArrayList()
                // The preference is rewritten only when something was actually removed. Malformed
                // JSON is logged and leaves the stored value untouched.
                if (list.removeAll(PackageNameFilter(pkgName, 3))) {
                    val newJson = MoshiHolder.moshi.adapter<List<TaskSpEntity>>(type).toJson(list) ?: ""
                    when (spType) {
                        DownloadSpType.HONOR ->
                            SpUtils.putString(AppContextHolder2.getAppContext(), "app_sp_file", "key_search_download_app_info_honor", newJson)
                        DownloadSpType.DEFAULT ->
                            SpUtils.putString(AppContextHolder2.getAppContext(), "app_sp_file", "search_download_app_info", newJson)
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("removeTriggeredBySearchTask $spType", e)
            }
        }
    }

    fun removeWaitRecoveryTask(pkgName: String) {
        val spType = DownloadSpType.HONOR
        val json = when (spType) {
            DownloadSpType.HONOR ->
                SpUtils.getString(AppContextHolder2.getAppContext(), "app_sp_file", "key_stop_download_app_info_honor", "")
            DownloadSpType.DEFAULT ->
                SpUtils.getString(AppContextHolder2.getAppContext(), "app_sp_file", "stop_download_app_info", "")
        }
        if (!json.isBlank()) {
            try {
                val type = Types.newParameterizedType(List::class.java, TaskSpEntity::class.java)
                @Suppress("UNCHECKED_CAST")
                val list = MoshiHolder.fromJson(json, type) as MutableList<TaskSpEntity>? ?: ArrayList()
                // Filter kind 2 picks the waiting-for-recovery entries of this package.
                if (list.removeAll(PackageNameFilter(pkgName, 2))) {
                    val newJson = MoshiHolder.moshi.adapter<List<TaskSpEntity>>(type).toJson(list) ?: ""
                    when (spType) {
                        DownloadSpType.HONOR ->
                            SpUtils.putString(AppContextHolder2.getAppContext(), "app_sp_file", "key_stop_download_app_info_honor", newJson)
                        DownloadSpType.DEFAULT ->
                            SpUtils.putString(AppContextHolder2.getAppContext(), "app_sp_file", "stop_download_app_info", newJson)
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("removeWaitRecoveryTask $spType", e)
            }
        }
    }

    fun removeWaitWifiTask(pkgName: String) {
        val spType = DownloadSpType.HONOR
        val json = when (spType) {
            DownloadSpType.HONOR ->
                SpUtils.getString(AppContextHolder2.getAppContext(), "app_sp_file", "key_wait_wlan_app_info_honor", "")
            DownloadSpType.DEFAULT ->
                SpUtils.getString(AppContextHolder2.getAppContext(), "app_sp_file", "WAIT_WLAN_APP_INFO", "")
        }
        if (!json.isBlank()) {
            try {
                val type = Types.newParameterizedType(List::class.java, TaskSpEntity::class.java)
                @Suppress("UNCHECKED_CAST")
                val list = MoshiHolder.fromJson(json, type) as MutableList<TaskSpEntity>? ?: ArrayList()
                // Filter kind 4 picks the waiting-for-WLAN entries of this package.
                if (list.removeAll(PackageNameFilter(pkgName, 4))) {
                    val newJson = MoshiHolder.moshi.adapter<List<TaskSpEntity>>(type).toJson(list) ?: ""
                    when (spType) {
                        DownloadSpType.HONOR ->
                            SpUtils.putString(AppContextHolder2.getAppContext(), "app_sp_file", "key_wait_wlan_app_info_honor", newJson)
                        DownloadSpType.DEFAULT ->
                            SpUtils.putString(AppContextHolder2.getAppContext(), "app_sp_file", "WAIT_WLAN_APP_INFO", newJson)
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("removeWaitWifiTask $spType", e)
            }
        }
    }

    suspend fun snapshotQuery(list: List<*>, reqId: String?, sessionId: String?): List<*>? {
        return try {
            // The coroutine resumes only through SnapshotResultCallback. Any exception, including
            // cancellation, is turned into a null result.
            suspendCancellableCoroutine<List<*>?> { continuation ->
                val bundle = Bundle()
                bundle.putString("sessionId", sessionId)
                bundle.putString("UIAgentIntent", "setting_one_click_action")
                val queryDag = MoshiHolder.moshi.adapter(List::class.java).toJson(list)
                bundle.putString("QueryDag", queryDag ?: "")
                LogUtils.i("UIAgentHelper", "req:$bundle")
                val snapshot = AwarenessSnapshot()
                snapshot.a = "searchUiAgentSnapshot"
                snapshot.b = "UiAgentSlotsSnapshot"
                snapshot.c = bundle
                val request: AwarenessRequest = SampleFormatHolder
                    .createSnapshotRequest(snapshot, SnapshotResultCallback(continuation, reqId, sessionId))
                    .build(AppContextHolder2.getContext())
                LogUtils.i(
                    "UIAgentHelper",
                    "snapshotQuery request:" + AwarenessClientFactory.getInstance(AppContextHolder2.getContext()).submit(request),
                )
            }
        } catch (e: Throwable) {
            LogUtils.e(e)
            null
        }
    }

    suspend fun checkWithTimeout(query: String): Boolean {
        return try {
            // The check gets 500 ms. A timeout or any other error returns false.
            withTimeout<Boolean>(500L, TimedCheckBlock(query, null))
        } catch (e: Throwable) {
            LogUtils.e(e)
            false
        }
    }

    override fun recycleBitmap(bitmap: Bitmap) = bitmap.recycle()

    override fun maybeThrowError() = Unit

    override fun onItemStateChanged(item: RenderItem, isActive: Boolean) = Unit

    override fun clearView(view: View) {
        // The elevation saved in onDraw is restored, and the tag is cleared so the next drag saves
        // a fresh value.
        val value = view.getTag(R.id.item_touch_helper_previous_elevation)
        if (value is Float) {
            ViewCompatCache.setElevation(view, value)
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null)
        view.translationX = 0f
        view.translationY = 0f
    }

    override fun skipData(item: Long): Int = 0

    override fun createBitmap(w: Int, h: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(w, h, config)

    override fun setSizeMultiplier(multiplier: Float) = Unit

    override fun createBitmapFallback(w: Int, h: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(w, h, config)

    override fun getAdCode(): String {
        return FeedsDataSource.locInfoText
    }

    override fun getEnableBlur(): Boolean {
        val enableBlur = BlurUtil2.isBlurEnabled()
        LogUtils.i("HiFeedClientHelper", "get enableBlur: $enableBlur")
        return enableBlur
    }

    override fun getMaxSize(): Long = 0L

    override fun getOpenPersonalizedAD(): Boolean {
        val personalAdSwitch = AppSettingsHolder.instance.isPersonalAdEnabled()
        LogUtils.i("HiFeedClientHelper", "isPersonalAdSwitchOpened: $personalAdSwitch")
        return personalAdSwitch
    }

    override fun getPersonalizeServiceStatus(): Boolean {
        RetrofitHolder.getInstance()
        val recommendLike = FeatureGate.isRecommendLike()
        LogUtils.i("HiFeedClientHelper", "isRecommendLike: $recommendLike")
        return recommendLike
    }

    override fun getUserExperienceStatus(): Boolean {
        val value = FeatureSwitch.getBooleanPref("improvementplan", true)
        LogUtils.i("HiFeedClientHelper", "getImprovementPlanStatus: $value")
        return value
    }

    override fun getVideoAutoPlayState(): Boolean {
        val value = FeatureSwitch.getBooleanPref("key_wlan_auto_play", true)
        LogUtils.i("HiFeedClientHelper", "getVideoAutoPlayState: $value")
        return value
    }

    override fun getVideoTrafficState(): Boolean {
        val value = FeatureSwitch.getBooleanPref("key_traffic_reminder", true)
        LogUtils.i("HiFeedClientHelper", "getVideoTrafficState: $value")
        return value
    }

    override fun writeRowEnd(ee: MarkdownNode, fr: MarkdownVisitor) {
        if (ee.next != null) {
            fr.ensureNewLine()
            fr.builder.append('\n')
        }
    }

    override fun createEncoder(): Encoder = DefaultEncoder(false)

    override fun isReady(): Boolean = true

    /** Always reports end of stream. */
    override fun readData(holder: SampleFormatHolder, buffer: SampleBuffer, flags: Int): Int {
        // Flag 4 marks end of stream; returning -4 reports that a buffer was read.
        buffer.setFlags(4)
        return -4
    }

    override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameterRef): TypeParameterInfo? = null

    override fun create(config: SqliteOpenConfig): SqliteOpenHelper {
        return FrameworkSqliteHelper(
            config.context,
            config.name,
            config.callback,
            config.useNoBackupDirectory,
            config.allowDataLossOnRecovery,
        )
    }

    override fun trimMemory(level: Int) = Unit

    override fun writeRecordStart(ee: MarkdownNode, fr: MarkdownVisitor) {
        fr.ensureNewLine()
    }

    override fun transform(value: TransformValue, context: TransformContext): TransformValue = value

    override fun onDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        view: View,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        // The elevation is raised only once per drag, while the tag is unset, so later frames do
        // not save the raised value as the original.
        if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            val originalElevation = ViewCompatCache.getElevation(view)
            val childCount = recyclerView.childCount
            var maxDragScale = 0f
            for (i in 0 until childCount) {
                val child = recyclerView.getChildAt(i)
                if (child !== view) {
                    val childElevation = ViewCompatCache.getElevation(child)
                    if (childElevation > maxDragScale) {
                        maxDragScale = childElevation
                    }
                }
            }
            // Example: neighbours at elevations 2 and 5 lift the dragged view to 6, keeping it
            // above every other child.
            ViewCompatCache.setElevation(view, maxDragScale + 1f)
            view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation)
        }
        view.translationX = dX
        view.translationY = dY
    }

    override fun onDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        view: View,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) = Unit

    override fun onFailure(call: Call, e: IOException) {
        LogUtils.e("agEvent", "onFailure", e)
    }

    override fun onInitFail() {
        // Failures add up across attempts; onInitSuccess resets the count to 0.
        CardClientState.initFailCount++
        CardClientState.initialized = false
        CardClientState.initializing = false
        LogUtils.e("HCCM", "onInitFail:${System.currentTimeMillis() - CardClientState.initStartTime}.")
    }

    override fun onInitSuccess(client: ICardClient) {
        CardClientState.initFailCount = 0
        CardClientState.initialized = true
        LogUtils.i("HCCM", "onInitSuccess:${System.currentTimeMillis() - CardClientState.initStartTime}.")
        val handler = EngineStatusHandler(3)
        // A failure to register the engine listener is logged and does not undo the successful
        // init.
        runCatching {
            CardClient.setEngineStatusListener(EngineStatusListenerAdapter(handler, 19))
        }.exceptionOrNull()?.let {
            LogUtils.e("HCCM", "setEngineStatusListener failed.", it)
        }
    }

    override fun onMessage(code: Int, message: String?) = Unit

    /**
     * The body is never read; the response is only closed so the connection is released.
     */
    override fun onResponse(call: Call, response: Response) {
        try {
            response.close()
        } catch (e: Exception) {
            LogUtils.e("agEvent", "Response close fail", e)
        }
    }

    override fun onSelected(view: View?) = Unit

    override fun onCleared() = Unit

    fun removeAllTasks(pkgName: String) {
        removeTriggeredBySearchTask(pkgName)
        removeWaitWifiTask(pkgName)
        removeWaitRecoveryTask(pkgName)
    }

    fun createTrackSelections(definitions: Array<TrackDefinition?>): Array<TrackSelection?> {
        val checkpoints = AdaptiveSelection.buildCheckpoints(definitions)
        val selections = arrayOfNulls<TrackSelection>(definitions.size)
        for (i in definitions.indices) {
            val definition = definitions[i]
            if (definition != null) {
                val tracks = definition.tracks
                if (tracks.size != 0) {
                    val group = definition.group
                    val selection: BaseSelection
                    // A single track gets a fixed selection. Definitions that are null or have no
                    // tracks leave a null slot at their index.
                    if (tracks.size == 1) {
                        selection = FixedSelection(tracks[0], group, definition.type)
                    } else {
                        val checkpointBuilder = checkpoints.get(i) as CheckpointListBuilder
                        selection = AdaptiveSelection(group, tracks)
                        // always false with the fixed durations
                        if (25000L < 10000) {
                            PlayerLog.w(
                                "AdaptiveTrackSelection",
                                "Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs",
                            )
                        }
                        // The copy is built and then discarded; only the selection is stored.
                        CheckpointListBuilder.copyOf(checkpointBuilder)
                    }
                    selections[i] = selection
                }
            }
        }
        return selections
    }

    fun createTrackSelections(definitions: Array<LegacyTrackDefinition?>): Array<LegacyTrackSelection?> {
        val checkpoints = LegacyAdaptiveSelection.buildCheckpoints(definitions)
        val selections = arrayOfNulls<LegacyTrackSelection>(definitions.size)
        for (i in definitions.indices) {
            val definition = definitions[i]
            if (definition != null) {
                val tracks = definition.tracks
                if (tracks.size != 0) {
                    val group = definition.group
                    val selection: LegacyBaseSelection
                    if (tracks.size == 1) {
                        // A single track gets a fixed selection. Null or empty definitions leave a
                        // null slot.
                        selection = LegacyFixedSelection(tracks[0], group, definition.type)
                    } else {
                        val checkpointBuilder = checkpoints.get(i) as CheckpointListBuilder
                        selection = LegacyAdaptiveSelection(group, tracks)
                        // always false with the fixed durations
                        if (25000L < 10000) {
                            LegacyPlayerLog.w(
                                "AdaptiveTrackSelection",
                                "Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs",
                            )
                        }
                        CheckpointListBuilder.copyOf(checkpointBuilder)
                    }
                    selections[i] = selection
                }
            }
        }
        return selections
    }

    fun getConfigStore(context: Context): AppConfigStore {
        // Double-checked creation: the second check under the lock stops two threads from each
        // creating a store.
        AppConfigStore.instance?.let { return it }
        synchronized(this) {
            AppConfigStore.instance?.let { return it }
            val created = AppConfigStore(context)
            AppConfigStore.instance = created
            return created
        }
    }

    /**
     * Mode 7 maps to 6; every other mode, including unknown ones, maps to 3.
     */
    fun mapMode(mode: Int): Int = if (mode == 7) 6 else 3
}
