/*
 * Gathers many unrelated helpers in one companion object, all exposed to Java as statics. The
 * groups are log wrappers under fixed tags, ASCII case and byte conversions, JSON builders for
 * gallery search and analytics fields, Java and Kotlin reflection type helpers, a font-provider
 * lookup that checks signatures, and Android helpers that open intents, load images and record
 * touches. Nearly every helper works only on its parameters; the shared state is the Application
 * reference that preInit stores and the fixed tables profileSpaces and byteArrayComparator. Some
 * helpers chain together: buildGalleryQuery uses getGalleryQueryFields and buildFilterCondition,
 * buildPositionJsonFromString feeds buildPositionInfo, and resolve calls getGenericSupertype.
 */
package unnamed

import android.app.Application
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.net.Uri
import android.os.CancellationSignal
import android.text.Layout
import android.text.Spanned
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.style.TypefaceSpan
import android.util.Base64
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContentResolverCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.FontResourcesParserCompat
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat.FontFamilyResult
import androidx.core.provider.FontsContractCompat.FontInfo
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.common.base.Predicate
import com.google.common.collect.Ordering
import com.google.common.collect.SortedMultiset
import com.google.common.primitives.SignedBytes
import com.hihonor.oldbrain.searchkit.util.Logger
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.ViewAttr
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

import io.noties.markwon.core.spans.TextLayoutSpan
import io.noties.markwon.core.spans.TextViewSpan

