/*
 * Gathers standalone helpers for Kotlin reflection, Kotlin cast checks, a lightness-to-colour
 * conversion, file writing, a binder-backed session close and server setup, view elevation,
 * network report parameters, table span clearing, an intent check and a few app dispatch helpers.
 * The object's pool fields are shared across calls: createCache hands cachePool to every wrapper
 * it builds. The reflection helpers chain together. findClassOrCreateNotFound goes through
 * findClassOrNull, which goes through resolveNestedClass. createAccessor falls back to
 * createFieldAccessor, and both pick Bound callers with getBoundReceiver and pass needsBoxing to
 * setters. The session helpers read the shared DataBusClient instance and guard its entry map with
 * its lock.
 */
package unnamed

import android.graphics.Color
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
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import android.app.Application
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.concurrent.locks.Lock
import android.text.Spanned
import android.view.View
import android.view.ViewParent
import android.widget.TextView
import com.hihonor.framework.common.ExceptionCode
import com.hihonor.framework.common.Logger
import com.hihonor.framework.common.StringUtils
import com.hihonor.framework.common.hianalytics.LinkedHashMapPack
import java.net.MalformedURLException
import java.net.URL
import android.app.Activity
import android.net.Uri
import com.hihonor.search.R
import com.hihonor.search.appinstaller.AppInstaller
import com.hihonor.search.feature.web.data.entity.StartRequest
import android.content.Intent
import com.hihonor.search.utils.safe.SafeIntent

/*
 * Members of CacheUtils.kt, unchanged (CacheUtils is a blob: one object whose body joins
 * decompiled library internals with app code). No file in the tree calls any of them through
 * CacheUtils, and each body is a decompiled library internal that names classes no file holds or
 * package-private library members, so it needs more than a few changed lines to compile; the library serves
 * those jobs itself:
 * - kotlin-reflect: findClassOrNull / resolveNestedClass / findClassOrCreateNotFound
 *   (FindClassInModule), getContributedDescriptors (ResolutionScope), withUpdatedAnnotation /
 *   toTypeAttributes (AnnotationsTypeAttribute), createAccessor / createFieldAccessor /
 *   needsBoxing / getBoundReceiver (KPropertyImpl accessor callers);
 * - kotlin stdlib TypeIntrinsics: isFunctionOfArity, throwClassCast, asMutableCollection,
 *   asMutableList, asMutableSet, checkFunctionArity (they need Intrinsics.sanitizeStackTrace,
 *   which is package-private);
 * - Glide FactoryPools: cachePool, createCache; Guava Files.write: writeBytes;
 * - Material: labToArgb (colour utilities), updateScrollOffset (MaterialShapeUtils
 *   .setParentAbsoluteElevation), createStrategy / newAnalyticsHolder (MaterialShapeUtils
 *   .createCornerTreatment / createDefaultEdgeTreatment; their only caller, the ShapeAppearanceModel
 *   copy DrawableResources, names them through DefaultCoroutineContext, a class no file holds);
 * - Markwon ext-tables: clearTableSpans (TableRowsScheduler.unschedule; same for its caller
 *   TagClearingAttachListener); the network kit's HaReportHelper: buildReportParams;
 * - the security SDK's IntentUtils.hasIntentBomb: isIntentUnsafe (log tag SecurityComp10105302,
 *   shrunk SafeIntent.a());
 * - the Google ads SDK (no registry serves it):
 *   effectivePool, lockPool, getErrorMessage; a cached entry nothing reads: cachedEntry;
 * - the device service-bus SDK's session client: closeSession, createSessionServer (their only
 *   callers, SessionTimerCloseJob and SessionServerCreator, name them through a class no file
 *   holds, DefaultCoroutineContext).
 * - App code that no file calls by these names and whose bodies read what no class in the tree
 *   holds: installPackage (AppInstaller's delegate / appInstallerProxy), isTargetTypeCode
 *   (BusinessDbCacheUrl), dispatchWithDefaults (a suspend dispatch(action, params, activity, source,
 *   scene, flag) that RequestDispatcher, a use-case result relay, does not have), logError
 *   (CollectionUtils.log).
 * This file is kept out of the build (build-excludes.txt).
 */
object CacheUtilsLibraryCopies {
    @JvmField
    var cachedEntry: CacheEntry? = null

