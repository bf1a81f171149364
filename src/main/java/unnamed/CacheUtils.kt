/*
 * Gathers unrelated static helpers in one object: event reporting through Tracking.tracker, intent
 * launches of other apps and screens, MediaFormat and File extensions, sRGB/CAM16 color constants,
 * suggestion position picking and a web file download flow. Most methods stand alone. getSpCache
 * and putUuid share state: they lazily fill the public sharedPreferences and editor fields, so the
 * first handles created are reused afterwards. downloadWebFile can end by calling startDldManager,
 * and getSugPositions falls back to randomPositions when no click record qualifies. The
 * intent-launching helpers catch any Throwable and only log it, so callers never see a launch
 * failure.
 */
package unnamed


import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.GradientDrawable
import android.media.MediaFormat
import android.net.Uri
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed
import com.hihonor.search.feature.mainpage.data.remote.model.TrackingData
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.feature.resultpage.data.entity.BReqTrack
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.feature.resultpage.domain.model.TabModel
import com.hihonor.search.feature.web.data.entity.StartRequest
import com.hihonor.search.feature.web.presentation.page.dldmanager.DldManagerActivity
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import com.hihonor.search.base.listener.NetworkStateManager
import android.os.StatFs
import android.os.Environment
import java.io.File
import java.io.IOException
import java.net.URL
import java.nio.ByteBuffer
import java.util.Collections
import kotlin.math.pow
import com.hihonor.search.feature.mainpage.domain.logic.appsug.SugPosClickRecord
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

object CacheUtils {

    /**
     * Filled lazily by getSpCache from the application context and then reused; it stays null if
     * getSharedPreferences threw.
     */
    @JvmField
    var sharedPreferences: SharedPreferences? = null

    /**
     * Created once by putUuid from getSpCache and reused for every later write.
     */
    @JvmField
    var editor: SharedPreferences.Editor? = null

    /**
     * Standard CAM16 matrix taking XYZ values to the model's cone-like RGB responses; each row
     * produces one output channel.
     */
    @JvmField
    val cam16RgbMatrix = arrayOf(
        floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
        floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
    )

    /**
     * Inverse of cam16RgbMatrix, taking CAM16 RGB back to XYZ, so the two must be changed
     * together.
     */
    @JvmField
    val cam16InverseMatrix = arrayOf(
        floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
        floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
        floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
    )

    /**
     * D65 reference white in XYZ, scaled so that Y is 100 to match the 0–100 range of
     * srgbToLuminance.
     */
    @JvmField
    val whitePointD65 = floatArrayOf(95.047f, 100f, 108.883f)

    /**
     * Linear sRGB to XYZ. The middle row is the luminance weighting, and the three weights sum to
     * 1, so white maps to Y = 1 before scaling.
     */
    @JvmField
    val srgbToXyzMatrix = arrayOf(
        floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
        floatArrayOf(0.2126f, 0.7152f, 0.0722f),
        floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
    )

    @JvmField
    val poolManager: SettingNavigator = SettingNavigator()

    @JvmStatic
    fun reportSpInfo(spId: String, spName: String, tpId: String) {
        // LinkedHashMap keeps insertion order, so the report carries sp_id, sp_name, then tp_id.
        Tracking.tracker.report("881301100", linkedMapOf<String, String?>(
            "sp_id" to spId,
            "sp_name" to spName,
        ).also {
            it["tp_id"] = tpId
        })
    }

    @JvmStatic
    fun createCircleDrawable(): GradientDrawable {
        // The empty radii array sets no corner radii, so the OVAL shape set below gives the
        // outline.
        return DrawableUtils.createDrawable(R.color.magic_color_2, radii = floatArrayOf()).apply {
            shape = GradientDrawable.OVAL
            // getDimensionPixelSize converts the dip dimension to whole pixels for the current
            // density, so the circle's intrinsic width and height match on every screen.
            val size = AppContextHolder2.get().resources.getDimensionPixelSize(R.dimen.ui_12_dip)
            setSize(size, size)
        }
    }

