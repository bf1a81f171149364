/*
 * Uploads a gzip-compressed JSON list of system settings with an HTTP PUT, reports the outcome as
 * tracking events, and separately looks up a settings deep link by path and title. performSync is
 * the entry point: it returns early while syncing is set or when the stored ROM version matches
 * the current one, and otherwise sets syncing and launches SettingsUploadTask in the app scope.
 * upload clears syncing on each return path, sends an interface event, and only on HTTP 200
 * reports the upload result and, if forceUpload is set, stores the ROM version. syncing,
 * retryCount, forceUpload and handler are shared with SettingsUploadTask and SettingsHandler, and
 * resetState puts them back to their starting state.
 */
package unnamed

import android.os.HandlerThread
import android.os.SystemClock
import com.hihonor.search.feature.resultpage.data.entity.SettingOneClickDetail
import com.hihonor.search.feature.localai.SimpleSysSetting
import com.hihonor.search.utils.LogUtils
import com.hihonor.servicecore.utils.toJson
import com.hihonor.searchservice.common.transport.SettingItem
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

object SettingsUploadManager {
    private const val TAG = "SettingsManager"

    @JvmField
    var settingsThread: HandlerThread? = null

    @JvmField
    var handler: SettingsHandler? = null

    /** The retry handler under the name SettingsUploadTask sets it by. */
    var settingsHandler: SettingsHandler?
        get() = handler
        set(value) {
            handler = value
        }

    /**
     * Guards against starting a second upload while one is running; every exit path of upload
     * clears it.
     */
    @JvmField
    val syncing = AtomicBoolean(false)

    @JvmField
    val retryCount = AtomicInteger(0)

    /**
     * Whether a successful upload records the ROM version: SettingsUploadTask sets it for a full
     * list and clears it for the last short retry, so that one is sent again after the next start.
     */
    @JvmField
    val forceUpload = AtomicBoolean(true)

