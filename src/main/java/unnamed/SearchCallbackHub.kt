/*
 * Gathers many unrelated callback and factory interfaces into one stateless class, so one object
 * can be handed to image loading, media playback, markdown rendering, list drag, HTTP, SQLite,
 * card-client and feed-config code alike. Most overrides either do nothing or pass straight to a
 * platform or library call, such as a bitmap pool that keeps no bitmaps and a sample stream that
 * only ever ends. The companion holds ready-made instances and static helpers for switches,
 * request inspection, cross-device finish commands, cursors and analytics. Shared state lives
 * outside the class: CardClientHolder's init flags and the temp key object in CosTransferHelper
 * are written here. Drag drawing relies on onDraw storing the old elevation in a view tag before
 * clearView restores it.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.FormatHolder
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.google.android.exoplayer2.source.SampleStream
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.hihonor.awareness.client.serviceInterface.AwarenessRequest
import com.hihonor.awareness.client.serviceInterface.AwarenessSnapshot
import com.hihonor.feed.client.IFeedConfigManager
import com.hihonor.obs.cos.data.model.UploadInfo
import com.hihonor.obs.crossdevice.data.Cmd
import com.hihonor.search.appinstaller.tasksp.TaskSpEntity
import com.hihonor.search.feature.aiso.data.model.UserProfileUriData
import com.hihonor.search.network.annotation.Module
import com.hihonor.search.utils.LogUtils
import com.hihonor.searchservice.common.util.HashUtil
import com.hihonor.uikit.hwrecyclerview.card.touchhelper.HnItemTouchUIUtil
import com.networkbench.R
import com.squareup.moshi.Types

import io.noties.markwon.MarkwonVisitor

import java.io.File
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

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter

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
import org.commonmark.node.Node

import retrofit2.Invocation

/**
 * Holds no instance fields, so every instance acts the same and behaviour depends only on which
 * interface a caller uses.
 */