    @JvmStatic
    fun getPerformanceLevel(): Int {
        return when {
            // Split screen and desktop mode keep the phone's 5 columns; a full fold screen or a pad
            // in portrait gets 6, a pad in landscape 8, anything else 5.
            DeviceUtil2.splitScreenEnabled -> 5
            DeviceUtil2.isDesktopMode() -> 5
            DeviceUtil2.isFoldingScreenFull -> 6
            DeviceUtil2.isPadPortrait() -> 6
            DeviceUtil2.isPadLandscape() -> 8
            else -> 5
        }
    }

    /**
     * Expects one 0–255 channel value, not a packed color. It applies the sRGB transfer curve and
     * scales the result to 0–100. For example, 255 gives 1.0 and then 100. A value of 10 gives
     * 0.0392, which is below 0.04045, so it takes the linear branch: 0.0392 / 12.92 × 100 ≈ 0.30.
     */
    @JvmStatic
    fun srgbToLuminance(color: Int): Float {
        val channel = color / 255.0f
        val linearChannel = if (channel <= 0.04045f) channel / 12.92f else ((channel + 0.055f) / 1.055f).pow(2.4f)
        return linearChannel * 100.0f
    }

    @JvmStatic
    fun MediaFormat.setIntegerIfSet(key: String, value: Int) {
        // -1 acts as "not set", so the format keeps whatever value, or absence, it already had for
        // that key.
        if (value != -1) {
            setInteger(key, value)
        }
    }

    /**
     * Returns 1-based card positions to show suggestions at, taken first from click records.
     * Records are sorted newest first, and one qualifies only if its 0-based pos fits within
     * searchCardSize and it was clicked in the last 7 days (604,800,000 ms). At most maxSugCount
     * qualify. Example: maxSugCount 2, searchCardSize 5, with records pos 3 from yesterday, pos 6
     * and pos 0 from 8 days ago, gives [4]. Repeated positions in the records are not merged.
     */
    @JvmStatic
    fun getSugPositions(maxSugCount: Int, searchCardSize: Int): ArrayList<Int> {
        @Suppress("UNCHECKED_CAST")
        val sugPosList = SugPosRecordStore.getRecords() as MutableList<SugPosClickRecord>
        // Sorts the list returned by the store in place, so the log line below shows the store's
        // records already reordered.
        sugPosList.sortWith(compareByDescending { it.clickTime })
        LogUtils.i("ClickRecordController", "sortList: ${SugPosRecordStore.getRecords()}")
        val resPos = ArrayList<Int>()
        sugPosList.forEach { record ->
            if (resPos.size < maxSugCount && record.pos <= searchCardSize - 1 && System.currentTimeMillis() - record.clickTime < 7 * 24 * 60 * 60 * 1000) {
                resPos.add(record.pos + 1)
            }
        }
        LogUtils.i("ClickRecordController", "resPos: $resPos")
        return if (resPos.isEmpty()) {
            // With no qualifying record, the positions come from a shuffle instead.
            randomPositions(maxSugCount, searchCardSize)
        } else {
            resPos
        }
    }

    @JvmStatic
    fun openAiPptWorks(context: Context) {
        try {
            LogUtils.i("AiPPT", "open works")
            val intent = Intent()
            // Sends a fixed launch action to one fixed package, with the target app and its page
            // path passed as extras. CLEAR_TASK together with NEW_TASK starts the target in a
            // fresh task.
            intent.setPackage("com.hihonor.quickengine")
            intent.action = "com.hihonor.quickengine.action.LAUNCH"
            intent.addCategory("android.intent.category.DEFAULT")
            intent.putExtra("EXTRA_APP", "com.dorbebex.app.aippt")
            intent.putExtra("EXTRA_PATH", "hap://app/com.dorbebex.app.aippt/aippt/works?jumpSource=aisearch")
            intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            ActivityLauncher.launch(ActivityLauncher.INSTANCE, intent, context, 0, 0, 0, false, false, null, null, null, 988)
        } catch (e: Throwable) {
            LogUtils.e("AiPPT", e)
        }
    }

