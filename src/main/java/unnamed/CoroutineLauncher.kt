/*
 * Gathers unrelated static helpers in the companion of an abstract class whose instances hand font
 * results back to the main thread. The coroutine helpers wrap kotlinx.coroutines builders, and
 * several take an int mask in which bit 1 picks the default context and bit 2 the default start.
 * The entity converters pair up, turning the JSON strings stored in the old and rec entities into
 * parsed url_param and tracking_app_info objects and back. The nullable Boolean fields in the
 * companion are filled on first use by supportsCnGoogle and then reused by every later call, with
 * no lock around them.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.DropDownPreference
import androidx.preference.Preference
import androidx.preference.TwoStatePreference
import com.hihonor.framework.common.Logger
import com.hihonor.obs.crossdevice.data.Cmd
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.Function
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.Reader
import java.io.Serializable
import java.io.StringWriter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.locks.LockSupport
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.utils.SmartSet
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.Deferred
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch as launchCoroutine
import kotlinx.coroutines.runBlocking as runBlockingCoroutine
import kotlinx.coroutines.async as asyncCoroutine
import kotlinx.coroutines.withContext as withContextCoroutine
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

/**
 * Subclasses supply the two font callbacks, and callers on any thread use the post methods so that
 * the callbacks run later on the main looper, not in the caller's stack.
 */
abstract class CoroutineLauncher {

    /**
     * Receives the failure code passed to postMainAction unchanged, on the main thread.
     */
    abstract fun onFontRequestFailed(reason: Int)
    /**
     * Receives the typeface passed to postTypefaceUpdate, null included, on the main thread.
     */
    abstract fun onFontRetrieved(typeface: Typeface?)

    /**
     * Builds a new main-looper Handler on each call, so nothing here needs setting up first, and
     * the callback runs only after the current main-thread message finishes.
     */
    open fun postMainAction(reason: Int) {
        Handler(Looper.getMainLooper()).post { onFontRequestFailed(reason) }
    }

    /**
     * Same posting path as postMainAction: a call made on the main thread still defers
     * onFontRetrieved to a later message instead of running it inline.
     */
    open fun postTypefaceUpdate(typeface: Typeface?) {
        Handler(Looper.getMainLooper()).post { onFontRetrieved(typeface) }
    }