    suspend fun upload(data: List<SimpleSysSetting>) {
        // The URL is fetched before the data check, so an empty list still costs this request.
        val url = ServiceLocator2.getLocalAiUploadRepository().obtainUploadUrl("setting", "zip")
        // Neither early return below sends the interface event; an empty URL is reported as an
        // error, while empty data is only logged.
        if (url.isEmpty()) {
            LogUtils.e(TAG, "uploadToCos: url is empty.")
            syncing.set(false)
            report("uploadUrl is empty")
            return
        }
        if (data.isEmpty()) {
            LogUtils.e(TAG, "uploadToCos: data is empty.")
            syncing.set(false)
            return
        }
        LogUtils.d(TAG, "uploadToCos start")
        val start = SystemClock.elapsedRealtime()
        // Stays "-1" unless an HTTP response arrives, so a network failure gives is_success "1"
        // and skips the result report.
        var errorCode = "-1"
        var errorMsg = ""
        // A new id for each upload, sent only as req_id in the interface event.
        val requestId = UUID.randomUUID().toString()
        runCatching {
            // gzip the JSON payload before the PUT upload
            val compressed = ByteArrayOutputStream().use { byteArrayOutputStream ->
                GZIPOutputStream(byteArrayOutputStream).use { gzipOutputStream ->
                    gzipOutputStream.write(
                        (data.toJson() ?: "").toByteArray(),
                    )
                }
                // Read after the inner use block has closed the gzip stream, because closing
                // writes the gzip trailer; reading earlier would give truncated data.
                byteArrayOutputStream.toByteArray()
            }
            val requestBody = compressed.toRequestBody()
            val request = Request.Builder().url(url).put(requestBody).build()
            // Bridges OkHttp's callback API, and both callbacks resume with a Result, so a network
            // error arrives as a value instead of being thrown.
            val result = suspendCancellableCoroutine<Result<Response>> { continuation ->
                NBSOkHttp3Instrumentation.init().newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        continuation.resume(Result.failure(e))
                    }

                    override fun onResponse(call: Call, response: Response) {
                        continuation.resume(Result.success(response))
                    }
                })
            }
            // Any response sets errorCode to its status. For example, 204 passes isSuccessful but
            // leaves errorCode "204", so it counts as a failure in the event and returns before
            // the result report.
            result.onSuccess { response ->
                errorCode = response.code.toString()
                errorMsg = response.message
                if (response.isSuccessful) {
                    LogUtils.d(
                        TAG,
                        "uploadToCos success: ${response.code}|${response.message}|${response.body?.string()}",
                    )
                } else {
                    LogUtils.d(
                        TAG,
                        "uploadToCos fail: ${response.code}|${response.message}|${response.body?.string()}",
                    )
                    report("uploadToCos fail: ${response.code}|${response.message}")
                }
            }.onFailure { e ->
                errorMsg = e.message ?: ""
                LogUtils.e(TAG, "uploadToCos fail: ", e)
                report("uploadToCos fail: $errorMsg")
            }
        }.onFailure { e ->
            errorMsg = e.message ?: ""
            LogUtils.e(TAG, "uploadToCos fail: ", e)
            report("uploadToCos fail: $errorMsg")
        }
        // Cleared once the HTTP exchange ends, whatever its outcome.
        syncing.set(false)
        val time = (SystemClock.elapsedRealtime() - start)
        LogUtils.i(TAG, "uploadToCos cost $time")
        ServiceLocator.getSecondary().reportEvent(
            "881301136", mutableMapOf(
                "interface_name" to "cosUpload",
                "interface_status" to errorCode,
                "interface_msg" to errorMsg,
                "req_id" to requestId,
                "interface_time" to time.toString(),
                "is_success" to (if (errorCode == "200") "0" else "1"),
            ),
        )
        LogUtils.d(TAG, "uploadToCos result: $errorCode|$errorMsg")
        if (errorCode != "200") {
            return
        }
        val isSuccess = ServiceLocator2.getLocalAiUploadRepository().reportUploadResult(
            "zip", "settings",
            url.substringBefore('?'),
        )
        LogUtils.d(TAG, "reportUploadResult: $isSuccess, ${forceUpload.get()}")
        // Storing the ROM version is what makes performSync skip later calls until the version
        // changes.
        if (isSuccess && forceUpload.get()) {
            val romVersion = DeviceUtil2.romVersionLazy.value
            PrefsHolder.INSTANCE.putValue("key_settings_upload_rom_version", romVersion)
        }
    }

    fun reset() {
        // Drops the handler's pending messages with what 1 and 2; nothing happens while handler is
        // null.
        handler?.removeMessages(1)
        handler?.removeMessages(2)
    }

    fun report(errorMsg: String) {
        // Used by upload for an empty URL and for every failed exchange.
        Tracking.tracker.reportEvent(
            "881301176",
            mapOf(
                "error_type" to "25",
                "error_msg" to errorMsg,
            ),
        )
    }

    private fun cancelQuery(errorMsg: String, reqId: String?) {
        // Used by queryOneClickUrl for each failed lookup; a null reqId is sent as an empty
        // string.
        Tracking.tracker.reportEvent(
            "881301176",
            mapOf(
                "error_type" to "23",
                "error_msg" to "query fail: $errorMsg",
                "action_type" to "setting_one_click_access",
                "req_id" to (reqId ?: ""),
                "web_req_id" to Tracking.tracker.webReqId,
            ),
        )
    }

    @JvmStatic
    fun performSync() {
        // Returns while an upload is still running.
        if (syncing.get()) {
            return
        }
        // This version is stored only after a successful upload with forceUpload set.
        val snapshot = PrefsHolder.INSTANCE.getString("", "key_settings_upload_rom_version")
        if (snapshot == DeviceUtil2.romVersionLazy.value) {
            return
        }
        syncing.set(true)
        AppCoroutineScope.scope.launchSafely(SettingsUploadTask())
    }

    /**
     * After too many retries (SettingsHandler): pending retries are dropped, the count starts again
     * and a later sync may run.
     */
    @JvmStatic
    fun resetState() {
        reset()
        retryCount.set(0)
        syncing.set(false)
    }

    suspend fun queryOneClickUrl(
        accessDetail: SettingOneClickDetail?,
        reqId: String?,
    ): String? {
        var errorMsg = ""
        // A null detail or a null or empty path is reported, and null is returned.
        if (accessDetail == null || accessDetail.settingPath.isNullOrEmpty()) {
            cancelQuery("accessDetail is null or accessDetail.settingPath is null", reqId)
            return null
        }
        val path = accessDetail.settingPath
        // For example, ["Display", "Brightness"] gives title "Brightness" and realPath "Display",
        // and ["A", "B", "C"] gives "A > B".
        val title = path.last()
        var realPath = path.dropLast(1).joinToString(" > ")
        if (realPath.isEmpty()) {
            // For a single node such as ["Wi-Fi"], the path falls back to the title "Wi-Fi".
            LogUtils.i(TAG, "queryOneClickUrl: only one node")
            realPath = title
        }
        LogUtils.i(TAG, "queryUrl: title = $title, path = $realPath")
        // Still empty only when the title itself is empty, as with [""].
        if (realPath.isEmpty()) {
            cancelQuery("path is empty", reqId)
            return null
        }
        val result = queryUrlByPath(realPath, title)
        result.onSuccess { url ->
            LogUtils.d(TAG, "queryUrl: url = $url")
            // A successful lookup with no URL is reported but still returned, as null or empty.
            if (url.isNullOrEmpty()) {
                errorMsg = "no results found"
            }
        }.onFailure { e ->
            LogUtils.e(TAG, "queryUrl error ", e)
            // A null message becomes "null", so the failure is still reported and null is
            // returned.
            errorMsg = e.message.toString()
        }
        val url = result.getOrNull()
        if (errorMsg.isNotEmpty()) {
            cancelQuery(errorMsg, reqId)
        }
        return url
    }

    /**
     * Searches the com.android.settings domain by title and returns the URL of the first hit whose
     * setting path and title both match. A missing step yields a successful null, and any
     * exception, including a failed cast, yields a failure.
     */
    private suspend fun queryUrlByPath(path: String, title: String): Result<String?> = runCatching {
        (ServiceLocator2.getDispatcherProvider() as LocalRepository).searchWithClient(
            mutableListOf("com.android.settings"),
            title, "0",
        )?.response?.groupResults()
            ?.find { it.domain() == "com.android.settings" }?.hits()
            ?.find {
                // Each hit is parsed here to match it, and the matching hit is parsed again below
                // to read its URL.
                val item = it.doc(SettingItem::class.java)
                item.getSettingPath() == path && item.getTitle() == title
            }
            ?.doc(SettingItem::class.java)?.getUrl()
    }
}