class SearchCallbackHub :
    TypeParameterResolver,
    MarkwonVisitor.BlockHandler,
    HnItemTouchUIUtil,
    BitmapPool,
    CardMessageCallback,
    SampleStream,
    DataSource.Factory,
    SupportSQLiteOpenHelper.Factory,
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
            // The retrofit method's annotation wins; if the invocation is present but its method
            // lacks Module, or no invocation tag exists, the Module tag on the request is used
            // instead.
            val module: Module? = try {
                val invocation = tag(Invocation::class.java)
                if (invocation != null) {
                    invocation.method().getAnnotation(Module::class.java) ?: tag(Module::class.java)
                } else {
                    tag(Module::class.java)
                }
            } catch (e: Throwable) {
                // Any throwable while reading tags or annotations is logged and treated as no
                // module, which makes the request non-SSE.
                LogUtils.e("BaseUrlInterceptor", e)
                null
            }
            return module != null && module.sse
        }

        /**
         * Does nothing unless callback is non-null and a peer session name can be read; callback
         * must be a SessionImpl for the cast to succeed.
         */
        @JvmStatic
        fun sendFinishCmd(errorCode: Int?, fromNode: String?, fromNodeName: String?, cmd: Cmd, callback: Session3?) {
            if (callback != null) {
                val session = callback as SessionImpl
                val channel = session.channel
                val sessionName = if (channel == null) {
                    LogUtils.w("SessionImpl", "getPeerSessionName: channel is null")
                    null
                } else {
                    channel.getPeerSessionName()
                }
                if (sessionName != null) {
                    val peerDeviceId = session.getPeerDeviceId()
                    val filePath = cmd.filePath
                    // The MD5 of the file at the command's path is taken here, before the finish
                    // command is built.
                    val fileMd5 = HashUtil.getMd5WithByte(File(cmd.filePath ?: ""))
                    // This sets cosPath on the shared temp secret key object itself, so the change
                    // stays visible to later readers of tempKey.
                    val secretKey = CosTransferHelper.tempKey?.apply { cosPath = fromNode }
                    // copy keeps every other field of cmd; aesKey carries fromNodeName and
                    // qCloudCredentials carries the shared key object that now has cosPath set to
                    // fromNode.
                    val finishCmd = cmd.copy(
                        type = "finish",
                        filePath = filePath,
                        statusCode = errorCode,
                        aesKey = fromNodeName,
                        md5 = fileMd5,
                        qCloudCredentials = secretKey,
                    )
                    // Only an anonymized form of the peer device id reaches the log.
                    LogUtils.i(
                        "HonorMagicLink",
                        "sendFinishCmd $finishCmd,peerUDID:${CoroutineLauncher.anonymize(peerDeviceId)}",
                    )
                    HonorMagicLink.submit(MultiActionCallback(finishCmd, peerDeviceId, sessionName, callback, 1))
                }
            }
        }

        @JvmStatic
        fun createMypageStatusTable(status: Boolean?): FailureCursor {
            val cursor = FailureCursor()
            // Builds a single-row cursor; a null status leaves the third cell null instead of
            // converting it.
            cursor.addRow(arrayOf<Any?>(0, "success", if (status != null) CursorValueUtils.toCursorValue(status) else null))
            return cursor
        }

        @JvmStatic
        fun reportSettingOneClickAction(
            reqId: String?,
            actionStatus: String?,
            data: String?,
        ) {
            // Derives action_msg: "query" passes data through unchanged; "UIAgent_Task_break"
            // parses data as a JSON map, parses its stepData string as a second map and joins
            // errorCode and errorMsg with a bar; any other status gives null.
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
                        // Missing keys give empty sides, e.g. "|". A JSON number read into Any
                        // comes back from Moshi as a Double, so {"errorCode":12,"errorMsg":"x"}
                        // yields "12.0|x".
                        val errorCode = stepMap.getOrDefault("errorCode", "")
                        val errorMsg = stepMap.getOrDefault("errorMsg", "")
                        "$errorCode|$errorMsg"
                    }
                }
            }.getOrNull()

            // Any parse exception above has been swallowed by runCatching, so a malformed payload
            // still reports the event with an empty action_msg.
            val tracker = AnalyticsHolder.reporter
            val params = linkedMapOf<String, String?>()
            // Null inputs become empty strings; only web_req_id is passed on as the tracker holds
            // it. linkedMapOf keeps this insertion order.
            params["req_id"] = reqId ?: ""
            params["web_req_id"] = tracker.webReqId
            params["ai_scene"] = "DEVICE_SETTING"
            params["action_status"] = actionStatus ?: ""
            params["action_msg"] = actionRemark ?: ""
            params["action_type"] = "setting_one_click_action"
            params["action_id"] = "2"
            tracker.onEvent("881301010072", params)
        }

        @JvmStatic
        fun getSearchCategory(type: String): Boolean {
            // Branches are tested in order with equals, so an unknown type maps to true and is
            // treated as enabled.
            return when (type) {
                "searchContact" -> SearchSwitches.searchContact
                "searchCalendar" -> SearchSwitches.searchCalendar
                "searchFile" -> SearchSwitches.searchFile
                "searchEmail" -> SearchSwitches.searchEmail
                "searchNotePad" -> SearchSwitches.searchNotePad
                "searchSetting" -> SearchSwitches.searchSetting
                "searchMms" -> SearchSwitches.searchMms
                // This branch key is read from preferences on each call; if it ever equals one of
                // the literals above, the earlier branch is taken.
                SharePrefUtil.storageMode -> SearchSwitches.searchExtra
                "searchGallery" -> SearchSwitches.searchGallery
                "searchHnCollect" -> SearchSwitches.searchHnCollect
                "searchAppRecommend" -> SearchSwitches.searchAppRecommend
                "searchAdCard" -> SearchSwitches.searchAdCard
                else -> true
            }
        }
    }

    /**
     * For each non-blank uriValue, the first key of its JSON object becomes the map key and the
     * whole raw JSON string becomes the value. For example {"age":"30"} maps "age" to that same
     * string.
     */
    fun buildUserProfileMap(list: List<UserProfileUriData>): LinkedHashMap<String, String> {
        val userProfiles = LinkedHashMap<String, String>()
        for (userProfileUriData in list) {
            val value = userProfileUriData.uriValue
            if (value != null && !value.isBlank()) {
                val type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
                val map = MoshiHolder.fromJson(value, type) as Map<*, *>? ?: LinkedHashMap<String, Any>()
                // An empty or unparseable object has no first key, so the entry is skipped. A
                // repeated key overwrites the earlier value but keeps its original position in the
                // LinkedHashMap.
                val key = map.keys.firstOrNull() as String? ?: continue
                userProfiles[key] = value
                LogUtils.longLog("LocalRepo", "UserProfile", "key: $key, value: $value", true)
                LogUtils.i("LocalRepo", "$key ts ${userProfileUriData.timestamp}")
            }
        }
        return userProfiles
    }

    fun onPageChanged(index: Int) {
        LogUtils.i("BaseActivity", "screenType=$index")
    }

    /**
     * Suspends until QueryDagResultHandler resumes the continuation with the snapshot result; the
     * list is sent to the awareness service as JSON under QueryDag.
     */
    suspend fun snapshotQuery(list: List<*>, reqId: String?, sessionId: String?): List<*>? {
        // There is no timeout, so if the handler never resumes, the call waits until the coroutine
        // is cancelled. That cancellation, like any other throwable, ends here and returns null.
        return try {
            suspendCancellableCoroutine<List<*>?> { continuation ->
                val bundle = Bundle()
                bundle.putString("sessionId", sessionId)
                bundle.putString("UIAgentIntent", "setting_one_click_action")
                val queryDag = MoshiHolder.moshi.adapter(List::class.java).toJson(list)
                bundle.putString("QueryDag", queryDag ?: "")
                LogUtils.i("UIAgentHelper", "req:$bundle")
                val snapshot = AwarenessSnapshot()
                snapshot.key = "searchUiAgentSnapshot"
                snapshot.type = "UiAgentSlotsSnapshot"
                snapshot.parameters = bundle
                val request: AwarenessRequest = AwarenessRequestBuilder
                    .forSnapshot(snapshot, QueryDagResultHandler(continuation, reqId, sessionId))
                    .buildAwarenessRequest(AppContextHolder2.getContext())
                LogUtils.i(
                    "UIAgentHelper",
                    "snapshotQuery request:" + AwarenessClient.getInstance(AppContextHolder2.getApplication()).dispatchRequest(request),
                )
            }
        } catch (e: Throwable) {
            LogUtils.e(e)
            null
        }
    }

    /**
     * Works as a pass-through pool: put recycles the bitmap at once, get and getDirty always
     * allocate a new one, and getMaxSize is 0, so nothing is ever kept.
     */
    override fun put(bitmap: Bitmap) = bitmap.recycle()

    override fun maybeThrowError() = Unit

    /**
     * Undoes onDraw: restores the elevation saved in the tag, then clears the tag so the next drag
     * saves a fresh value, and resets the translation.
     */
    override fun clearView(view: View) {
        val value = view.getTag(R.id.item_touch_helper_previous_elevation)
        if (value is Float) {
            ViewCompat.setElevation(view, value)
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null)
        view.translationX = 0f
        view.translationY = 0f
    }

    /**
     * Skips nothing; with readData always ending the stream, there is never data to skip.
     */
    override fun skipData(item: Long): Int = 0

    override fun get(w: Int, h: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(w, h, config)

    override fun setSizeMultiplier(multiplier: Float) = Unit

    override fun getDirty(w: Int, h: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(w, h, config)

    /**
     * Each feed property is read on every access rather than cached, so changes to settings show
     * up on the next read.
     */
    override val adCode: String? get() {
        return HomeFeedsCloudCtrl.locInfoText
    }

    override val enableBlur: Boolean get() {
        val enableBlur = BlurUtil2.isBlurAvailable()
        LogUtils.i("HiFeedClientHelper", "get enableBlur: $enableBlur")
        return enableBlur
    }

    override fun getMaxSize(): Long = 0L

    override val openPersonalizedAD: Boolean get() {
        val personalAdSwitch = SettingStore.INSTANCE.isPersonalAdEnabled()
        LogUtils.i("HiFeedClientHelper", "isPersonalAdSwitchOpened: $personalAdSwitch")
        return personalAdSwitch
    }

    override val personalizeServiceStatus: Boolean get() {
        val recommendLike = FeatureGate.isRecommendPersonalised()
        LogUtils.i("HiFeedClientHelper", "isRecommendLike: $recommendLike")
        return recommendLike
    }

    override val userExperienceStatus: Boolean get() {
        // The preference-backed flags below default to true when the key has never been written.
        val value = SharePrefUtil.getBooleanPref("improvementplan", true)
        LogUtils.i("HiFeedClientHelper", "getImprovementPlanStatus: $value")
        return value
    }

    override val videoAutoPlayState: Boolean get() {
        val value = SharePrefUtil.getBooleanPref("key_wlan_auto_play", true)
        LogUtils.i("HiFeedClientHelper", "getVideoAutoPlayState: $value")
        return value
    }

    override val videoTrafficState: Boolean get() {
        val value = SharePrefUtil.getBooleanPref("key_traffic_reminder", true)
        LogUtils.i("HiFeedClientHelper", "getVideoTrafficState: $value")
        return value
    }

    /**
     * A blank line is added only when a sibling node follows, so the last block in a parent leaves
     * no trailing empty line.
     */
    override fun blockEnd(fr: MarkwonVisitor, ee: Node) {
        if (ee.next != null) {
            fr.ensureNewLine()
            fr.builder().append('\n')
        }
    }

    /**
     * Returns a new FileDataSource on every call, because a data source keeps state for the
     * resource it has open.
     */
    override fun createDataSource(): DataSource = FileDataSource()

    /**
     * Always ready, so the player reads at once and receives end of stream.
     */
    override fun isReady(): Boolean = true

    /** Always reports end of stream. */
    override fun readData(holder: FormatHolder, buffer: DecoderInputBuffer, flags: Int): Int {
        // The end-of-stream flag is set and a read buffer is reported.
        buffer.setFlags(C.BUFFER_FLAG_END_OF_STREAM)
        // The format holder is left untouched and flags are ignored, so even a format-only read
        // gets the end-of-stream buffer.
        return C.RESULT_BUFFER_READ
    }

    /**
     * Resolves no Java type parameter; every lookup yields null.
     */
    override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? = null

    override fun create(config: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // The framework helper is internal to androidx.sqlite; its factory builds it from the same
        // configuration fields.
        return FrameworkSQLiteOpenHelperFactory().create(config)
    }

    /**
     * Nothing is cached, so memory trimming and clearing have nothing to release.
     */
    override fun trimMemory(level: Int) = Unit

    /**
     * Paired with blockEnd: each block starts on a fresh line, and the blank separator comes only
     * from blockEnd.
     */
    override fun blockStart(fr: MarkwonVisitor, ee: Node) {
        fr.ensureNewLine()
    }

    override fun onDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        view: View,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        // Runs only on the first active frame of a drag, while the tag is still empty. Later
        // frames skip straight to translation.
        if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            val originalElevation = ViewCompat.getElevation(view)
            val childCount = recyclerView.childCount
            var maxDragScale = 0f
            // Finds the highest elevation among the other children, e.g. siblings at 2f and 4f
            // give 4f, so the dragged view is set to 5f and its own earlier elevation is saved in
            // the tag.
            for (i in 0 until childCount) {
                val child = recyclerView.getChildAt(i)
                if (child !== view) {
                    val childElevation = ViewCompat.getElevation(child)
                    if (childElevation > maxDragScale) {
                        maxDragScale = childElevation
                    }
                }
            }
            ViewCompat.setElevation(view, maxDragScale + 1f)
            view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation)
        }
        view.translationX = dX
        view.translationY = dY
    }

    /**
     * Nothing is drawn over the items; all drag visuals come from onDraw.
     */
    override fun onDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        view: View,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) = Unit

    /**
     * Failed requests are only logged, with no retry.
     */
    override fun onFailure(call: Call, e: IOException) {
        LogUtils.e("agEvent", "onFailure", e)
    }

    /**
     * Clears both init flags and counts the failure. The logged time is measured from
     * CardClientHolder.initStartTime, which must be set before init starts.
     */
    override fun onInitFail() {
        CardClientHolder.initFailCount++
        CardClientHolder.initialized = false
        CardClientHolder.initializing = false
        LogUtils.e("HCCM", "onInitFail:${System.currentTimeMillis() - CardClientHolder.initStartTime}.")
    }

    override fun onInitSuccess(client: ICardClient) {
        CardClientHolder.initFailCount = 0
        CardClientHolder.initialized = true
        LogUtils.i("HCCM", "onInitSuccess:${System.currentTimeMillis() - CardClientHolder.initStartTime}.")
        // A failure to register the engine listener is logged only; initialized stays true and the
        // fail count stays at 0.
        val handler = LazyProvider(3)
        runCatching {
            CardClient.setEngineStatusListener(DispatchingListener(handler, 19))
        }.exceptionOrNull()?.let {
            LogUtils.e("HCCM", "setEngineStatusListener failed.", it)
        }
    }

    /**
     * Card messages are ignored.
     */
    override fun onMessage(code: Int, message: String?) = Unit

    /**
     * The response is closed without reading its body, which releases the connection; a failure
     * while closing is logged rather than thrown.
     */
    override fun onResponse(call: Call, response: Response) {
        try {
            response.close()
        } catch (e: Exception) {
            LogUtils.e("agEvent", "Response close fail", e)
        }
    }

    /**
     * Selection changes need no visual change here.
     */
    override fun onSelected(view: View?) = Unit

    override fun clearMemory() = Unit

    /**
     * Mode 7 maps to 6 and every other mode maps to 3, e.g. mapMode(7) is 6 and mapMode(0) is 3.
     */
    fun mapMode(mode: Int): Int = if (mode == 7) 6 else 3
}