    companion object {
        /**
         * Launches block in scope; a null context or start takes the default (the mask bits say
         * the same for the callers that pass them). block is a suspend lambda with the scope as
         * receiver, written as a lambda class or as a Kotlin lambda.
         */
        @JvmStatic
        @JvmOverloads
        fun launch(
            scope: CoroutineScope,
            context: CoroutineContext? = null,
            start: CoroutineStart? = null,
            block: Any,
            mask: Int = 0,
        ): Job {
            // Example: mask 2 with a non-null context keeps that context but forces
            // CoroutineStart.DEFAULT, even if a start value was passed.
            val useContext = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
            val useStart = if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
            @Suppress("UNCHECKED_CAST")
            return scope.launchCoroutine(useContext, useStart, block as suspend CoroutineScope.() -> Unit)
        }

        /**
         * Companion state has one copy for the whole process, shared by every instance and caller.
         */
        @JvmField
        var timestamp: Long = 0

        @JvmField
        var state = -1

        const val INITIAL_VALUE = 0

        @JvmField
        var job: Job? = null

        @JvmField
        var lastHomeKeyTime = -1L

        /**
         * Stays null until the first supportsCnGoogle call stores the watch feature result.
         */
        @JvmField
        var isWatchDevice: Boolean? = null

        /**
         * Stays null until the first supportsCnGoogle call; after that the stored value decides
         * every later result, whatever Context is passed.
         */
        @JvmField
        var hasCnGoogleFeature: Boolean? = null

        @JvmField
        var cachedFlag: Boolean? = null

        @JvmField
        var cachedResult: Boolean? = null

        /**
         * The three zero-length arrays are shared, so callers can return them instead of
         * allocating new empty arrays.
         */
        @JvmField
        val EMPTY_INTS = IntArray(0)

        @JvmField
        val EMPTY_LONGS = LongArray(0)

        @JvmField
        val EMPTY_OBJECTS = arrayOfNulls<Any>(0)


        //判断是否即将过期（提前 5 分钟）
        @JvmStatic
        fun isTimeWillExpire(spValue: Long?): Boolean {
            // A missing expiry time counts as about to expire, so callers treat null as needing a
            // refresh.
            if (spValue == null) {
                Logger.v("cga", "Method isTimeWillExpire input param expireTime is null.")
                return true
            }
            try {
                // Example: with now at 1,000,000 ms, a spValue of 1,300,000 gives a difference of
                // 0 and returns false, while 1,299,999 falls through and returns true.
                if (spValue - (System.currentTimeMillis() + 300000L) >= 0L) {
                    Logger.v("cga", "isSpExpire false.")
                    return false
                }
            } catch (e: NumberFormatException) {
                Logger.v("cga", "isSpExpire spValue NumberFormatException.")
            }
            return true
        }

        /**
         * 是否具备 cn.google 特性且系统版本不低于 30
         */
        @JvmStatic
        fun supportsCnGoogle(context: Context): Boolean {
            val packageManager: PackageManager = context.packageManager
            // Each feature lookup runs only while its cache field is still null, so the
            // PackageManager is asked at most once per field in the process.
            if (isWatchDevice == null) {
                isWatchDevice = packageManager.hasSystemFeature("android.hardware.type.watch")
            }
            if (hasCnGoogleFeature == null) {
                hasCnGoogleFeature = context.packageManager.hasSystemFeature("cn.google")
            }
            // Both conditions must hold: the stored cn.google flag and an SDK level of at least
            // Build.VERSION_CODES.R.
            return hasCnGoogleFeature!! && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        }

        @JvmStatic
        fun launchJob(
            scope: kotlinx.coroutines.CoroutineScope, coroutineContext: CoroutineContext, start: CoroutineStart, block: Function2<Any?, Any?, Any?>,
        ): Job {
            // kotlinx.coroutines.launch builds the lazy or the standalone coroutine by start.
            @Suppress("UNCHECKED_CAST")
            return scope.launchCoroutine(coroutineContext, start, block as suspend CoroutineScope.() -> Unit)
        }

        // mask 第 1 位使用默认上下文，第 2 位使用默认启动方式
        @JvmStatic
        fun launchJobDefault(
            scope: kotlinx.coroutines.CoroutineScope, coroutineContext: CoroutineContext, start: CoroutineStart,
            block: Function2<Any?, Any?, Any?>, mask: Int,
        ): Job {
            // Mask bit 0x1 replaces the context with EmptyCoroutineContext and bit 0x2 replaces start
            // with CoroutineStart.DEFAULT; mask 3 uses both defaults.
            return launchJob(
                scope, if ((mask and 1) != 0
                ) EmptyCoroutineContext else coroutineContext, if ((mask and 2) != 0
                ) CoroutineStart.DEFAULT else start, block
            )
        }

        /**
         * Reads the whole stream into memory but does not close the reader; the caller still owns
         * it.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFully(ins: Reader): String {
            val Objectbuffer = StringWriter()
            val available = CharArray(8192)
            // Example: a 10,000-char source gives reads of 8192 and 1808 chars, then -1 ends the
            // loop; an empty source returns an empty string.
            var len = ins.read(available)
            while (len >= 0) {
                Objectbuffer.write(available, 0, len)
                len = ins.read(available)
            }

            val result = Objectbuffer.toString()
            return result
        }


        /**
         * Blocks the calling thread until the block finishes and returns the block's result.
         */
        @JvmStatic
        fun runBlocking(coroutineContext: CoroutineContext, block: Function2<Any?, Any?, Any?>): Any? {
            // kotlinx.coroutines.runBlocking drives the coroutine on an event loop of this thread
            // and cancels it with the InterruptedException when the thread is interrupted.
            @Suppress("UNCHECKED_CAST")
            return runBlockingCoroutine(coroutineContext, block as suspend CoroutineScope.() -> Any?)
        }

        @JvmStatic
        fun runBlockingDefault(block: Function2<Any?, Any?, Any?>): Any? {
            // Passes EmptyCoroutineContext, so the coroutine runs on the calling thread's own
            // event loop with no extra context elements.
            return runBlocking(EmptyCoroutineContext, block)
        }

        @JvmStatic
        fun selectMostSpecificMembers(input: Collection<Any?>, convertToClass: Function1<Any?, Any?>): Collection<Any?> {
            // Zero or one member returns the same collection object, not a copy.
            if (input.size <= 1) return input
            val remaining = LinkedList(input)
            // finalResult is a SmartSet, so a member reached through both the conflict callback
            // and the loop below is stored once.
            val finalResult = SmartSet.create<Any?>()
            // The loop ends only when remaining is empty, so each pass must take current out of
            // it; only OverridingUtil.extractMembersOverridableInBothWays receives remaining.
            while (!remaining.isEmpty()) {
                val current = remaining.first()
                val overrides = SmartSet.create<Any?>()
                val extractMembers = OverridingUtil.extractMembersOverridableInBothWays(current!!, remaining, convertToClass as Function1<Any?, CallableDescriptor>, { overrides.add(it) })
                // A group holding only current, with nothing reported to the callback, needs no
                // choice and is kept as it is.
                if (extractMembers.size == 1 && overrides.isEmpty()) {
                    finalResult.add(extractMembers.single())
                    continue
                }
                // For a larger group, the most specific member is chosen and then compared with
                // each group member in turn.
                val selectedDescriptor = OverridingUtil.selectMostSpecificMember(extractMembers, convertToClass as Function1<Any?, CallableDescriptor>)
                val selectedClass = convertToClass.invoke(selectedDescriptor) as CallableDescriptor
                for (item in extractMembers) {
                    val descriptor = convertToClass.invoke(item)
                    // Members whose class passes OverridingUtil.isMoreSpecific against the selected class are dropped; the
                    // rest are kept next to the selected descriptor.
                    if (OverridingUtil.isMoreSpecific(selectedClass, descriptor as CallableDescriptor)) {
                        continue
                    }
                    overrides.add(item)
                }
                if (overrides.isNotEmpty()) {
                    finalResult.addAll(overrides)
                }
                // The selected member is added after the kept ones, so each group contributes its
                // survivors and exactly one selected descriptor.
                finalResult.add(selectedDescriptor)
            }
            return finalResult
        }

        @JvmStatic
        fun anonymize(input: String?): String {
            // Null and empty input both give the literal "empty", never an exception.
            if (TextUtils.isEmpty(input)) {
                return "empty"
            }
            // Examples: "abcdefghijkl" (12 chars) gives "abcd*ijkl", "abcdef" gives "ab*ef", "abc"
            // gives "a*c", and any 1- or 2-char input gives "*".
            return if (input!!.length >= 12) {
                val range = input.substring(0, 4)
                val suffix = input.substring(input.length - 4)
                "$range*$suffix"
            } else if (input.length >= 6) {
                val range = input.substring(0, 2)
                val suffix = input.substring(input.length - 2)
                "$range*$suffix"
            } else if (input.length >= 3) {
                val prefix = input[0]
                val suffix = input.substring(input.length - 1)
                "$prefix*$suffix"
            } else {
                "*"
            }
        }

        @JvmStatic
        fun fromOld(inputBean: BusinessOldEntity): BusinessInfo {
            // Copies every field straight across except the two JSON-string fields, which are
            // parsed; is_auth is always set to "0", because the old entity's value is not read.
            return BusinessInfo(
                program_name = inputBean.program_name,
                pid = inputBean.pid,
                pkg_name = inputBean.pkg_name,
                pkg_version_name = inputBean.pkg_version_name,
                pkg_version_code = inputBean.pkg_version_code,
                corp_name = inputBean.corp_name,
                client_ip = inputBean.client_ip,
                req_time_stamp = inputBean.req_time_stamp,
                act_detail = inputBean.act_detail,
                ret = inputBean.ret,
                ddos_flag = inputBean.ddos_flag,
                cmp_method = inputBean.cmp_method,
                code_v = inputBean.code_v,
                terminal = inputBean.terminal,
                url_param = inputBean.url_param?.let { MoshiHolder.fromJson(it, UrlParams::class.java) as UrlParams? },
                tracking_app_info = inputBean.tracking_app_info?.let {
                    // A null string stays null; a non-null one is parsed by MoshiHolder.fromJson
                    // and cast, so a parse result of another type fails at the cast.
                    MoshiHolder.fromJson(
                        it,
                        TrackingAppInfo::class.java
                    ) as TrackingAppInfo?
                },
                is_auth = "0"
            )
        }

        @JvmStatic
        fun fromRec(inputBean: BusinessRecEntity): BusinessInfo {
            // Same mapping as fromOld, except that is_auth is copied from the rec entity.
            return BusinessInfo(
                program_name = inputBean.program_name,
                pid = inputBean.pid,
                pkg_name = inputBean.pkg_name,
                pkg_version_name = inputBean.pkg_version_name,
                pkg_version_code = inputBean.pkg_version_code,
                corp_name = inputBean.corp_name,
                client_ip = inputBean.client_ip,
                req_time_stamp = inputBean.req_time_stamp,
                act_detail = inputBean.act_detail,
                ret = inputBean.ret,
                ddos_flag = inputBean.ddos_flag,
                cmp_method = inputBean.cmp_method,
                code_v = inputBean.code_v,
                terminal = inputBean.terminal,
                url_param = inputBean.url_param?.let { MoshiHolder.fromJson(it, UrlParams::class.java) as UrlParams? },
                tracking_app_info = inputBean.tracking_app_info?.let {
                    MoshiHolder.fromJson(it,
                        TrackingAppInfo::class.java) as TrackingAppInfo?
                },
                is_auth = inputBean.is_auth,

            )
        }

        @JvmStatic
        fun toOld(inputBean: BusinessInfo): BusinessOldEntity {
            // The reverse of fromOld: the parsed objects are serialized back to JSON strings, a
            // null toJson result becomes "", and is_auth is not carried over.
            return BusinessOldEntity(
                program_name = inputBean.program_name,
                pid = inputBean.pid,
                pkg_name = inputBean.pkg_name,
                pkg_version_name = inputBean.pkg_version_name,
                pkg_version_code = inputBean.pkg_version_code,
                corp_name = inputBean.corp_name,
                client_ip = inputBean.client_ip,
                req_time_stamp = inputBean.req_time_stamp,
                act_detail = inputBean.act_detail,
                ret = inputBean.ret,
                ddos_flag = inputBean.ddos_flag,
                cmp_method = inputBean.cmp_method,
                code_v = inputBean.code_v,
                url_param = inputBean.url_param?.let { MoshiHolder.moshi.adapter(UrlParams::class.java).toJson(it) ?: "" },
                tracking_app_info = inputBean.tracking_app_info?.let { MoshiHolder.moshi.adapter(TrackingAppInfo::class.java).toJson(it) ?: "" },
                terminal = inputBean.terminal,

            )
        }

        @JvmStatic
        fun toRec(inputBean: BusinessInfo): BusinessRecEntity {
            // The reverse of fromRec, keeping is_auth; the ten trailing constructor parameters
            // after the named ones all receive null.
            return BusinessRecEntity(
                program_name = inputBean.program_name,
                pid = inputBean.pid,
                pkg_name = inputBean.pkg_name,
                pkg_version_name = inputBean.pkg_version_name,
                pkg_version_code = inputBean.pkg_version_code,
                corp_name = inputBean.corp_name,
                client_ip = inputBean.client_ip,
                req_time_stamp = inputBean.req_time_stamp,
                act_detail = inputBean.act_detail,
                ret = inputBean.ret,
                ddos_flag = inputBean.ddos_flag,
                cmp_method = inputBean.cmp_method,
                code_v = inputBean.code_v,
                url_param = inputBean.url_param?.let { MoshiHolder.moshi.adapter(UrlParams::class.java).toJson(it) ?: "" },
                tracking_app_info = inputBean.tracking_app_info?.let { MoshiHolder.moshi.adapter(TrackingAppInfo::class.java).toJson(it) ?: "" },
                terminal = inputBean.terminal,
                is_auth = inputBean.is_auth,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
            )
        }

        @JvmStatic
        fun setTextColors(context: Context, isWhiteTheme: Boolean, vararg views: TextView) {
            // Every view gets the same color: the translucent secondary inverse color on a white
            // theme, otherwise the primary inverse color from the feed module's resources.
            views.forEach { textView ->
                textView.setTextColor(context.resources.getColor(if (isWhiteTheme) R.color.magic_text_secondary_inverse_translucent else com.hihonor.feed.R.color.magic_text_primary_inverse,))
            }
        }

        /**
         * withContext for callers that hand in their continuation: returns the block's result, or
         * COROUTINE_SUSPENDED when the block is dispatched elsewhere and resumes continuation later.
         */
        @JvmStatic
        fun withContextImpl(continuation: Continuation<Any?>, context: CoroutineContext, block: Function2<Any?, Any?, Any?>): Any? {
            // Wrapping the call in a no-argument suspend lambda lets the caller's own continuation
            // be its completion.
            @Suppress("UNCHECKED_CAST")
            val call: suspend () -> Any? = { withContextCoroutine(context, block as suspend CoroutineScope.() -> Any?) }
            // Runs the lambda on the calling thread with no dispatch until its first suspension;
            // if the block completes without suspending, its value is returned directly.
            return call.startCoroutineUninterceptedOrReturn(continuation)
        }

        /**
         * Never returns: every index ends in a throw, with a message built from the names chosen
         * below.
         */
        @JvmStatic
        fun reportNullArgument(index: Int) {
            val format: String
            // Index 18 needs only two format slots (class and method); every other index needs
            // three (parameter, class and method).
            val argArray = arrayOfNulls<Any>(
                if (index != 18) 3 else 2
            )
            when (index) {
                1, 7, 13 -> argArray[0] = "membersFromSupertypes"
                2, 8, 14 -> argArray[0] = "membersFromCurrent"
                3, 9, 15 -> argArray[0] = "classDescriptor"
                4, 10, 16 -> argArray[0] = "errorReporter"
                5, 11, 17 -> argArray[0] = "overridingUtil"
                18 -> argArray[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
                20 -> argArray[0] = "annotationClass"
                else -> argArray[0] = "name"
            }
            // For index 18 the class path is already in slot 0, so slot 1 holds the method name
            // instead of the class.
            if (index != 18) {
                argArray[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
            } else {
                argArray[1] = "resolveOverrides"
            }
            // Example: index 7 gives "Argument for @NotNull parameter 'membersFromSupertypes' of
            // kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils.resolveOverridesForStaticMembers
            // must not be null".
            when (index) {
                6, 7, 8, 9, 10, 11 -> argArray[2] = "resolveOverridesForStaticMembers"
                12, 13, 14, 15, 16, 17 -> argArray[2] = "resolveOverrides"
                18 -> {}
                19, 20 -> argArray[2] = "getAnnotationParameterByName"
                else -> argArray[2] = "resolveOverridesForNonStaticMembers"
            }
            format = String.format(
                if (index != 18) "Argument for @NotNull parameter '%s' of %s.%s must not be null" else "@NotNull method %s.%s must not return null",
                *argArray
            )
            // Index 18 reports a null return value, so it throws IllegalStateException; every
            // other index reports a null argument and throws IllegalArgumentException.
            throw if (index != 18) IllegalArgumentException(
                format
            ) else IllegalStateException(format)
        }

        /**
         * 获取系统应用更新服务支持的版本号
         *
         * @return 读取失败时为 0
         */
        @JvmStatic
        fun getUpdateSupportVersion(context: Context): Float {
            var supportVersion = 0f
            try {
                val applicationInfo = context.packageManager.getApplicationInfo(
                    "com.hihonor.systemappsupdater",
                    PackageManager.GET_META_DATA
                )
                // Bundle.getFloat returns 0f when the key is absent; a missing package or a null
                // metaData bundle throws, and the catch below turns that into the default 0.
                supportVersion =
                    applicationInfo.metaData.getFloat("update_support_version")
            } catch (error: Throwable) {
                Logger.e("CommonUtils", "getFloatData error", error)
            }
            return supportVersion
        }

        @JvmStatic
        fun formatCacheSize(cacheSize: Long?): String {
            val cache: String
            val size: String
            // A null size throws NullPointerException here, before anything is formatted.
            val sizeValue = cacheSize!!.toFloat()
            val maxSize = 1024f * 10
            val maxMBSize = 1.0737418E9f
            // The unit is chosen with the same threshold as the division branches below, so the
            // label always matches the divisor used.
            cache = if (sizeValue < maxMBSize) {
                "%s MB"
            } else {
                "%s GB"
            }
            // The symbols come from the default locale, so some locales print a comma as the
            // decimal separator, for example "1,50".
            val decimalFormat = DecimalFormat(
                "#0.00", DecimalFormatSymbols(
                    Locale.getDefault()
                )
            )
            size = when {
                // Sizes under 10240 bytes, zero included, are all shown as "0.01 MB" instead of
                // their scaled value.
                sizeValue < maxSize -> {
                    "0.01"
                }
                sizeValue < maxMBSize -> {
                    // Example: 5,242,880 bytes divided by 1,048,576 gives "5.00", so the result is
                    // "5.00 MB".
                    decimalFormat.format((sizeValue / 1.048576E6f).toDouble())
                }
                else -> {
                    // Example: 1,610,612,736 bytes divided by the threshold gives "1.50", so the
                    // result is "1.50 GB".
                    decimalFormat.format((sizeValue / maxMBSize).toDouble())
                }
            }
            return String.format(Locale.getDefault(), cache, size)
        }


        /**
         * 关闭资源，忽略关闭时的异常
         */
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            // A null argument is a no-op, so callers can pass a resource that was never opened.
            if (closeable != null) {
                try {
                    // Catching Throwable also swallows Errors, and the log line does not include
                    // the exception.
                    closeable.close()
                } catch (e: Throwable) { // 关闭异常不抛出
                    Logger.e("CommonUtils", "closeable close error")
                }
            }
        }



        /**
         * 是否包含应用市场
         */
        @JvmStatic
        fun canOpenAppMarket(context: Context): Boolean {
            val packageName = "com.hihonor.appmarket"
            // Only whether the package info exists decides the result; the version code is logged
            // and not compared.
            val packageInfo = PackageInfoUtils.getPackageInfo(context, packageName)
            if (packageInfo != null) {
                val code = packageInfo.longVersionCode
                Logger.i("CommonUtils", "market version:${code}")
                return true
            }
            return false
        }

        /**
         * 异步启动协程，mask 第 1 位使用默认上下文，第 2 位使用默认启动方式
         */
        @JvmStatic
        fun launchDefault(
            scope: kotlinx.coroutines.CoroutineScope, coroutineContext: CoroutineContext?,
            block: Function2<Any?, Any?, Any?>, mask: Int,
        ): Deferred<Any?> {
            // A null context falls back to the default just as mask bit 1 does, and the Deferred
            // returned by async carries the block's result or its failure.
            val context = if ((mask and 1) != 0 || coroutineContext == null) EmptyCoroutineContext else coroutineContext
            // There is no start parameter, so the default start is the only one (mask bit 2).
            @Suppress("UNCHECKED_CAST")
            return scope.asyncCoroutine(context, CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Any?)
        }

        /**
         * Description: [bytes2HexString]
         *
         * @param bytes bytes
         * @return String
         */
        @JvmStatic
        fun bytes2HexString(bytes: ByteArray?): String? {
            // Null input returns null, while an empty array returns an empty string.
            if (bytes == null) {
                return null
            }
            val length = bytes.size
            val buffer = StringBuffer()
            for (index in 0 until length) {
                // Masking with 0xff turns a negative byte such as -1 into 255. Values under 16 get
                // a leading zero, so each byte always gives two digits; for example, bytes 0x0A
                // and 0xFF give "0AFF".
                if ((bytes[index].toInt() and 0xff) < 16) {
                    buffer.append("0" + Integer.toHexString(bytes[index].toInt() and 0xff))
                } else {
                    buffer.append(Integer.toHexString(bytes[index].toInt() and 0xff))
                }
            }
            // Locale.ENGLISH keeps uppercasing of a-f the same in every default locale.
            return buffer.toString().uppercase(Locale.ENGLISH)
        }

        //Binary search algorithm for Integer
        @JvmStatic
        fun binarySearch(size: Int, key: Int, array: IntArray): Int {
            // Searches only the first size entries, which must be sorted in ascending order; size
            // must not exceed the array length.
            var lo = 0
            var hi = size - 1
            while (lo <= hi) {
                // The unsigned shift keeps the midpoint non-negative even if lo + hi overflows
                // Int.
                val mid = (lo + hi) ushr 1
                val midVal = array[mid]
                if (midVal < key) lo = mid + 1 else
                    if (midVal > key) hi = mid - 1
                    else return mid
            }
            // A miss returns -(insertion point) - 1. Example: for [1, 3, 5] and key 4, lo ends at
            // 2, so the result is -3 and is always negative.
            return lo.inv()

        }

        //Binary search algorithm for Long
        @JvmStatic
        fun binarySearch(array: LongArray, size: Int, key: Long): Int {
            // Same search and return convention as the Int version, with the array passed first
            // instead of last.
            var lo = 0
            var hi = size - 1
            while (lo <= hi) {
                val mid = (lo + hi) ushr 1
                val midVal = array[mid]
                if (midVal < key) lo = mid + 1 else
                    if (midVal > key) hi = mid - 1
                    else return mid
            }
            return lo.inv()
        }

        /**
         * 查找与 fqName 匹配的注解
         */
        @JvmStatic
        fun findAnnotation(
            annotations: Annotations,
            fqName: FqName
        ): AnnotationDescriptor? {
            // Linear scan returning the first annotation whose fqName equals the requested name;
            // null when none match.
            for (annotation in annotations) {
                if ((annotation as AnnotationDescriptor).fqName == fqName) {
                    return annotation
                }
            }
            return null
        }

        @JvmStatic
        fun firstNonNull(first: Any?, second: Serializable?): Any {
            // The first argument wins even when both are non-null; only two nulls throw.
            if (first != null) {
                return first
            } else if (second == null) {
                throw NullPointerException("Both parameters are null")
            }
            return second
        }

        @JvmStatic
        fun findParameter(name: Name, annotationClass: ClassDescriptor): ValueParameterDescriptor? {
            val constructors = annotationClass.constructors
            // An annotation class with zero or several constructors gives null, not a search of
            // all of them.
            if (constructors.size != 1) {
                return null
            }
            for (param in constructors.iterator().next().valueParameters) {
                if (param.name == name) {
                    return param
                }
            }
            return null
        }

        @JvmStatic
        fun findIndex(
            currentLevel: Int,
            headCode: String,
            floorAllFunction: ArrayList<Function?>,
        ): Int? {
            // min and max begin at currentLevel, which must be a valid index into
            // floorAllFunction.
            var min: Int = currentLevel
            var max: Int = currentLevel
            // Walks up to the nearest "head" entry, currentLevel included, but never tests index
            // 0, so min stops at 0 without checking it.
            while (min > 0) {
                if (floorAllFunction[min]?.code == "head") {
                    break
                }
                min--
            }
            // Widens max until the next entry is a "head" or the list ends, so the range never
            // takes in the following section's head.
            while (max + 1 < floorAllFunction.size && floorAllFunction[max + 1]?.code != "head") {
                max++
            }
            if (min > max) {
                return null
            }
            // Example: codes [a, head, x, y, head, z], currentLevel 3 and headCode "x" give the
            // range 1..3 and return 2; a code found only in another section gives null.
            for (i in min..max) {
                if (floorAllFunction[i]?.code == headCode) {
                    return i
                }
            }

            return null
        }

        @JvmStatic
        fun collect(container: KClass<*>): ArrayList<KFunction<*>> {
            // Keeps only members that are functions, in the order container.members yields them;
            // properties are skipped.
            return ArrayList<KFunction<*>>().also { list ->
                (container.members as Iterable<*>).forEach { member ->
                    if (member is KFunction<*>) list.add(member)
                }
            }
        }

        @JvmStatic
        fun getPackageSignatureHash(context: Context?, packageName: String?): String {
            var bytes: ByteArray? = null
            // A null context or an empty package name goes straight to an empty byte array, so the
            // result is "".
            if (context == null || TextUtils.isEmpty(packageName)) {
                Log.e("HiPkgSignManager", "packageName is null or context is null")
                bytes = ByteArray(0)
            } else {
                try {
                    val packageManager = context.packageManager
                    if (packageManager != null) {
                        val packageInfo = packageManager.getPackageInfo(
                            packageName!!,
                            PackageManager.GET_SIGNATURES
                        )
                        if (packageInfo != null) {
                            // Only the first signature is hashed; packages with more than one
                            // signature are reduced to that first entry.
                            bytes = packageInfo.signatures[0].toByteArray()
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e("HiPkgSignManager", SafeLog.maskString("PackageManager.NameNotFoundException : " + e.message, true))
                } catch (e: Exception) {
                    Log.e("HiPkgSignManager", SafeLog.maskString("Exception : " + e.message, true))
                }
                // Any lookup failure also leaves an empty array here, so the hashing step below is
                // skipped.
                if (bytes == null) {
                    bytes = ByteArray(0)
                }
            }
            var signResult = ""
            if (bytes != null && bytes.isNotEmpty()) {
                try {
                    // A SHA-256 digest is 32 bytes, so a successful result is 64 uppercase hex
                    // characters.
                    signResult = bytes2HexString(MessageDigest.getInstance("SHA-256").digest(bytes)) ?: ""
                } catch (e: NoSuchAlgorithmException) {
                    Log.e("HiPkgSignManager", "NoSuchAlgorithmException" + e.message)
                }
            }
            return signResult
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun mergeServices(curConfig: String, newConfig: String?): String {
            // Identical strings return unchanged, without being parsed.
            if (curConfig == newConfig) {
                return curConfig
            }
            // A HashSet removes duplicate service names but does not keep their order, so the
            // merged array's order can differ from both inputs.
            val set = HashSet<String>()
            if (!TextUtils.isEmpty(curConfig)) {
                // A non-empty config must be a JSON object with a "services" array, or
                // JSONException reaches the caller.
                val curArr = JSONObject(curConfig).getJSONArray("services")
                for (i in 0 until curArr.length()) {
                    set.add(curArr.getString(i))
                }
            }
            if (!TextUtils.isEmpty(newConfig)) {
                val newArr = JSONObject(newConfig!!).getJSONArray("services")
                for (i in 0 until newArr.length()) {
                    set.add(newArr.getString(i))
                }
            }
            // When the union is empty, "" is returned instead of an object with an empty array.
            if (set.isEmpty()) {
                return ""
            }
            val jo = JSONObject()
            val ja = JSONArray()
            for (unionStr in set) {
                ja.put(unionStr)
            }
            // Example: {"services":["a","b"]} merged with {"services":["b","c"]} gives one
            // "services" array holding a, b and c once each.
            jo.put("services", ja)
            return jo.toString()
        }

        /**
         * 根据页面编码获取页面名称
         *
         * @param actCodeReq 功能服务编码
         */
        @JvmStatic
        fun getPageName(actCodeReq: String?): String {
            // Both null and an unmapped code give "", so callers cannot tell a missing code from
            // an unknown one.
            return when (actCodeReq) {
                "H00" -> "main_page"
                "H01" -> "match_page"
                "H02" -> "result_page"
                "H10" -> "search_setting"
                "H13" -> "privacy_page"
                "H17" -> "about_activity"
                "H14" -> "expand_page"
                "H18" -> "personalise_page"
                "H19" -> "third_provider_page"
                "H20" -> "search_scope"
                "H23" -> "comm_page"
                "H24" -> "download_page"
                "H26" -> "ai_search_page"
                "H25" -> "brain_page"
                "H30" -> "web_search_detail"
                "H33" -> "search_engine_page"
                "H34" -> "ai_bigphoto_page"
                "H35" -> "ai_history_list"
                "H36" -> "ai_history_detail"
                "H37" -> "ai_entry_page"
                "H41" -> "recommend_ad_manger"
                "H42" -> "change_detail_page"
                "H46" -> "agreement_dialog"
                "H47" -> "web_ai_so"
                "H48" -> "combine_hotsearch"
                "H49" -> "yoyo_option"
                "H50" -> "yoyo_setting"
                "H51" -> "yoyo_protocol"
                "H52" -> "yoyo_privacy"
                "H53" -> "yoyo_dld_mgr"
                "H15" -> "recommend_protocol_page"
                "H16" -> "recommend_privacy_page"
                "H11" -> "agreemen_activity"
                "H12" -> "protocol_page"
                "H55" -> "information_service"
                "H56" -> "yoyo_expand"
                else -> ""
            }
        }

        @JvmStatic
        fun hasAnnotation(annotations: Annotations, fqName: FqName): Boolean {
            // Delegates to the findAnnotation member of Annotations, not to the companion helper
            // of the same name.
            return annotations.findAnnotation(fqName) != null
        }

        @JvmStatic
        fun isValidChannel(channelId: Int): Boolean {
            // Only channel ids 1 and 2 are valid; zero, negative and all other values give false.
            return when (channelId) {
                1 -> true
                2 -> true
                else -> false
            }
        }

        //判断是否过期
        @JvmStatic
        fun isTimeExpire(spValue: Long?): Boolean {
            // A missing expiry time counts as expired, the same as in isTimeWillExpire.
            if (spValue == null) {
                Logger.v("cga", "Method isTimeExpire input param expireTime is null.")
                return true
            }
            try {
                // No margin is used here: with now at 1,000,000 ms, a spValue of 1,000,000 returns
                // false and 999,999 returns true.
                if (spValue - System.currentTimeMillis() >= 0L) {
                    Logger.v("cga", "isSpExpire false.")
                    return false
                }
                Logger.v("cga", "isSpExpire true.")
            } catch (e: NumberFormatException) {
                Logger.v("cga", "isSpExpire spValue NumberFormatException.")
            }
            return true
        }
    }
}
