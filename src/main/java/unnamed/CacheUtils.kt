package unnamed

import com.hihonor.search.base.listener.NetworkStateManager

import ads_mobile_sdk.as0
import ads_mobile_sdk.bs0
import ads_mobile_sdk.cs0
import ads_mobile_sdk.d61
import ads_mobile_sdk.ds0
import ads_mobile_sdk.fs0
import ads_mobile_sdk.gs0
import ads_mobile_sdk.hs0
import ads_mobile_sdk.yr0
import ads_mobile_sdk.zr0
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.MediaFormat
import android.net.Uri
import android.os.Binder
import android.os.Environment
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.os.StatFs
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.widget.TextView
import com.hihonor.framework.common.ExceptionCode
import com.hihonor.framework.common.Logger
import com.hihonor.framework.common.StringUtils
import com.hihonor.framework.common.hianalytics.LinkedHashMapPack
import com.hihonor.search.R
import com.hihonor.search.appinstaller.AppInstaller
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed
import com.hihonor.search.feature.mainpage.data.remote.model.TrackingData
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.feature.resultpage.data.entity.BReqTrack
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.feature.resultpage.domain.model.TabModel
import com.hihonor.search.feature.aiso.view.StreamTextView
import com.hihonor.search.feature.web.data.entity.StartRequest
import com.hihonor.search.feature.web.presentation.page.dldmanager.DldManagerActivity
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.jvm.internal.markers.KMutableCollection
import kotlin.jvm.internal.markers.KMutableList
import kotlin.jvm.internal.markers.KMutableSet
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.AnnotationsTypeAttribute
import kotlin.reflect.jvm.internal.impl.types.TypeAttribute
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.AnnotationsTypeAttributeKt
import com.google.common.io.Closer
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.locks.Lock
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CacheUtils {

    @JvmField
    var cachedEntry: CacheEntry? = null

    @JvmField
    var sharedPreferences: SharedPreferences? = null

    @JvmField
    var editor: SharedPreferences.Editor? = null

    @JvmField
    val cam16RgbMatrix = arrayOf(
        floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
        floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
    )

    @JvmField
    val cam16InverseMatrix = arrayOf(
        floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
        floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
        floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
    )

    @JvmField
    val whitePointD65 = floatArrayOf(95.047f, 100f, 108.883f)

    @JvmField
    val srgbToXyzMatrix = arrayOf(
        floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
        floatArrayOf(0.2126f, 0.7152f, 0.0722f),
        floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
    )

    @JvmField
    val cachePool: MediaCodecHelper = MediaCodecHelper(10)

    @JvmField
    val poolManager: SettingNavigator = SettingNavigator()

    @JvmField
    val effectivePool: ProviderFactory2 = ProviderFactory2(7)

    @JvmField
    val lockPool: ProviderFactory2 = ProviderFactory2(29)

    @JvmStatic
    fun reportSpInfo(spId: String, spName: String, tpId: String) {
        Tracking.tracker.report("881301100", linkedMapOf<String, String?>(
            "sp_id" to spId,
            "sp_name" to spName,
        ).also {
            // tp_id is added after the other two keys, so the map keeps the order sp_id, sp_name,
            // tp_id.
            it["tp_id"] = tpId
        })
    }

    @JvmStatic
    fun ModuleDescriptor.findClassOrNull(classId: ClassId): CardInfoContract? {
        val classData = this.resolveNestedClass(classId) ?: return null
        return if (classData is CardInfoContract) classData else null
    }

    @JvmStatic
    fun ModuleDescriptor.resolveNestedClass(classId: ClassId): ClassifierDescriptor? {
        CapabilityChecks.check(getCapability(CapabilityKeys.resolutionKey))
        val packageFqName = classId.packageFqName
        val packageViewDescriptor = getPackage(packageFqName)
        val segments = classId.relativeClassName.fqName.pathSegments()
        // The first segment resolves from the package scope and every later one from the previous
        // class's inner scope; any missing level, or a level that is not a CardInfoContract, ends
        // in null.
        var current: ClassifierDescriptor = (packageViewDescriptor as LazyPackageViewDescriptor).memberScope
            .getClassifier(segments.first(), NoLookupLocation.FROM_DESERIALIZATION) ?: return null
        for (name in segments.subList(1, segments.size)) {
            current = if (current is CardInfoContract) current.getInnerClassesScope()
                .getClassifier(name, NoLookupLocation.FROM_DESERIALIZATION) as? CardInfoContract ?: return null else return null
        }
        return current
    }

    @JvmStatic
    fun ModuleDescriptor.findClassOrCreateNotFound(
        classId: ClassId,
        notFoundClasses: DownloadInfoDao
    ): CardInfoContract {
        // The fallback gets one zero per class in the outer chain, e.g. Outer.Inner.Leaf yields
        // [0, 0, 0] and a top-level class yields [0].
        return findClassOrNull(classId) ?: notFoundClasses[classId, generateSequence(classId) { it.outerClassId }
            .map { 0 }
            .toList()]
    }

    @JvmStatic
    fun getBoundReceiver(callable: KPropertyCallable): Any? {
        val owner = callable.property()
        val descriptor = owner.descriptor()
        return ReflectionSupport.coerceReceiver(owner.boundReceiver, descriptor)
    }

    @JvmStatic
    fun MemberScopeInterface.getContributedDescriptors(
        kindFilter: DescriptorKind = DescriptorKind.ALL,
        nameFilter: ExposurePage? = ExposurePage.ALL
    ): Collection<*> {
        return this.findContributedDescriptors(kindFilter, nameFilter)
    }

    @JvmStatic
    fun createCircleDrawable(): GradientDrawable {
        return DrawableUtils.createDrawable(R.color.magic_color_2, null, null, -1, null, floatArrayOf(), 22).apply {
            shape = GradientDrawable.OVAL
            // The same dimension is used for width and height, so the oval is a circle.
            val size = AppContextHolder2.get().resources.getDimensionPixelSize(R.dimen.ui_12_dip)
            setSize(size, size)
        }
    }

    @JvmStatic
    suspend fun installPackage(installer: AppInstaller, path: String): Any? {
        return installer.delegate.install(path, null)
    }

    @JvmStatic
    fun getPerformanceLevel(): Int {
        return when {
            // The forced flag wins; then default, mid and high device checks are tried in that
            // order, and anything unmatched falls back to level 5.
            DeviceUtil2.forceDefaultLevel -> 5
            DeviceUtil2.isDefaultLevelDevice() -> 5
            DeviceUtil2.isMidLevelDevice() -> 6
            DeviceUtil2.isMidLevelVariant() -> 6
            DeviceUtil2.isHighLevelDevice() -> 8
            else -> 5
        }
    }

    @JvmStatic
    fun isIntentUnsafe(intent: Intent?): Boolean {
        // Starts as unsafe, so a null intent or one whose extras fail to unparcel both report
        // true.
        var isAunSafe = true
        if (intent == null) {
            SafeLog.error("IntentUtils", "intent is null")
        } else if (intent is SafeIntent) {
            if (!TextUtils.isEmpty("safe intent")) {
                Log.i("SecurityComp10105302: " + "IntentUtils", SafeLog.sanitize("safe intent", false))
            }
            isAunSafe = intent.a()
        } else {
            // reading any extra unparcels the bundle and throws on a malformed one
            try {
                intent.getStringExtra("ANYTHING")
                // Reached only when reading the extras succeeded, which clears the unsafe flag.
                isAunSafe = false
            } catch (e: Exception) {
            }
        }
        if (isAunSafe) {
            SafeLog.error("IntentUtils", "hasIntentBomb")
        }
        return isAunSafe
    }

    @JvmStatic
    fun labToArgb(luminance: Float): Int {
        // Below 1 the result is pure black and above 99 pure white, with no conversion.
        if (luminance < 1.0f) {
            return Color.BLACK
        }
        if (luminance > 99.0f) {
            return Color.WHITE
        }

        // Worked example: L = 50 gives fy = 66 / 116 = 0.569 and yr = 0.184.
        val fy = (luminance + 16.0f) / 116.0f
        val yr = if (luminance > 8.0f) {
            fy * fy * fy
        } else {
            luminance / 903.2963f
        }

        val cube = fy * fy * fy
        // x and z use the same fy as y, which keeps the colour neutral; 903.2963 and 0.008856452
        // are the CIE Lab kappa and epsilon.
        val xr = if (cube > 0.008856452f) cube else (fy * 116.0f - 16.0f) / 903.2963f
        val zr = if (cube > 0.008856452f) cube else (fy * 116.0f - 16.0f) / 903.2963f

        // Relative x, y, z are scaled by the D65 white point, so yr = 1 maps to Y = 100.
        return ColorConverter.argbFromXyz(xr * whitePointD65[0], yr * whitePointD65[1], zr * whitePointD65[2])
    }

    @JvmStatic
    fun isTargetTypeCode(cacheUrl: BusinessDbCacheUrl): Boolean {
        val typeCode = cacheUrl.typeCode
        // Only these exact strings match; a null type code is false.
        return typeCode == "7" || typeCode == "38" || typeCode == "39" || typeCode == "11" || typeCode == "30" || typeCode == "34" || typeCode == "41" || typeCode == "33"
    }

    @JvmStatic
    fun isFunctionOfArity(expectedArity: Int, value: Any?): Boolean = value is Function<*> && when (value) {
        is FunctionBase<*> -> value.arity
        is Function0<*> -> 0
        is Function1<*, *> -> 1
        is Function2<*, *, *> -> 2
        is Function3<*, *, *, *> -> 3
        is Function4<*, *, *, *, *> -> 4
        is Function5<*, *, *, *, *, *> -> 5
        else -> if (value is Function6<*, *, *, *, *, *, *>) 6 else -1
    } == expectedArity

    @JvmStatic
    fun srgbToLuminance(color: Int): Float {
        // For inputs 0..255 the result spans 0..100, e.g. 128 gives 0.502, linearised to 0.216,
        // returned as 21.6.
        val channel = color / 255.0f
        val linearChannel = if (channel <= 0.04045f) channel / 12.92f else ((channel + 0.055f) / 1.055f).pow(2.4f)
        return linearChannel * 100.0f
    }

    @JvmStatic
    fun MediaFormat.setIntegerIfSet(key: String, value: Int) {
        // -1 means unset and leaves the key untouched.
        if (value != -1) {
            setInteger(key, value)
        }
    }

    @JvmStatic
    fun getSugPositions(maxSugCount: Int, searchCardSize: Int): ArrayList<Int> {
        val sugPosList = SugPosRecordStore.records()
        // Sorted by click time, newest first.
        sugPosList.sortWith(compareByDescending { it.clickTime })
        LogUtils.i("ClickRecordController", "sortList: ${SugPosRecordStore.records()}")
        val resPos = ArrayList<Int>()
        SugPosRecordStore.records().forEach { record ->
            if (resPos.size < maxSugCount && record.pos <= searchCardSize - 1 && System.currentTimeMillis() - record.clickTime < 7 * 24 * 60 * 60 * 1000) {
                /**
                 * Stored positions are 0-based; the result is 1-based.
                 */
                resPos.add(record.pos + 1)
            }
        }
        LogUtils.i("ClickRecordController", "resPos: $resPos")
        // With no recent clicks the positions are chosen at random instead.
        return if (resPos.isEmpty()) {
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
            intent.setPackage("com.hihonor.quickengine")
            intent.action = "com.hihonor.quickengine.action.LAUNCH"
            intent.addCategory("android.intent.category.DEFAULT")
            intent.putExtra("EXTRA_APP", "com.dorbebex.app.aippt")
            intent.putExtra("EXTRA_PATH", "hap://app/com.dorbebex.app.aippt/aippt/works?jumpSource=aisearch")
            intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            ActivityLauncher.launch(ActivityLauncher.instance, intent, context, 0, 0, 0, false, false, null, null, null, 988)
        } catch (e: Throwable) {
            LogUtils.e("AiPPT", e)
        }
    }

    @JvmStatic
    fun playTogether(animatorSet: AnimatorSet, animators: ArrayList<Animator>) {
        var totalDuration = 0L
        for (i in 0 until animators.size) {
            val animator = animators[i]
            val startDelay = animator.startDelay
            // The set's length is the latest end time among children, e.g. 300 ms with a 100 ms
            // delay and 200 ms with none give 400 ms.
            totalDuration = Math.max(totalDuration, animator.duration + startDelay)
        }
        // an empty animator lasting as long as the longest child keeps the set's total duration
        val placeholder: Animator = ValueAnimator.ofInt(0, 0)
        placeholder.duration = totalDuration
        // The caller's list is changed: the placeholder is inserted at index 0.
        animators.add(0, placeholder)
        animatorSet.playTogether(animators)
    }

    @JvmStatic
    fun randomPositions(maxSugCount: Int, searchCardSize: Int): ArrayList<Int> {
        // A non-positive card size gives an empty list; take throws IllegalArgumentException for a
        // negative maxSugCount and returns every position when it exceeds the size.
        val positions = (1..searchCardSize).toList().toMutableList()
        Collections.shuffle(positions)
        positions.toString()
        return ArrayList(positions.take(maxSugCount))
    }

    @JvmStatic
    fun TypeAttributes.withUpdatedAnnotation(newAnnotations: Annotations): TypeAttributes {
        var attributes = this
        // Identical annotations (by reference) leave the attributes untouched.
        if (AnnotationsTypeAttributeKt.getAnnotations(attributes) === newAnnotations) return attributes

        // drop the current annotations attribute before adding the new one
        val current = AnnotationsTypeAttributeKt.getAnnotationsAttribute(attributes)
        if (current != null) {
            attributes = if (!attributes.isEmpty()) {
                val filtered = ArrayList<TypeAttribute<*>>()
                for (attribute in attributes.arrayMap) {
                    if (attribute != current) {
                        filtered.add(attribute)
                    }
                }
                if (filtered.size != attributes.arrayMap.entryCount()) {
                    TypeAttributes.Companion.create(filtered)
                } else {
                    attributes
                }
            } else {
                attributes
            }
        }

        // Empty new annotations add no wrapper, so the result then carries no annotations
        // attribute at all.
        if (!newAnnotations.iterator().hasNext() && newAnnotations.isEmpty()) {
            return attributes
        }
        val wrapper = AnnotationsTypeAttribute(newAnnotations)
        val key = AnnotationsTypeAttribute::class.qualifiedName!!
        val id = TypeAttributes.Companion.getId(key)
        // The wrapper is added only while no attribute is stored under its id.
        if (attributes.arrayMap.get(id) == null) {
            attributes = if (attributes.isEmpty()) {
                TypeAttributes(listOf(wrapper))
            } else {
                TypeAttributes.Companion.create(attributes.toList() + wrapper)
            }
        }
        return attributes
    }

    @JvmStatic
    fun MediaFormat.setCodecSpecificData(codecSpecificData: List<ByteArray>) {
        (0 until codecSpecificData.size).forEach {
            // Buffers are stored as "csd-0", "csd-1", … in list order; wrap shares the arrays
            // instead of copying them.
            this.setByteBuffer("csd-$it", ByteBuffer.wrap(codecSpecificData[it]))
        }
    }

    @JvmStatic
    fun updateScrollOffset(view: View, cardView: BaseDrawable2) {
        val overlayProvider = cardView.state.overlayProvider
        if (overlayProvider != null && overlayProvider.enabled) {
            var parent: ViewParent? = view.parent
            var parentElevation = 0f
            // Adds up the elevation of every View ancestor; the card's Z is updated only when the
            // total changed.
            while (parent is View) {
                parentElevation += ViewElevationCompat.getElevation(parent)
                parent = parent.parent
            }
            val state = cardView.state
            if (state.parentElevation != parentElevation) {
                state.parentElevation = parentElevation
                cardView.updateZ()
            }
        }
    }

    @JvmStatic
    fun startDldManager(context: Context, request: StartRequest?) {
        try {
            val intent = Intent(context, DldManagerActivity::class.java).apply {
                putExtra("EXTRA_START_REQUEST", request)
            }
            // From an Activity the page is started for result with request code 1010101; any other
            // context starts it plainly. Failures are logged, not thrown.
            val activity = StreamTextView.findActivity(context)
            if (activity != null) {
                activity.startActivityForResult(intent, 1010101)
            } else {
                context.startActivity(intent)
            }
        } catch (e: Throwable) {
            LogUtils.e("DldManager", "startDldManager", e)
        }
    }

    // bits 2 and 4 of the mask replace params and activity with null; bit 0x20 sets the flag
    @JvmStatic
    suspend fun dispatchWithDefaults(
        dispatcher: RequestDispatcher,
        action: String?,
        params: Map<*, *>?,
        activity: Activity?,
        source: String?,
        scene: String?,
        mask: Int
    ): Any? {
        return dispatcher.dispatch(
            action,
            if ((mask and 2) != 0) null else params,
            if ((mask and 4) != 0) null else activity,
            source,
            scene,
            (mask and 0x20) != 0
        )
    }

    @JvmStatic
    suspend fun downloadWebFile(context: Context, url: String, request: StartRequest?, isStart: Boolean) {
        runCatching {
            val linkLastPathSegment = Uri.parse(url).lastPathSegment

            // The check is case-sensitive, so a link ending in ".APK" opens in the browser.
            if (linkLastPathSegment == null || !linkLastPathSegment.endsWith(".apk", false)) {
                // not an apk link: hand it to a browser
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                ActivityLauncher.launch(ActivityLauncher.instance, intent, context, 0, 0, 0, false, false, null, null, null, 1020)
                return@runCatching
            }
            val startDld = request != null && request.isAuto
            // The download is tracked before the network and space checks, so it is recorded even
            // when those stop it.
            DldUtils.addDldTrack(url, request?.source ?: "", startDld)
            val networkData = NetworkMonitor.instance.currentState()
            if (networkData == null || !networkData.isConnected) {
                ToastHelper.show(0, context.getString(R.string.common_network_check_disconnected))
                return@runCatching
            }
            // An unmounted external storage yields -1, which always fails the free-space check
            // below.
            val freeSpace = if ("mounted" != Environment.getExternalStorageState()) {
                -1L
            } else {
                val statFs = StatFs(Environment.getExternalStorageDirectory().path)
                statFs.blockSizeLong * statFs.availableBlocksLong
            }
            // Requires at least 5,000,000,000 bytes free; the toast shows this as "5".
            if (freeSpace < 5000000000L) {
                ToastHelper.show(0, context.getString(R.string.dld_manager_free_space, "5"))
                return@runCatching
            }
            if (NetworkStateManager.isWifi(networkData)) {
                DldServiceHolder.instance.service.startDownload(url, true)
            } else {
                // The confirmation dialog runs on the main thread; declining ends the method
                // without starting a download.
                val confirmed = withContext(Dispatchers.Main) { MobileDataDialog.confirm(context) }
                if (!confirmed) {
                    return@runCatching
                }
                DldServiceHolder.instance.service.startDownload(url, false)
            }
            // The manager page opens only after a download was actually started.
            if (isStart) {
                startDldManager(context, request)
            }
        }.exceptionOrNull()?.let {
            LogUtils.e("DldManager", "startWebFileDld", it)
        }
    }

    @JvmStatic
    fun createCache(capacity: Int, poolFactory: PoolFactory): PoolWrapper {
        return PoolWrapper(26, BoundedPool(capacity), poolFactory, cachePool)
    }

    @JvmStatic
    fun newEmptyHolder(): SupervisorChildHandle {
        return SupervisorChildHandle(null)
    }

    @JvmStatic
    fun throwClassCast(value: Any?, className: String): Nothing {
        // The message reads "<actual class> cannot be cast to <className>", with "null" for a null
        // value.
        val actualClassName = if (value == null) "null" else value.javaClass.name
        val exception = ClassCastException(actualClassName + " cannot be cast to " + className)
        RuntimeChecks.sanitizeStackTrace(CacheUtils::class.java.name, exception)
        throw exception
    }

    @JvmStatic
    fun asMutableCollection(collection: Collection<*>?): Collection<*>? {
        // Throws ClassCastException for a read-only collection not marked mutable; null and other
        // collections are returned as they are.
        if (collection is KMappedMarker && collection !is KMutableCollection) {
            throwClassCast(collection, "kotlin.collections.MutableCollection")
        }
        try {
            return collection
        } catch (e: ClassCastException) {
            RuntimeChecks.sanitizeStackTrace(CacheUtils::class.java.name, e)
            throw e
        }
    }

    @JvmStatic
    fun asMutableList(value: Any?): List<*>? {
        // A read-only list not marked mutable fails with a ClassCastException; null passes
        // through.
        if (value is KMappedMarker && value !is KMutableList) {
            throwClassCast(value, "kotlin.collections.MutableList")
        }
        try {
            return value as List<*>?
        } catch (e: ClassCastException) {
            RuntimeChecks.sanitizeStackTrace(CacheUtils::class.java.name, e)
            throw e
        }
    }

    @JvmStatic
    fun asMutableSet(value: Any?): Set<*>? {
        // A read-only set not marked mutable fails with a ClassCastException; null passes through.
        if (value is KMappedMarker && value !is KMutableSet) {
            throwClassCast(value, "kotlin.collections.MutableSet")
        }
        try {
            return value as Set<*>?
        } catch (e: ClassCastException) {
            RuntimeChecks.sanitizeStackTrace(CacheUtils::class.java.name, e)
            throw e
        }
    }

    @JvmStatic
    fun checkFunctionArity(arity: Int, value: Any?) {
        // Null always passes, whatever arity is expected.
        if (value != null && !isFunctionOfArity(arity, value)) {
            throwClassCast(value, "kotlin.jvm.functions.Function$arity")
        }
    }

    @JvmStatic
    fun getErrorMessage(error: yr0): String? =
        when (error.a()) {
            d61.INTERNAL_ERROR -> "Internal error."
            else -> when (error) {
                is gs0 -> "Internal error."
                is hs0 -> "Internal error."
                is cs0 -> error.c
                is zr0 -> error.e ?: error.c.toString()
                is bs0 -> error.c.toString()
                is as0 -> error.toString()
                is ds0 -> error.c
                is fs0 -> error.c
                else -> throw NoWhenBranchMatchedException()
            }
        }

    @JvmStatic
    fun toErrorResult(errorCode: DownloadErrorCode) = DownloadError(errorCode.code, errorCode.description)

    @JvmStatic
    fun buildReportParams(response: GrsResponse): LinkedHashMap<String, String> {
        val reportHelper = LinkedHashMapPack()
        val callException = response.exception
        // With an exception the code, class name and anonymized message come from it; otherwise
        // the response's own code and name are used and no message is sent.
        if (callException != null) {
            reportHelper.put("error_code", ExceptionCode.getErrorCodeFromException(callException))
            reportHelper.put("exception_name", callException.javaClass.simpleName)
            reportHelper.put("message", StringUtils.anonymizeMessage(callException.message))
        } else {
            reportHelper.put("error_code", response.errorCode)
            reportHelper.put("exception_name", response.exceptionName)
        }
        try {
            reportHelper.put("domain", URL(response.url).host)
        } catch (e: MalformedURLException) {
            Logger.w("HaReportHelper", "report host MalformedURLException", e)
        }
        reportHelper.put("req_start_time", response.requestStartTime)
        reportHelper.put("req_end_time", response.requestEndTime)
        reportHelper.put("req_total_time", response.totalTime)
        return reportHelper.all
    }

    @JvmStatic
    fun mapCosError(clientException: CosXmlClientException?, serviceException: CosXmlServiceException?): DownloadError =
        when {
            // A client exception wins over a service exception; with neither, the error is code 0
            // with no description.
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
    fun KPropertyCallable.createAccessor(isGetter: Boolean): Caller {
        if (DeclarationContainer.localPropertySignature.matches(property().signature)) {
            return ThrowingCaller.instance
        }
        // A local property never gets a working accessor; every other signature kind maps to
        // method or field callers, wrapped at the end for inline classes.
        val compiledAccessor: Caller = when (val signature = RuntimeTypeMapper.mapPropertySignature(property().descriptor())) {
            is KotlinPropertySignature -> {
                var method: Method? = null
                val proto = signature.proto
                val accessor = if (isGetter) {
                    // The getter exists only when bit 4 of the proto bit field is set, and the
                    // setter only when bit 8 is set; otherwise no method lookup is tried.
                    if ((proto.bitField and 4) == 4) proto.getter else null
                } else if ((proto.bitField and 8) == 8) {
                    proto.setter
                } else {
                    null
                }
                if (accessor != null) {
                    val container = property().container
                    val nameResolver = signature.nameResolver
                    method = container.findMethodBySignature(
                        nameResolver.getString(accessor.nameIndex),
                        nameResolver.getString(accessor.descIndex)
                    )
                }
                if (method == null) {
                    if (InlineClassChecks.isUnderlyingProperty(property().descriptor()) &&
                        property().descriptor().visibility() == Visibilities.publicVisibility
                    ) {
                        val inlineClass = ReflectionSupport.toInlineClass(property().descriptor().containingDeclaration)
                            ?: throw KotlinReflectionInternalError("Underlying property of inline class " + property() + " should have a field")
                        val unboxMethod = ReflectionSupport.getUnboxMethod(inlineClass, property().descriptor())
                        if (isBound()) {
                            BoundInlineClassGetterCaller(unboxMethod, getBoundReceiver(this))
                        } else {
                            InlineClassGetterCaller(unboxMethod, listOf(unboxMethod.declaringClass))
                        }
                    } else {
                        val javaField = property().javaFieldLazy.value as Field?
                            ?: throw KotlinReflectionInternalError("No accessors or field is found for property " + property())
                        createFieldAccessor(isGetter, javaField)
                    }
                } else if (!Modifier.isStatic(method.modifiers)) {
                    if (isBound()) BoundInstanceMethodCaller(method, getBoundReceiver(this)) else MethodCaller(method, 0)
                } else if (property().descriptor().annotations().hasAnnotation(AnnotationNames.jvmStatic)) {
                    if (isBound()) BoundJvmStaticMethodCaller(method) else MethodCaller(method, 1)
                } else {
                    if (isBound()) BoundStaticMethodCaller(method, getBoundReceiver(this)) else MethodCaller(method, 2)
                }
            }
            is JavaFieldSignature -> createFieldAccessor(isGetter, signature.field)
            is JavaMethodSignature -> {
                // The elvis applies only to the setter branch, so only a missing setter throws
                // here.
                val accessorMethod = if (isGetter) signature.getterMethod else signature.setterMethod
                    ?: throw KotlinReflectionInternalError("No source found for setter of Java method property: " + signature.getterMethod)
                if (isBound()) BoundInstanceMethodCaller(accessorMethod, getBoundReceiver(this)) else MethodCaller(accessorMethod, 0)
            }
            is MappedPropertySignature -> {
                val accessor = if (isGetter) signature.getter else signature.setter
                    ?: throw KotlinReflectionInternalError("No setter found for property " + property())
                val container = property().container
                val methodSignature = accessor.signature
                val method = container.findMethodBySignature(methodSignature.name, methodSignature.desc)
                    ?: throw KotlinReflectionInternalError("No accessor found for property " + property())
                Modifier.isStatic(method.modifiers)
                // This branch returns directly and skips the inline-class wrapping applied at the
                // end of the method.
                return if (isBound()) BoundInstanceMethodCaller(method, getBoundReceiver(this)) else MethodCaller(method, 0)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return ReflectionSupport.wrapInlineClassCaller(compiledAccessor, callableDescriptor(), false)
    }

    @JvmStatic
    fun Annotations.toTypeAttributes(): TypeAttributes =
        if (isEmpty()) {
            // Empty annotations map to the shared empty attributes instead of a one-element set.
            TypeAttributes.Companion.getEmpty()
        } else {
            TypeAttributes.Companion.create(listOf(AnnotationsTypeAttribute(this)))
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
        val map = linkedMapOf<String, String?>("tp_id" to tpId)
        // req_id, item_pos and llm_code are sent only for click types "0" and "40", with null sent
        // as "".
        if (clickType == "0" || clickType == "40") {
            map["req_id"] = reqId ?: ""
            map["item_pos"] = itemPos ?: ""
            map["llm_code"] = llmCode ?: ""
        }
        // click_type is added even when null.
        map["click_type"] = clickType
        // selected_count is sent only for click type "19".
        if (clickType == "19") {
            map["selected_count"] = selectedCount ?: ""
        }
        Tracking.tracker.report("881301010063", map)
    }

    @JvmStatic
    fun clearTableSpans(view: TextView) {
        val text = view.text
        val spans = if (!TextUtils.isEmpty(text) && text is Spanned) {
            text.getSpans(0, text.length, TableRowSpan::class.java)
        } else {
            null
        }
        if (spans != null && spans.size > 0) {
            val iterator = spans.iterator()
            while (iterator.hasNext()) {
                val span = iterator.next() as TableRowSpan
                span.layoutCache = null
            }
        }
    }

    @JvmStatic
    fun writeBytes(file: File, bytes: ByteArray) {
        val modes = arrayOf<WriteMode>()
        val sink = FileByteSink(file, modes, 0)
        val closer = Closer.create()
        try {
            // No write modes are passed, so the file is overwritten rather than appended to.
            val stream: OutputStream = FileOutputStream(sink.file as File, (sink.modes as ModeSet).contains(WriteMode.APPEND))
            closer.register(stream)
            stream.write(bytes)
            stream.flush()
        } catch (e: Throwable) {
            try {
                closer.thrown = e
                // Unchecked throwables are rethrown as they are and checked ones wrapped in
                // RuntimeException; the stream is closed in both paths.
                ThrowableChecks.throwIfUnchecked(e)
                throw RuntimeException(e)
            } finally {
                closer.close()
            }
        }
        closer.close()
    }

    @JvmStatic
    fun yForMidGray(): Float {
        // L = 50 gives ((50 + 16) / 116)^3 * 100 = 0.5690^3 * 100, about 18.42.
        return ((50.0f + 16.0) / 116.0).pow(3.0).toFloat() * 100.0f
    }

    @JvmStatic
    fun getSpCache(context: Context): SharedPreferences? {
        try {
            // Cached in the static field after the first success; the application context keeps no
            // Activity alive. A failure is logged and the cached value, possibly null, is
            // returned.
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
                // The editor is also cached across calls; if the preferences cannot be obtained,
                // the !! below throws and the error is only logged.
                if (editor == null) {
                    editor = getSpCache(context)!!.edit()
                }
            } catch (e: Throwable) {
                AppLog.sdkLogE("SPUtils", "getEditor error $e")
            }
            // apply writes to disk asynchronously.
            editor!!.putString("KYE_UUID", uuid).apply()
        } catch (e: Throwable) {
            AppLog.sdkLogE("SPUtils", "putString error $e")
        }
    }

    @JvmStatic
    fun reportFeedTracking(homeFeed: HomeFeed, eventType: String?, clickParam: String?) {
        val trackingUrl = homeFeed.contentCard?.trackingUrl ?: return
        // Exposure and click send flag "1", click attribution sends "0"; exposure never carries
        // the click parameter and other event types send nothing.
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
        val event: TrackingEvent = FeedTrackingEvent(feed, "2", eventType)
        val position = feed.position.toString()
        val cpPkgInfo = feed.cpExt?.extMap?.cpPkgInfo?.joinToString(",") ?: ""
        val requestId = feed.requestId
        val cpId = feed.cpId ?: ""
        val cpName = feed.contentCard?.cpBrand?.cpName ?: ""
        val title = feed.contentCard?.title ?: ""
        val cpSrcType = feed.cpExt?.extMap?.cpSrcType ?: ""
        event.appInfo = TrackingAppInfo(
            position, cpPkgInfo, null, null, null, requestId, null, null, null, null, null, null, null,
            null, "0", null, cpName, cpId, title, cpSrcType
        )
        val currentTimeMillis = System.currentTimeMillis()
        // Null URLs and data become "", so both lists stay the same length and aligned by index.
        val trackingUrls = trackingList.map { it.trackingUrl ?: "" }
        val trackingData = trackingList.map { it.trackingData ?: "" }
        event.urlParams = UrlParams(
            currentTimeMillis, null, null, null, null, null, null, null, null, clickParam, null, null, trackingUrls,
            null, false, null, null, null, null, null, null, attributeFlag, trackingData
        )
        TrackingReporter.report(event)
    }

    @JvmStatic
    fun closeSession(session: Session?) {
        if (session == null) {
            unnamed.Logger.logError("SessionServiceST", "closeSession: invalid param")
            return
        }
        // Closing is refused on the main thread; the call must come from a worker thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            unnamed.Logger.logError("SessionServiceST", "closeSession: can't close in main thread")
            return
        }
        val sessionManager = SessionManager.getInstance()
        if (sessionManager == null) {
            unnamed.Logger.logError("SessionServiceST", "closeSession: get sessionManager failed")
            return
        }
        // Any Session that is not a SessionImpl throws ClassCastException here.
        val sessionImpl = session as SessionImpl
        // Marked as closing before the channel is released, so the flag is already set during the
        // remote call below.
        sessionImpl.closing = true
        val rateChannelId = sessionImpl.channelId()
        var ret = 0
        if (DataBusClient.getInstance() != null) {
            val dataBus = DataBusClient.getInstance()!!.dataBus()
            if (dataBus == null) {
                unnamed.Logger.logError("NearbyInterface", "sendDFileRate: binder is null")
            } else {
                // The outgoing call runs with this process's identity; the caller's identity is
                // put back afterwards.
                val identity = Binder.clearCallingIdentity()
                try {
                    val proxy = dataBus as DataBusProxy
                    val data = Parcel.obtain()
                    val reply = Parcel.obtain()
                    try {
                        // The interface token must come first, then the channel id; readException
                        // rethrows a failure reported by the remote side.
                        data.writeInterfaceToken("com.hihonor.hwddmp.servicebus.IDataBus")
                        data.writeLong(rateChannelId)
                        proxy.remote.transact(44, data, reply, 0)
                        reply.readException()
                    } finally {
                        reply.recycle()
                        data.recycle()
                    }
                } catch (e: RemoteException) {
                    unnamed.Logger.logError("NearbyInterface", "sendDFileRate RemoteException:" + e.message)
                }
                Binder.restoreCallingIdentity(identity)
            }
        }
        val channelId = sessionImpl.channelId()
        val found = sessionManager.findSession(channelId)
        if (found == null) {
            unnamed.Logger.logError("SessionManager", "closeSessionST: no session for channelId=$channelId")
        } else {
            val transport = found.transport
            // A busy transport is only asked to close later, in which case ret stays 0 in the log.
            if (transport == null || !transport.isBusy()) {
                ret = sessionManager.close(found, true)
            } else {
                found.requestClose(true)
            }
            unnamed.Logger.logInfo("SessionManager", "closeSessionST: close channelId=$channelId ret=$ret")
        }
    }

    @JvmStatic
    fun KPropertyCallable.createFieldAccessor(isGetter: Boolean, field: Field): FieldCaller {
        val descriptor = property().descriptor()
        val container = descriptor.containingDeclaration
        // properties of such companion objects skip the static field path below
        val isCompanionField = DescriptorUtils.isCompanionObject(container) && run {
            val outer = container.containingDeclaration
            !DescriptorUtils.isInterface(outer) && !DescriptorUtils.isAnnotationClass(outer) ||
                descriptor is DeserializedPropertyDescriptor && ProtoFlags.isCompanionFieldMoved(descriptor.proto)
        }
        // Only a static field outside such a companion gets the static getters and setters;
        // everything else is treated as an instance field on the bound or passed receiver.
        if (!isCompanionField && Modifier.isStatic(field.modifiers)) {
            return if (property().descriptor().annotations().hasAnnotation(AnnotationNames.jvmStatic)) {
                if (isGetter) {
                    if (isBound()) BoundJvmStaticFieldGetter(field, false) else FieldGetter(field, 1)
                } else {
                    if (isBound()) BoundJvmStaticFieldSetter(field, needsBoxing(), false) else FieldSetter(field, needsBoxing(), 1)
                }
            } else if (isGetter) {
                FieldGetter(field, 2)
            } else {
                FieldSetter(field, needsBoxing(), 2)
            }
        }
        return if (isGetter) {
            if (isBound()) BoundInstanceFieldGetter(field, getBoundReceiver(this)) else FieldGetter(field, 0)
        } else {
            if (isBound()) BoundInstanceFieldSetter(field, needsBoxing(), getBoundReceiver(this)) else FieldSetter(field, needsBoxing(), 0)
        }
    }

    @JvmStatic
    fun KPropertyCallable.needsBoxing() = !TypeChecks.acceptsNull(this.property().descriptor().type)

    @JvmStatic
    fun openAiPptCore(context: Context, s: String) {
        try {
            LogUtils.i("AiPPT", "create aippt")
            // Truncated to 5000 characters before URL encoding, so the encoded extra can be longer
            // than 5000.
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
            intent.putExtra("EXTRA_APPEND", true)
            intent.putExtra("EXTRA_DATA", discardLengthExceedingString)
            // CLEAR_TASK with NEW_TASK clears any existing task of the target before starting it.
            intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            )
            ActivityLauncher.launch(ActivityLauncher.instance, intent, context, 0, 0, 0, false, false, null, null, null, 988)
        } catch (e: Throwable) {
            LogUtils.e("AiPPT", e)
        }
    }

    @JvmStatic
    fun createStrategy(i: Int): CollectionUtils {
        return when (i) {
            // Any value other than 1 gives the default strategy.
            0 -> DefaultStrategy()
            1 -> AlternateStrategy()
            else -> DefaultStrategy()
        }
    }

    @JvmStatic
    fun newAnalyticsHolder(): AnalyticsHolder {
        return AnalyticsHolder(0)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun File.ensureParentDir() {
        // The canonical path resolves "." and "..", so the real parent is created; a file without
        // a parent needs nothing.
        val parent: File = canonicalFile.parentFile ?: return
        parent.mkdirs()
        // mkdirs returns false when the directory already exists, so success is judged by
        // isDirectory; a plain file in the way throws IOException.
        if (!parent.isDirectory) {
            throw IOException("Unable to create parent directories of $this")
        }
    }

    @JvmStatic
    fun createSessionServer(dbTypeId: String?, name: String?, listener: ExposureListener?): Int {
        // Stays -1 when the name is already registered or the entry could not be added.
        var status = -1
        if (!TextUtils.isEmpty(dbTypeId) && !TextUtils.isEmpty(name) && listener != null) {
            val server = DataBusClient.getInstance()
            if (server == null) {
                unnamed.Logger.logError("SessionServiceST", "createSessionServer: get serverManager failed")
                return -1
            }
            // This first lookup is outside the lock, so the map is checked again under the lock
            // before inserting.
            if (server.findEntry(name) != null) {
                unnamed.Logger.logError("NearbyInterface", "createSessionServer: already created $name")
            } else {
                val newEntry = ChannelListenerStub2(server, dbTypeId, SessionCallbackServer.currentApplication(), name, listener)
                var succ = true
                newEntry.registered = true
                val lock: Lock = server.entryLock
                lock.lock()
                val entryMap = server.entryMap
                try {
                    if (entryMap[name] == null) {
                        unnamed.Logger.logInfo("NearbyInterface", "put entryMap, name=$name")
                        entryMap[name] = newEntry
                    } else {
                        succ = false
                    }
                } finally {
                    lock.unlock()
                }
                unnamed.Logger.logInfo("NearbyInterface", "addEntry: succ=$succ name=$name")
                if (!succ) {
                    unnamed.Logger.logError("NearbyInterface", "createSessionServer: addEntry failed")
                } else {
                    status = server.createServer(dbTypeId, name, newEntry)
                    // A failed server creation removes the entry again, so the name can be
                    // registered on a later call.
                    if (status < 0) {
                        server.removeEntry(name)
                    }
                }
            }

            // Lifecycle callbacks are registered only after a status of 0, and at most once per
            // package name, under the class lock.
            if (status == 0) {
                synchronized(SessionCallbackServer::class.java) {
                    val application: Application? = SessionCallbackServer.currentApplication()
                    if (application == null) {
                        Log.e("ApplicationHelper", "registerActivityLifecycleCallback: getCurrentApplication failed")
                    } else {
                        val packageName = application.packageName
                        val registeredPackages = SessionCallbackServer.registeredPackages
                        if (!registeredPackages.contains(packageName)) {
                            application.registerActivityLifecycleCallbacks(SessionCallbackServer.lifecycleCallbacks)
                            registeredPackages.add(packageName)
                        }
                    }
                }
            }
            return status
        }
        unnamed.Logger.logError("SessionServiceST", "createSessionServer: invalid param")
        return -1
    }

    @JvmStatic
    fun openMagicVoice(context: Context, s: String) {
        try {
            LogUtils.i("AiPPT", "create wps")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setPackage("com.hihonor.magicvoice")
            intent.data = Uri.parse("yoyo://com.hihonor.magicvoice/content?type=string&content=生成PPT&isSend=true")
            // Capped at 8000 characters and passed without encoding.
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
            // Intent contents are logged only in debug builds.
            if (LogUtils.DEBUG) {
                LogUtils.longLog("AiPPT", "dp: ${intent.data}, ext: ${intent.extras}")
            }
            ActivityLauncher.launch(ActivityLauncher.instance, intent, context, 0, 0, 0, false, false, null, null, null, 1020)
        } catch (e: Throwable) {
            LogUtils.e("AiPPT", e)
        }
    }

    @JvmStatic
    fun logError(s: String?) {
        CollectionUtils.log(6, s)
    }

    /**
     * Creates a search page model.
     *
     * @return Page data containing the query and tab model.
     */
    @JvmStatic
    fun createSearchPageModel(): PageData {
        val tracker = Tracking.tracker
        // Query and tab each get their own BReqTrack, built from the same tracker values read at
        // call time.
        return PageData(
            Query(
                BReqTrack(
                    tracker.reqTrackId,
                    tracker.reqTrackSource,
                    tracker.reqTrackScene
                )
            ),
            TabModel(
                1L,
                R.string.result_page_tag_general,
                true,
                1,
                EdgeInsets(0, 0, 0, 0),
                BReqTrack(
                    tracker.reqTrackId,
                    tracker.reqTrackSource,
                    tracker.reqTrackScene
                ),
                false
            ),
            EmptyContent.instance
        )
    }

    @JvmStatic
    fun AnalyticsReporter.reportEvent(eventId: String, map: LinkedHashMap<String, String?>) {
        this.report(eventId, map)
    }

    @JvmStatic
    fun AnalyticsReporter.reportEvent(eventId: String, vararg pairs: Pair<String, String?>) {
        this.report(eventId, mapOf(*pairs))
    }
}
