/*
 * Reads two feature flags and an entry kind, runs collected suspend actions, routes incoming
 * cross-device command bytes, gates and starts uploads, prunes a package from stored download-task
 * lists, bounds a check by time, builds track selections, keeps one config store and answers three
 * hooks with no-ops. processCmd decodes UTF-8 bytes into a Cmd and routes it by type: "upload"
 * goes through processUploadCmd, which checks five switches in a fixed order before building a
 * dated upload path and an optional AES key. removeAllTasks runs the three remove*Task methods,
 * each of which reads a JSON list from the "app_sp_file" preferences and writes it back only when
 * an entry for the package was dropped.
 */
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
/*
 * Members of SearchCallbackHub.kt, unchanged (SearchCallbackHub is a blob: one class whose
 * companion and body join decompiled library internals with app code). This file is kept out of
 * the build (build-excludes.txt); the members keep their place in the holder below.
 * - No file in the tree calls these by name, and each body is a decompiled library internal that
 *   names classes no file holds, so it needs more than a few changed lines to compile: createTrackSelections (two
 *   copies of ExoPlayer's AdaptiveTrackSelection.Factory.createTrackSelections: AdaptiveSelection,
 *   FixedSelection, CheckpointListBuilder, PlayerLog and their Legacy* twins name nothing); their
 *   two supertypes, MediaComponentFactory and LegacyMediaComponentFactory (no file holds them),
 *   moved with them.
 * - App code that no file calls by these names and whose bodies read what no class in the tree
 *   holds: isSecondaryFlagEnabled/isPrimaryFlagEnabled (FeatureFlags), fromValue (EntryKind; AiFileDownState has its own),
 *   processCmd and
 *   processUploadCmd (the cross-device command handler: CrossDeviceMoshi, CrossDeviceCallbacks,
 *   CrossDeviceCosManager, CosObjectTransfer, CosUploadFlowBlock, UploadResultCollector,
 *   CrossDeviceBackgroundTask, CryptoException, CrossDeviceError, MagicLinkSession; Cmd has no
 *   errorCode/encryptKey/fileType fields), removeTriggeredBySearchTask, removeWaitRecoveryTask,
 *   removeWaitWifiTask and removeAllTasks (DownloadSpType, PackageNameFilter), checkWithTimeout
 *   (TimedCheckBlock), getConfigStore (AppConfigStore).
 * - runAllSuspending: a decompiled copy of AndroidX DataStore's
 *   DataMigrationInitializer.runMigrations (collect the migrations' clean-ups, run each, rethrow the
 *   first failure with the later ones suppressed); its executor type is an obfuscated ads-SDK class
 *   (ads_mobile_sdk.ae3) and CollectActionsTask names nothing. Its only callers, ListEmitter and
 *   SuspendedInvokeContinuation, are further copies of the same library code that call it in
 *   another (static, three- and four-argument) form, so none reaches this member.
 * - Four supertypes that no file holds or names elsewhere (RenderItemFilter, TransformStep, LifecycleHook,
 *   MemoryTrimmer), moved with the members that override only them and that no file calls: isHandled
 *   and onItemStateChanged (RenderItem), transform (TransformValue, TransformContext).
 */
