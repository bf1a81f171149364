/*
 * Holds JSON helpers in a companion object: signal timeouts and flags read from a primary object
 * with a fallback, readers that build value records from type, value, precision and currency
 * fields, and a small condition language that tests JSON elements by regex, boolean, number or
 * nested array. matchesCondition picks the test by the condition's kind. matchesObjectCondition
 * first walks a path with getElementByPath, and nested array conditions call back into either
 * method, so the matchers recurse together. flattenToString renders any JSON tree as delimited
 * text, recursing the same way. A Glide image load and a list helper sit beside them.
 */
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

/*
 * Members of ImageUtils2.kt, unchanged (ImageUtils2 is a blob: one class whose companion
 * joins decompiled library internals with app code). This file is kept out of the build
 * (build-excludes.txt); the members stay in a companion of the same shape below.
 * - No file in the tree calls these, and each body is a decompiled internal of the next-gen mobile
 *   ads SDK that names its obfuscated classes (ads_mobile_sdk.ap0, et0, a62, a7, on, oz0, vh1 ...),
 *   which no registry serves and which are not rebuilt (see README, files naming ads_mobile_sdk):
 *   bundleHolder (BundleHolder: no file holds it), getSignalTimeout, resolveTimeout,
 *   createAdError, parseAdValue, parseVersionInfo, parseBooleanValue, formatNumber,
 *   matchesNumber, matchesCondition, matchesObjectCondition, getSignalBoolean, parseAdValueStrict,
 *   getElementByPath, flattenToString (ad signal / JSON condition helpers).
 * - defaultCounter, defaultFlags: no file reads them; each is a provider of the ads SDK's object
 *   factory (ProviderFactory2: its products are ads_mobile_sdk classes).
 * - expandList: its only callers (AdsListAdapter, ListenerAdapter) are copies of the ads SDK that
 *   stay out (they name its obfuscated classes); IndexableList / subListFrom name no file.
 * - loadImage: no file calls it; it starts a target load through the Glide request builder with
 *   shrunk Glide names (RequestBuilder.U, God, CallbackExecutors) that no file holds.
 */
