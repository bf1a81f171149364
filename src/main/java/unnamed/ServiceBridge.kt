/*
 * Bundles four untyped slots, first through fourth, that each method casts to the type it needs,
 * so an instance only serves the methods whose casts match how it was filled. Java-to-Kotlin type
 * translation enters at transformJavaType, which dispatches to transformArrayType and
 * computeSimpleType and recurses for components, bounds and arguments. The action mode callbacks
 * forward to a framework callback after wrapping the appcompat mode and menu through caches kept
 * in the slots. getUrl falls back to a local store and to getUrlForCache, which fetches
 * synchronously and then caches on an IO coroutine. offer feeds a channel and starts a drain
 * coroutine on first use.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import com.hihonor.framework.network.grs.GrsClient
import com.hihonor.servicecore.utils.LogUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.launch

import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext

/**
 * Holder with four general slots whose meaning depends on how the instance was built:
 * action mode callback wrapping, Java type resolution, GRS url lookup or a message queue.
 */
class ServiceBridge : androidx.appcompat.view.ActionMode.Callback {
    /**
     * Cast by use to the framework ActionMode.Callback, the LazyJavaResolverContext, the Context
     * for GRS lookups, or the CoroutineScope that offer launches on.
     */
    @JvmField
    var first: Any? = null

    /**
     * Cast to the Context for action mode and menu wrappers, or to the TypeParamResolver for type
     * parameters in computeSimpleType.
     */
    @JvmField
    var second: Any? = null

    /**
     * Holds the ActionModeWrapper list, the RawProjector for raw arguments, or the Channel that
     * offer sends into.
     */
    @JvmField
    var third: Any? = null

    /**
     * Holds the menu wrapper map, the UpperBoundEraser, the lazy GrsUrlRepository, or the
     * AtomicInteger counter used by offer.
     */
    @JvmField
    var fourth: Any? = null

    companion object {
        @JvmField
        var instance: ServiceBridge? = null

        @JvmField
        var sharedInstance: ServiceBridge? = null

        /**
         * Synchronized lazy singleton. Only the first call builds the instance, and it builds it
         * from the application context, so the passed Context is not kept. Later calls ignore both
         * arguments and return the same object.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(
            context: Context,
            ch: PluginChannel,
        ): ServiceBridge {
            if (instance == null) {
                val newInstance = ServiceBridge()
                val applicationContext = context.applicationContext
                newInstance.first = IoWriter(applicationContext, ch)
                newInstance.second = NetStatReporter(applicationContext, ch)
                newInstance.third = StorageConfig(applicationContext, ch)
                newInstance.fourth = ActivityLaunchHooker(applicationContext, ch)
                instance = newInstance
            }
            return instance!!
        }
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Any mode other than 7 fills all four slots with empty containers. Mode 7 sets only first and
     * second and leaves third and fourth null.
     */
    constructor(mode: Int) {
        if (mode != 7) {
            first = SmallArraySet()
            second = SparseArray<Any>()
            third = LongKeyedArray()
            fourth = SmallArraySet()
            return
        }
        first = Any()
        // The handler runs on the main looper, and its callback receives this instance together
        // with the value 3.
        second = Handler(Looper.getMainLooper(), MainHandlerCallback(this, 3))
    }

    /**
     * Leaves every slot null until it is assigned.
     */
    constructor()

    override fun onActionItemClicked(mode: androidx.appcompat.view.ActionMode, item: MenuItem): Boolean {
        // Both mode and item are wrapped before forwarding; item must be a CompatMenuItem or the
        // cast throws.
        return (first as ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode),
            MenuItemWrapper(second as Context, item as CompatMenuItem),
        )
    }

    override fun onDestroyActionMode(mode: androidx.appcompat.view.ActionMode) {
        (first as ActionMode.Callback).onDestroyActionMode(getActionModeWrapper(mode))
    }

    override fun onCreateActionMode(mode: androidx.appcompat.view.ActionMode, menu: Menu): Boolean {
        return (first as ActionMode.Callback).onCreateActionMode(getActionModeWrapper(mode), getMenuWrapper(menu))
    }

    override fun onPrepareActionMode(mode: androidx.appcompat.view.ActionMode, menu: Menu): Boolean {
        return (first as ActionMode.Callback).onPrepareActionMode(getActionModeWrapper(mode), getMenuWrapper(menu))
    }