    /**
     * One instance shared by every PoolWrapper that createCache returns, so all those wrappers
     * receive the same object.
     */
    @JvmField
    val cachePool: MediaCodecHelper = MediaCodecHelper(10)

    @JvmField
    val effectivePool: ProviderFactory2 = ProviderFactory2(7)

    @JvmField
    val lockPool: ProviderFactory2 = ProviderFactory2(29)

    /**
     * Resolves through resolveNestedClass and keeps the result only when it is a CardInfoContract;
     * any other classifier yields null, the same as a failed lookup.
     */
    @JvmStatic
    fun ModuleDescriptor.findClassOrNull(classId: ClassId): CardInfoContract? {
        val classData = this.resolveNestedClass(classId) ?: return null
        return if (classData is CardInfoContract) classData else null
    }

    /**
     * Walks the relative class name one segment at a time: the first segment is looked up in the
     * package's member scope, each later one in the inner-classes scope of the class found so far.
     * For a relative name A.B.C it finds A in the package, then B inside A, then C inside B; a
     * missing step gives null.
     */
    @JvmStatic
    fun ModuleDescriptor.resolveNestedClass(classId: ClassId): ClassifierDescriptor? {
        CapabilityChecks.check(getCapability(CapabilityKeys.resolutionKey))
        val packageFqName = classId.packageFqName
        val packageViewDescriptor = getPackage(packageFqName)
        val segments = classId.relativeClassName.fqName.pathSegments()
        // The cast requires getPackage to return a LazyPackageViewDescriptor; any other view type
        // throws ClassCastException here.
        var current: ClassifierDescriptor = (packageViewDescriptor as LazyPackageViewDescriptor).memberScope
            .getClassifier(segments.first(), NoLookupLocation.FROM_DESERIALIZATION) ?: return null
        // subList(1, size) is empty for a top-level class, so the loop is skipped and the first
        // lookup is returned as is.
        for (name in segments.subList(1, segments.size)) {
            // Reaching a classifier that is not a CardInfoContract at any level, or finding no
            // inner class by that name, ends the walk with null.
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
        // On failure the notFoundClasses index operator gets the class id and a list holding one 0
        // per nesting level: generateSequence follows outerClassId until it is null, so a
        // top-level id yields [0] and a nested A.B yields [0, 0].
        return findClassOrNull(classId) ?: notFoundClasses[classId, generateSequence(classId) { it.outerClassId }
            .map { 0 }
            .toList()]
    }

    /**
     * Takes the receiver bound to the owning property and passes it, with that property's
     * descriptor, through ReflectionSupport.coerceReceiver; the Bound callers built in
     * createAccessor and createFieldAccessor carry this value.
     */
    @JvmStatic
    fun getBoundReceiver(callable: KPropertyCallable): Any? {
        val owner = callable.property()
        val descriptor = owner.descriptor()
        return ReflectionSupport.coerceReceiver(owner.boundReceiver, descriptor)
    }

    /**
     * Forwards both filters unchanged to findContributedDescriptors; kindFilter defaults to
     * DescriptorKind.ALL.
     */
    @JvmStatic
    fun MemberScopeInterface.getContributedDescriptors(
        kindFilter: DescriptorKind = DescriptorKind.ALL,
        nameFilter: Pair<*, *>? = Pair<*, *>.ALL
    ): Collection<*> {
        return this.findContributedDescriptors(kindFilter, nameFilter)
    }

    /**
     * Turns a lightness value into a colour. Below 1 it returns black and above 99 white, without
     * converting. Otherwise xr, yr and zr are all derived from the same fy and scaled by the white
     * point before argbFromXyz. Example with luminance 50: fy = 66 / 116 ≈ 0.569 and its cube ≈
     * 0.184. Since 50 > 8, yr = 0.184. The cube is above the threshold, so xr and zr are 0.184 as
     * well.
     */
    @JvmStatic
    fun labToArgb(luminance: Float): Int {
        if (luminance < 1.0f) {
            return Color.BLACK
        }
        if (luminance > 99.0f) {
            return Color.WHITE
        }

        val fy = (luminance + 16.0f) / 116.0f
        // The cubic form applies above 8; at or below 8 the linear form is used, e.g. luminance 5
        // gives 5 / 903.2963 ≈ 0.00554.
        val yr = if (luminance > 8.0f) {
            fy * fy * fy
        } else {
            luminance / 903.2963f
        }

        val cube = fy * fy * fy
        // xr and zr take the cube of fy when it exceeds the threshold, and otherwise recompute the
        // linear form from fy.
        val xr = if (cube > 0.008856452f) cube else (fy * 116.0f - 16.0f) / 903.2963f
        val zr = if (cube > 0.008856452f) cube else (fy * 116.0f - 16.0f) / 903.2963f

        return ColorConverter.argbFromXyz(xr * whitePointD65[0], yr * whitePointD65[1], zr * whitePointD65[2])
    }

    /**
     * The arity comes from FunctionBase.arity when the value has it; otherwise from the first
     * FunctionN interface matched, checked from 0 to 6. Any other Function reports -1, so it
     * matches no non-negative arity. A lambda implementing Function2 checked against 2 gives true.
     * Null and non-functions give false.
     */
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

    /**
     * Replaces whatever annotations attribute the receiver carries with one built from
     * newAnnotations. The existing attribute is dropped first, and then a fresh
     * AnnotationsTypeAttribute is added unless the new annotations are empty.
     */
    @JvmStatic
    fun TypeAttributes.withUpdatedAnnotation(newAnnotations: Annotations): TypeAttributes {
        var attributes = this
        // Identity, not equality, is compared, so an equal but distinct Annotations object still
        // goes through the rebuild.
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
                // A new TypeAttributes is created only when filtering actually dropped an entry;
                // otherwise the same instance is kept.
                if (filtered.size != attributes.arrayMap.entryCount()) {
                    TypeAttributes.Companion.create(filtered)
                } else {
                    attributes
                }
            } else {
                attributes
            }
        }