    /**
     * Makes the set's total duration equal the longest child's duration plus its start delay.
     * Example: a 300 ms animator with a 100 ms delay and a 350 ms animator with no delay give 400
     * ms. The caller's list is changed, because a placeholder is inserted at index 0.
     */
    @JvmStatic
    fun playTogether(animatorSet: AnimatorSet, animators: ArrayList<Animator>) {
        var totalDuration = 0L
        for (i in 0 until animators.size) {
            val animator = animators[i]
            val startDelay = animator.startDelay
            totalDuration = Math.max(totalDuration, animator.duration + startDelay)
        }
        // an empty animator lasting as long as the longest child keeps the set's total duration
        val placeholder: Animator = ValueAnimator.ofInt(0, 0)
        placeholder.duration = totalDuration
        animators.add(0, placeholder)
        animatorSet.playTogether(animators)
    }

    /**
     * Shuffles 1..searchCardSize and keeps the first maxSugCount. A maxSugCount above the card
     * count returns every position, and a searchCardSize below 1 returns an empty list.
     */
    @JvmStatic
    fun randomPositions(maxSugCount: Int, searchCardSize: Int): ArrayList<Int> {
        val positions = (1..searchCardSize).toList().toMutableList()
        Collections.shuffle(positions)
        positions.toString()
        return ArrayList(positions.take(maxSugCount))
    }

    /**
     * Writes the buffers under the keys csd-0, csd-1, … in list order, which is the order codecs
     * read them. ByteBuffer.wrap shares the caller's arrays without copying them.
     */
    @JvmStatic
    fun MediaFormat.setCodecSpecificData(codecSpecificData: List<ByteArray>) {
        (0 until codecSpecificData.size).forEach {
            this.setByteBuffer("csd-$it", ByteBuffer.wrap(codecSpecificData[it]))
        }
    }

    @JvmStatic
    fun startDldManager(context: Context, request: StartRequest?) {
        try {
            val intent = Intent(context, DldManagerActivity::class.java).apply {
                putExtra("EXTRA_START_REQUEST", request)
            }
            val activity = ActivityUtils.findActivity(context)
            if (activity != null) {
                activity.startActivityForResult(intent, 1010101)
            } else {
                context.startActivity(intent)
            }
        } catch (e: Throwable) {
            LogUtils.e("DldManager", "startDldManager", e)
        }
    }

    @JvmStatic
    fun newEmptyHolder(): CompletableJob {
        return SupervisorJob(null)
    }

    @JvmStatic
    fun toErrorResult(errorCode: DownloadErrorCode) = DownloadError(errorCode.code, errorCode.message)

    /**
     * A client exception is checked before a service exception. Known client codes 200033 and
     * 300001 map to timeout and cancel. Service codes are matched as strings first; an unmatched
     * one falls back to HTTP 404, which also counts as not found. With neither exception present,
     * the result is DownloadError(0, null).
     */
    @JvmStatic
    fun mapCosError(clientException: CosXmlClientException?, serviceException: CosXmlServiceException?): DownloadError =
        when {
            clientException != null -> when (clientException.errorCode) {
                200033 -> toErrorResult(DownloadErrorCode.COS_NETWORK_TIMEOUT)
                300001 -> toErrorResult(DownloadErrorCode.USER_CANCELLED)
                else -> toErrorResult(DownloadErrorCode.UNKNOWN)
            }
            serviceException != null -> when (serviceException.errorCode) {
                "AccessDenied" -> toErrorResult(DownloadErrorCode.COS_REQUEST_HAS_EXPIRED)
                "-46628" -> toErrorResult(DownloadErrorCode.FILE_SERVER_NOT_FOUND)
                "-6101" -> toErrorResult(DownloadErrorCode.FILE_SERVER_NOT_FOUND)
                else -> when (serviceException.statusCode) {
                    404 -> toErrorResult(DownloadErrorCode.FILE_SERVER_NOT_FOUND)
                    else -> toErrorResult(DownloadErrorCode.UNKNOWN)
                }
            }
            else -> DownloadError(0, null)
        }

