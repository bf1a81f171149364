/*
 * Helpers gathered in one companion: walkers that feed Java annotations to a kotlin-reflect
 * visitor, a reader that finds a metadata block inside a font file, an emoji font config builder,
 * Room coroutine executors, and region, AI search and column checks over the app's settings.
 * Nearly all are stateless static functions. The annotation walk is a chain: loadClassAnnotations
 * hands each annotation to processAnnotation, which hands its arguments to
 * processAnnotationArguments; that function calls itself for nested annotations and uses
 * classLiteralValue for class values. Both Room executors run the callable inline when the
 * database is open and this thread already holds a transaction, and dispatch it otherwise.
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
import androidx.room.RoomDatabase

import com.hihonor.oldbrain.searchkit.util.Logger
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed
import com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.ViewAttr
import com.hihonor.search.feature.privacyprotocol.presentation.ui.AgreementActivity
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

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

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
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

/*
 * Members of AppLog.kt, unchanged (AppLog is a blob: one class whose companion joins
 * decompiled library internals with app code). This file is kept out of the build
 * (build-excludes.txt); the companion and instance members keep their place in the holder below.
 * - No file in the tree calls these, and each body is a decompiled library internal that names
 *   classes no file holds, so it needs more than a few changed lines to compile; the library serves the job:
 *   defaultSerializer/defaultScheduler/defaultProvider/defaultResolver (shrunk library singletons:
 *   SerializerConfig, SchedulerConfig, ProviderConfig, ResolverConfig name nothing),
 *   isMappedCompanionObject (kotlin-reflect CompanionObjectMapping), childContext and
 *   copyWithAnnotations (kotlin-reflect load.java.lazy ContextKt), readMetadata (emoji2
 *   MetadataListReader), propagatingExecutor (Guava MoreExecutors' package-private
 *   rejection-propagating executor), makeAccessible (kotlin-reflect KCallablesJvm.isAccessible
 *   setter; public form: `callable.isAccessible = true`), createBuilder (Guava
 *   MultimapBuilderWithKeys.arrayListValues), createEmojiConfig (emoji2
 *   DefaultEmojiCompatConfig.create, whose factory and helper members are private; the public
 *   DefaultEmojiCompatConfig.create(context) does this), loadClassAnnotations, processAnnotation,
 *   processAnnotationArguments and classLiteralValue (kotlin-reflect ReflectKotlinClass's private
 *   annotation reader; its set of simply visited types is private to the library).
 * - executeCancellable and executeOnTransactionDispatcher are decompiled copies of Room's
 *   CoroutinesRoom.execute, whose TransactionElement dispatcher and query dispatcher are internal
 *   to Room; AppLog keeps executeCancellable and execute (the name its DAO callers use) as calls to
 *   Room's CoroutinesRoom.execute, and their decompiled bodies stand here.
 * - App code that no file calls by these names and whose bodies read what no class in the tree
 *   holds: getRegionLevel (DeviceUtils.isFeatureSupported / DeviceFeatures.defaultFeature),
 *   startFeedDownload (DownloadHost, DownloadHostImpl, DownloadReportParams, UiHelpers.startDownload),
 *   isSupportLocalAiSearch, isAiEntrySupported, isOverseasAiSearchSupported and
 *   isAiEntryAllowed (RestrictedMode, AiSettings, PageRegistry, SearchFlags, EnvState,
 *   AccountState, ReflectJvmHelpers, AiCapability.isSupportedOverseas and AppConfig getters that no
 *   file holds; isAiSearchSupported stands in AppLog, over the tree's AI search switch and
 *   region), getSmallColumnCount and
 *   getLargeColumnCount (DeviceConfig.expandedLayoutEnabled; their likely caller,
 *   AisoPhotoAlbumActivity's AppLog.getSpanCount(context), names neither).
 */