        // Empty new annotations stop here, so the result carries no annotations attribute at all.
        if (!newAnnotations.iterator().hasNext() && newAnnotations.isEmpty()) {
            return attributes
        }
        val wrapper = AnnotationsTypeAttribute(newAnnotations)
        val key = AnnotationsTypeAttribute::class.qualifiedName!!
        val id = TypeAttributes.Companion.getId(key)
        // The wrapper is added only when no attribute sits under the annotations id. An empty set
        // becomes a one-element TypeAttributes; a non-empty one is rebuilt from its list plus the
        // wrapper.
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
    fun createCache(capacity: Int, poolFactory: PoolFactory): PoolWrapper {
        // Only capacity and poolFactory vary between calls; the leading 26 and the shared
        // cachePool are the same for every wrapper.
        return PoolWrapper(26, BoundedPool(capacity), poolFactory, cachePool)
    }

    /**
     * The message names the runtime class, or the word null for a null value, e.g.
     * java.lang.String cannot be cast to kotlin.collections.MutableList. The exception's trace is
     * passed to sanitizeStackTrace with CacheUtils' class name before it is thrown.
     */
    @JvmStatic
    fun throwClassCast(value: Any?, className: String): Nothing {
        val actualClassName = if (value == null) "null" else value.javaClass.name
        val exception = ClassCastException(actualClassName + " cannot be cast to " + className)
        RuntimeChecks.sanitizeStackTrace(CacheUtils::class.java.name, exception)
        throw exception
    }

