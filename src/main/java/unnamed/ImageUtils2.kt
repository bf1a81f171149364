package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.target.Target
import com.google.common.collect.ImmutableList
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.hihonor.search.business.notification.NotificationMessageInfo
import com.hihonor.search.utils.LogUtils
import java.io.File
import java.net.URL
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.jvm.functions.Function1
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.RoomSQLiteQuery

abstract class ImageUtils2 () {
    open fun onInit(context: Context, glide: Glide, ad: ComponentRegistry) :Unit = Unit
    abstract suspend fun handleEvent(eventId: Int, payload: Any?) : Any?
    companion object {
        var sharedSettings: MultiTypeHolder? = null
        const val TAG: String = "dya"
        val bundleHolder: BundleHolder = BundleHolder()
        fun loadBitmapSync(params: EffectParams): FutureTarget<Drawable>? {
            val request = buildGlideRequest(params, false)
            // A missing size loads at the original dimensions.
            return request?.submit(params.size?.width ?: Target.SIZE_ORIGINAL, params.size?.height ?: Target.SIZE_ORIGINAL)
        }
        fun runQuery(db : RoomDatabase, sqLiteQuery: RoomSQLiteQuery  ) : Cursor {
            return db.query(sqLiteQuery, null)
        }
        fun showDialogSafely(dialog: AlertDialog?) {
            try {
                // Showing a dialog that is already showing is skipped. BadTokenException, which is
                // raised when the window token is gone, is logged instead of crashing.
                if (dialog != null && !dialog.isShowing) {
                    dialog.show()
                }
            } catch (e: WindowManager.BadTokenException) {
                LogUtils.e(TAG, e)
            }
        }

        val imageDestinationKey: PropertyKey = PropertyKey("image-destination")
        fun trackNotificationEvent(eventType: String?, message: NotificationMessageInfo?, jumpType: String) {
            val reporter = ReportManager.reporter
            val map = linkedMapOf("event_type" to eventType)
            map["template_type"] = message?.pushType ?: ""
            map["title"] = getNotificationContent(message)
            map["batch_id"] = message?.batchId ?: ""
            map["jump_type"] = jumpType
            // A null message is reported as the string "null".
            map["degradation"] = (message?.isDegradation).toString()
            reporter.onEvent("881301010047", map)
        }
        val startLocKey: PropertyKey = PropertyKey("start-loc")
        val titleKey: PropertyKey = PropertyKey("title")
        val isInListKey: PropertyKey = PropertyKey("is_in_list")
        val isFirstLineKey: PropertyKey = PropertyKey("is_first_line")
        val imgMarginLeftKey: PropertyKey = PropertyKey("img_margin_left")
        val lazyValue: SortComparator = SortComparator(3)
        val defaultCounter: ProviderFactory2 = ProviderFactory2(17)
        val defaultFlags: ProviderFactory2 = ProviderFactory2(0)
        fun drawableToBitmap(drawable: Drawable): Bitmap {
            val w = drawable.intrinsicWidth
            val h = drawable.intrinsicHeight
            val config = Bitmap.Config.ARGB_8888
            val bitmap = when {
                (drawable is BitmapDrawable && drawable.bitmap == null) -> {
                    throw java.lang.IllegalArgumentException("bitmap is null")
                }

                (drawable is BitmapDrawable) -> {
                    // The original bitmap is returned when its size already matches the intrinsic
                    // size. Otherwise a scaled copy is returned.
                    if (w == drawable.bitmap.width && h == drawable.bitmap.height) {
                        drawable.bitmap
                    } else {
                        Bitmap.createScaledBitmap(drawable.bitmap, w, h, true)
                    }
                }

                else -> {
                    val bounds = drawable.bounds
                    val leftBackup = bounds.left
                    val topBackUp = bounds.top
                    val rightBackup = bounds.right
                    val bottomBackup = bounds.bottom


                    // A drawable with an intrinsic size of -1, such as a plain color, makes
                    // createBitmap throw.
                    val bitmap = Bitmap.createBitmap(w, h, config)
                    val canvas = Canvas(bitmap) //建立对应bitmap的画布
                    // The bounds are changed only to draw into the bitmap and are put back
                    // afterward, so any view that shares the drawable keeps its layout.
                    drawable.setBounds(0, 0, w, h)
                    drawable.draw(canvas)

                    drawable.setBounds(
                        leftBackup,
                        topBackUp,
                        rightBackup,
                        bottomBackup
                    ) //画过就要重置回去
                    bitmap
                }
            }
            return bitmap
        }
        fun toBundles(collection: Collection<BundleConvertible>) : ArrayList<Any> {
            val result = collection.map { it.toBundle() }
            return ArrayList<Any>(result)
        }
        fun getSignalTimeout(config: ads_mobile_sdk.ap0, signalId: ads_mobile_sdk.et0): Duration {
            return resolveTimeout(
                    config.a(
                            "gads:signal_source_timeouts_ms", ads_mobile_sdk.ap0.e, ads_mobile_sdk.ap0.s
                    ) as JsonObject,
                    ads_mobile_sdk.ap0.e, signalId, ads_mobile_sdk.pz2.MEDIUM.a
            )
        }
        fun resolveTimeout(
                primary: JsonObject, fallback: JsonObject, signal: ads_mobile_sdk.et0, defaultValue: Duration
        ): Duration {
            // A missing key makes the lookup return null and asLong throw, so both a missing entry
            // and a non-numeric one fall through to the fallback object.
            return try {
                primary[signal.ordinal.toString()].asLong.toDuration(DurationUnit.MILLISECONDS)
            } catch (e: Exception) {
                try {
                    fallback[signal.ordinal.toString()].asLong.toDuration(DurationUnit.MILLISECONDS)
                } catch (f: Exception) {
                    // The default is used only in production. In any other environment a signal
                    // with no configured value throws, so the gap is noticed.
                    if (ads_mobile_sdk.tn.a() == ads_mobile_sdk.un.PRODUCTION) {
                        defaultValue
                    } else {
                        throw Exception("No default value for signal: $signal")
                    }
                }
            }
        }
        fun createAdError(t: Exception, e: Exception): ads_mobile_sdk.a62 {
            val builder = ads_mobile_sdk.c83.a()
            builder.a(e)
            return builder.e()
        }
        fun parseAdValue(json: JsonObject): ads_mobile_sdk.a7? {
            return try {
                // Any missing or mistyped field lands in the catch, so the method returns null
                // instead of throwing.
                val type = yea.a(json["type_num"].asInt)
                val value = json["value"].asLong
                val precision =
                        when (json["precision_num"].asInt) {
                            1 -> yv6.ESTIMATED
                            2 -> yv6.PUBLISHER_PROVIDED
                            3 -> yv6.PRECISE
                            else -> yv6.UNKNOWN
                        }
                val currency = json["currency"].asString
                ads_mobile_sdk.a7(
                        type,
                        value,
                        precision,
                        currency
                )
            } catch (e: Exception) {
                createAdError(e, e).p.add(e.message ?: e.javaClass.name)
                null
            }
        }

        fun parseVersionInfo(version: String?): ads_mobile_sdk.on {
            val builder = ads_mobile_sdk.on.q()
            val numbers = version?.split(".") ?: emptyList()

            // Only an exact three-part version fills the fields. Anything else returns an empty
            // message. A part that is not a number becomes 0, so "1.x.3" stores 1, 0 and 3.
            if (numbers.size == 3) {
                val major = numbers[0].toLongOrNull() ?: 0L
                builder.b()
                val first = builder.b as ads_mobile_sdk.on
                // Each field sets its own presence bit, 1, 2 and 4, next to its value.
                ads_mobile_sdk.on.r(first, ads_mobile_sdk.on.q(first) or 1)
                ads_mobile_sdk.on.s(first, major)
                val minor = numbers[1].toLongOrNull() ?: 0L
                builder.b()
                val second = builder.b as ads_mobile_sdk.on
                ads_mobile_sdk.on.r(second, ads_mobile_sdk.on.q(second) or 2)
                ads_mobile_sdk.on.u(second, minor)
                val patch = numbers[2].toLongOrNull() ?: 0L
                builder.b()
                val third = builder.b as ads_mobile_sdk.on
                ads_mobile_sdk.on.r(third, ads_mobile_sdk.on.q(third) or 4)
                ads_mobile_sdk.on.t(third, patch)
            }
            return builder.a() as ads_mobile_sdk.on
        }

        fun parseBooleanValue(element: JsonElement, expected: Boolean): Boolean? {
            return when {
                // Returns whether the element's truthiness equals expected, or null when the value
                // cannot be read as a boolean. A number counts as true only when its Long value is
                // above zero, so 0.5 truncates to 0 and counts as false.
                element.isJsonPrimitive && element.asJsonPrimitive.isBoolean ->
                    element.asBoolean == expected
                element.isJsonPrimitive && element.asJsonPrimitive.isNumber ->
                    expected == (element.asJsonPrimitive.asNumber.toLong() > 0)
                else ->
                    when (
                            val value =
                                    (if (element.isJsonPrimitive && element.asJsonPrimitive.isString) element.asString
                                    else element.toString()).lowercase()
                    ) {
                        in setOf("1", "t", "true") -> expected == true
                        in setOf("0", "f", "false") -> expected == false
                        else -> null
                    }
            }
        }

        fun formatNumber(d: Double, options: ads_mobile_sdk.oz0): String {
            // 1. 应用乘数
            val oSign = if (
                options.J()
            )
                // The multiplier is applied only when J() is set. Otherwise the value is left as
                // is.
                options.A()
            else 1.0
            var finalValue = d * oSign
            var decimals = 5
            // 2. 应用舍入或拉低 (处理到 Number 类型)
            val processedValue: Number =
                    when {
                        options.K() -> {
                            if (options.C() >= 0) {
                                decimals = options.C()
                            }
                            // Truncates toward zero instead of rounding. With C() = 2, 3.149 gives
                            // 314 / 100 = 3.14. A negative C() still scales the value, but the
                            // printed decimals stay at 5.
                            val factor = 10.0.pow(options.C().toDouble())
                            (finalValue * factor).toLong() / factor
                        }

                        options.F() -> {
                            (finalValue / options.r()).toLong() * options.r()
                        }

                        else -> {
                            // Whole values become a Long so they print with no decimal point. For
                            // example 10.0 prints as "10".
                            if (finalValue == floor(finalValue)) {
                                finalValue.roundToLong()
                            } else {
                                finalValue
                            }
                        }
                    }
            // 3. 转换为字符串输出
            // 使用 Locale.US 确保全球统一的小数点符号（点号）
            var result =
                    when (processedValue) {
                        is Double -> {
                            "%.${decimals}f".format(Locale.US, processedValue)
                        }

                        is Float -> {
                            "%.${decimals}f".format(Locale.US, processedValue)
                        }

                        else -> "%d"
                                .format(
                                        Locale.US,
                                        processedValue
                                )
                    }
            // 4. 末尾清理：如果包含小数点，去掉末尾的 0 和多余的小数点，避免出现 10.000 这种情况
            if (result.contains(".")) {
                // Trailing zeros are stripped only when a point is present, so whole numbers such
                // as "100" keep their zeros. For example "1.50000" gives "1.5" and "2.00000" gives
                // "2".
                result = result.replace(Regex("0*$"), "").replace(Regex("\\.$"), "")
            }
            return result
        }
        fun <E> expandList(list : IndexableList<E>) : IndexableList<E> {
            // The start index is twice the size, so it is always past the end for a non-empty
            // list. Its behavior then depends on subListFrom.
            return list.subListFrom( 2 * list.size)
        }
        fun appendParamIfNotEmpty(builder: Uri.Builder, key: String, value: String?) {
            if (!value.isNullOrEmpty()) {
                builder.appendQueryParameter(key, value)
            }
        }
        fun matchesNumber(condition: ads_mobile_sdk.vh1, d: Double): Boolean {
            val limitNum = condition.t()
            val limitValue = condition.u()
            return when {
                // The flag from t() picks inclusive bounds (>= or <=) over strict ones.
                condition.A() -> if (limitNum) d >= limitValue else d > limitValue

                condition.B() -> if (limitNum) d <= limitValue else d < limitValue

                // The bitmask test truncates both sides to Long, so fractions are dropped. For
                // example 6.9 and 2.0 give 6 and 2, which share a bit and match.
                condition.y() -> (d.toLong() and limitValue.toLong()) > 0

                else -> limitValue == d
            }
        }
        fun matchesCondition(element: JsonElement, condition: ads_mobile_sdk.vh1): Boolean {
            return when {
                condition.D() -> {
                    val regexPattern = condition.w()
                    // Booleans become "1" or "0" before the regex runs, and objects and arrays use
                    // their JSON text. matches() needs the whole string to match, not a substring.
                    val target =
                            if (element.isJsonPrimitive && element.asJsonPrimitive.isString) element.asString
                            else if (element.isJsonPrimitive && element.asJsonPrimitive.isBoolean) {
                                if (element.asBoolean) "1" else "0"
                            } else {
                                element.toString()
                            }
                    Pattern.compile(regexPattern).matcher(target).matches()
                }

                condition.z() -> {
                    val expected = condition.r()
                    parseBooleanValue(element, expected) ?: false
                }

                condition.C() -> {
                    if (element.isJsonPrimitive && element.asJsonPrimitive.isNumber) {
                        matchesNumber(condition, element.asNumber.toDouble())
                    } else if (element.isJsonPrimitive && element.asJsonPrimitive.isBoolean) {
                        matchesNumber(
                                condition,
                                if (element.asBoolean) 1.0 else 0.0
                        )
                    } else {
                        val target =
                                if (element.isJsonPrimitive && element.asJsonPrimitive.isString) element.asString
                                else element.toString()
                        // Strings and other JSON are compared numerically only when the lowercased
                        // text parses as a double. Unparsable text gives false rather than an
                        // error.
                        target.lowercase().let { lower ->
                            lower.toDoubleOrNull()?.let { matchesNumber(condition, it) }
                        } ?: false
                    }
                }

                condition.x() -> {
                    val nestedCondition = condition.q()
                    if (element.isJsonArray) {
                        // Matches when any array element matches. With an empty nested path each
                        // element is tested as a value, otherwise only object elements are tested
                        // through their path. A non-array element never matches.
                        element.asJsonArray.any { subElement ->
                            if (nestedCondition.v().isEmpty()) {
                                matchesCondition(subElement, nestedCondition)
                            } else {
                                subElement.isJsonObject &&
                                        matchesObjectCondition(subElement.asJsonObject, nestedCondition)
                            }
                        }
                    } else false
                }

                else -> true
            }
        }

        fun matchesObjectCondition(json: JsonObject, condition: ads_mobile_sdk.vh1): Boolean {
            // An empty path never matches, so an array condition with no path checks each element
            // directly instead of through this method.
            if (condition.v().isEmpty()) return false
            val targetElement = getElementByPath(json, condition.v())
            return targetElement != null && matchesCondition(targetElement, condition)
        }

        fun getSignalBoolean(
                primary: JsonObject, fallback: JsonObject, signal: ads_mobile_sdk.et0
        ): Boolean {
            // Same primary, then fallback, then production default order as resolveTimeout. Here
            // the production default is false.
            return try {
                primary[signal.ordinal.toString()].asBoolean
            } catch (e: Exception) {
                try {
                    fallback[signal.ordinal.toString()].asBoolean
                } catch (f: Exception) {
                    if (ads_mobile_sdk.tn.a() == ads_mobile_sdk.un.PRODUCTION) {
                        false
                    } else {
                        throw Exception("No default value for signal: $signal")
                    }
                }
            }
        }
        fun hexToBytes(s: String): ByteArray {
            // Odd-length input is rejected before the loop, so s[i + 1] is always in range. Upper-
            // and lowercase digits are both accepted. For example "0aFF" gives the bytes 0x0A and
            // 0xFF.
            if (s.length % 2 != 0) {
                throw IllegalArgumentException("Expected a string of even length")
            }

            val len = s.length
            val out = ByteArray(len / 2)

            for (i in 0 until len step 2) {
                val h = Character.digit(s[i], 16)
                val l = Character.digit(s[i + 1], 16)
                if (h == -1 || l == -1) {
                    throw IllegalArgumentException("input is not hexadecimal")
                }
                // The value is 0 to 255 before the cast, so values above 127 become negative
                // bytes.
                out[i / 2] = (h * 16 + l).toByte()
            }
            return out
        }

        fun parseAdValueStrict(json: JsonObject): ads_mobile_sdk.a7 {
            val typeNumString = ads_mobile_sdk.ad1.a(json, "type", "")
            val precisionNumString = ads_mobile_sdk.ad1.a(json, "precision", "")
            val currencyNumString = ads_mobile_sdk.ad1.a(json, "currency", "")
            var value = ads_mobile_sdk.ad1.e(json, "value")
            val type =
                    when (typeNumString) {
                        "CPC" -> ads_mobile_sdk.c7.CPC
                        "CPM" -> ads_mobile_sdk.c7.CPM
                        "ONE_PIXEL" -> {
                            // Integer division. ONE_PIXEL values below 1000 become 0 before being
                            // stored.
                            value = value / 1000
                            ads_mobile_sdk.c7.ONE_PIXEL
                        }

                        else -> ads_mobile_sdk.c7.UNKNOWN
                    }
            val precision =
                    when (precisionNumString) {
                        "ESTIMATED" -> yv6.ESTIMATED
                        "PRECISE" -> yv6.PRECISE
                        "PUBLISHER_PROVIDED" -> yv6.PUBLISHER_PROVIDED
                        else -> yv6.UNKNOWN
                    }
            val currency = currencyNumString

            return ads_mobile_sdk.a7(
                    type,
                    value,
                    precision,
                    currency
            )
        }
        fun getElementByPath(json: JsonObject, pathList: IndexableList<String>): JsonElement? {
            // The first segment is looked up in the root object. Later segments read from the
            // current element and go back to the root only when the key is absent, so a path can
            // pick up a root key midway. Returns null when an intermediate value is not an object
            // or the path ends on a missing key. An empty path returns null.
            var current: JsonElement? = null
            for (segment in pathList) {
                if (current != null && !current.isJsonObject) {
                    return null
                }
                // Falls back to the root object when the segment is missing from the current one
                current = current?.asJsonObject?.get(segment) ?: json[segment]
            }
            return current
        }
        fun flattenToString(element: JsonElement, options: ads_mobile_sdk.oz0): String {

            return when {
                element.isJsonObject -> {
                    val obj = element.asJsonObject
                    // Without I() the limit is -1, which means no limit. When the limit is hit,
                    // truncated = "" adds nothing but keeps the separator before it, and the
                    // trimEnd call removes that separator.
                    val maxEntries = if (options.I()) options.z() else -1
                    val result =
                            obj.keySet().mapNotNull { key ->
                                val childElement = obj[key]
                                // 递归处理子节点
                                val childValue = flattenToString(childElement, options)
                                // 检查大小阈值
                                if (
                                        options.t() > 0 && childValue.length > options.t()
                                ) {
                                    null // 丢弃
                                } else {
                                    "$key${options.x()}$childValue"
                                }
                            }

                    result.joinToString(
                            options.w(),
                            limit = maxEntries,
                            truncated = ""
                    ).trimEnd { it == options.q()[0] }
                }

                element.isJsonArray -> {
                    val array = element.asJsonArray
                    val maxElements = if (options.I()) options.z() else -1
                    val result =
                            array.mapNotNull { item ->
                                val itemValue = flattenToString(item, options)
                                if (
                                        options.t() > 0 && itemValue.length > options.t()
                                ) {
                                    null
                                } else {
                                    itemValue
                                }
                            }
                    result.joinToString(
                            options.q(),
                            limit = maxElements,
                            truncated = ""
                    ).trimEnd { it == options.q()[0] }
                }

                element.isJsonPrimitive && element.asJsonPrimitive.isString -> {
                    element.asString
                }

                element.isJsonPrimitive && element.asJsonPrimitive.isBoolean -> {
                    if (element.asJsonPrimitive.asBoolean) "1" else "0"
                }

                else -> element.toString()
            }
        }

        fun dropFtsTriggers(db: SupportSQLiteDatabase) {
            val triggers = buildList {
                // Trigger names are collected and the cursor is closed before any DROP runs, so
                // sqlite_master is not changed while it is being read.
                db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")
                        .use { cursor ->
                            while (cursor.moveToNext()) {
                                add(cursor.getString(0))
                            }
                        }
            }
            for (triggerName in triggers) {
                if (
                        triggerName.startsWith("room_fts_content_sync_")
                ) {
                    // The trigger name is put into the SQL text unquoted. Only names with the Room
                    // FTS sync prefix reach this line.
                    db.execSQL("DROP TRIGGER IF EXISTS $triggerName")
                }
            }
        }
        fun createBundleList(creator: BundleConvertibleCreator, list: ArrayList<*>) : ImmutableList<BundleConvertible> {
            val builder = ImmutableList.builder<BundleConvertible>()
            for (i in 0 until list.size) {
                // Each entry must be a Bundle. Anything else throws ClassCastException.
                val bundle = list[i] as Bundle
                builder.add(creator.fromBundle(bundle))
            }
            return builder.build()
        }
        fun findTextViews(toolbar: Toolbar, sequence: CharSequence): ArrayList<View> {
            val result = ArrayList<View>()
            for (i in 0 until toolbar.childCount) {
                val child = toolbar.getChildAt(i)
                if (child is TextView) {
                    if (TextUtils.equals(child.text,  sequence)) {
                        result.add(child)
                    }
                }
            }
            return result
        }

        fun getNotificationContent(info: NotificationMessageInfo?): String {
            // An unknown push type or a missing title gives an empty string, never null.
            info ?: return ""
            return when (info.pushType) {
                "msg",
                "msgWithSubTitle",
                "msgWithColorTitle",
                -> info.message?.messageTitle?.content

                "bigPicMsg" -> info.bigPicMsg?.messageTitle?.content
                "rightSmallPicMsg" -> info.rightSmallPicMsg?.messageTitle?.content
                else -> null
            }
                    ?: ""
        }
        fun getTracker( i: Int ) : Tracker {
            return when (i) {
                // Only case 1 stores the instance. Unknown ids return the last stored tracker, and
                // they throw if case 1 has never run, because iTracker is lateinit.
                1 -> TrackerConfig(0).also {
                    iTracker = it
                }

                11 -> TrackerConfig(1)

                3 -> TrackerConfig(2)

                4 -> AgreeTrackerConfig()

                else -> {
                    LogUtils.e("SdkTrackerFactory", "none ha instance use $i")
                    iTracker
                }
            }
        }

        lateinit var iTracker: TrackerConfig


        fun getGlideRequestManager(context: Context): RequestManager?  {
            // A finishing or destroyed Activity returns null so Glide.with does not throw. Any
            // other failure inside Glide.with also returns null.
            if (context is Activity || context is ContextWrapper) {
                val activity = context.toActivity()
                if (activity?.isFinishing == true || activity?.isDestroyed == true) {
                    return null
                }
            }
            return  try {
                    Glide.with(context)
                } catch (_ : Throwable) {
                    null
                }

        }
        fun buildGlideRequest(params: EffectParams, withTarget: Boolean) : RequestBuilder<Drawable>? {
            val context = params.context ?: params.view?.context
            // Target loads need a view, while submit() loads only need a context.
            if (context == null || (withTarget && params.view == null)) {
                LogUtils.e(
                        "GlideImageLoader",
                        "${context == null}, ${params.view == null}"
                )
                return null
            }
            val requestManager = getGlideRequestManager(context) ?: return null
            val request =
                    when (val model = params.model) {
                        is String -> {
                            // Only http(s) strings with retries wrap the model in RetryUrl. Other
                            // schemes and an empty string load as plain strings.
                            if (params.retryCount > 0) {
                                val scheme =
                                        if (model.isNotEmpty()) Uri.parse(model).scheme
                                        else null
                                if (scheme == "http" || scheme == "https") {
                                    val goog =
                                            RetryUrl(model).apply {
                                                retryCount = params.retryCount
                                                startTime = params.startTime
                                            }
                                    requestManager.load(goog)
                                } else {
                                    requestManager.load(model)
                                }
                            } else {
                                requestManager.load(model)
                            }
                        }

                        is Bitmap -> requestManager.load(model)
                        is Drawable -> requestManager.load(model)
                        is Uri -> requestManager.load(model)
                        is URL -> requestManager.load(model)
                        is File -> requestManager.load(model)
                        is Int -> requestManager.load(model)
                        is ByteArray -> requestManager.load(model)
                        else -> requestManager.load(model)
                    }
            if (params.sizeMultiplier > 0f) {
                request.j0(params.sizeMultiplier)
            }
            if (params.thumbnailModel != null) {
                // The thumbnail gets a fresh request manager, which can be null. A null manager
                // passes null, which leaves no thumbnail.
                request.k0(getGlideRequestManager(context)?.load(params.thumbnailModel))
            }
            request.f(
                    when (params.scaleType) {
                        ScaleType.CENTER_CROP -> ScaleOptions.centerCrop
                        ScaleType.FIT_CENTER -> ScaleOptions.fitCenter
                        ScaleType.INSIDE -> ScaleOptions.inside
                        ScaleType.CENTER_INSIDE -> ScaleOptions.centerInside
                        ScaleType.FIT_XY -> ScaleOptions.fitXy
                    }
            )
            request.priority(
                    when (params.priority) {
                        LoadPriority.LOW -> Priority.LOW
                        LoadPriority.NORMAL -> Priority.NORMAL
                        LoadPriority.HIGH -> Priority.HIGH
                        LoadPriority.IMMEDIATE -> Priority.IMMEDIATE
                    }
            )
            request.F(params.skipMemoryCache)
            val opts = params.drawableOptions
            // 2. Handle Placeholder (Priority: Drawable > Res Id)
            when {
                opts.placeHolderDrawable != null -> request.x(opts.placeHolderDrawable)
                opts.placeHolderResId != 0 -> request.w(opts.placeHolderResId)
                else -> {}
            }

            // 3. Handle Error (Priority: Drawable > Res Id)
            when {
                opts.errorDrawable != null -> request.j(opts.errorDrawable)
                opts.errorResId != 0 -> request.i(opts.errorResId)
                else -> {}
            }

            // 4. Handle Fallback (Priority: Drawable > Res Id)
            when {
                opts.fallbackDrawable != null -> request.l(opts.fallbackDrawable)
                opts.fallbackResId != 0 -> request.k(opts.fallbackResId)
                else -> {}
            }
            params.size?.let { request.override(it.width, it.height) }

            if (!params.animate) {
                request.g()
            }
            if (params.crossFade) {
                val transitionOptions = FadeTransitionOptions()
                transitionOptions.factory = CrossFadeFactory(300, true)
                request.l0(transitionOptions)
            }
            val allTransformations = ArrayList<ImageListener>()

            // 1. 添加外部动态提供的变换
            params.transformationProviders?.forEach { provider -> provider.provide(params, allTransformations)?.also { allTransformations.add(it) } }

            // 2. 添加固定的变换
            params.transformations?.forEach { allTransformations.add(it) }

            // 3. 一次性应用所有 Transformation
            if (allTransformations.isNotEmpty()) {
                request.L(*allTransformations.toTypedArray<ImageListener>())
            }
            val hasRoundedCorners = allTransformations.any { it is RoundedCornersTransformation }
            val preference =
                    when (params.bitmapConfig) {
                        Bitmap.Config.ARGB_8888 -> DecodeFormat.PREFER_ARGB_8888
                        Bitmap.Config.RGB_565 -> DecodeFormat.PREFER_RGB_565
                        else ->
                                if ((params.model as? String)?.endsWith(".gif") == true)
                                        DecodeFormat.PREFER_ARGB_8888
                                else DecodeFormat.PREFER_RGB_565
                    }
            request.format(
                    // 有圆角变换时不使用 RGB_565，改用 ARGB_8888
                    if (preference == DecodeFormat.PREFER_RGB_565 && hasRoundedCorners)
                            DecodeFormat.PREFER_ARGB_8888
                    else preference
            )
            if (params.requestCallback != null) {
                request.N(ImageRequestListener(params))
            }
            if (params.effectListener != null) {
                val key = params.model.toString()
                val value = params.effectListener
                // The listener is keyed by the model's string form, so a later load with an equal
                // model replaces it. It is first told the load has not succeeded yet, with status
                // 1.
                if (!TextUtils.isEmpty(key) && value != null) {
                    EffectListenerRegistry.listeners[key] = value
                    value.combine(isSuccess = false, imageEffectStatus = 1, start = 0, end = 0)
                }
            }
            return request
        }
        fun loadImage(params: EffectParams, callback: Function1<Any?, Any?>) {
            try {
                val request = buildGlideRequest(params, true)
                // Any error while building or starting the load is only logged. The caller gets no
                // callback for it.
                request?.U(God(params.view, params.model, callback), null, request, CallbackExecutors.defaultExecutor)
            } catch (t: Throwable) {
                LogUtils.e("GlideImageLoader", "loadImage err", t)
            }
        }
    }
}