abstract class SearchCallbackHubLibraryCopies :
    MediaComponentFactory,
    LegacyMediaComponentFactory,
    RenderItemFilter,
    TransformStep,
    LifecycleHook,
    MemoryTrimmer {
    companion object {
        @JvmStatic
        fun isSecondaryFlagEnabled(): Boolean = FeatureFlags.secondaryFlag.value

        @JvmStatic
        fun isPrimaryFlagEnabled(): Boolean = FeatureFlags.primaryFlag.value

        /**
         * The registry lookup passes null as its fallback and casts the result to non-null
         * EntryKind, so any lookup that yields null ends in an exception at the cast instead of
         * returning null.
         */
        @JvmStatic
        fun fromValue(value: Int): EntryKind = EntryKind.registry.get(value, null) as EntryKind
    }

    /** Runs every collected action; the first failure is rethrown with later ones suppressed. */
    suspend fun runAllSuspending(tasks: List<*>, executor: SuspendExecutor) {
        val actions = ArrayList<suspend () -> Unit>()
        // The loop below sees only what the executed CollectActionsTask put into actions, so the
        // task must have run by the time execute returns.
        executor.execute(CollectActionsTask(tasks, actions, null))
        var error: Throwable? = null
        // Every action runs even after an earlier one throws; the first throwable is kept and
        // later ones are attached to it as suppressed. Example: A throws X, B succeeds, C throws
        // Y, so X is thrown with Y suppressed.
        for (action in actions) {
            try {
                action()
            } catch (e: Throwable) {
                val first = error
                if (first == null) {
                    error = e
                } else {
                    first.addSuppressed(e)
                }
            }
        }
        // With no actions, or none failing, nothing is thrown.
        error?.let { throw it }
    }

    suspend fun processCmd(
        stateMap: ConcurrentHashMap<String, *>,
        bytes: ByteArray?,
        callback: ReportCallback?,
        onFinish: (String, Cmd) -> Unit,
    ) {
        // Any exception in the body, such as a decode failure or a failed cast of callback, is
        // logged at the end instead of reaching the caller.
        runCatching {
            val decoder = Charset.forName(StandardCharsets.UTF_8.name()).newDecoder()
            // The decoder reports malformed input, and a null bytes hands null to decode; either
            // one throws and ends the body.
            val json = decoder.decode(bytes?.let { ByteBuffer.wrap(it) }).toString()
            // Bad JSON yields a null cmd rather than ending the body, so the listener below is
            // still told, with null.
            val cmd = runCatching {
                CrossDeviceMoshi.moshi.adapter(Cmd::class.java).fromJson(json)
            }.getOrNull()
            // A null callback gives a null errorCode; a non-null callback of another type fails
            // the cast and ends the body.
            val errorCode = (callback as MagicLinkSession?)?.errorCode
            CrossDeviceLog.i(
                "CmdProcessor",
                "onBytesReceived processCmd:${System.identityHashCode(callback)}, $cmd , errorCode:$errorCode",
            )
            // The listener hears every decoded result, null included, before any routing.
            CrossDeviceCallbacks.listener?.onCmdReceived(cmd)
            if (cmd != null) {
                when (cmd.type) {
                    "upload_cancel" -> {
                        // The session's transfer has its upload task cancelled if one exists, and
                        // the session always leaves transferTasks.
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
                        // A finish is forwarded only while stateMap still holds the session;
                        // otherwise it is only logged, for example when it arrives after the wait
                        // for it ended.
                        if (stateMap[cmd.sessionId] == null) {
                            CrossDeviceLog.i("CmdProcessor", "processCmd receiveMsg timeout or no match stateMap")
                        } else {
                            onFinish(cmd.sessionId, cmd)
                        }
                        return@runCatching
                    }
                }
            }
            if (cmd == null) {
                return@runCatching
            }
            // A cmd of any other type is finished with a copy carrying errorCode 2052. Example:
            // type "ping" calls onFinish(sessionId, copy with errorCode 2052).
            onFinish(cmd.sessionId, cmd.copy(errorCode = 2052))
        }.exceptionOrNull()?.let {
            CrossDeviceLog.e("CmdProcessor", "onMessageReceived error:" + it.message)
        }
    }

    @Throws(CryptoException::class)
    suspend fun processUploadCmd(cmd: Cmd, callback: ReportCallback?) {
        // Each switch counts as off when there is no switchProvider, so with no provider the
        // privacy check below rejects the command.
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
        // Only the first switch found off decides the code, in this order: privacy 2049 or 2050,
        // then 2057, 2064, 2065, 2067. Example: privacy and the second switch on, the third and
        // fourth off, gives 2064.
        if (!privacyStatus) {
            // The code depends on whether the current process name equals the given string, and
            // the reported error is picked from that same code.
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
            // The background task is launched before the auth check, so it starts even when the
            // upload then stops with 1537.
            CoroutineLauncher.launch(AppScope.scope, CrossDeviceBackgroundTask(2, null))
            if (CrossDeviceCosManager.cosAuthInfo == null) {
                sendFinishCmd(1537, null, null, cmd, callback)
                return
            }
            val cosPathPrefix = CrossDeviceCosManager.cosAuthInfo?.cosPathPrefix ?: ""
            val sessionId = cmd.sessionId
            // The path is the prefix, "/phone/", the current day as yyyyMMdd in the default
            // locale, "/", and the session id. Example: prefix "a" and session "s1" give
            // "a/phone/" followed by eight date digits and "/s1"; with no prefix the path starts
            // with "/phone/".
            val cosPath = cosPathPrefix + "/phone/" +
                SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date()) + "/" + sessionId
            // A 256-bit key is 32 bytes, which Base64 encodes as 44 characters ending in one "=";
            // with encryption off the key stays null.
            val aesKey = if (CrossDeviceCosManager.encryptEnabled) {
                val key: Key = try {
                    val generator = KeyGenerator.getInstance("AES")
                    generator.init(256)
                    generator.generateKey()
                } catch (e: NoSuchAlgorithmException) {
                    // A missing AES algorithm surfaces as CryptoException, which @Throws declares
                    // for Java callers.
                    throw CryptoException("key generator error", e)
                }
                Base64.getEncoder().encodeToString(key.encoded)
            } else {
                null
            }
            val info = UploadInfo(cosPath, cmd.filePath ?: "", aesKey)
            val transfer = CrossDeviceCosManager.getTransfer(cmd.sessionId, null)
            if (transfer != null) {
                // The upload flow runs on the IO dispatcher; collect suspends until the flow
                // completes, and UploadResultCollector gets each result together with the path and
                // key.
                val uploadFlow = flow(CosUploadFlowBlock(transfer as CosObjectTransfer, info, null))
                    .flowOn(Dispatchers.IO)
                uploadFlow.collect(UploadResultCollector(cmd, this, cosPath, aesKey, callback))
                return
            }
            // A missing transfer finishes with 1537, as a missing auth info does above.
            sendFinishCmd(1537, null, null, cmd, callback)
        }
    }

    fun removeTriggeredBySearchTask(pkgName: String) {
        // spType is fixed to HONOR, so only the HONOR keys are read and written here.
        val spType = DownloadSpType.HONOR
        val json = when (spType) {
            DownloadSpType.HONOR ->
                SpUtils.getString(AppContextHolder2.getAppContext(), "app_sp_file", "key_search_download_app_info_honor", "")
            DownloadSpType.DEFAULT ->
                SpUtils.getString(AppContextHolder2.getAppContext(), "app_sp_file", "search_download_app_info", "")
        }
        // A blank stored string leaves the preferences untouched.
        if (!json.isBlank()) {
            try {
                val type = Types.newParameterizedType(List::class.java, TaskSpEntity::class.java)
                @Suppress("UNCHECKED_CAST")
                val list = MoshiHolder.fromJson(json, type) as MutableList<TaskSpEntity>? ?: ArrayList()
                // The list is written back only when the filter removed at least one entry.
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
                // A parse or cast error is only logged and the stored string stays as it was.
                LogUtils.e("removeTriggeredBySearchTask $spType", e)
            }
        }
    }

    /**
     * Same steps as removeTriggeredBySearchTask, on the stop-download keys with filter kind 2.
     */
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

    /**
     * Same steps again, on the wait-WLAN keys with filter kind 4.
     */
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

    suspend fun checkWithTimeout(query: String): Boolean {
        return try {
            // The check gets 500 ms; a timeout or any other throwable is logged and gives false.
            // Example: a block needing 600 ms returns false.
            withTimeout<Boolean>(500L, TimedCheckBlock(query, null))
        } catch (e: Throwable) {
            LogUtils.e(e)
            false
        }
    }

    /**
     * Runs the three list prunes in this order; each catches its own parse errors, so a bad list
     * in one does not stop the others.
     */
    fun removeAllTasks(pkgName: String) {
        removeTriggeredBySearchTask(pkgName)
        removeWaitWifiTask(pkgName)
        removeWaitRecoveryTask(pkgName)
    }

    /**
     * The result has one slot per definition; a null definition or one with no tracks leaves its
     * slot null, one track gives a fixed selection, several give an adaptive one. Example: [null,
     * 1 track, 3 tracks] gives [null, fixed, adaptive].
     */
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
                        CheckpointListBuilder.copyOf(checkpointBuilder)
                    }
                    selections[i] = selection
                }
            }
        }
        return selections
    }

    /**
     * Same steps as the method above, on the Legacy types.
     */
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
        // The first check skips the lock once a store exists; the second check, made while holding
        // this object's lock, keeps two callers that both missed from each making a store.
        AppConfigStore.instance?.let { return it }
        synchronized(this) {
            AppConfigStore.instance?.let { return it }
            val created = AppConfigStore(context)
            AppConfigStore.instance = created
            return created
        }
    }

    /**
     * No item is ever handled here.
     */
    override fun isHandled(item: RenderItem): Boolean = false

    /**
     * State changes of an item are ignored.
     */
    override fun onItemStateChanged(item: RenderItem, isActive: Boolean) = Unit

    /**
     * The value is returned unchanged, whatever the context.
     */
    override fun transform(value: TransformValue, context: TransformContext): TransformValue = value
}