    fun computeSimpleType(
        javaType: ClassifierTypeModel,
        attrs: TypeAttrs,
        lowerResult: PlainType?,
    ): PlainType? {
        // Attributes are reused from the lower bound when one is passed, so both halves of a
        // flexible pair share them; otherwise they come from the type's annotations.
        val typeAttributes = lowerResult?.attributes()
            ?: TypeAttrConversions.fromAnnotations(LazyAnnotations(first as LazyJavaResolverContext, javaType, false))
        val classifierType = javaType as ReflectClassifierType
        val classifier = classifierType.classifier
            ?: throw UnsupportedOperationException("Type not found: " + classifierType.reflectType)
        val usage = attrs.usage
        val flexibility = attrs.flexibility
        val forAnnotationParameter = attrs.isForAnnotationParameter
        val typeConstructor: TypeCtor?
        if (classifier is ClassModel) {
            val fqName = (classifier as ReflectClassModel).fqName()
            var classDesc: ClassDesc?
            if (forAnnotationParameter && fqName == JavaNames.javaLangClass) {
                // In an annotation parameter, java.lang.Class maps to a reflect class whose name
                // is the capitalized name of the first ReflectTypes property, looked up in the
                // reflect scope. When that lookup fails, a not-found class with the lookup's type
                // parameter count is created instead.
                val reflectTypes = ((first as LazyJavaResolverContext).components as ResolverComponents).reflectTypes
                val property = ReflectTypes.properties[0]
                val lookup = reflectTypes.kClassLookup
                val typeName = StringCase.capitalizeAscii(property.name)
                val parameterCount = lookup.typeParameterCount
                val name = SimpleName.identifier(typeName)
                classDesc = (reflectTypes.scope.value as Scope)
                    .getClassifier(name, LookupSource.FROM_REFLECTION) as? ClassDesc
                if (classDesc == null) {
                    val classId = ClassIdent(BuiltinNames.kotlinReflect, name)
                    classDesc = reflectTypes.notFoundClasses.getClass(classId, listOf(parameterCount))
                }
            } else {
                // The checks below may switch this mapped class to its mutable counterpart, but
                // only when its name is a key of readOnlyToMutable.
                classDesc = TypeFactory.mapJavaToKotlin(
                    TypeFactory.mapper,
                    fqName,
                    (first as LazyJavaResolverContext).module().builtIns(),
                )
                if (classDesc != null) {
                    val unsafeName = DescriptorNames.fqNameUnsafe(classDesc)
                    val readOnlyToMutable = ClassMap.readOnlyToMutable as HashMap<Any?, Any?>
                    if (readOnlyToMutable.containsKey(unsafeName)) {
                        // Outside a lower bound or supertype, the mutable form is chosen only when
                        // the last argument is a super-bounded wildcard and the mutable class's
                        // last parameter is not out. For example, List<? super String> becomes
                        // MutableList, whose element parameter is invariant. A lower bound or
                        // supertype use always takes the mutable form.
                        if (flexibility != FlexibilityKind.FLEXIBLE_LOWER_BOUND && usage != TypeUsageKind.SUPERTYPE) {
                            val wildcard = classifierType.typeArguments().lastOrNull() as? WildcardModel
                            if (wildcard != null) {
                                val reflectWildcard = wildcard as ReflectWildcard
                                if (reflectWildcard.bound() != null) {
                                    val upperBounds = reflectWildcard.reflectType.upperBounds
                                    if (upperBounds.firstOrNull() == Any::class.java) {
                                        val mutableName =
                                            readOnlyToMutable[DescriptorNames.fqNameUnsafe(classDesc)] as QualifiedName?
                                                ?: throw IllegalArgumentException(
                                                    "Given class $classDesc is not a read-only collection",
                                                )
                                        val parameters = BuiltInsLookup.builtInsOf(classDesc)
                                            .builtInClassByFqName(mutableName)
                                            .typeConstructor()
                                            .parameters
                                        val lastParameter = parameters.lastOrNull() as TypeParamDesc?
                                        if (lastParameter != null) {
                                            val variance = lastParameter.variance()
                                            if (variance != null && variance != VarianceKind.OUT_VARIANCE) {
                                                classDesc = TypeFactory.toMutable(classDesc)
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            classDesc = TypeFactory.toMutable(classDesc)
                        }
                    }
                }
            }
            // Classes the mapping leaves unresolved go through the module class resolver; if that
            // also fails, the type is reported as not found.
            if (classDesc == null) {
                classDesc = ((first as LazyJavaResolverContext).components as ResolverComponents)
                    .moduleClassResolver.resolver.resolveClass(classifier)
            }
            typeConstructor = classDesc?.typeConstructor()
                ?: throw UnsupportedOperationException("Type not found: " + classifierType.reflectType)
        } else {
            if (classifier !is ReflectTypeParam) {
                throw IllegalStateException("Unknown classifier kind: $classifier")
            }
            // A type parameter that the resolver cannot find gives a null constructor, and so a
            // null result.
            typeConstructor = (second as TypeParamResolver).resolveTypeParameter(classifier)?.typeConstructor()
        }
        if (typeConstructor == null) {
            return null
        }
        // Lower bounds are never nullable. Other uses are nullable unless they are for an
        // annotation parameter or a supertype, so an upper bound in common use is nullable.
        val isNullable = if (flexibility == FlexibilityKind.FLEXIBLE_LOWER_BOUND) {
            false
        } else {
            !forAnnotationParameter && usage != TypeUsageKind.SUPERTYPE
        }
        // When the upper bound resolves to the same constructor as the given lower bound, the
        // lower type is reused with nullability added instead of rebuilding its arguments; raw
        // types are excluded.
        if (lowerResult != null && lowerResult.typeConstructor() == typeConstructor &&
            !classifierType.isRaw() && isNullable
        ) {
            return lowerResult.withNullability(true)
        }
        // Raw types, and generic classes used without arguments, get erased projections.
        val treatAsRaw = classifierType.isRaw() ||
            (classifierType.typeArguments().isEmpty() && typeConstructor.parameters.isNotEmpty())
        val parameters = typeConstructor.parameters
        // For raw types, parameters with recursive bounds become star projections. The rest get a
        // projection built by the RawProjector from a lazily computed erased upper bound.
        val arguments = if (treatAsRaw) {
            parameters.map { parameter ->
                if (TypeUtilsExt.hasRecursiveBounds(parameter, null, attrs.visitedTypeParameters)) {
                    StarProjections.makeStar(parameter, attrs)
                } else {
                    val erasedUpperBound = LazyType(
                        (first as LazyJavaResolverContext).storageManager(),
                        ErasedBoundProvider(this, parameter, attrs, typeConstructor, classifierType),
                    )
                    (third as RawProjector).computeProjection(
                        parameter,
                        attrs.copy(isRaw = classifierType.isRaw()),
                        fourth as UpperBoundEraser,
                        erasedUpperBound,
                    )
                }
            }
        } else if (parameters.size != classifierType.typeArguments().size) {
            // An argument count that differs from the parameter count yields one error projection
            // per parameter, named after it; a two-parameter class written with one argument gets
            // two.
            parameters.map { parameter ->
                val errorType = ErrorTypes.create(
                    ErrorKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER,
                    parameter.name.asString(),
                )
                TypeProjectionEntry(errorType)
            }.toList()
        } else {
            classifierType.typeArguments().withIndex().map { (index, argument) ->
                val parameter = parameters[index]
                val argumentAttrs = TypeUsageKind.COMMON.toAttributes()
                if (argument is WildcardModel) {
                    val reflectWildcard = argument as ReflectWildcard
                    val bound = reflectWildcard.bound()
                    val upperBounds = reflectWildcard.reflectType.upperBounds
                    // An upper bound other than Object means an extends wildcard, which is
                    // projected out; otherwise the projection is in.
                    val variance = if (upperBounds.firstOrNull() != Any::class.java) {
                        VarianceKind.OUT_VARIANCE
                    } else {
                        VarianceKind.IN_VARIANCE
                    }
                    // The bound is kept only when the parameter is invariant or declares the same
                    // variance; a conflicting or missing bound becomes a star projection.
                    if (bound != null &&
                        (parameter.variance() == VarianceKind.INVARIANT || variance == parameter.variance())
                    ) {
                        val resolverContext = first as LazyJavaResolverContext
                        if ((argument as ReflectWildcard).bound() == null) {
                            throw IllegalArgumentException(
                                "Nullability annotations on unbounded wildcards aren't supported",
                            )
                        }
                        // The first annotation on the wildcard whose name is in the nullable list
                        // is appended to the converted bound type's annotations.
                        val nullabilityAnnotation = LazyAnnotations(resolverContext, argument, false)
                            .firstOrNull { annotation ->
                                NullabilityAnnotations.nullable.any { annotation.fqName() == it }
                            }
                        var type = transformJavaType(bound, TypeUsageKind.COMMON.toAttributes())
                        if (nullabilityAnnotation != null) {
                            val annotations = type.annotations() + nullabilityAnnotation
                            type = TypeUtilsExt.replaceAnnotations(
                                type,
                                if (annotations.isEmpty()) AnnotationsHolder.empty else AnnotationList(annotations, 0),
                            )
                        }
                        TypeUtilsExt.createProjection(type, variance, parameter)
                    } else {
                        StarProjections.makeStar(parameter, argumentAttrs)
                    }
                } else {
                    // Plain arguments become invariant projections of their converted type, using
                    // common-usage attributes rather than the caller's.
                    TypeProjectionEntry(transformJavaType(argument, argumentAttrs), VarianceKind.INVARIANT)
                }
            }.toList()
        }
        return TypeFactory.simpleType(typeAttributes, typeConstructor, arguments, isNullable)
    }

    fun getActionModeWrapper(mode: androidx.appcompat.view.ActionMode): ActionModeWrapper {
        // Linear scan by identity over the cached wrappers. A miss appends a new wrapper, so each
        // distinct mode is wrapped once, and entries are not removed here.
        val wrappers = third as ArrayList<ActionModeWrapper?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i]
            if (wrapper != null && wrapper.wrappedMode === mode) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(second as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    fun getUrl(
        countryBean: CountryBean?,
        params: GrsParams,
    ): String? {
        val fallbackValue = params.fallbackValue
        val appName = params.appName
        val subKey = params.subKey
        val serviceName = params.serviceName
        val root = params.root
        var url: String?
        if (countryBean == null) {
            LogUtils.d("%s GrsManagerService---------->countryBean is null", "grs_log_console")
            // Without country data or a matching root, the local store is tried first and
            // getUrlForCache runs whatever that lookup returns. The store's fallback lookup is
            // used only when the first lookup returns null.
            url = GrsLocalStore.lookupUrl(GrsLocalStore(first as Context, 28), appName, serviceName, subKey, root)
            getUrlForCache(first as Context, params)
            if (url == null) {
                url = GrsLocalStore(first as Context, 28).lookupFallbackUrl(serviceName, subKey, root, fallbackValue)
            }
        } else {
            // A null rootList is handled like no match.
            val rootInfo = countryBean.rootList?.firstOrNull { it.root == root }
            if (rootInfo == null) {
                LogUtils.d("%s GrsManagerService---------->rootInfo is null", "grs_log_console")
                url = GrsLocalStore.lookupUrl(GrsLocalStore(first as Context, 28), appName, serviceName, subKey, root)
                getUrlForCache(first as Context, params)
                if (url == null) {
                    url = GrsLocalStore(first as Context, 28).lookupFallbackUrl(serviceName, subKey, root, fallbackValue)
                }
            } else {
                url = rootInfo.url
                LogUtils.d("%s GrsManagerService---------->get cache success,url is:%s", "grs_log_console", url)
                // A cached entry with no url returns an empty string, not null.
                if (url == null) {
                    url = ""
                }
            }
        }
        return url
    }

    fun getMenuWrapper(menu: Menu): Menu {
        // Wrappers are cached per menu in the fourth slot, so repeated calls for the same menu
        // return the same wrapper.
        var wrapper = (fourth as SimpleKeyMap<Any?, Any?>).getOrDefault(menu, null) as Menu?
        if (wrapper == null) {
            wrapper = MenuWrapper(second as Context, menu)
            (fourth as SimpleKeyMap<Any?, Any?>).put(menu, wrapper)
        }
        return wrapper
    }

    /**
     * Forces the lazy in the fourth slot to initialize; a value that is not a GrsUrlRepository
     * throws ClassCastException. It then fetches the url synchronously from a GRS client and hands
     * the result to a background caching task.
     */
    fun getUrlForCache(context: Context, params: GrsParams) {
        val serviceName = params.serviceName
        val root = params.root
        LogUtils.d("%s getUrlForCache serviceName=$serviceName,root=$root", "grs_log_console")
        (fourth as Lazy<*>).value as GrsUrlRepository
        val appName = params.appName
        val holder = Globals.grsHolder
        // A missing client is only logged; the lookup below then yields null.
        if (holder.client() == null) {
            LogUtils.e("%s GRSManager---------->getGrsInstance is null", "grs_log_console")
        }
        // The prefix check is case-sensitive. App names starting with virtually use the GrsInit
        // client, and all others use the Globals holder's client.
        val url: String?
        if (appName.startsWith("virtually", false)) {
            val initHolder = GrsInit.holder
            if (initHolder.grsClient == null) {
                LogUtils.d("%s GrsInit getGrsInstance grsClient == null", "grs_log_console")
            }
            val client: GrsClient? = initHolder.grsClient
            LogUtils.i("%s load VIRTUALLY_NAME appName = $appName serviceName=$serviceName", "grs_log_console")
            url = client?.synGetGrsUrl(serviceName, root)
        } else {
            val client: GrsClient? = holder.client()
            LogUtils.i("%s load application appName = $appName serviceName=$serviceName", "grs_log_console")
            url = client?.synGetGrsUrl(serviceName, root)
        }
        LogUtils.d("%s getUrlForCache serviceName=$serviceName,root=$root url=$url", "grs_log_console")
        // params is changed before the IO coroutine receives it, so the task sees the fetched url,
        // which may be null.
        params.url = url
        CoroutineScope(Dispatchers.IO).launch(block = CacheUrlTask(url, context, params, null))
    }

    /**
     * Every offer increments the counter in fourth. Only an offer that finds it at 0 launches
     * ActorDrainTask, so a second offer that finds 1 only queues its message.
     */
    fun offer(message: QueuedMessage) {
        // trySend on a closed channel rethrows its close cause, or throws
        // ClosedSendChannelException when it was closed without one. Any other failed send makes
        // check throw IllegalStateException.
        check(
            (third as Channel<QueuedMessage>).trySend(message).onClosed {
                throw it ?: ClosedSendChannelException("Channel was closed normally")
            }.isSuccess,
        )
        // Only the first pending message starts the consumer.
        if ((fourth as AtomicInteger).getAndIncrement() == 0) {
            (first as CoroutineScope).launch(block = ActorDrainTask(this, null))
        }
    }

    fun transformArrayType(
        arrayType: ArrayTypeModel,
        attrs: TypeAttrs,
        isVararg: Boolean,
    ): UnwrappedTypeModel {
        val componentType = (arrayType as ReflectArrayType).componentType
        var primitiveType: PrimitiveKind? = null
        // A primitive component other than void maps to its Kotlin primitive kind; void leaves
        // primitiveType null and falls through to the general path.
        val primitiveComponent = componentType as? PrimitiveTypeModel
        if (primitiveComponent != null) {
            val reflectType = (primitiveComponent as ReflectPrimitiveType).reflectType
            if (reflectType != Void.TYPE) {
                primitiveType = JvmPrimitive.forName(reflectType.name).primitiveType()
            }
        }
        val annotations = LazyAnnotations(first as LazyJavaResolverContext, arrayType, true)
        val forAnnotationParameter = attrs.isForAnnotationParameter
        // Primitive arrays such as int[] become the built-in primitive array type with the array's
        // annotations merged in. Outside annotation parameters, the result is a flexible pair from
        // that type to its nullable form.
        if (primitiveType != null) {
            val type = (first as LazyJavaResolverContext).module().builtIns().primitiveArrayType(primitiveType)
            val annotated = TypeUtilsExt.replaceAnnotations(
                type,
                AnnotationList(arrayOf<AnnotationsModel>(type.annotations(), annotations)),
            ) as PlainType
            return if (!forAnnotationParameter) {
                TypeFactory.flexibleType(annotated, annotated.withNullability(true))
            } else {
                annotated
            }
        }
        val componentKotlinType = transformJavaType(
            componentType,
            TypeUsageKind.COMMON.toAttributes(isForAnnotationParameter = forAnnotationParameter),
        )
        // Annotation parameters get a single array type, projected out for varargs.
        if (forAnnotationParameter) {
            val variance = if (isVararg) VarianceKind.OUT_VARIANCE else VarianceKind.INVARIANT
            return (first as LazyJavaResolverContext).module().builtIns().arrayType(variance, componentKotlinType, annotations)
        }
        // Elsewhere the array is flexible: for String[], the lower bound is an invariant array of
        // the converted component and the upper bound is a nullable out-projected array.
        return TypeFactory.flexibleType(
            (first as LazyJavaResolverContext).module().builtIns()
                .arrayType(VarianceKind.INVARIANT, componentKotlinType, annotations),
            (first as LazyJavaResolverContext).module().builtIns()
                .arrayType(VarianceKind.OUT_VARIANCE, componentKotlinType, annotations).withNullability(true),
        )
    }

    fun transformJavaType(javaType: JavaType?, attrs: TypeAttrs): KotlinTypeModel {
        var primitiveType: PrimitiveKind? = null
        val type: KotlinTypeModel
        if (javaType is PrimitiveTypeModel) {
            val reflectType = (javaType as ReflectPrimitiveType).reflectType
            // void yields Unit; other primitives yield their Kotlin primitive type.
            if (reflectType != Void.TYPE) {
                primitiveType = JvmPrimitive.forName(reflectType.name).primitiveType()
            }
            type = if (primitiveType != null) {
                (first as LazyJavaResolverContext).module().builtIns().primitiveKotlinType(primitiveType)
            } else {
                (first as LazyJavaResolverContext).module().builtIns().unitType()
            }
        } else if (javaType is ClassifierTypeModel) {
            val isNullableFlexible = !attrs.isForAnnotationParameter && attrs.usage != TypeUsageKind.SUPERTYPE
            val classifierType = javaType as ReflectClassifierType
            val isRaw = classifierType.isRaw()
            val reflectType = classifierType.reflectType
            // Annotation parameters and supertypes that are not raw get one non-flexible type; an
            // unresolved class becomes an error type named after the reflect type.
            if (!isRaw && !isNullableFlexible) {
                type = computeSimpleType(classifierType, attrs, null)
                    ?: ErrorTypes.create(ErrorKind.UNRESOLVED_JAVA_CLASS, reflectType.toString())
            } else {
                // Otherwise the lower bound is computed first and passed into the upper
                // computation, which lets computeSimpleType reuse it. A failure of either gives an
                // error type, and raw types are wrapped as RawTypeModel instead of a plain
                // flexible pair.
                val lower = computeSimpleType(
                    classifierType,
                    attrs.copy(flexibility = FlexibilityKind.FLEXIBLE_LOWER_BOUND),
                    null,
                )
                if (lower == null) {
                    type = ErrorTypes.create(ErrorKind.UNRESOLVED_JAVA_CLASS, reflectType.toString())
                } else {
                    val upper = computeSimpleType(
                        classifierType,
                        attrs.copy(flexibility = FlexibilityKind.FLEXIBLE_UPPER_BOUND),
                        lower,
                    )
                    type = if (upper == null) {
                        ErrorTypes.create(ErrorKind.UNRESOLVED_JAVA_CLASS, reflectType.toString())
                    } else if (isRaw) {
                        RawTypeModel(lower, upper)
                    } else {
                        TypeFactory.flexibleType(lower, upper)
                    }
                }
            }
        } else if (javaType is ArrayTypeModel) {
            type = transformArrayType(javaType, attrs, false)
        } else if (javaType is WildcardModel) {
            // A wildcard converts to its bound, or to nullable Any when it is unbounded.
            val bound = (javaType as ReflectWildcard).bound()
            type = if (bound != null) {
                transformJavaType(bound, attrs)
            } else {
                (first as LazyJavaResolverContext).module().builtIns().nullableAnyType()
            }
        } else {
            // A null input gives nullable Any; any other unknown kind throws.
            if (javaType != null) {
                throw UnsupportedOperationException("Unsupported type: $javaType")
            }
            type = (first as LazyJavaResolverContext).module().builtIns().nullableAnyType()
        }
        return type
    }
}