import java.io.File
import java.io.IOException
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Member
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.nio.Buffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.SortedSet
import java.util.concurrent.Callable
import java.util.concurrent.Executor

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClassFinder
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.javaConstructor
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class AppLog {
    companion object {
        /**
         * Stays null until preInit runs, so code that reads it earlier gets null. It holds the
         * Application, which lives as long as the process.
         */
        @JvmField
        var context: Application? = null

        /** Keeps the application before anything else starts (the only place [context] is set). */
        @JvmStatic
        fun preInit(app: Application) {
            context = app
        }

        /** Log lines (tag, message) of the binder, DNS, sign-in and update helpers, through the app's log. */
        @JvmStatic
        fun error(tag: String, msg: String?) = LogUtils.e(tag, msg, null)

        /**
         * info, warn, debug and write pass tag and message unchanged to LogUtils. write uses the
         * info level, so it produces the same kind of line as info.
         */
        @JvmStatic
        fun info(tag: String, msg: String?) = LogUtils.i(tag, msg)

        @JvmStatic
        fun warn(tag: String, msg: String?) = LogUtils.w(tag, msg)

        /**
         * This overload passes the throwable through; the two-argument error above passes null in
         * its place.
         */
        @JvmStatic
        fun error(tag: String, msg: String?, tr: Throwable?) = LogUtils.e(tag, msg, tr)

        @JvmStatic
        fun debug(tag: String, msg: String?) = LogUtils.d(tag, msg)

        @JvmStatic
        fun write(tag: String, msg: String?) = LogUtils.i(tag, msg)

        /**
         * AI search is offered here: the remote config's AI search switch is on (Constant.isAisoSupported,
         * AppConfig's "aiso sw") and the device is of the domestic region (DR1/DR2, the region
         * AgreementActivity.isDomesticRegion reads). The AI settings page, the AI option list and the
         * home page's AI entrance ask this.
         */
        @JvmStatic
        fun isAiSearchSupported(): Boolean {
            val region = AreaControl.parseRegionCode(AreaControl.getIssueCountry())
            return Constant.isAisoSupported() && (region == "DR1" || region == "DR2")
        }

        /** The result page offers the AI tab (id 2, TabListLoader) where AI search is supported. */
        @JvmStatic
        fun isAiTabEnabled(): Boolean = isAiSearchSupported()

        /** The result page offers the web AI tab (id 6, TabListLoader) while the web AI engine is on, as SearchPresenter picks tab 6 then. */
        @JvmStatic
        fun isAiTabV2Enabled(): Boolean = AppConfig.instance.isWebAiEngineValid()

        /** Stand-in: the AMS branch id; the only value the tree carries is branchId=0 (RecommendPrivacyActivity's AMS URL). */
        @JvmStatic
        fun getBranchId(): Int = 0

        @JvmField
        val startCode = byteArrayOf(0, 0, 0, 1)

        /**
         * Indexed by the general profile space (0 to 3) in buildHevcCodecString. Space 0 maps to
         * an empty prefix, so the codec string then goes straight from "hvc1." to the profile id.
         * An index outside 0..3 throws ArrayIndexOutOfBoundsException.
         */
        @JvmField
        val profileSpaces = arrayOf("", "A", "B", "C")

        /**
         * Orders byte arrays lexicographically, treating each byte as signed. getFontFamilyResult
         * sorts both the provider's signatures and each candidate certificate set with it, so
         * matching does not depend on the order either list came in.
         */
        @JvmField
        val byteArrayComparator = SignedBytes.lexicographicalComparator()

        @JvmStatic
        fun findBinaryClass(
            finder: KotlinClassFinder, classId: ClassId, jvmMetadataVersion: MetadataVersion
        ): KotlinJvmBinaryClass? {
            // Throws ClassCastException if the finder is any other KotlinClassFinder. The result
            // is null when nothing is found, and also when the finder returns something other than
            // a KotlinClass result.
            val result = (finder as ReflectKotlinClassFinder).findKotlinClassOrContent(classId, jvmMetadataVersion)
            return (result as? KotlinClassFinder.Result.KotlinClass)?.kotlinJvmBinaryClass
        }

        /**
         * 从末尾到 [to] 之间删除满足条件的元素，再删除 [from] 到 [to] 之间的全部元素
         */
        @JvmStatic
        fun truncateList(list: MutableList<Any?>, filter: Predicate<Any?>, from: Int, to: Int) {
            // Tail first, walking downwards so removals do not shift indices still to be visited;
            // the element at index to is never tested. Example: [a,b,c,d,e] with from=1, to=3 and
            // a filter matching only e removes e, giving [a,b,c,d].
            for (i in list.size - 1 downTo to + 1) {
                if (filter.apply(list[i])) {
                    list.removeAt(i)
                }
            }
            // The range from..to-1 is then removed top-down, so lower indices stay valid.
            // Continuing the example, c and then b go, leaving [a,d]. Running this loop before the
            // first would move the tail's indices and test the wrong elements.
            for (i in to - 1 downTo from) {
                list.removeAt(i)
            }
        }

        @JvmStatic
        fun formatTime(context: Context, time: Long?): String? {
            var text: String? = null
            // A null time, or any throwable from DateUtils, gives null rather than a string.
            if (time != null) {
                try {
                    text = DateUtils.formatDateTime(context, time, 131093)
                } catch (e: Throwable) {
                    // 格式化失败时返回 null
                }
            }
            return text
        }

        @JvmStatic
        fun toLowerCaseAscii(string: String): String {
            val length = string.length
            var i = 0
            // Scans until the first uppercase ASCII letter. If there is none, the same String
            // instance is returned and no array is allocated.
            while (i < length) {
                if (isUpperCaseAscii(string[i])) {
                    val chars = string.toCharArray()
                    while (i < length) {
                        val c = chars[i]
                        if (isUpperCaseAscii(c)) {
                            // Flipping bit 0x20 turns 'A'..'Z' into 'a'..'z'. For example "aBc"
                            // becomes "abc". Characters outside A–Z, including non-ASCII letters,
                            // are left as they are.
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    // Only the part from the first uppercase letter onward is rewritten; earlier
                    // characters are already known to need no change.
                    return String(chars)
                }
                i++
            }
            return string
        }

        @JvmStatic
        fun getAnnotationClass(annotation: Annotation): ClassReference {
            // Asks the annotation instance for its interface type through the Java Annotation API,
            // then wraps that Class in a Kotlin ClassReference.
            val annotationClass = (annotation as java.lang.annotation.Annotation).annotationType()
            return getClassReference(annotationClass)
        }

        @JvmStatic
        fun toLowerCaseAsciiOnly(string: String): String {
            val builder = StringBuilder(string.length)
            val length = string.length
            for (i in 0 until length) {
                var c = string[i]
                // '[' follows 'Z', so the test covers exactly A–Z. Unlike toLowerCaseAscii, this
                // always builds a new string, even when nothing changes.
                if ('A' <= c && c < '[') {
                    c = Character.toLowerCase(c)
                }
                builder.append(c)
            }
            return builder.toString()
        }

        @JvmStatic
        fun buildPositionInfo(type: Int?, elementPosition: Int?, componentPosition: Int?, dpType: Int?): String? {
            // Builds a small JSON object and counts how many keys were added, so an empty result
            // can be told apart. Example: type=1, elementPosition=0, componentPosition=3,
            // dpType=null gives {"type":1,"componentPosition":3}.
            val json = JSONObject()
            var count: Int
            if (type != null) {
                json.put("type", type)
                count = 1
            } else {
                count = 0
            }
            // Positions are added only when they are positive; null, 0 and negative values are
            // left out. type and dpType are added whenever they are non-null, including 0.
            if (elementPosition != null && elementPosition > 0) {
                json.put("elementPosition", elementPosition)
                count++
            }
            if (componentPosition != null && componentPosition > 0) {
                json.put("componentPosition", componentPosition)
                count++
            }
            if (dpType != null) {
                json.put("dpType", dpType)
                count++
            }
            // When all four inputs are dropped, the result is null rather than "{}".
            if (count == 0) {
                return null
            }
            // Every double quote gets a backslash, so the JSON can be placed inside another quoted
            // JSON string. The example above becomes {\"type\":1,\"componentPosition\":3}.
            return json.toString().replace("\"", "\\\"", false)
        }

        @JvmStatic
        fun toUpperCaseAscii(string: String): String {
            val length = string.length
            var i = 0
            while (i < length) {
                val charAt = string[i]
                if (charAt >= 'a' && charAt <= 'z') {
                    val chars = string.toCharArray()
                    while (i < length) {
                        val c = chars[i]
                        if (c >= 'a' && c <= 'z') {
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return string
        }

        @JvmStatic
        fun buildPositionJsonFromString(position: String?, type: Int?, componentPosition: Int?): String? {
            val elementPosition: Int? = try {
                // A null or blank position becomes 0, and non-numeric text becomes null through
                // toIntOrNull. buildPositionInfo drops both, so only a positive parsed number
                // reaches the output.
                if (!position.isNullOrBlank()) position.toIntOrNull() else 0
            } catch (e: Throwable) {
                0
            }
            return buildPositionInfo(type, elementPosition, componentPosition, null)
        }

        @JvmStatic
        fun logDialogEvent(eventType: String, clickType: String?, packageName: String?, info: AiTrackBean?) {
            val reporter = Tracking.tracker
            // linkedMapOf keeps insertion order, so the fields are reported in the order they are
            // put here, starting with the fixed dialog type.
            val map = linkedMapOf("dialog_type" to "17")
            val empty = ""
            // tp_id and llm_code are always present, with an empty string when info or the value
            // is missing. sub_tp_id, req_id and web_req_id appear only when non-null.
            map["tp_id"] = info?.tpId ?: ""
            info?.subTpId?.let { map["sub_tp_id"] = it }
            map["event_type"] = eventType
            if (clickType != null) {
                map["click_type"] = clickType
            }
            if (packageName != null) {
                map["package_name"] = packageName
            }
            map["llm_code"] = info?.llmCode ?: ""
            info?.reqId?.let { map["req_id"] = it }
            info?.webReqId?.let { map["web_req_id"] = it }
            // The then-ask fields are written only when thenAskIdx is set and is not -1. A null
            // thenAskId is then sent as an empty string.
            if (info?.thenAskIdx != null) {
                val index = info.thenAskIdx
                if (index == null || index != -1) {
                    map["then_ask_id"] = info.thenAskId ?: empty
                    map["then_ask_idx"] = info.thenAskIdx.toString()
                }
            }
            // Everything is reported under one fixed event id through the shared tracker.
            reporter.report("881301162", map)
        }

        /**
         * Columns of the album's picture grid: one for each 120 dp of the screen's width, at least
         * three (a phone in portrait has three).
         */
        @JvmStatic
        fun getSpanCount(context: Context): Int =
            maxOf(3, context.resources.configuration.screenWidthDp / 120)

        @JvmStatic
        fun formatSize(context: Context, size: Long, showUnknown: Boolean): String {
            // A size of zero or less never reaches the formatter. It shows either the "unknown"
            // text or the MB unit string formatted with "0", depending on showUnknown.
            if (size <= 0L) {
                val text: String
                if (showUnknown) {
                    text = context.getString(R.string.dld_manager_unknown)
                } else {
                    val unitMb = context.getString(R.string.unit_mb)
                    text = String.format(unitMb, "0")
                }
                return text
            }
            val unitMb = context.getString(R.string.unit_mb)
            val unitGb = context.getString(R.string.byte_gb)
            // Positive sizes go to FileSizeFormatter, which receives both unit strings.
            return FileSizeFormatter.format(size, unitMb, unitGb)
        }

        @JvmStatic
        fun asSimpleType(type: KotlinType): SimpleType {
            // A flexible type collapses to its upper bound and a simple type is returned as is.
            // Any other unwrapped kind throws NoWhenBranchMatchedException.
            return when (val unwrapped = type.unwrap()) {
                is FlexibleType -> unwrapped.upperBound
                is SimpleType -> unwrapped
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun buildFilterCondition(): JSONArray? {
            val array = JSONArray()
            val displayStatus = JSONObject()
            var relationAdded = true
            // Two filter objects are added to the array: a display status of "0" and a relation
            // status of "1" or "3". Each put is guarded on its own, so a failure in one still lets
            // the other be added.
            val displayAdded: Boolean = try {
                displayStatus.put("d_display_status", JSONArray(Collections.singletonList("0")))
                array.put(displayStatus)
                true
            } catch (e: JSONException) {
                Logger.error("GallerySearchHelper", "isDisplayStatusReach jsonException")
                false
            }
            val relationStatus = JSONObject()
            try {
                relationStatus.put("d_relation_status", JSONArray(Arrays.asList(1.toString(), 3.toString())))
                array.put(relationStatus)
            } catch (e: JSONException) {
                Logger.error("GallerySearchHelper", "relationStatusJson jsonException")
                relationAdded = false
            }
            // Null comes back only when both objects failed. If just one failed, the array holds
            // only the other.
            if (!displayAdded && !relationAdded) {
                return null
            }
            return array
        }

        @JvmStatic
        fun firstOrDefault(source: Iterable<*>, defaultValue: String): Any? {
            val iterator = source.iterator()
            // Returns the first element even when it is null; the default is used only for an
            // empty iterable.
            return if (iterator.hasNext()) iterator.next() else defaultValue
        }

        @JvmStatic
        fun logWarning(tag: String, message: String?) {
            // logWarning, logInfo and logError write directly to Logcat under one fixed client
            // tag. The caller's tag goes into the message as "tag: message".
            Log.w("BrainClient", "$tag: $message")
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getFontFamilyResult(context: Context, request: FontRequest): FontFamilyResult {
            val packageManager = context.packageManager
            val resources = context.resources
            val authority = request.providerAuthority
            // The authority must resolve to an installed content provider, otherwise
            // NameNotFoundException is thrown.
            var info: ProviderInfo? = packageManager.resolveContentProvider(authority, 0)
            if (info == null) {
                throw PackageManager.NameNotFoundException("No package found for authority: $authority")
            }
            val packageName = info.packageName
            val providerPackage = request.providerPackage
            // The provider must also belong to the package the request names; a different owner
            // throws instead of being used.
            if (packageName != providerPackage) {
                throw PackageManager.NameNotFoundException(
                    "Found content provider $authority, but package was not $providerPackage"
                )
            }
            // Each signing signature is taken as raw bytes and sorted, so it can be compared item
            // by item with each sorted certificate set from the request.
            val signatures = packageManager.getPackageInfo(info.packageName, PackageManager.GET_SIGNATURES).signatures
            val signatureList = ArrayList<ByteArray>()
            for (signature in signatures) {
                signatureList.add(signature.toByteArray())
            }
            val comparator = byteArrayComparator
            Collections.sort(signatureList, comparator)
            var certificates = request.certificates
            // When the request carries no certificate list, the sets are read from the resource
            // array id it names.
            if (certificates == null) {
                certificates = FontResourcesParserCompat.readCerts(resources, request.certificatesArrayResId)
            }
            // 查找与提供方签名完全一致的证书组
            var index = 0
            // Tries each certificate set in turn. A set matches only if it has the same number of
            // entries and every entry is byte-equal in sorted order; break@search then leaves info
            // non-null. The plain break only abandons the current set and moves to the next index.
            search@ while (true) {
                if (index >= certificates.size) {
                    info = null
                    break
                }
                val candidate = ArrayList<ByteArray>(certificates[index])
                Collections.sort(candidate, comparator)
                if (signatureList.size == candidate.size) {
                    var position = 0
                    while (true) {
                        if (position >= signatureList.size) {
                            break@search
                        }
                        if (!Arrays.equals(signatureList[position], candidate[position])) {
                            break
                        }
                        position++
                    }
                }
                index++
            }
            // No set matched, so the result carries status 1 and no fonts, and the provider is
            // never queried.
            if (info == null) {
                return FontFamilyResult(1, null)
            }
            val providerAuthority = info.authority
            var fonts = ArrayList<FontInfo>()
            // Two base URIs are built on the provider's authority: the root one for row ids, and a
            // "file" child for file ids.
            val uri = Uri.Builder().scheme("content").authority(providerAuthority).build()
            val fileBaseUri = Uri.Builder().scheme("content").authority(providerAuthority).appendPath("file").build()
            var cursor: Cursor? = null
            try {
                val projection = arrayOf(
                    "_id", "file_id", "font_ttc_index", "font_variation_settings", "font_weight", "font_italic",
                    "result_code"
                )
                // Asks the provider for fonts matching the request's query string, through a
                // selection argument. A null cursor or a cursor with no rows leaves fonts empty,
                // which still gives status 0.
                cursor = ContentResolverCompat.query(
                    context.contentResolver, uri, projection, "query = ?", arrayOf(request.query), null, null as CancellationSignal?
                )
                if (cursor != null && cursor.count > 0) {
                    val resultCodeColumn = cursor.getColumnIndex("result_code")
                    fonts = ArrayList()
                    val idColumn = cursor.getColumnIndex("_id")
                    val fileIdColumn = cursor.getColumnIndex("file_id")
                    val ttcIndexColumn = cursor.getColumnIndex("font_ttc_index")
                    val weightColumn = cursor.getColumnIndex("font_weight")
                    val italicColumn = cursor.getColumnIndex("font_italic")
                    while (cursor.moveToNext()) {
                        // Missing columns fall back to defaults: result code 0, TTC index 0,
                        // weight 400 and not italic.
                        val resultCode = if (resultCodeColumn != -1) cursor.getInt(resultCodeColumn) else 0
                        val ttcIndex = if (ttcIndexColumn != -1) cursor.getInt(ttcIndexColumn) else 0
                        // With a file_id column, the font URI is that id appended to the file
                        // base. Otherwise it is the row _id appended to the root URI.
                        val fontUri = if (fileIdColumn == -1) {
                            ContentUris.withAppendedId(uri, cursor.getLong(idColumn))
                        } else {
                            ContentUris.withAppendedId(fileBaseUri, cursor.getLong(fileIdColumn))
                        }
                        val weight = if (weightColumn != -1) cursor.getInt(weightColumn) else 400
                        val italic = italicColumn != -1 && cursor.getInt(italicColumn) == 1
                        fonts.add(FontInfo(fontUri, ttcIndex, weight, italic, resultCode))
                    }
                }
            } finally {
                // The finally closes the cursor even when reading a row throws.
                cursor?.close()
            }
            return FontFamilyResult(0, fonts.toTypedArray())
        }

        @JvmStatic
        fun getTextWidth(canvas: Canvas, text: CharSequence): Int {
            if (text is Spanned) {
                val layoutSpans = text.getSpans(0, text.length, TextLayoutSpan::class.java)
                var view: View? = null
                // The width comes from the first TextLayoutSpan's layout if there is one. Next
                // comes the first TextViewSpan's view width minus its left and right padding.
                // Otherwise, including for text that is not Spanned, the canvas width is used.
                val layout: Layout? = if (layoutSpans != null && layoutSpans.isNotEmpty()) {
                    layoutSpans[0].layout()
                } else {
                    null
                }
                if (layout != null) {
                    return layout.width
                }
                val viewSpans = text.getSpans(0, text.length, TextViewSpan::class.java)
                if (viewSpans != null && viewSpans.isNotEmpty()) {
                    view = viewSpans[0].textView()
                }
                if (view != null) {
                    return view.width - view.paddingLeft - view.paddingRight
                }
            }
            return canvas.width
        }

        @JvmStatic
        fun getGenericSupertype(context: Type, rawType: Class<*>, supertype: Class<*>): Type {
            var raw = rawType
            // When the wanted supertype is the raw type itself, the given generic context is
            // already the answer.
            if (supertype == raw) {
                return context
            }
            // Interfaces are searched first, by index. A direct match returns the generic form
            // declared at that index. An interface that only extends the target is followed
            // recursively with its own generic form.
            if (supertype.isInterface) {
                val interfaces = raw.interfaces
                val length = interfaces.size
                for (i in 0 until length) {
                    val candidate = interfaces[i]
                    if (candidate == supertype) {
                        return raw.genericInterfaces[i]
                    }
                    if (supertype.isAssignableFrom(candidate)) {
                        return getGenericSupertype(raw.genericInterfaces[i], interfaces[i], supertype)
                    }
                }
            }
            // Then the superclass chain is walked up to Object, in the same way. Example: context
            // ArrayList<String>, raw ArrayList and target List returns List<E>, where E is still
            // ArrayList's own type variable; resolve replaces it.
            if (!raw.isInterface) {
                while (raw != Any::class.java) {
                    val superclass = raw.superclass
                    if (superclass == supertype) {
                        return raw.genericSuperclass
                    }
                    if (supertype.isAssignableFrom(superclass)) {
                        return getGenericSupertype(raw.genericSuperclass, superclass, supertype)
                    }
                    raw = superclass
                }
            }
            // If the target is not found in either search, the raw supertype class is returned
            // without type arguments.
            return supertype
        }

        @JvmStatic
        fun getJavaClass(reference: ClassReference): Class<*> {
            return reference.jClass
        }

        @JvmStatic
        fun getJavaObjectType(reference: ClassReference): Class<*> {
            val type = reference.jClass
            if (!type.isPrimitive) {
                return type
            }
            // Maps each primitive class to its wrapper by name; classes that are not primitive
            // come back unchanged.
            return when (type.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> type
            }
        }

        @JvmStatic
        fun getJavaPrimitiveType(reference: ClassReference): Class<*>? {
            val type = reference.jClass
            if (type.isPrimitive) {
                return type
            }
            // The reverse mapping: wrapper class names give their primitive class, primitives are
            // returned as is, and any other class gives null.
            return when (type.name) {
                "java.lang.Integer" -> Int::class.java
                "java.lang.Float" -> Float::class.java
                "java.lang.Short" -> Short::class.java
                "java.lang.Character" -> Char::class.java
                "java.lang.Boolean" -> Boolean::class.java
                "java.lang.Byte" -> Byte::class.java
                "java.lang.Long" -> Long::class.java
                "java.lang.Void" -> Void.TYPE
                "java.lang.Double" -> Double::class.java
                else -> null
            }
        }

        @JvmStatic
        fun getClassReference(type: Class<*>): ClassReference {
            return ClassReference(type)
        }

        @JvmStatic
        fun getLast(list: List<*>): Any? {
            // An empty list throws NoSuchElementException; otherwise the element at size - 1 is
            // returned.
            if (list is List<*>) {
                if (list.isEmpty()) {
                    throw NoSuchElementException()
                }
                return list[list.size - 1]
            }
            val iterator = list.iterator()
            var element: Any?
            do {
                element = iterator.next()
            } while (iterator.hasNext())
            return element
        }

        @JvmStatic
        fun getGalleryQueryFields(): ArrayList<String> {
            // There are 28 field names, so the list grows past its initial capacity of 20. In
            // buildGalleryQuery the keyword is matched against all of them.
            val list = ArrayList<String>(20)
            list.add("d_local_admin_area")
            list.add("d_local_country_name")
            list.add("d_local_locality")
            list.add("d_local_sub_locality")
            list.add("d_local_thoroughfare")
            list.add("d_local_feature_name")
            list.add("d_admin_area")
            list.add("d_country_name")
            list.add("d_locality")
            list.add("d_sub_locality")
            list.add("d_thoroughfare")
            list.add("d_feature_name")
            list.add("d_people_name")
            list.add("d_tag_id")
            list.add("d_tag_name")
            list.add("d_tag_type")
            list.add("d_holiday")
            list.add("d_year")
            list.add("d_month")
            list.add("d_ocr_text")
            list.add("d_album_name")
            list.add("d_shooting_mode")
            list.add("d_title")
            list.add("d_relationship")
            list.add("d_date")
            list.add("d_search_date")
            list.add("d_comment")
            list.add("d_app_name")
            return list
        }

        @JvmStatic
        fun getRawType(type: Type): Class<*> {
            if (type is Class<*>) {
                return type
            }
            // For a parameterized type, the raw class is taken from rawType.
            if (type is ParameterizedType) {
                return type.rawType as Class<*>
            }
            // Wildcards and generic array types are rejected with IllegalArgumentException.
            if (type !is TypeVariable<*>) {
                throw IllegalArgumentException("not supported: " + type.javaClass.toString())
            }
            // A type variable resolves through its first bound, or to Object when it has no
            // bounds. For example, T extends Number gives Number.
            return if (type.bounds.isEmpty()) Any::class.java else getRawType(type.bounds[0])
        }

        @JvmStatic
        fun isEquivalentOrdering(elements: Iterable<*>, comparator: Comparator<*>): Boolean {
            val actual: Comparator<*>
            // A SortedSet with a null comparator uses natural ordering, so that case is compared
            // against Ordering.natural().
            if (elements is SortedSet<*>) {
                actual = elements.comparator() ?: Ordering.natural<Comparable<Any>>()
            } else {
                if (elements !is SortedMultiset<*>) {
                    return false
                }
                // Iterables that are neither SortedSet nor SortedMultiset give false, because
                // their order is not known.
                actual = elements.comparator()
            }
            // Comparators are compared with equals, so two distinct comparators that order the
            // same way still count as different.
            return comparator == actual
        }

        @JvmStatic
        fun hashLong(value: Long): Int {
            // XORs the high 32 bits into the low 32 and keeps the low half, the same formula as
            // Long.hashCode. Example: 0x1_0000_0001 gives 1 xor 1 = 0.
            return (value xor (value ushr 32)).toInt()
        }

        @JvmStatic
        fun logInfo(tag: String, message: String?) {
            Log.i("BrainClient", "$tag: $message")
        }

        @JvmStatic
        fun installApk(context: Context, path: String) {
            // Errors from building the URI or starting the activity are logged and swallowed, so
            // the caller gets no sign of failure.
            try {
                val file = File(path)
                val intent = Intent("android.intent.action.VIEW")
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The file is exposed as a content URI through the app's FileProvider authority;
                // FileProvider throws if the path is outside its configured roots. The read grant
                // lets the installer open the URI.
                intent.setDataAndType(
                    FileProvider.getUriForFile(AppContextHolder2.get(), "com.hihonor.search.fileprovider", file),
                    "application/vnd.android.package-archive"
                )
                context.startActivity(intent)
            } catch (e: Throwable) {
                LogUtils.e("installApk", e)
            }
        }

        @JvmStatic
        fun intToBytes(value: Int): ByteArray {
            val bytes = ByteArray(4)
            for (index in 0 until 4) {
                // Writes the value big-endian: byte 0 takes bits 24–31 and byte 3 takes bits 0–7.
                // Example: 0x01020304 gives [1,2,3,4].
                bytes[index] = (value shr (32 - (index + 1) * 8) and 0xff).toByte()
            }
            return bytes
        }

        @JvmStatic
        fun loadImageInto(context: Context, bitmap: Bitmap?, view: HwImageView, filePath: String?) {
            // 40 dp converted to pixels and rounded to the nearest integer, by adding 0.5 before
            // truncating.
            val size = (40 * AppContextHolder2.get().resources.displayMetrics.density + 0.5f).toInt()
            val defaultRadius = DrawableUtils.resolveRadius(size, 0.0f)
            val cornerRadius = DrawableUtils.resolveRadius(size, ResourceUtils.getDimension(R.dimen.magic_corner_radius_mediums).toFloat())
            val drawable = DrawableUtils.createDrawable(radii = floatArrayOf(defaultRadius))
            // Glide loads the image: centre-cropped, then rounded to the card's corner radius.
            val transforms = arrayOf(CenterCrop(), RoundedCorners(cornerRadius.toInt()))
            // A bitmap takes precedence over the file path. Each branch returns after one load, so
            // at most one image source is used.
            if (bitmap != null) {
                Glide.with(view).load(bitmap).placeholder(drawable).error(drawable).transform(*transforms).into(view)
                LogUtils.i("AiFDldIngStrategy", "intoImage: loaded bitmap")
                return
            }
            // A null or blank path shows only the placeholder drawable, with no Glide request.
            if (filePath != null && !filePath.isBlank()) {
                Glide.with(view).load(filePath).placeholder(drawable).error(drawable).transform(*transforms).into(view)
                LogUtils.i("AiFDldIngStrategy", "intoImage: loaded filePath ")
            } else {
                view.setImageDrawable(drawable)
                LogUtils.i("AiFDldIngStrategy", "intoImage: loaded defaultDrawable ")
            }
        }

        @JvmStatic
        fun isAccessible(property: KProperty<*>): Boolean {
            // For a mutable property the field, getter and setter are all checked; for a read-only
            // one only the field and getter. Members that do not exist (null) are skipped. Any
            // existing member that is not accessible makes the result false.
            if (property is KMutableProperty<*>) {
                val field = property.javaField
                if (field != null && !field.isAccessible) {
                    return false
                }
                val getter = property.getter.javaMethod
                if (getter != null && !getter.isAccessible) {
                    return false
                }
                val setter = property.setter.javaMethod
                if (setter != null && !setter.isAccessible) {
                    return false
                }
            } else {
                val field = property.javaField
                if (field != null && !field.isAccessible) {
                    return false
                }
                val getter = property.getter.javaMethod
                if (getter != null && !getter.isAccessible) {
                    return false
                }
            }
            return true
        }

        /** A plain log line (the brain-service clients, the image loaders): LogUtils at info level. */
        @JvmStatic
        fun log(tag: String, msg: String) = LogUtils.i(tag, msg)

        @JvmStatic
        fun getCacheFilePath(context: Context, key: String): String {
            // The file name is the Base64 form of the key's UTF-8 bytes under the app cache
            // directory, with "/" replaced by "_" so the name stays inside that directory.
            return context.applicationContext.cacheDir.toString() + "/" + Base64.encodeToString(key.toByteArray(), 0).replace('/', '_')
        }

        @JvmStatic
        fun isEmpty(value: String?): Boolean {
            // Only null or zero length count as empty; a string of spaces does not.
            return value == null || value.length == 0
        }

        @JvmStatic
        fun getCacheKey(key: String, width: Int, height: Int): String? {
            return try {
                // The key's Base64 form is followed by width and height. Example: the key with
                // width 100 and height 50 ends in "_100_50". Any throwable is logged and gives
                // null.
                Base64.encodeToString(key.toByteArray(), 0) + "_" + width + "_" + height
            } catch (e: Throwable) {
                sdkLogE(AppLog::class.java.simpleName, "getCacheKey error", e)
                null
            }
        }

        @JvmStatic
        fun isFlexible(type: KotlinType): Boolean {
            // True only when the unwrapped type is a FlexibleType.
            return type.unwrap() is FlexibleType
        }

        @JvmStatic
        fun d(tag: String, message: String?) {
            // d, i, w and both sdkLogE overloads write directly to Logcat under one fixed SDK tag,
            // putting the caller's tag into the message as "tag:message". sdkLogE with a throwable
            // appends only its toString, not its stack trace.
            Log.d("systemappsupdater-sdk", "$tag:" + message)
        }

        @JvmStatic
        fun sdkLogE(tag: String, message: String?, e: Throwable?) {
            Log.e("systemappsupdater-sdk", "$tag:" + message + " " + e)
        }

        @JvmStatic
        fun addIfNotNull(value: String?, list: ArrayList<String>) {
            // Skips null, empty and blank values, so whitespace-only strings are never added.
            if (!value.isNullOrBlank()) {
                list.add(value)
            }
        }

        @JvmStatic
        fun sdkLogE(tag: String, message: String?) {
            Log.e("systemappsupdater-sdk", "$tag:" + message)
        }

        @JvmStatic
        fun buildHevcCodecString(
            generalProfileSpace: Int, generalTierFlag: Boolean, generalProfileId: Int,
            generalProfileCompatibilityFlags: Int, constraintBytes: IntArray, generalLevelIdc: Int
        ): String {
            // Builds the codec string as hvc1 plus profile space and profile id, compatibility
            // flags in hex, tier letter (H or L) and level.
            val builder = StringBuilder(
                String.format(
                    Locale.US,
                    "hvc1.%s%d.%X.%c%d",
                    profileSpaces[generalProfileSpace],
                    generalProfileId,
                    generalProfileCompatibilityFlags,
                    if (generalTierFlag) 'H' else 'L',
                    generalLevelIdc
                )
            )
            // Trailing zero constraint bytes are dropped. Example: space 0, id 1, flags 0x6, low
            // tier, level 93 and constraints [0xB0,0,0,0,0,0] give "hvc1.1.6.L93.B0".
            var lastByteIndex = constraintBytes.size
            while (lastByteIndex > 0 && constraintBytes[lastByteIndex - 1] == 0) {
                --lastByteIndex
            }
            // Each remaining constraint byte is written as two uppercase hex digits after a dot.
            for (i in 0 until lastByteIndex) {
                builder.append(String.format(".%02X", constraintBytes[i]))
            }
            return builder.toString()
        }

        @JvmStatic
        fun buildGalleryQuery(keyword: String?): String {
            val json: JSONObject
            // An empty or null keyword leaves out the query, filter and ordering; the result then
            // holds only deviceIdList.
            if (TextUtils.isEmpty(keyword)) {
                json = JSONObject()
            } else {
                json = JSONObject()
                try {
                    val query = JSONObject()
                    // The keyword is the key and the full field list is its value, so the keyword
                    // is searched across every listed field.
                    query.put(keyword!!, JSONArray(getGalleryQueryFields()))
                    json.put("query", query)
                    // If buildFilterCondition returns null, org.json's put with a null value
                    // leaves no filterCondition key.
                    json.put("filterCondition", buildFilterCondition())
                    val order = JSONObject()
                    try {
                        // Results are ordered newest first by date taken, then by display name and
                        // local id, all descending.
                        order.put("d_show_date_taken", "DESC")
                        order.put("d_display_name", "DESC")
                        order.put("d_local_id", "DESC")
                    } catch (e: JSONException) {
                        Logger.error("GallerySearchHelper", "getOrderJsonObject jsonException.")
                    }
                    json.put("orderBy", order)
                } catch (e: JSONException) {
                    Logger.error("GallerySearchHelper", "Query JSONException")
                }
            }
            try {
                // deviceIdList is always added as an empty object, in both branches.
                json.put("deviceIdList", JSONObject())
            } catch (e: JSONException) {
                Logger.error("GallerySearchHelper", "Device Query JSONException")
            }
            return json.toString()
        }

        @JvmStatic
        fun isUpperCaseAscii(c: Char): Boolean {
            // Only 'A'..'Z'; other uppercase letters outside ASCII return false.
            return c >= 'A' && c <= 'Z'
        }

        @JvmStatic
        fun bytesToInt(bArray: ByteArray): Int {
            // Reads the first four bytes big-endian, the reverse of intToBytes. An array shorter
            // than four bytes throws ArrayIndexOutOfBoundsException; extra bytes are ignored.
            var `val` = 0
            for (i in 0..3) {
                `val` = `val` shl 8
                `val` = `val` or (bArray[i].toInt() and 0xff)
            }
            return `val`
        }

        @JvmStatic
        fun isUpperCaseAsciiAt(index: Int, string: String): Boolean {
            val charAt = string[index]
            // The same A–Z test as isUpperCaseAscii, with '[' as the exclusive upper limit. An
            // index outside the string throws.
            return 'A' <= charAt && charAt < '['
        }

        @JvmStatic
        fun i(tag: String, message: String?) {
            Log.i("systemappsupdater-sdk", "$tag:" + message)
        }

        /**
         * Whether the AI search card opens the web AI tab (6) instead of the native AI tab (2):
         * when the cloud config does not offer the native AI search.
         */
        @JvmStatic
        fun shouldJumpAiTab(): Boolean = !AiCapability.isSupported()

        @JvmStatic
        fun createTypefaceSpan(context: Context): TypefaceSpan {
            // The font family name comes from a string resource, so the span follows whatever font
            // family that resource names.
            return TypefaceSpan(context.resources.getString(R.string.magic_text_font_family_medium))
        }

        @JvmStatic
        fun canonicalize(type: Type): Type {
            // Classes are returned unchanged.
            if (type is Class<*>) {
                return type
            }
            if (type is ParameterizedType) {
                // A parameterized type is rebuilt as a ParameterizedTypeImpl with the same owner,
                // raw type and arguments. All other kinds, such as wildcards and arrays, pass
                // through as they are.
                return ParameterizedTypeImpl(type.ownerType, type.rawType, *type.actualTypeArguments)
            }
            return type
        }

        @JvmStatic
        fun capitalizeAsciiOnly(string: String): String {
            var result = string
            if (result.length == 0) {
                return result
            }
            val first = result[0]
            // '{' follows 'z', so only a leading a–z is uppercased. Example: "hello" gives
            // "Hello". An empty string or a non-letter first character is returned unchanged.
            if ('a' <= first && first < '{') {
                val upper = Character.toUpperCase(first)
                val rest = result.substring(1)
                result = upper.toString() + rest
            }
            return result
        }

        @JvmStatic
        fun asExpandedType(type: KotlinType): SimpleType {
            // The mirror of asSimpleType: a flexible type gives its lower bound instead of the
            // upper one.
            return when (val unwrapped = type.unwrap()) {
                is FlexibleType -> unwrapped.lowerBound
                is SimpleType -> unwrapped
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun checkParallelism(level: Int) {
            // Levels of 0 or below throw IllegalArgumentException with the level in the message.
            require(level >= 1) { "Expected positive parallelism level, but got $level" }
        }

        @JvmStatic
        fun maxOf(vararg values: Long): Long {
            // No arguments throws IllegalArgumentException. Otherwise a linear scan keeps the
            // largest value; for example 3, 9, 4 gives 9.
            com.google.common.base.Preconditions.checkArgument(values.size > 0)
            var result = values[0]
            for (i in 1 until values.size) {
                val value = values[i]
                if (value > result) {
                    result = value
                }
            }
            return result
        }

        @JvmStatic
        fun openNavigation(context: Context, packageName: String?, latitude: Double?, longitude: Double?, name: String?) {
            val intent = Intent("android.intent.action.VIEW")
            // Only two map app packages are handled, each with its own URI scheme and parameter
            // layout. Any other package name returns early and launches nothing.
            val isAmap = packageName == "com.autonavi.minimap"
            val empty: Any = ""
            val uri: Uri
            if (isAmap) {
                // A missing latitude or longitude is written as an empty string in the URI rather
                // than as "null". The place name is URI-encoded.
                val lon: Any = longitude ?: empty
                uri = Uri.parse(
                    "amapuri://route/plan/?sourceApplication=andr.sample.FinderApp&dlat=" +
                        (latitude ?: "").toString() + "&dlon=" + lon + "&dev=1&dname=" + Uri.encode(name)
                )
            } else {
                if (packageName != "com.baidu.BaiduMap") {
                    return
                }
                val lon: Any = longitude ?: empty
                uri = Uri.parse(
                    "baidumap://map/direction?origin=&destination=name:" + Uri.encode(name) + "|latlng:" +
                        (latitude ?: "").toString() + "," + lon + "&coord_type=wgs84&src=andr.sample.FinderApp"
                )
            }
            intent.data = uri
            // The intent, holding only the data URI and no explicit package, is launched through
            // ActivityLauncher with fixed option values.
            ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, intent, context, 0, 0, 0, false, false, null, null, null, 1020)
        }

        @JvmStatic
        fun w(tag: String, message: String?) {
            Log.w("systemappsupdater-sdk", "$tag:" + message)
        }

        @JvmStatic
        fun decrypt(encryptedData: String, keyString: String): String {
            var text: String
            try {
                val charset = StandardCharsets.UTF_8
                // The key string's UTF-8 bytes are the AES key directly. Their length must be 16,
                // 24 or 32 bytes, or init throws and the method returns "".
                val bytes = keyString.toByteArray(charset)
                val spec = SecretKeySpec(bytes, "AES")
                // The payload is Base64 of the 12-byte GCM IV followed by the ciphertext and its tag,
                // the app's AES-GCM form (as HuksUtils.decryptByAesGcm reads it).
                val payload = Base64.decode(encryptedData, 0)
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                // 128 is the GCM tag length in bits, and the first 12 payload bytes are the IV.
                // doFinal decrypts everything after them and checks the tag.
                cipher.init(Cipher.DECRYPT_MODE, spec, GCMParameterSpec(128, payload, 0, 12))
                val decrypted = cipher.doFinal(payload, 12, payload.size - 12)
                text = String(decrypted!!, charset)
            } catch (e: Exception) {
                LogUtils.e("AesUtil", "decrypt error: " + e.message, null)
                text = ""
            }
            return text
        }

        @JvmStatic
        fun readAssetFile(context: Context, fileName: String): String {
            // Reads the whole asset as UTF-8 text and closes the stream through use. A missing
            // asset throws IOException to the caller.
            return context.assets.open(fileName).buffered().reader(Charsets.UTF_8).use { it.readText() }
        }

        @JvmStatic
        fun bindTouchTracker(key: Int, view: View) {
            // Replaces any existing touch listener on the view with a TouchTracker built from the
            // view and key.
            view.setOnTouchListener(TouchTracker(view, key))
        }

        @JvmStatic
        fun equalsIgnoreCase(first: CharSequence, second: String): Boolean {
            val length = first.length
            // Identical references return true at once, before the length check.
            if (first === second) {
                return true
            }
            if (length != second.length) {
                return false
            }
            for (i in 0 until length) {
                val c1 = first[i]
                val c2 = second[i]
                if (c1 != c2) {
                    // Differing characters are equal only when both are the same letter. Example:
                    // 'A' and 'a' both give 0. For '[' the value is 26, and characters below 'a'
                    // wrap to large char values, so both fail the test below 26.
                    val alphaIndex = ((c1.code or 0x20) - 97).toChar()
                    if (alphaIndex >= '\u001a' || alphaIndex != ((c2.code or 0x20) - 97).toChar()) {
                        return false
                    }
                }
            }
            return true
        }

        @JvmStatic
        fun recordTouch(view: View, event: MotionEvent, key: Int) {
            // A down event stores down coordinates and view size; an up event stores up coordinates.
            // Other actions are ignored.
            if (event.action == MotionEvent.ACTION_DOWN) {
                // View.setTag with a key requires a resource id as the key, or Android throws. The
                // ViewAttr stored under that key is reused across gestures, and each down event
                // overwrites its values.
                val tag = view.getTag(key)
                if (tag is ViewAttr) {
                    tag.downX = event.x
                    tag.downY = event.y
                    tag.width = view.width
                    tag.height = view.height
                } else {
                    val x = event.x
                    val y = event.y
                    val width = view.width
                    val height = view.height
                    // The first down on a view creates the ViewAttr with size and down
                    // coordinates.
                    view.setTag(key, ViewAttr(width, height, x, y))
                }
            } else if (event.action == MotionEvent.ACTION_UP) {
                val tag = view.getTag(key)
                if (tag is ViewAttr) {
                    tag.upX = event.x
                    tag.upY = event.y
                } else {
                    // An up event with no earlier down creates a ViewAttr holding only the up
                    // coordinates.
                    view.setTag(key, ViewAttr(upX = event.x, upY = event.y))
                }
            }
        }

        @JvmStatic
        fun logError(tag: String, message: String?) {
            Log.e("BrainClient", "$tag: $message")
        }

        @JvmStatic
        suspend fun <R> executeCancellable(db: RoomDatabase, signal: CancellationSignal?, callable: Callable<R>): R {
            // Room's CoroutinesRoom.execute does this job: inside an open transaction the callable runs
            // at once, else on the transaction's dispatcher or the query dispatcher; cancelling the
            // caller cancels the signal and the work.
            return CoroutinesRoom.execute(db, false, signal, callable)
        }

        @JvmStatic
        fun resolve(context: Type, contextRawType: Class<*>, toResolve: Type): Type {
            // First, type variables are replaced repeatedly until a non-variable is reached or no
            // progress is made.
            var current = toResolve
            while (true) {
                if (current !is TypeVariable<*>) {
                    break
                }
                val variable = current
                val declaration = variable.genericDeclaration
                val declaringClass = declaration as? Class<*>
                var resolved: Type = variable
                // A variable declared by a method or constructor has no declaring class, so it
                // stays unresolved and is returned as is.
                if (declaringClass != null) {
                    val supertype = getGenericSupertype(context, contextRawType, declaringClass)
                    // The variable's position among its class's type parameters picks the matching
                    // actual argument. Example: resolving List's E against ArrayList<String> first
                    // gives ArrayList's E, then String on the next pass.
                    if (supertype is ParameterizedType) {
                        val typeParameters = declaringClass.typeParameters
                        var index = 0
                        var found = false
                        while (index < typeParameters.size) {
                            if (variable == typeParameters[index]) {
                                resolved = supertype.actualTypeArguments[index]
                                found = true
                                break
                            }
                            index++
                        }
                        // A parameterized supertype without this variable among its parameters
                        // throws NoSuchElementException.
                        if (!found) {
                            throw NoSuchElementException()
                        }
                    }
                }
                // A raw supertype gives no argument, so the variable comes back unchanged. The
                // identity check stops the loop there.
                if (resolved === variable) {
                    return resolved
                }
                current = resolved
            }
            // For a parameterized result, each type argument is resolved recursively. Example:
            // List<E> against ArrayList<String> becomes List<String>.
            if (current is ParameterizedType) {
                val parameterized = current
                var arguments = parameterized.actualTypeArguments
                val length = arguments.size
                var changed = false
                for (i in 0 until length) {
                    val resolvedArgument = resolve(context, contextRawType, arguments[i])
                    if (resolvedArgument !== arguments[i]) {
                        if (!changed) {
                            // The argument array is cloned only at the first change, so the source
                            // type's array is never written to and unchanged types are returned as
                            // the same instance.
                            arguments = arguments.clone()
                            changed = true
                        }
                        arguments[i] = resolvedArgument
                    }
                }
                if (changed) {
                    // The rebuilt type has a null owner type, even if the source type had one.
                    current = ParameterizedTypeImpl(null, parameterized.rawType, *arguments)
                }
            }
            return current
        }

        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, callable: Callable<R>): R {
            // Room's CoroutinesRoom.execute in a transaction: the callable runs on the database's
            // transaction dispatcher (or at once inside an open transaction); its exceptions propagate.
            return CoroutinesRoom.execute(db, true, callable)
        }
    }

    abstract fun getRegistry(): MutableMap<*, *>?
    abstract fun onLayoutChanged(needUpdate: Int)
    abstract fun applyTypeface(font: Typeface, flag: Boolean)
}