    /**
     * A read-only Kotlin collection, one marked KMappedMarker but not KMutableCollection, is
     * rejected through throwClassCast; any other value, null and plain Java collections included,
     * is returned as is.
     */
    @JvmStatic
    fun asMutableCollection(collection: Collection<*>?): Collection<*>? {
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

    /**
     * Applies the same marker check with KMutableList. A value that passes it but is not a List
     * fails the cast, and that exception is sanitized and rethrown; null returns null.
     */
    @JvmStatic
    fun asMutableList(value: Any?): List<*>? {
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

    /**
     * Same pattern as asMutableList, using KMutableSet and a cast to Set.
     */
    @JvmStatic
    fun asMutableSet(value: Any?): Set<*>? {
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
        // Null always passes; a Function1 checked against arity 2 throws a ClassCastException
        // naming kotlin.jvm.functions.Function2.
        if (value != null && !isFunctionOfArity(arity, value)) {
            throwClassCast(value, "kotlin.jvm.functions.Function$arity")
        }
    }

    /**
     * When error.a() equals d61.INTERNAL_ERROR the fixed text is returned whatever the subtype.
     * Otherwise the text is chosen per subtype, and zr0 falls back from e to the string form of c
     * when e is null. An unlisted subtype throws NoWhenBranchMatchedException.
     */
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

    /**
     * Builds the reflective caller for a property's getter or setter, routed by the mapped
     * signature. A Kotlin signature looks up the compiled accessor by its name and descriptor
     * strings. A Java field goes to createFieldAccessor. A Java method uses its getter or setter,
     * and a mapped signature finds its accessor by name and descriptor. Bound properties get Bound
     * callers carrying getBoundReceiver's value.
     */
    @JvmStatic
    fun KPropertyCallable.createAccessor(isGetter: Boolean): Caller {
        // Local properties match this signature pattern and get ThrowingCaller.instance, so
        // nothing is looked up for them.
        if (DeclarationContainer.localPropertySignature.matches(property().signature)) {
            return ThrowingCaller.instance
        }
        val compiledAccessor: Caller = when (val signature = RuntimeTypeMapper.mapPropertySignature(property().descriptor())) {
            is KotlinPropertySignature -> {
                var method: Method? = null
                val proto = signature.proto
                // The getter is read only when bit 4 of bitField is set, and the setter only when
                // bit 8 is; without the bit, accessor stays null and the method search is skipped.
                val accessor = if (isGetter) {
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
                // With no accessor method, a public underlying property of an inline class is read
                // through that class's unbox method. Any other property falls back to its backing
                // Java field, and having neither throws KotlinReflectionInternalError.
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
                    // The kind passed to MethodCaller follows the method: 0 for an instance
                    // method, 1 for a static method of a @JvmStatic property, 2 for other static
                    // methods. Each bound form carries the receiver except
                    // BoundJvmStaticMethodCaller.
                    if (isBound()) BoundInstanceMethodCaller(method, getBoundReceiver(this)) else MethodCaller(method, 0)
                } else if (property().descriptor().annotations().hasAnnotation(AnnotationNames.jvmStatic)) {
                    if (isBound()) BoundJvmStaticMethodCaller(method) else MethodCaller(method, 1)
                } else {
                    if (isBound()) BoundStaticMethodCaller(method, getBoundReceiver(this)) else MethodCaller(method, 2)
                }
            }
            is JavaFieldSignature -> createFieldAccessor(isGetter, signature.field)
            is JavaMethodSignature -> {
                // The elvis binds to the setter branch only, so a missing setter throws while the
                // getter is used as found.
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
                // This branch returns directly, so unlike the others its caller does not pass
                // through wrapInlineClassCaller.
                return if (isBound()) BoundInstanceMethodCaller(method, getBoundReceiver(this)) else MethodCaller(method, 0)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // The Kotlin, Java field and Java method branches end here, wrapped with the callable
        // descriptor.
        return ReflectionSupport.wrapInlineClassCaller(compiledAccessor, callableDescriptor(), false)
    }

    /**
     * Empty annotations map to the shared empty attributes; otherwise the result holds one
     * AnnotationsTypeAttribute wrapping the receiver.
     */
    @JvmStatic
    fun Annotations.toTypeAttributes(): TypeAttributes =
        if (isEmpty()) {
            TypeAttributes.Companion.getEmpty()
        } else {
            TypeAttributes.Companion.create(listOf(AnnotationsTypeAttribute(this)))
        }

    /**
     * Writes the whole array through a FileOutputStream registered with a Guava Closer. The mode
     * list given to FileByteSink is empty. The stream opens in append mode only if the sink's mode
     * set contains WriteMode.APPEND.
     */
    @JvmStatic
    fun writeBytes(file: File, bytes: ByteArray) {
        val modes = arrayOf<WriteMode>()
        val sink = FileByteSink(file, modes, 0)
        val closer = Closer.create()
        try {
            val stream: OutputStream = FileOutputStream(sink.file as File, (sink.modes as ModeSet).contains(WriteMode.APPEND))
            closer.register(stream)
            stream.write(bytes)
            stream.flush()
        } catch (e: Throwable) {
            // The throwable is recorded on the closer first. ThrowableChecks.throwIfUnchecked gets
            // the first chance to throw, and if it returns, the error is wrapped in
            // RuntimeException. The finally still closes the stream.
            try {
                closer.thrown = e
                ThrowableChecks.throwIfUnchecked(e)
                throw RuntimeException(e)
            } finally {
                closer.close()
            }
        }
        // Only the success path reaches this close; the catch path closes in its own finally and
        // always throws, so close runs once either way.
        closer.close()
    }

    /**
     * Closes a session in two steps. First a binder transaction sends the session's channel id to
     * the data bus. Then the session manager closes the matching session at once or asks it to
     * close later. A null session, a call on the main thread or a missing SessionManager only logs
     * and returns.
     */
    @JvmStatic
    fun closeSession(session: Session?) {
        if (session == null) {
            unnamed.Logger.logError("SessionServiceST", "closeSession: invalid param")
            return
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            unnamed.Logger.logError("SessionServiceST", "closeSession: can't close in main thread")
            return
        }
        val sessionManager = SessionManager.getInstance()
        if (sessionManager == null) {
            unnamed.Logger.logError("SessionServiceST", "closeSession: get sessionManager failed")
            return
        }
        val sessionImpl = session as SessionImpl
        sessionImpl.closing = true
        val rateChannelId = sessionImpl.channelId()
        var ret = 0
        if (DataBusClient.getInstance() != null) {
            val dataBus = DataBusClient.getInstance()!!.dataBus()
            if (dataBus == null) {
                unnamed.Logger.logError("NearbyInterface", "sendDFileRate: binder is null")
            } else {
                // The caller's binder identity is cleared for the transaction and restored in
                // finally. A RemoteException is only logged, and closing continues either way.
                val identity = Binder.clearCallingIdentity()
                try {
                    val proxy = dataBus as DataBusProxy
                    val data = Parcel.obtain()
                    val reply = Parcel.obtain()
                    try {
                        // The parcel holds the interface token, then the channel id as a long. The
                        // flags value 0 makes the call synchronous, and readException rethrows a
                        // failure reported in the reply.
                        data.writeInterfaceToken("com.hihonor.hwddmp.servicebus.IDataBus")
                        data.writeLong(rateChannelId)
                        proxy.remote.transact(44, data, reply, 0)
                        reply.readException()
                    } finally {
                        // Both parcels are recycled whatever the outcome.
                        reply.recycle()
                        data.recycle()
                    }
                } catch (e: RemoteException) {
                    unnamed.Logger.logError("NearbyInterface", "sendDFileRate RemoteException:" + e.message)
                } finally {
                    Binder.restoreCallingIdentity(identity)
                }
            }
        }
        val channelId = sessionImpl.channelId()
        val found = sessionManager.findSession(channelId)
        if (found == null) {
            unnamed.Logger.logError("SessionManager", "closeSessionST: no session for channelId=$channelId")
        } else {
            val transport = found.transport
            // A session with no transport or an idle one is closed now, and ret takes the
            // manager's result. A busy one gets requestClose(true), and ret is logged as 0.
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

    /**
     * Passed to every setter built in createFieldAccessor; recomputed from the property's type on
     * each call.
     */
    @JvmStatic
    fun KPropertyCallable.needsBoxing() = !TypeChecks.acceptsNull(this.property().descriptor().type)

    /**
     * Adds a named entry to the data bus client and asks it to create the server. Blank dbTypeId
     * or name, a null listener, a missing client, a name already present or a failed entry add
     * each give -1. Otherwise the result is the status from createServer.
     */
    @JvmStatic
    fun createSessionServer(dbTypeId: String?, name: String?, listener: ExposureListener?): Int {
        var status = -1
        if (!TextUtils.isEmpty(dbTypeId) && !TextUtils.isEmpty(name) && listener != null) {
            val server = DataBusClient.getInstance()
            if (server == null) {
                unnamed.Logger.logError("SessionServiceST", "createSessionServer: get serverManager failed")
                return -1
            }
            if (server.findEntry(name) != null) {
                unnamed.Logger.logError("NearbyInterface", "createSessionServer: already created $name")
            } else {
                val newEntry = ChannelListenerStub2(server, dbTypeId, SessionCallbackServer.currentApplication(), name, listener)
                var succ = true
                newEntry.registered = true
                val lock: Lock = server.entryLock
                // The map check and put run under entryLock, so of two callers racing on one name
                // only one stores its entry and the other gets succ false.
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
                    // A negative status removes the entry that was just added.
                    if (status < 0) {
                        server.removeEntry(name)
                    }
                }
            }

            // Only status 0 registers the lifecycle callbacks. The class lock plus the
            // registeredPackages check keep them from being registered twice for one package.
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

    /**
     * Works only when the drawable's overlay provider exists and is enabled. It sums the
     * elevations of the ancestor views, stores the total as the parent elevation and calls updateZ
     * only when the total changed. A view under parents at elevations 4 and 2 gives 6, and the
     * first non-View parent ends the walk.
     */
    @JvmStatic
    fun updateScrollOffset(view: View, cardView: BaseDrawable2) {
        val overlayProvider = cardView.state.overlayProvider
        if (overlayProvider != null && overlayProvider.enabled) {
            var parent: ViewParent? = view.parent
            var parentElevation = 0f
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

    /**
     * Fills a LinkedHashMapPack with error fields, the domain and timings, and returns its map.
     * With an exception, the code, the simple class name and the anonymized message come from that
     * exception. Without one, the response's own error code and exception name are used and no
     * message key is added.
     */
    @JvmStatic
    fun buildReportParams(response: GrsResponse): LinkedHashMap<String, String> {
        val reportHelper = LinkedHashMapPack()
        val callException = response.exception
        if (callException != null) {
            reportHelper.put("error_code", ExceptionCode.getErrorCodeFromException(callException))
            reportHelper.put("exception_name", callException.javaClass.simpleName)
            reportHelper.put("message", StringUtils.anonymizeMessage(callException.message))
        } else {
            reportHelper.put("error_code", response.errorCode)
            reportHelper.put("exception_name", response.exceptionName)
        }
        try {
            // A URL that fails to parse leaves out the domain key and logs a warning; the timing
            // keys are still added.
            reportHelper.put("domain", URL(response.url).host)
        } catch (e: MalformedURLException) {
            Logger.w("HaReportHelper", "report host MalformedURLException", e)
        }
        reportHelper.put("req_start_time", response.requestStartTime)
        reportHelper.put("req_end_time", response.requestEndTime)
        reportHelper.put("req_total_time", response.totalTime)
        return reportHelper.all
    }

    /**
     * Sets layoutCache to null on each TableRowSpan across the whole text. Empty text, non-Spanned
     * text or text with no such spans leaves nothing to clear.
     */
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

    /**
     * Index 1 gives AlternateStrategy; 0 and every other value, negatives included, give
     * DefaultStrategy.
     */
    @JvmStatic
    fun createStrategy(i: Int): CollectionUtils {
        return when (i) {
            0 -> DefaultStrategy()
            1 -> AlternateStrategy()
            else -> DefaultStrategy()
        }
    }

    @JvmStatic
    fun newAnalyticsHolder(): AnalyticsHolder {
        return AnalyticsHolder(0)
    }

    /**
     * Starts from true, so a null intent counts as unsafe and is logged. A SafeIntent returns the
     * result of its own a() call. Any other intent becomes false only if reading an extra
     * succeeds, and an exception keeps it true. A true result is logged as hasIntentBomb.
     */
    @JvmStatic
    fun isIntentUnsafe(intent: Intent?): Boolean {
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
    suspend fun installPackage(installer: AppInstaller, path: String): Any? {
        // Passes the path and a null second argument to the proxy's install and returns whatever
        // it gives back.
        return installer.appInstallerProxy.install(path, null)
    }

    @JvmStatic
    fun isTargetTypeCode(cacheUrl: BusinessDbCacheUrl): Boolean {
        val typeCode = cacheUrl.typeCode
        // Plain string equality against eight fixed codes, so null or a padded value such as " 7"
        // gives false.
        return typeCode == "7" || typeCode == "38" || typeCode == "39" || typeCode == "11" || typeCode == "30" || typeCode == "34" || typeCode == "41" || typeCode == "33"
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
        // Source and scene always pass through unchanged. Mask 0x26 nulls params and activity and
        // sets the flag true. Mask 0 keeps every argument and leaves the flag false.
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
    fun logError(s: String?) {
        // The message goes to CollectionUtils.log at level 6, null passed on as is.
        CollectionUtils.log(6, s)
    }
}