abstract class AppLogLibraryCopies {
    companion object {
        /**
         * These four shared instances are built once, when the companion initialises; every read
         * of a field returns that same object, and the constructor arguments are passed through
         * unchanged.
         */
        @JvmField
        val defaultSerializer = SerializerConfig()

        @JvmField
        val defaultScheduler = SchedulerConfig()

        @JvmField
        val defaultProvider = ProviderConfig(9)

        @JvmField
        val defaultResolver = ResolverConfig(1)

        /**
         * The result is true only for a companion object whose enclosing class id is in
         * CompanionMapping.classIds. A descriptor that is not a companion gives false without any
         * id lookup.
         */
        @JvmStatic
        fun isMappedCompanionObject(descriptor: ClassDescriptorRef): Boolean {
            if (DescriptorChecks.isCompanionObject(descriptor)) {
                val classIds = CompanionMapping.classIds
                val classId = DescriptorIds.classIdOf(descriptor)
                if (classId?.outerClassId() in classIds) {
                    return true
                }
            }
            return false
        }

        /**
         * Builds the context for a nested declaration. It keeps the parent's components, reads its
         * qualifiers lazily, and scopes its type-parameter resolver to typeParameterOwner when one
         * remains; otherwise it reuses the parent's resolver.
         */
        @JvmStatic
        fun childContext(
            context: LazyJavaResolverContext, containingDeclaration: DeclarationRef,
            typeParameterOwner: TypeParameterOwner?, mask: Int
        ): LazyJavaResolverContext {
            var owner = typeParameterOwner
            // Bit 2 of mask clears the owner. With mask 2 and an owner passed, the result still
            // reuses context.typeResolver.
            if ((mask and 2) != 0) {
                owner = null
            }
            // LazyThreadSafetyMode.NONE adds no locking, so two threads reading the qualifiers at
            // once can each compute them.
            val qualifiers = lazy(LazyThreadSafetyMode.NONE, QualifierComputation(9, context, containingDeclaration))
            val components = context.components as JavaResolverComponents
            val resolver = if (owner != null) {
                LazyTypeParameterResolver(context, containingDeclaration, owner, 0)
            } else {
                context.typeResolver as TypeParameterResolver
            }
            return LazyJavaResolverContext(components, resolver, qualifiers)
        }

        /**
         * With no extra annotations the same context object comes back. Otherwise a new context
         * shares components and resolver and computes its qualifiers lazily from both sources.
         */
        @JvmStatic
        fun copyWithAnnotations(context: LazyJavaResolverContext, additionalAnnotations: AnnotationsRef): LazyJavaResolverContext {
            return if (!additionalAnnotations.isEmpty()) {
                LazyJavaResolverContext(
                    context.components as JavaResolverComponents, context.typeResolver as TypeParameterResolver,
                    lazy(LazyThreadSafetyMode.NONE, QualifierComputation(10, context, additionalAnnotations))
                )
            } else {
                context
            }
        }

        /**
         * Walks the table directory of an OpenType-style font, big-endian. It finds the table with
         * one tag, then looks in that table's group records for either of two tags, and returns a
         * MetadataTable placed at that group's root. A file with no such table or group throws
         * IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(mappedBuffer: MappedByteBuffer): MetadataTable {
            // The duplicate shares the bytes but has its own position, so the caller's buffer
            // position is left where it was.
            val buffer = mappedBuffer.duplicate()
            var index = 0
            val reader = OffsetReader(0, buffer)
            reader.skip(4)
            val source = reader.buffer
            // The table count is an unsigned 16-bit value; a count over 100 throws before any
            // record is read.
            val tableCount = source.short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            // Skips the three 16-bit search fields that follow the count, so the reader stands at
            // the first 16-byte record.
            reader.skip(6)
            var tableIndex = 0
            var metaOffset: Long
            // 查找 'meta' 表的偏移
            while (true) {
                if (tableIndex >= tableCount) {
                    metaOffset = -1L
                    break
                }
                // Each record holds a tag, a checksum (skipped), an unsigned 32-bit offset from
                // the file start, and a length (skipped).
                val tag = source.int
                reader.skip(4)
                metaOffset = source.int.toLong() and 0xffffffffL
                reader.skip(4)
                // On a match metaOffset keeps the table's start. When the records run out it is
                // -1, and the method throws further down.
                if (1835365473 == tag) {
                    break
                }
                tableIndex++
            }
            if (metaOffset != -1L) {
                // The offset counts from the file start, so subtracting the current position gives
                // the forward distance to skip.
                reader.skip((metaOffset - source.position()).toInt())
                // Skips 12 bytes of the table's own header; the next unsigned int is the number of
                // group records.
                reader.skip(12)
                val groupCount = source.int.toLong() and 0xffffffffL
                // A group record is three ints: a tag, an offset relative to the table start, and
                // a third value that is read and dropped. Groups with other tags are passed over.
                while (index < groupCount) {
                    val tag = source.int
                    val offset = source.int.toLong() and 0xffffffffL
                    source.int
                    if (1164798569 != tag && 1701669481 != tag) {
                        index++
                        continue
                    }
                    (buffer as Buffer).position((offset + metaOffset).toInt())
                    val table = MetadataTable()
                    // From here the data is read little-endian. The first int is an offset from
                    // its own position to the root; the int at the root is the distance back to
                    // the vtable. Example: position 200 and root offset 16 place the root at 216;
                    // if the int at 216 is 10, vtableStart is 206.
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = buffer.getInt(buffer.position())
                    val position = buffer.position() + rootOffset
                    table.buffer = buffer
                    table.position = position
                    val vtableStart = position - buffer.getInt(position)
                    table.vtableStart = vtableStart
                    // The vtable's first short gives its size in bytes.
                    table.vtableSize = table.buffer.getShort(vtableStart).toInt()
                    return table
                }
            }
            // Reached when no table or group matches, which includes a table count of 0 and a
            // group count of 0.
            throw IOException("Cannot read metadata.")
        }

        /**
         * The same-thread executor comes back as it is. Any other executor is wrapped together
         * with future in a PropagatingExecutor.
         */
        @JvmStatic
        fun propagatingExecutor(executor: Executor, future: PendingFuture): Executor {
            if (executor === SameThreadExecutor.INSTANCE) {
                return executor
            }
            return PropagatingExecutor(executor, future)
        }

        /**
         * Sets isAccessible on each JVM member behind a Kotlin callable. A mutable property opens
         * its field, getter and setter; a read-only property opens its field and getter; a getter
         * or setter opens its property's field and its own method; a function opens its method,
         * its default-caller member and its constructor. KMutableProperty is tested first because
         * it is also a KProperty.
         */
        @JvmStatic
        fun makeAccessible(callable: KCallable<*>) {
            if (callable is KMutableProperty<*>) {
                val property = callable as KProperty<*>
                val field = property.javaField
                if (field != null) {
                    field.isAccessible = true
                }
                val getter = property.getter.javaMethod
                if (getter != null) {
                    getter.isAccessible = true
                }
                val setter = (callable as KMutableProperty<*>).setter.javaMethod
                if (setter != null) {
                    setter.isAccessible = true
                }
            } else if (callable is KProperty<*>) {
                val field = callable.javaField
                if (field != null) {
                    field.isAccessible = true
                }
                val getter = callable.getter.javaMethod
                if (getter != null) {
                    getter.isAccessible = true
                }
            } else if (callable is KProperty.Getter<*>) {
                val field = callable.property.javaField
                if (field != null) {
                    field.isAccessible = true
                }
                val method = (callable as KFunction<*>).javaMethod
                if (method != null) {
                    method.isAccessible = true
                }
            } else if (callable is KMutableProperty.Setter<*>) {
                val field = callable.property.javaField
                if (field != null) {
                    field.isAccessible = true
                }
                val method = (callable as KFunction<*>).javaMethod
                if (method != null) {
                    method.isAccessible = true
                }
            } else {
                // Any callable that is not a function either is rejected here, with the callable
                // and its class in the message.
                if (callable !is KFunction<*>) {
                    throw UnsupportedOperationException(
                        "Unknown callable: " + callable + " (" + callable.javaClass.toString() + ")"
                    )
                }
                val function = callable
                val method = function.javaMethod
                if (method != null) {
                    method.isAccessible = true
                }
                val impl = CallableImpls.asImpl(callable)
                var defaultMember: AccessibleObject? = null
                // The member behind the default caller is opened only when it is a reflective
                // AccessibleObject; a null impl or caller skips this step.
                val member: Member? = impl?.defaultCaller()?.member()
                if (member is AccessibleObject) {
                    defaultMember = member
                }
                if (defaultMember != null) {
                    defaultMember.isAccessible = true
                }
                val constructor = function.javaConstructor
                if (constructor != null) {
                    constructor.isAccessible = true
                }
            }
        }

        /**
         * Queries the providers that answer the LOAD_EMOJI_FONT intent and keeps the first one
         * whose application carries the system flag. A provider with no ProviderInfo, or from a
         * non-system app, is skipped, and if none is left info ends as null. The method returns a
         * FontRequestEmojiCompatConfig for that provider's font, or null.
         */
        @JvmStatic
        fun createEmojiConfig(context: Context): FontRequestEmojiCompatConfig? {
            val factory = EmojiConfigFactory()
            val packageManager = context.packageManager
            // A null package manager throws here with this message, before any provider is
            // queried.
            androidx.core.util.Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
            val iterator = (factory.helper as EmojiHelper)
                .queryProviders(packageManager, Intent("androidx.content.action.LOAD_EMOJI_FONT"))
                .iterator()
            val config: FontRequestEmojiCompatConfig? = null
            var info: ProviderInfo?
            // 只接受系统应用提供的表情字体
            while (true) {
                if (!iterator.hasNext()) {
                    info = null
                    break
                }
                val resolveInfo = iterator.next() as ResolveInfo
                info = (factory.helper as EmojiHelper).providerInfoOf(resolveInfo)
                if (info == null) {
                    continue
                }
                val applicationInfo = info.applicationInfo
                if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                    break
                }
            }
            val request: FontRequest? = if (info != null) {
                try {
                    factory.generateFontRequest(info, packageManager)
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }
            return if (request != null) FontRequestEmojiCompatConfig(context, request) else config
        }

        /**
         * declaredAnnotations lists only the annotations written on klass itself, not inherited
         * ones; visitEnd is called once, after all of them.
         */
        @JvmStatic
        fun loadClassAnnotations(klass: Class<*>, collector: KotlinJvmBinaryClass.AnnotationVisitor) {
            val declaredAnnotations = klass.declaredAnnotations
            for (annotation in declaredAnnotations) {
                processAnnotation(collector, annotation)
            }
            collector.visitEnd()
        }

        /**
         * A null visitor means the collector wants nothing from this annotation, so its arguments
         * are not read.
         */
        @JvmStatic
        fun processAnnotation(collector: KotlinJvmBinaryClass.AnnotationVisitor, annotation: Annotation) {
            val annotationClass = getJavaClass(getAnnotationClass(annotation))
            val visitor = collector.visitAnnotation(ReflectClassUtilKt.getClassId(annotationClass), ReflectAnnotationSource(annotation))
            if (visitor != null) {
                processAnnotationArguments(visitor, annotation, annotationClass)
            }
        }

        /**
         * Gets each attribute value by calling its method on the annotation, then sends it to the
         * visitor by kind: class literal, primitive wrapper, enum constant, nested annotation or
         * array. Any other kind throws UnsupportedOperationException. The visitor is ended once,
         * after every attribute.
         */
        @JvmStatic
        fun processAnnotationArguments(visitor: KotlinJvmBinaryClass.AnnotationArgumentVisitor, annotation: Annotation, annotationType: Class<*>) {
            val declaredMethods = annotationType.declaredMethods
            for (method in declaredMethods) {
                val value: Any
                try {
                    value = method.invoke(annotation)
                } catch (e: IllegalAccessException) {
                    // An attribute whose method cannot be accessed is skipped, and the walk goes
                    // on to the next one.
                    continue
                }
                val name = Name.identifier(method.name)
                var valueClass: Class<*> = value.javaClass
                if (valueClass == Class::class.java) {
                    visitor.visitClassLiteral(name, classLiteralValue(value as Class<*>))
                } else if (ReflectTypes.primitiveWrappers.contains(valueClass)) {
                    visitor.visit(name, value)
                } else if (Enum::class.java.isAssignableFrom(valueClass)) {
                    // An enum constant with its own body is an anonymous subclass, so its
                    // enclosing class supplies the enum's class id.
                    if (!valueClass.isEnum) {
                        valueClass = valueClass.enclosingClass
                    }
                    visitor.visitEnum(name, ReflectClassUtilKt.getClassId(valueClass), Name.identifier((value as Enum<*>).name))
                } else if (Annotation::class.java.isAssignableFrom(valueClass)) {
                    val interfaces = valueClass.interfaces
                    // An annotation instance at runtime is a proxy that implements its annotation
                    // interface; single() throws if the class implements no interface or more than
                    // one.
                    val nestedClass = interfaces.single()
                    val nested = visitor.visitAnnotation(name, ReflectClassUtilKt.getClassId(nestedClass))
                    if (nested != null) {
                        processAnnotationArguments(nested, value as Annotation, nestedClass)
                    }
                } else {
                    if (!valueClass.isArray) {
                        throw UnsupportedOperationException("Unsupported annotation argument value ($valueClass): $value")
                    }
                    // Array elements are visited by component type: enum names, class literals,
                    // nested annotations with a recursive call, or raw values. visitEnd is called
                    // only when the array visitor is not null.
                    val arrayVisitor = visitor.visitArray(name)
                    if (arrayVisitor != null) {
                        val componentType = valueClass.componentType
                        if (componentType.isEnum) {
                            val enumClassId = ReflectClassUtilKt.getClassId(componentType)
                            for (element in value as Array<*>) {
                                arrayVisitor.visitEnum(enumClassId, Name.identifier((element as Enum<*>).name))
                            }
                        } else if (componentType == Class::class.java) {
                            for (element in value as Array<*>) {
                                arrayVisitor.visitClassLiteral(classLiteralValue(element as Class<*>))
                            }
                        } else if (Annotation::class.java.isAssignableFrom(componentType)) {
                            for (element in value as Array<*>) {
                                val nested = arrayVisitor.visitAnnotation(ReflectClassUtilKt.getClassId(componentType))
                                if (nested != null) {
                                    processAnnotationArguments(nested, element as Annotation, componentType)
                                }
                            }
                        } else {
                            val elements = value as Array<*>
                            for (element in elements) {
                                arrayVisitor.visit(element)
                            }
                        }
                        arrayVisitor.visitEnd()
                    }
                }
            }
            visitor.visitEnd()
        }

        /**
         * Counts array dimensions, then maps void to Unit, primitives to their Kotlin types, and
         * other classes to JavaTypeMapping's Kotlin id when one exists, else to their own id.
         * Example: int[][] has 2 dimensions, and the result is the primitive array name with 1,
         * because the innermost array becomes the primitive array type. A String[] gives its
         * mapped or own id with 1.
         */
        @JvmStatic
        fun classLiteralValue(klass: Class<*>): ClassLiteralValue {
            var current = klass
            var dimensions = 0
            while (current.isArray) {
                dimensions++
                current = current.componentType
            }
            if (current.isPrimitive) {
                if (current == Void.TYPE) {
                    return ClassLiteralValue(ClassId.topLevel(BuiltinNames.unit.toSafe()), dimensions)
                }
                val primitiveType = JvmPrimitive.get(current.name).primitiveType()
                if (dimensions > 0) {
                    return ClassLiteralValue(
                        ClassId.topLevel(primitiveType.arrayName.value as FqName), dimensions - 1
                    )
                }
                return ClassLiteralValue(ClassId.topLevel(primitiveType.typeName.value as FqName), dimensions)
            }
            val classId = ReflectClassUtilKt.getClassId(current)
            val singleName = classId.asSingleName()
            val mapped = JavaTypeMapping.javaToKotlin[singleName.toUnsafe()] as ClassId?
            return ClassLiteralValue(mapped ?: classId, dimensions)
        }

        /**
         * Returns 4 or 5 for region code "DR1", depending on whether the default device feature is
         * supported, and 6 for any other region.
         */
        @JvmStatic
        fun getRegionLevel(): Int {
            val regionCode = AreaControl.parseRegionCode(AreaControl.getIssueCountry())
            return if (regionCode == "DR1") {
                if (DeviceUtil2.isFeatureSupported(DeviceFeatures.defaultFeature)) 4 else 5
            } else {
                6
            }
        }

        /**
         * Copies the feed's download flag, package, CP and request fields into the report
         * parameters and returns UiHelpers.startDownload's result. A null CP id, CP name, title or
         * business id becomes an empty string; package name and request id pass through as they
         * are.
         */
        @JvmStatic
        fun startFeedDownload(host: DownloadHost, feed: HomeFeed, list: List<*>): Int {
            val context = (host as DownloadHostImpl).context
            val supportDownload = feed.supportDownload
            val pkgName = feed.pkgName
            val cpId = feed.cpId
            val safeCpId = cpId ?: ""
            val cpName = feed.cpName()
            val safeCpName = cpName ?: ""
            val title = feed.title()
            val safeTitle = title ?: ""
            val businessId = feed.businessId()
            val safeBusinessId = businessId ?: ""
            val requestId = feed.requestId
            return UiHelpers.startDownload(
                context, list, false, false, false,
                DownloadReportParams(
                    null, "H00", "main_page", null, supportDownload, pkgName, "2", null, null, null, safeCpId,
                    null, null, safeTitle, safeCpName, requestId, safeBusinessId, null, null, null, null, null,
                    null, null, null, null, null, 134093705
                ),
                false, "22", 0, 92
            )
        }

        /**
         * True only when the region is domestic, AI capability is present, the local AI search
         * switch is not "0", the new result page is on and the device is not in demo mode. Any
         * exception is logged and gives false.
         */
        @JvmStatic
        fun isSupportLocalAiSearch(): Boolean {
            try {
                var supported = false
                // When a current page exists, the new-page flag decides. Otherwise the stored
                // key_switch_new_result_page value counts as on unless it equals "0", so a null
                // value also counts as on.
                val isNewPage: Boolean = if (PageRegistry.currentPage() != null) {
                    SearchFlags.newPageEnabled
                } else if ((SettingsStore.instance.getValue("0", "key_switch_new_result_page") as String?) != "0") {
                    true
                } else {
                    false
                }
                val localAiSearch = SettingsStore.instance.localAiSearchSwitch() != "0"
                LogUtils.i(
                    "localAISearch",
                    "isNewPage:" + isNewPage + "; isDemoMode:" + !DeviceUtil2.isDemoMode() + "; localAiSearch:" + localAiSearch
                )
                if (AgreementActivity.isDomesticRegion() && AiCapability.isSupported() && localAiSearch && isNewPage &&
                    !DeviceUtil2.isDemoMode()
                ) {
                    supported = true
                }
                return supported
            } catch (e: Exception) {
                LogUtils.i("localAISearch", "isSupportLocalAiSearch:" + e.message)
                return false
            }
        }

        /**
         * All five conditions must hold; && stops at the first false one, so the later checks are
         * not read after a failure.
         */
        @JvmStatic
        fun isAiEntrySupported(): Boolean {
            return SettingsStore.instance.isAiEntryEnabled() && AiSettings.instance.isEnabled() &&
                AiCapability.isSupported() && AgreementActivity.isDomesticRegion() && !RestrictedMode.instance.isActive()
        }

        /**
         * This is the reverse of the domestic check: overseas capability, a region that is not
         * domestic, the overseas switch on, and restricted mode off.
         */
        @JvmStatic
        fun isOverseasAiSearchSupported(): Boolean {
            return AiCapability.isSupportedOverseas() && !AgreementActivity.isDomesticRegion() &&
                SettingsStore.instance.isOverseasAiEnabled() && !RestrictedMode.instance.isActive()
        }

        /**
         * When the skip condition fails, isAiEntrySupported must pass or the answer is false. In
         * every case a blocked query makes it false. Example: environment not ready and user not
         * signed in means the full check runs even with force true.
         */
        @JvmStatic
        suspend fun isAiEntryAllowed(force: Boolean): Boolean {
            // 环境或账号就绪且被强制/新结果页开启时，跳过能力检查
            if (!((EnvState.isReady() || AccountState.isSignedIn()) && (force || SearchFlags.newPageEnabled))) {
                if (!isAiEntrySupported()) {
                    return false
                }
            }
            return !ReflectJvmHelpers.queryBlocked()
        }

        /**
         * Gives 1 column on a normal screen. On a large screen it gives 3 when the expanded layout
         * is enabled and the device is expanded, else 2.
         */
        @JvmStatic
        fun getSmallColumnCount(context: Context): Int {
            return if (UiHelpers.isLargeScreen(context)) {
                if (DeviceConfig.expandedLayoutEnabled.value && DeviceUtil2.isExpanded(context)) 3 else 2
            } else {
                1
            }
        }

        /**
         * Each case gives twice the small count: 2 against 1 on a normal screen, 4 against 2 on a
         * large one, and 6 against 3 when expanded.
         */
        @JvmStatic
        fun getLargeColumnCount(context: Context): Int {
            return if (!UiHelpers.isLargeScreen(context)) {
                2
            } else if (DeviceConfig.expandedLayoutEnabled.value && DeviceUtil2.isExpanded(context)) {
                6
            } else {
                4
            }
        }

        /**
         * Inline when the database is open and this thread holds a transaction, so the callable
         * joins that transaction. Otherwise it runs on the transaction dispatcher from the
         * coroutine context, or on the database's query dispatcher, while the caller suspends.
         */
        @JvmStatic
        suspend fun executeCancellable(db: RoomDatabase, signal: CancellationSignal?, callable: Callable<*>): Any? {
            val result: Any?
            if (db.isOpenInternal && db.inTransaction()) {
                result = callable.call()
            } else {
                val dispatcher = coroutineContext[TransactionElement.KEY]?.dispatcher
                    ?: DispatcherHelpers.queryDispatcher(db)
                // Cancelling the waiting coroutine cancels the signal, which lets a running query
                // stop, and also cancels the launched job.
                result = suspendCancellableCoroutine<Any?> { continuation ->
                    val job = GlobalScope.launch(dispatcher) {
                        try {
                            continuation.resume(callable.call())
                        } catch (exception: Throwable) {
                            // An exception thrown by callable is rethrown in the suspended caller.
                            continuation.resumeWithException(exception)
                        }
                    }
                    continuation.invokeOnCancellation {
                        signal?.cancel()
                        job.cancel()
                    }
                }
            }
            return result
        }

        /**
         * Uses the same inline rule. Otherwise it uses the context's transaction dispatcher, or a
         * dispatcher built over the database's transaction executor; that dispatcher is stored in
         * backingFieldMap under "TransactionDispatcher", so later calls reuse it.
         */
        @JvmStatic
        suspend fun executeOnTransactionDispatcher(db: RoomDatabase, callable: Callable<*>): Any? {
            val result: Any?
            if (db.isOpenInternal && db.inTransaction()) {
                result = callable.call()
            } else {
                val current = coroutineContext[TransactionElement.KEY]?.dispatcher
                val dispatcher: CoroutineContext
                if (current == null) {
                    val backingFieldMap = db.backingFieldMap
                    var transactionDispatcher = backingFieldMap["TransactionDispatcher"]
                    if (transactionDispatcher == null) {
                        val transactionExecutor = db.transactionExecutor
                        transactionDispatcher = ExecutorDispatcher(transactionExecutor)
                        backingFieldMap["TransactionDispatcher"] = transactionDispatcher
                    }
                    dispatcher = transactionDispatcher as CoroutineDispatcher
                } else {
                    dispatcher = current
                }
                // withContext suspends until callable returns on that dispatcher. Its result, or
                // its exception, comes back to the caller.
                result = withContext(dispatcher) { callable.call() }
            }
            return result
        }
    }

    /**
     * Checks that the expected values per key, 2, is non-negative, then returns a builder wrapping
     * this instance.
     */
    open fun createBuilder(): ListValuesBuilder {
        SharedUtils.checkNonnegative(2, "expectedValuesPerKey")
        return ListValuesBuilder(this)
    }
}