    @JvmStatic
    fun reportClick(
        tpId: String,
        clickType: String?,
        reqId: String? = null,
        itemPos: String? = null,
        llmCode: String? = null,
        selectedCount: String? = null
    ) {
        // Fields go in a fixed order: tp_id, the request fields (only for click types "0" and
        // "40"), click_type, then selected_count (only for "19"). Null request values become empty
        // strings so the keys are still sent.
        val map = linkedMapOf<String, String?>("tp_id" to tpId)
        if (clickType == "0" || clickType == "40") {
            map["req_id"] = reqId ?: ""
            map["item_pos"] = itemPos ?: ""
            map["llm_code"] = llmCode ?: ""
        }
        map["click_type"] = clickType
        if (clickType == "19") {
            map["selected_count"] = selectedCount ?: ""
        }
        Tracking.tracker.report("881301010063", map)
    }

    @JvmStatic
    fun yForMidGray(): Float {
        return ((50.0f + 16.0) / 116.0).pow(3.0).toFloat() * 100.0f
    }

    @JvmStatic
    fun getSpCache(context: Context): SharedPreferences? {
        try {
            if (sharedPreferences == null) {
                sharedPreferences = context.applicationContext.getSharedPreferences("update_sdk_sp_cache", Context.MODE_PRIVATE)
            }
        } catch (e: Throwable) {
            AppLog.sdkLogE("SPUtils", "getSP error $e")
        }
        return sharedPreferences
    }

    @JvmStatic
    fun putUuid(context: Context, uuid: String?) {
        try {
            try {
                if (editor == null) {
                    editor = getSpCache(context)!!.edit()
                }
            } catch (e: Throwable) {
                AppLog.sdkLogE("SPUtils", "getEditor error $e")
            }
            editor!!.putString("KYE_UUID", uuid).apply()
        } catch (e: Throwable) {
            AppLog.sdkLogE("SPUtils", "putString error $e")
        }
    }

    @JvmStatic
    fun reportFeedTracking(homeFeed: HomeFeed, eventType: String?, clickParam: String?) {
        val trackingUrl = homeFeed.contentCard?.trackingUrl ?: return
        when (eventType) {
            "45" -> trackingUrl.exposure?.let {
                reportThirdPartyTracking(eventType, homeFeed, it, "1", null)
            }
            "46" -> trackingUrl.click?.let {
                reportThirdPartyTracking(eventType, homeFeed, it, "1", clickParam)
            }
            "47" -> trackingUrl.clickAttribute?.let {
                reportThirdPartyTracking(eventType, homeFeed, it, "0", clickParam)
            }
        }
    }

    @JvmStatic
    fun reportThirdPartyTracking(
        eventType: String?,
        feed: HomeFeed,
        trackingList: List<TrackingData>,
        attributeFlag: String?,
        clickParam: String?
    ) {
        // Builds one event holding every URL in trackingList. The URL list and the data list are
        // mapped separately, with nulls turned into "", so both keep the same length and index i
        // in each refers to the same TrackingData.
        val event: TrackEvent = FeedTrackingEvent(feed, "2", eventType)
        val position = feed.position.toString()
        // Package names are joined with commas into one field. A missing list becomes "".
        val cpPkgInfo = feed.cpExt?.extMap?.cpPkgInfo?.joinToString(",") ?: ""
        val requestId = feed.requestId
        val cpId = feed.cpId ?: ""
        val cpName = feed.contentCard?.cpBrand?.cpName ?: ""
        val title = feed.contentCard?.title ?: ""
        val cpSrcType = feed.cpExt?.extMap?.cpSrcType ?: ""
        event.trackingAppInfo = TrackingAppInfo(
            position, cpPkgInfo, null, null, null, requestId, null, null, null, null, null, null, null,
            null, "0", null, cpName, cpId, title, cpSrcType
        )
        val currentTimeMillis = System.currentTimeMillis()
        val trackingUrls = trackingList.map { it.trackingUrl ?: "" }
        val trackingData = trackingList.map { it.trackingData ?: "" }
        event.urlParams = UrlParams(
            currentTimeMillis, null, null, null, null, null, null, null, null, clickParam, null, null, trackingUrls,
            null, false, null, null, null, null, null, null, attributeFlag, trackingData
        )
        // Nothing is sent from here: the filled event is handed to AdTrackerHub.
        AdTrackerHub.submit(event)
    }