abstract class ImageUtils2LibraryCopies {
    /**
     * Every member is in the companion, so callers reach it through the class with no instance,
     * and the three vals are built once, when the companion is first used.
     */
    companion object {
        val bundleHolder: BundleHolder = BundleHolder()
        val defaultCounter: ProviderFactory2 = ProviderFactory2(17)
        val defaultFlags: ProviderFactory2 = ProviderFactory2(0)
        /**
         * Passes the JSON object stored under "gads:signal_source_timeouts_ms" as the primary
         * table, ap0.e as the fallback and pz2.MEDIUM.a as the default. All the lookup rules are
         * in resolveTimeout.
         */
        fun getSignalTimeout(config: ads_mobile_sdk.ap0, signalId: ads_mobile_sdk.et0): Duration {
            return resolveTimeout(
                    config.a(
                            "gads:signal_source_timeouts_ms", ads_mobile_sdk.ap0.e, ads_mobile_sdk.ap0.s
                    ) as JsonObject,
                    ads_mobile_sdk.ap0.e, signalId, ads_mobile_sdk.pz2.MEDIUM.a
            )
        }
        /**
         * The signal's ordinal, written as a decimal string, is the key. For an ordinal of 3 it
         * reads primary["3"], and a stored 250 becomes 250 milliseconds.
         */
        fun resolveTimeout(
                primary: JsonObject, fallback: JsonObject, signal: ads_mobile_sdk.et0, defaultValue: Duration
        ): Duration {
            return try {
                // A missing key gives a null element, and asLong on it throws. A value that is not
                // a number also throws. Either way control moves to the fallback object, so no
                // case needs a separate null check.
                primary[signal.ordinal.toString()].asLong.toDuration(DurationUnit.MILLISECONDS)
            } catch (e: Exception) {
                try {
                    fallback[signal.ordinal.toString()].asLong.toDuration(DurationUnit.MILLISECONDS)
                } catch (f: Exception) {
                    // If neither object holds the signal, the result depends on this check: when
                    // tn.a() equals un.PRODUCTION the default is returned, and otherwise the call
                    // fails with the signal named in the message.
                    if (ads_mobile_sdk.tn.a() == ads_mobile_sdk.un.PRODUCTION) {
                        defaultValue
                    } else {
                        throw Exception("No default value for signal: $signal")
                    }
                }
            }
        }
        /**
         * Hands e to the builder that c83.a() returns and returns what its e() builds.
         */
        fun createAdError(t: Exception, e: Exception): ads_mobile_sdk.a62 {
            val builder = ads_mobile_sdk.c83.a()
            builder.a(e)
            return builder.e()
        }
        /**
         * Each field is read strictly, so a missing or wrongly typed field throws. Every such
         * failure ends in the catch, which gives null and no partial record.
         */
        fun parseAdValue(json: JsonObject): ads_mobile_sdk.a7? {
            return try {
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
                // Records the exception's message on the built error's p list, or the exception's
                // class name when there is no message.
                createAdError(e, e).p.add(e.message ?: e.javaClass.name)
                null
            }
        }

        /**
         * Fills the parts only when the text splits into exactly three parts on dots. "1.2" or a
         * null version returns the builder's result with nothing set.
         */
        fun parseVersionInfo(version: String?): ads_mobile_sdk.on {
            val builder = ads_mobile_sdk.on.q()
            val numbers = version?.split(".") ?: emptyList()

            if (numbers.size == 3) {
                // A part that is not a whole number becomes 0, so "1.x.3" stores 1, 0 and 3
                // instead of failing.
                val major = numbers[0].toLongOrNull() ?: 0L
                builder.b()
                val first = builder.b as ads_mobile_sdk.on
                // Each part ORs its own bit (1, 2, then 4) into the value that on.q reads, then
                // stores its number through s, u or t.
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

        /**
         * Gives three answers: true when the element agrees with expected, false when it holds the
         * opposite, and null when it can't be read as a boolean.
         */
        fun parseBooleanValue(element: JsonElement, expected: Boolean): Boolean? {
            return when {
                element.isJsonPrimitive && element.asJsonPrimitive.isBoolean ->
                    element.asBoolean == expected
                // Numbers are truncated to a long before the test, so 0.5 counts as false, and so
                // does any negative number.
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

        /**
         * Example for the last branch: with no multiplier, 2.0 is whole and prints as "2", while
         * 2.5 prints as "2.50000" and is trimmed to "2.5".
         */
        fun formatNumber(d: Double, options: ads_mobile_sdk.oz0): String {
            // 1. 应用乘数
            val oSign = if (
                options.J()
            )
                options.A()
            else 1.0
            var finalValue = d * oSign
            // Five places are used unless K() holds and C() is zero or more.
            var decimals = 5
            // 2. 应用舍入或拉低 (处理到 Number 类型)
            val processedValue: Number =
                    when {
                        options.K() -> {
                            if (options.C() >= 0) {
                                decimals = options.C()
                            }
                            // Truncates, not rounds, to C() places: 3.14159 with C() of 2 gives
                            // 314 / 100.0 = 3.14, printed as "3.14".
                            val factor = 10.0.pow(options.C().toDouble())
                            (finalValue * factor).toLong() / factor
                        }

                        // Truncates the value down to a whole multiple of r(). For example 17 with
                        // r() of 5 gives 3 × 5 = 15.
                        options.F() -> {
                            (finalValue / options.r()).toLong() * options.r()
                        }

                        else -> {
                            // A whole value is turned into a Long, so it takes the "%d" path and
                            // prints with no decimal point. For example 3.0 prints as "3".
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
                // Trimming runs only when a point is present, so an integer result such as "100"
                // keeps its zeros.
                result = result.replace(Regex("0*$"), "").replace(Regex("\\.$"), "")
            }
            return result
        }
        /**
         * The checks run in order A(), B(), y(), and the first that holds decides. t() makes the
         * greater or less comparison inclusive.
         */
        fun matchesNumber(condition: ads_mobile_sdk.vh1, d: Double): Boolean {
            val limitNum = condition.t()
            val limitValue = condition.u()
            return when {
                condition.A() -> if (limitNum) d >= limitValue else d > limitValue

                condition.B() -> if (limitNum) d <= limitValue else d < limitValue

                // Both sides are truncated to longs and ANDed. A value of 6 with a limit of 4
                // shares bit 4 and matches, while 3 with a limit of 4 does not.
                condition.y() -> (d.toLong() and limitValue.toLong()) > 0

                else -> limitValue == d
            }
        }
        /**
         * The first kind that holds decides: D(), then z(), then C(), then x(). A condition with
         * none of them matches every element.
         */
        fun matchesCondition(element: JsonElement, condition: ads_mobile_sdk.vh1): Boolean {
            return when {
                condition.D() -> {
                    val regexPattern = condition.w()
                    // Booleans are matched as "1" or "0", and objects and arrays by their JSON
                    // text. matches() requires the whole text to fit the pattern, not just a part
                    // of it.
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
                    // An element that can't be read as a boolean does not match.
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
                        // Strings are parsed as numbers, so "42" compares as 42.0. Text that is
                        // not a number gives false.
                        val target =
                                if (element.isJsonPrimitive && element.asJsonPrimitive.isString) element.asString
                                else element.toString()
                        target.lowercase().let { lower ->
                            lower.toDoubleOrNull()?.let { matchesNumber(condition, it) }
                        } ?: false
                    }
                }

                condition.x() -> {
                    val nestedCondition = condition.q()
                    // Matches when any item of the array matches. A nested condition with an empty
                    // path tests each item directly. Otherwise only object items are tested,
                    // through their path, and a non-array element never matches.
                    if (element.isJsonArray) {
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

        /**
         * An empty path or a path that finds nothing gives false, so a path-based condition can't
         * pass by default the way matchesCondition's no-kind case does.
         */
        fun matchesObjectCondition(json: JsonObject, condition: ads_mobile_sdk.vh1): Boolean {
            if (condition.v().isEmpty()) return false
            val targetElement = getElementByPath(json, condition.v())
            return targetElement != null && matchesCondition(targetElement, condition)
        }

        /**
         * Uses the same ordinal-keyed lookup and production rule as resolveTimeout, with false as
         * the production default.
         */
        fun getSignalBoolean(
                primary: JsonObject, fallback: JsonObject, signal: ads_mobile_sdk.et0
        ): Boolean {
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
        /**
         * Reads types and precisions by name, not by number. Names it doesn't know give UNKNOWN.
         * There is no catch, so a failure in the reads reaches the caller instead of becoming null
         * as in parseAdValue.
         */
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
                            // For ONE_PIXEL the stored value is divided by 1000 before it goes
                            // into the record, so 5000 is stored as 5.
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
        /**
         * The first segment always reads from the root. A later segment also reads from the root
         * when the previous step found nothing, so {"b":5} with the path a, b gives 5. An empty
         * path gives null.
         */
        fun getElementByPath(json: JsonObject, pathList: IndexableList<String>): JsonElement? {
            var current: JsonElement? = null
            for (segment in pathList) {
                // Stepping into a value that is not an object, for example a number or a JSON
                // null, ends the walk with null.
                if (current != null && !current.isJsonObject) {
                    return null
                }
                // Falls back to the root object when the segment is missing from the current one
                current = current?.asJsonObject?.get(segment) ?: json[segment]
            }
            return current
        }
        /**
         * Example: {"a":1,"b":true} with x() of "=" and w() of "&" gives "a=1&b=1". Strings come
         * out without quotes, booleans as 1 or 0, and numbers and nulls as their JSON text.
         */
        fun flattenToString(element: JsonElement, options: ads_mobile_sdk.oz0): String {

            return when {
                element.isJsonObject -> {
                    val obj = element.asJsonObject
                    // Without I() the limit is -1, which means no limit. When the limit is hit,
                    // truncated = "" adds nothing but keeps the separator before it, and the
                    // removeSuffix call removes that separator.
                    val maxEntries = if (options.I()) options.z() else -1
                    // Children are flattened first and then checked against t(). A child longer
                    // than t() is dropped as a whole, so its parent's length is not counted.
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

                    // The limit counts only the entries left after oversized ones are dropped.
                    result.joinToString(
                            options.w(),
                            limit = maxEntries,
                            truncated = ""
                    ).let { if (maxEntries in 1 until result.size) it.removeSuffix(options.w()) else it }
                }

                element.isJsonArray -> {
                    val array = element.asJsonArray
                    val maxElements = if (options.I()) options.z() else -1
                    // Arrays follow the same rules as objects, but with no keys and with q() as
                    // the separator.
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
                    ).let { if (maxElements in 1 until result.size) it.removeSuffix(options.q()) else it }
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

        /**
         * Builds the request through buildGlideRequest with true and starts it with a God target
         * that holds the view, the model and the callback. A null request loads nothing.
         */
        fun loadImage(params: EffectParams, callback: Function1<Any?, Any?>) {
            try {
                val request = buildGlideRequest(params, true)
                request?.U(God(params.view, params.model, callback), null, request, CallbackExecutors.defaultExecutor)
            } catch (t: Throwable) {
                // Any Throwable, whether from building or starting the request, is logged under
                // "GlideImageLoader" and kept from the caller.
                LogUtils.e("GlideImageLoader", "loadImage err", t)
            }
        }
        fun <E> expandList(list : IndexableList<E>) : IndexableList<E> {
            // Passes twice the list's size to subListFrom, so a list of 3 items passes 6.
            return list.subListFrom( 2 * list.size)
        }
    }
}