    @JvmStatic
    fun openAiPptCore(context: Context, s: String) {
        try {
            LogUtils.i("AiPPT", "create aippt")
            // The text is cut to 5000 characters before encoding, so the encoded extra can be
            // longer. Each non-ASCII character expands to several %XX escapes.
            val discardLengthExceedingString = if (s.length > 5000) {
                LogUtils.i("AiPPT", "len exceed: ${s.length}")

                Uri.encode(s.substring(0, 5000))
            } else {
                Uri.encode(s)
            }
            val intent = Intent()
            intent.setPackage("com.hihonor.quickengine")
            intent.action = "com.hihonor.quickengine.action.LAUNCH"
            intent.addCategory("android.intent.category.DEFAULT")
            intent.putExtra("EXTRA_APP", "com.dorbebex.app.aippt")
            intent.putExtra(
                "EXTRA_PATH",
                "hap://app/com.dorbebex.app.aippt/aippt/core?scene=generate&jumpSource=aisearch",
            )
            // Extras for the target page: EXTRA_APPEND is set to true, and the encoded text goes
            // in EXTRA_DATA.
            intent.putExtra("EXTRA_APPEND", true)
            intent.putExtra("EXTRA_DATA", discardLengthExceedingString)
            intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            )
            ActivityLauncher.launch(ActivityLauncher.INSTANCE, intent, context, 0, 0, 0, false, false, null, null, null, 988)
        } catch (e: Throwable) {
            LogUtils.e("AiPPT", e)
        }
    }

    /**
     * canonicalFile resolves relative parts and links first, so the parent really is the target's
     * parent. A file with no parent returns without work. The mkdirs result is ignored because it
     * is false when the directory already exists. The isDirectory check covers both cases and
     * throws only when no directory is there.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun File.ensureParentDir() {
        val parent: File = canonicalFile.parentFile ?: return
        parent.mkdirs()
        if (!parent.isDirectory) {
            throw IOException("Unable to create parent directories of $this")
        }
    }

    @JvmStatic
    fun openMagicVoice(context: Context, s: String) {
        // Opens a fixed deep link that asks the target app to create a PPT. The raw text, cut to
        // 8000 characters and not URI-encoded, travels separately in the ai_content extra.
        try {
            LogUtils.i("AiPPT", "create wps")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setPackage("com.hihonor.magicvoice")
            intent.data = Uri.parse("yoyo://com.hihonor.magicvoice/content?type=string&content=生成PPT&isSend=true")
            val discardLengthExceedingString = if (s.length > 8000) {
                LogUtils.i("AiPPT", "len exceed: ${s.length}")
                s.substring(0, 8000)
            } else {
                s
            }
            intent.putExtra("ai_content", discardLengthExceedingString)
            intent.putExtra("ai_source", "ai_search_ppt")
            intent.putExtra("EXTRA_START_PAGE_TYPE", 1)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The full intent, extras included, is logged only in debug builds.
            if (LogUtils.DEBUG) {
                LogUtils.longLog("AiPPT", "dp: ${intent.data}, ext: ${intent.extras}")
            }
            ActivityLauncher.launch(ActivityLauncher.INSTANCE, intent, context, 0, 0, 0, false, false, null, null, null, 1020)
        } catch (e: Throwable) {
            LogUtils.e("AiPPT", e)
        }
    }

    /**
     * Creates a search page model.
     *
     * @return Page data containing the query and tab model.
     */
    @JvmStatic
    fun createSearchPageModel(): PageData {
        // Both BReqTrack objects read the tracker's session, search and trace ids at call time, so
        // the query and the tab carry the same ids.
        val tracker = Tracking.tracker
        return PageData(
            Query(
                BReqTrack(
                    tracker.sessionId,
                    tracker.searchId,
                    tracker.traceId
                )
            ),
            TabModel(
                1L,
                R.string.result_page_tag_general,
                true,
                1,
                PaddingData(0, 0, 0, 0),
                BReqTrack(
                    tracker.sessionId,
                    tracker.searchId,
                    tracker.traceId
                ),
                false
            ),
            emptyList()
        )
    }

    @JvmStatic
    fun Tracker2.reportEvent(eventId: String, map: LinkedHashMap<String, String?>) {
        this.report(eventId, map)
    }

    @JvmStatic
    fun Tracker2.reportEvent(eventId: String, vararg pairs: Pair<String, String?>) {
        // mapOf keeps the pairs' order. If a key repeats, the last value wins.
        this.report(eventId, mapOf(*pairs))
    }

    /**
     * Decides whether a URL is an APK download. Other links open in a browser. For an APK, it
     * records a download track, then stops with a toast when there is no connection or less than
     * 5,000,000,000 bytes are free. On Wi-Fi it starts the download at once; otherwise it first
     * asks the user. Any exception is only logged.
     */
    @JvmStatic
    suspend fun downloadWebFile(context: Context, url: String, request: StartRequest?, isStart: Boolean) {
        runCatching {
            val linkLastPathSegment = Uri.parse(url).lastPathSegment

            // endsWith is case-sensitive here, so a path ending in ".APK" is treated as a web link
            // and opened in a browser.
            if (linkLastPathSegment == null || !linkLastPathSegment.endsWith(".apk", false)) {
                // not an apk link: hand it to a browser
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                ActivityLauncher.launch(ActivityLauncher.INSTANCE, intent, context, 0, 0, 0, false, false, null, null, null, 1020)
                return@runCatching
            }
            val startDld = request != null && request.fromSearchEngine
            DldUtils.addDldTrack(url, request?.pageId ?: "", startDld)
            val networkData = NetworkStateManager.getNetworkType()
            if (!NetworkStateManager.isConnected()) {
                ToastUtils2.show(0, context.getString(R.string.common_network_check_disconnected))
                return@runCatching
            }
            // Unmounted storage yields -1, which always fails the free-space check below. Free
            // space is block size × available blocks.
            val freeSpace = if ("mounted" != Environment.getExternalStorageState()) {
                -1L
            } else {
                val statFs = StatFs(Environment.getExternalStorageDirectory().path)
                statFs.blockSizeLong * statFs.availableBlocksLong
            }
            if (freeSpace < 5000000000L) {
                // The limit is 5,000,000,000 bytes, and the toast states it as "5".
                ToastUtils2.show(0, context.getString(R.string.dld_manager_free_space, "5"))
                return@runCatching
            }
            if (NetworkStateManager.isWifi(networkData)) {
                // The boolean tells the download helper whether the current network is Wi-Fi.
                ActivityHandler.INSTANCE.helper.startDownload(url, true)
            } else {
                // The dialog must run on the main thread. Only an explicit true counts as consent,
                // so a dismissed or null result cancels the download.
                val confirmed = withContext(Dispatchers.Main) { MonetDownloadDialogCoroutine(context).run() == true }
                if (!confirmed) {
                    return@runCatching
                }
                ActivityHandler.INSTANCE.helper.startDownload(url, false)
            }
            // The download manager screen opens only after a download was actually started.
            if (isStart) {
                startDldManager(context, request)
            }
        }.exceptionOrNull()?.let {
            LogUtils.e("DldManager", "startWebFileDld", it)
        }
    }
}
