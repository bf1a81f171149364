/*
 * Dispatches on the integer kind to one of many small lazy computations over the object held in
 * target, and returns its result. invoke is the entry: most cases compute inline, and cases 13,
 * 20, 21 and 25 to 29 (plus the default) hand off to buildTypes, buildAnnotationMap or
 * collectNames, which switch on the same kind again to pick their own branch. The object in target
 * must match the kind, since each branch casts it without checking. invokeCase6 is a separate
 * entry that handles kind 6 only and returns null for any other kind.
 */
package unnamed;

import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import com.hihonor.hos.api.operation.model.CardBaseInfoModel;
import com.hihonor.hos.api.operation.model.CardInfoModel;
import com.hihonor.hos.api.operation.model.ResourceModel;
import com.hihonor.hos.core.operation.resource.OperationResourceImpl;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.room.SharedSQLiteStatement;

/**
 * Members of ReflectiveTaskDispatcher, unchanged (kept out of the build): buildTypes, collectNames,
 * buildAnnotationMap and every case of invoke() but 5 (CardInfoWrapper's preview type) and 18
 * (AnnotationDescriptorImpl's type, which that built file creates). They are kotlin-reflect internals; only kotlin-reflect copies create those
 * kinds, so the Application's closure does not reach them through CardInfoWrapper.
 */
final class ReflectiveTaskDispatcherLibraryCopies {
    /**
     * Builds the type list for kinds 13 and 25; every other kind that reaches here, which from
     * invoke is only 26, takes the default branch and gets the class's functions with their fake
     * overrides.
     */
    public final List buildTypes() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 13:
                List upperBounds = ((TypeParameterView) obj).descriptor.getUpperBounds();
                Intrinsics.checkNotNullExpressionValue(upperBounds, "getUpperBounds(...)");
                Iterable iterable = upperBounds;
                // The capacity is the bound list's size when it is a Collection and 10 otherwise,
                // so the list does not have to grow while the bounds are copied.
                int capacity = CollectionUtils.collectionSizeOrDefault(iterable, 10);
                ArrayList arrayList = new ArrayList(capacity);
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    // Each upper bound of the type parameter is wrapped in its own TypeView, in
                    // declared order; a parameter with no bounds gives an empty list.
                    arrayList.add(new TypeView((KotlinType) it.next(), null));
                }
                return arrayList;
            case 25:
                IntegerLiteralType integerLiteralType = (IntegerLiteralType) obj;
                // The supertypes of an integer literal type start with Comparable, with its type
                // argument replaced by the literal type itself with in-variance.
                AbstractTypeDescriptor comparableType = integerLiteralType.moduleDescriptor.getBuiltIns().getBuiltInClassByName("Comparable").getDefaultType();
                Intrinsics.checkNotNullExpressionValue(comparableType, "getDefaultType(...)");
                ArrayList result = CollectionsKt.arrayListOf(new AbstractTypeDescriptor[]{Preconditions.replaceArguments(comparableType, CollectionsKt.listOf(new TypeProjectionItem(integerLiteralType.type, Variance.IN_VARIANCE)), null, 2)});
                ModuleDescriptor moduleDescriptor = integerLiteralType.moduleDescriptor;
                Intrinsics.checkNotNullParameter(moduleDescriptor, "<this>");
                // Number is added only if the literal's possible types include one of Int, Long,
                // Byte or Short; checking stops at the first match.
                Iterable iterable2 = (Collection) CollectionsKt.listOf(new AbstractTypeDescriptor[]{moduleDescriptor.getBuiltIns().getPrimitiveType(DataType.INT), moduleDescriptor.getBuiltIns().getPrimitiveType(DataType.LONG), moduleDescriptor.getBuiltIns().getPrimitiveType(DataType.BYTE), moduleDescriptor.getBuiltIns().getPrimitiveType(DataType.SHORT)});
                if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                    Iterator it2 = iterable2.iterator();
                    while (it2.hasNext()) {
                        if (integerLiteralType.types.contains((KotlinType) it2.next())) {
                            // The early return keeps Number from being added twice. For example, a
                            // literal whose possible types are Int and Long matches on Int and
                            // returns [Comparable<in T>, Number].
                            result.add(moduleDescriptor.getBuiltIns().getBuiltInClassByName("Number").getDefaultType());
                            return result;
                        }
                    }
                    return result;
                }
                return result;
            default:
                // Default branch: computes the fake overrides the class inherits from its
                // supertypes and appends them before the functions it declares itself.
                ClassifierType classifierType = (ClassifierType) obj;
                List declaredFunctions = classifierType.computeDeclaredFunctions();
                ArrayList arrayList2 = new ArrayList(3);
                // The callable members of every direct supertype's member scope are gathered into
                // one list, in supertype order, before any grouping.
                Collection supertypes = classifierType.containingClass.getTypeConstructor().getSupertypes();
                Intrinsics.checkNotNullExpressionValue(supertypes, "getSupertypes(...)");
                ArrayList contributed = new ArrayList();
                Iterator it3 = supertypes.iterator();
                while (it3.hasNext()) {
                    CollectionMutations.addAll((Iterable) DefaultCoroutineContext.getContributedDescriptors(((KotlinType) it3.next()).getMemberScope(), null, 3), contributed);
                }
                ArrayList callables = new ArrayList();
                for (Object candidate : contributed) {
                    if (candidate instanceof CallableMember) {
                        callables.add(candidate);
                    }
                }
                // group inherited members by name, then by whether they are functions
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator it4 = callables.iterator();
                while (it4.hasNext()) {
                    Object next = it4.next();
                    Object name = ((CallableMember) next).getName();
                    Object obj2 = linkedHashMap.get(name);
                    if (obj2 == null) {
                        obj2 = new ArrayList();
                        linkedHashMap.put(name, obj2);
                    }
                    ((List) obj2).add(next);
                }
                Iterator it5 = linkedHashMap.entrySet().iterator();
                while (it5.hasNext()) {
                    Map.Entry entry = (Map.Entry) it5.next();
                    Name name2 = (Name) entry.getKey();
                    List list = (List) entry.getValue();
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                    for (Object obj3 : list) {
                        // Inside each name group, members are split into functions and
                        // non-functions, because only functions are matched against the class's
                        // own declared functions.
                        Boolean valueOf = Boolean.valueOf((CallableMember) obj3 instanceof FunctionMember);
                        Object obj4 = linkedHashMap2.get(valueOf);
                        if (obj4 == null) {
                            obj4 = new ArrayList();
                            linkedHashMap2.put(valueOf, obj4);
                        }
                        ((List) obj4).add(obj3);
                    }
                    Iterator it6 = linkedHashMap2.entrySet().iterator();
                    while (it6.hasNext()) {
                        Map.Entry entry2 = (Map.Entry) it6.next();
                        boolean isFunction = (Boolean) entry2.getKey();
                        Collection fromCurrent;
                        // For a function group, the class's declared functions with the same name
                        // are passed as the current members, so an overriding declaration replaces
                        // the inherited one instead of adding a fake override.
                        if (isFunction) {
                            ArrayList sameName = new ArrayList();
                            for (Object function : declaredFunctions) {
                                if (Intrinsics.areEqual(((NamedDeclaration) (FunctionMember) function).getName(), name2)) {
                                    sameName.add(function);
                                }
                            }
                            fromCurrent = sameName;
                        } else {
                            // Non-function groups have nothing declared to compete with, so an
                            // empty list is passed.
                            fromCurrent = EmptyList.INSTANCE;
                        }
                        // The helper reports each generated fake override through the collector,
                        // which adds it to arrayList2; that list is not filled any other way.
                        OverridingHelper.DEFAULT.generateOverridesInFunctionGroup(name2, (Collection) entry2.getValue(), fromCurrent, classifierType.containingClass, new FakeOverrideCollector(arrayList2, classifierType));
                    }
                }
                // The result lists the compacted inherited overrides first and the declared
                // functions after them.
                return CollectionsKt.plus((Iterable) CompactUtils.compact(arrayList2), declaredFunctions);
        }
    }

    /**
     * Each case reads this.kind and this.target; the inner switches on kind inside cases 1, 2, 7,
     * 8, 15 and 17 still choose a branch by the same kind.
     */
    public final Object invoke() {
        try {
            MemberScopeInterface g;
            switch (this.kind) {
                case 0:
                    Object obj = this.target;
                    // A DataStore file is registered in a process-wide set under a lock, so
                    // opening a second store on the same absolute path fails at once with
                    // IllegalStateException.
                    File file = (File) ((ContextOwner) obj).produceFile.invoke();
                    String absolutePath = file.getAbsolutePath();
                    synchronized (ContextOwner.activeFilesLock) {
                        Set set = ContextOwner.activeFiles;
                        if (!set.contains(absolutePath)) {
                            set.add(absolutePath);
                        } else {
                            throw new IllegalStateException(("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                        }
                    }
                    return file;
                case 1:
                    Object obj2 = this.target;
                    // Here the kind is 1, so the inner switch cancels the coroutine holder.
                    switch (this.kind) {
                        case 1:
                            ((CoroutineContextHolder) obj2).cancel(null);
                            break;
                        default:
                            ((UpdateNotifier) obj2).updates.trySend(Unit.INSTANCE);
                            break;
                    }
                    return Unit.INSTANCE;
                case 2:
                    Object obj3 = this.target;
                    // Here the kind is 2, so the inner switch falls to default and sends Unit on
                    // the notifier's updates channel; trySend does not suspend.
                    switch (this.kind) {
                        case 1:
                            ((CoroutineContextHolder) obj3).cancel(null);
                            break;
                        default:
                            ((UpdateNotifier) obj3).updates.trySend(Unit.INSTANCE);
                            break;
                    }
                    return Unit.INSTANCE;
                case 3:
                    return SharedSQLiteStatement._access$createNewStatement((SharedSQLiteStatement) this.target);
                case 4:
                    Object obj4 = this.target;
                    // With a name and the readOnly flag set, the database is placed in the
                    // no-backup files directory and its absolute path is passed on.
                    if (((DefaultConfig) obj4).name != null && ((DefaultConfig) obj4).readOnly) {
                        Context context = ((DefaultConfig) obj4).context;
                        Intrinsics.checkNotNullParameter(context, "context");
                        File noBackupFilesDir = context.getNoBackupFilesDir();
                        Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
                        File file2 = new File(noBackupFilesDir, ((DefaultConfig) obj4).name);
                        String absolutePath2 = file2.getAbsolutePath();
                        DatabaseOpenHelper frameworkSQLiteOpenHelper = new DatabaseOpenHelper(((DefaultConfig) obj4).context, absolutePath2, new ReferenceHolder(null, 11), ((DefaultConfig) obj4).callback, ((DefaultConfig) obj4).inMemory);
                        // Both branches copy the write-ahead-logging flag from the config onto the
                        // helper before returning it.
                        frameworkSQLiteOpenHelper.setWriteAheadLoggingEnabled(((DefaultConfig) obj4).writeAheadLogging);
                        return frameworkSQLiteOpenHelper;
                    }
                    // Otherwise the name is passed to the helper as given, including when it is
                    // null.
                    DatabaseOpenHelper frameworkSQLiteOpenHelper2 = new DatabaseOpenHelper(((DefaultConfig) obj4).context, ((DefaultConfig) obj4).name, new ReferenceHolder(null, 11), ((DefaultConfig) obj4).callback, ((DefaultConfig) obj4).inMemory);
                    frameworkSQLiteOpenHelper2.setWriteAheadLoggingEnabled(((DefaultConfig) obj4).writeAheadLogging);
                    return frameworkSQLiteOpenHelper2;
                case 7:
                    Object obj5 = this.target;
                    switch (this.kind) {
                        // Kind 7 iterates an array; kind 8 falls to default and iterates an
                        // Iterable.
                        case 7:
                            return CollectionHelpers.arrayIterator((Object[]) obj5);
                        default:
                            return ((Iterable) obj5).iterator();
                    }
                case 8:
                    Object obj6 = this.target;
                    switch (this.kind) {
                        case 7:
                            return CollectionHelpers.arrayIterator((Object[]) obj6);
                        default:
                            return ((Iterable) obj6).iterator();
                    }
                case 9:
                    return ModuleResolver.resolve(((ReflectionContainer) this.target).getContainerClass());
                case 10:
                    return new PropertyGetter((PropertyReference) this.target);
                case 11:
                    return new PropertySetter((MutablePropertyReference) this.target);
                case 12:
                    return new ExtensionPropertyGetter((ExtensionPropertyReference) this.target);
                case 13:
                    return buildTypes();
                case 14:
                    // hash code of an annotation's name-to-value map, arrays hashed by content
                    Iterator it = ((Map) this.target).entrySet().iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        String str2 = (String) entry.getKey();
                        Object value = entry.getValue();
                        // Arrays are hashed by content, so two equal-content arrays give the same
                        // hash; other values use their own hashCode, and a null value would throw.
                        i += (str2.hashCode() * 127) ^ (value instanceof boolean[] ? Arrays.hashCode((boolean[]) value) : value instanceof char[] ? Arrays.hashCode((char[]) value) : value instanceof byte[] ? Arrays.hashCode((byte[]) value) : value instanceof short[] ? Arrays.hashCode((short[]) value) : value instanceof int[] ? Arrays.hashCode((int[]) value) : value instanceof float[] ? Arrays.hashCode((float[]) value) : value instanceof long[] ? Arrays.hashCode((long[]) value) : value instanceof double[] ? Arrays.hashCode((double[]) value) : value instanceof Object[] ? Arrays.hashCode((Object[]) value) : value.hashCode());
                    }
                    return Integer.valueOf(i);
                case 15:
                    Object obj7 = this.target;
                    switch (this.kind) {
                        case 15:
                            // Kind 15 takes the member scope from the module's capability. Kind 17
                            // falls to default and applies the lazy factory to its stored
                            // argument.
                            g = ((ScopeProvider) ((ModuleDescriptor) obj7).getCapability(CapabilityKeys.MEMBER_SCOPE)).memberScope;
                            break;
                        default:
                            LazyScopeFactory scopeFactory = (LazyScopeFactory) obj7;
                            g = (MemberScopeInterface) scopeFactory.factory.invoke(scopeFactory.argument);
                            break;
                    }
                    return g;
                case 16:
                    JvmBuiltinsHolder builtinsHolder = (JvmBuiltinsHolder) this.target;
                    Function0 function0 = builtinsHolder.initializer;
                    // The initializer runs at most once: it is cleared after use, and a second
                    // call finds null and throws AssertionError.
                    if (function0 == null) {
                        throw new AssertionError("JvmBuiltins instance has not been initialized properly");
                    }
                    JvmBuiltinsSettings builtinsSettings = (JvmBuiltinsSettings) function0.invoke();
                    builtinsHolder.initializer = null;
                    return builtinsSettings;
                case 17:
                    Object obj8 = this.target;
                    switch (this.kind) {
                        case 15:
                            g = ((ScopeProvider) ((ModuleDescriptor) obj8).getCapability(CapabilityKeys.MEMBER_SCOPE)).memberScope;
                            break;
                        default:
                            LazyScopeFactory scopeFactory2 = (LazyScopeFactory) obj8;
                            g = (MemberScopeInterface) scopeFactory2.factory.invoke(scopeFactory2.argument);
                            break;
                    }
                    return g;
                case 19:
                    NullabilityAnnotationSettings nullabilitySettings = (NullabilityAnnotationSettings) this.target;
                    ListBuilder levels = CollectionsKt.createListBuilder();
                    // Builds the settings' description strings: the global level first, then
                    // "under-migration:" plus the migration level if there is one.
                    levels.add(nullabilitySettings.globalLevel.description);
                    ReportLevel migrationLevel = nullabilitySettings.migrationLevel;
                    if (migrationLevel != null) {
                        levels.add("under-migration:" + migrationLevel.description);
                    }
                    for (Map.Entry entry2 : (Set<Map.Entry>) nullabilitySettings.userDefinedLevels.entrySet()) {
                        // Each user-defined level adds "@" followed by its key, ":" and the
                        // level's description, in the map's iteration order.
                        levels.add("@" + entry2.getKey() + ":" + ((ReportLevel) entry2.getValue()).description);
                    }
                    return (String[]) CollectionsKt.build(levels).toArray(new String[0]);
                case 20:
                    return buildAnnotationMap();
                case 21:
                    return buildAnnotationMap();
                case 22:
                    JvmPackageScope packageScope = (JvmPackageScope) this.target;
                    Iterable binaryClasses = ((Map) CollectionHelpers.getLazyValue(packageScope.packageFragment.binaryClasses, LazyPackageFragment.PROPERTIES[0])).values();
                    ArrayList scopes = new ArrayList();
                    // One scope is made per binary class of the package fragment; classes for
                    // which no package-part scope is created are skipped.
                    for (KotlinClassBinary binaryClass : (Iterable<KotlinClassBinary>) binaryClasses) {
                        PackagePartScope partScope = ((JavaResolverComponents) packageScope.context.components).deserializedDescriptorResolver.createKotlinPackagePartScope(packageScope.packageFragment, binaryClass);
                        if (partScope != null) {
                            scopes.add(partScope);
                        }
                    }
                    return (MemberScopeInterface[]) CollectionHelpers.toReadOnlyList(scopes).toArray(new MemberScopeInterface[0]);
                case 23:
                    // copies every delegated option into a fresh options object, then locks it
                    RendererHolder rendererHolder = (RendererHolder) this.target;
                    RendererOptions options = rendererHolder.options;
                    RendererOptions optionsCopy = new RendererOptions();
                    Field[] declaredFields = RendererOptions.class.getDeclaredFields();
                    Intrinsics.checkNotNullExpressionValue(declaredFields, "getDeclaredFields(...)");
                    for (Field field : declaredFields) {
                        // Modifier bit 8 is static in java.lang.reflect.Modifier, so only instance
                        // fields are copied.
                        if ((field.getModifiers() & 8) == 0) {
                            field.setAccessible(true);
                            Object obj9 = field.get(options);
                            OptionProperty optionProperty = obj9 instanceof OptionProperty ? (OptionProperty) obj9 : null;
                            if (optionProperty != null) {
                                String name3 = field.getName();
                                Intrinsics.checkNotNullExpressionValue(name3, "getName(...)");
                                StringsKt.startsWith(name3, "is", false);
                                // Each option field holding an OptionProperty is read through a
                                // property reference named after the field, with a getter name of
                                // "get" plus the name with its first letter upper-cased, so
                                // "modifiers" becomes "getModifiers".
                                KotlinClassRef b = ProviderLoader.factory.getOrCreateKotlinClass(RendererOptions.class);
                                String name4 = field.getName();
                                StringBuilder sb = new StringBuilder("get");
                                String name5 = field.getName();
                                Intrinsics.checkNotNullExpressionValue(name5, "getName(...)");
                                if (name5.length() > 0) {
                                    char upperCase = Character.toUpperCase(name5.charAt(0));
                                    String substring = name5.substring(1);
                                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                                    name5 = upperCase + substring;
                                }
                                sb.append(name5);
                                // The value read from the source options is wrapped in a new
                                // property of the copy and stored in the same field, so the copy
                                // does not share property objects with the source.
                                field.set(optionsCopy, optionsCopy.property(optionProperty.getValue(options, new PropertyRef(b, name4, sb.toString()))));
                            }
                        }
                    }
                    // The copy also excludes the extension-function-type and
                    // context-function-parameter annotations on top of any it already had.
                    optionsCopy.setExcludedTypeAnnotationClasses(SetUtils.plus(optionsCopy.getExcludedTypeAnnotationClasses(), (Iterable) CollectionsKt.listOf(new QualifiedName[]{BuiltinFqNames.EXTENSION_FUNCTION_TYPE, BuiltinFqNames.CONTEXT_FUNCTION_TYPE_PARAMS})));
                    // The copy is locked only after every field is set, since setting options on a
                    // locked object is expected to be refused.
                    optionsCopy.locked = true;
                    return new RendererHolder(optionsCopy);
                case 24:
                    KotlinType type = ((ArgumentNode) this.target).getType();
                    Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                    return type;
                case 25:
                    return buildTypes();
                case 26:
                    return buildTypes();
                case 27:
                    return collectNames();
                case 28:
                    MapperBase mapper = ((ErasedTypeProvider) this.target).getMapper();
                    mapper.getClass();
                    return ErasedTypeProvider.createType(mapper);
                default:
                    return collectNames();
            }
        } catch (Throwable thrown) {
            // Every failure in any case, including checked reflection exceptions from case 23,
            // goes out through sneakyThrow, whose result is thrown.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Collects names for kind 27 and, through the default branch, for every other kind that
     * reaches it (29 and above from invoke).
     */
    public final Collection collectNames() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 27:
                SubstitutingScope substitutingScope = (SubstitutingScope) obj;
                // Kind 27 takes every descriptor the worker scope contributes and runs it through
                // the scope's substitution.
                return substitutingScope.substitute(DefaultCoroutineContext.getContributedDescriptors(substitutingScope.workerScope, null, 3));
            default:
                Iterable iterable = ((DeserializedPackage) obj).classDataFinder.classIdToProto.keySet();
                ArrayList arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    ControllerConfig controllerConfig = (ControllerConfig) next;
                    // Only class ids whose relative name's parent is the root (top-level classes)
                    // are kept, and those already in SUPPORTED_CLASSES are left out.
                    if (controllerConfig.relativeClassName.parent().isRoot() && !ClassResolver2.SUPPORTED_CLASSES.contains(controllerConfig)) {
                        arrayList.add(next);
                    }
                }
                ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    // The kept ids are mapped to their short class names, in the key set's order.
                    arrayList2.add(((ControllerConfig) it2.next()).getShortClassName());
                }
                return arrayList2;
        }
    }

    /**
     * Builds the argument map of a Java meta-annotation; both branches return an empty map when
     * the argument cannot be mapped.
     */
    public final Map buildAnnotationMap() {
        int i = this.kind;
        Map empty = MapsKt.emptyMap();
        Object obj = this.target;
        Map map = null;
        switch (i) {
            case 20:
                JavaAnnotationArgument argument = ((JavaRetentionAnnotation) obj).argument;
                ContentMarker enumArgument = argument instanceof ContentMarker ? (ContentMarker) argument : null;
                RetentionLevel retention;
                EnumEntryValue enumEntryValue;
                // The Java enum constant's name is looked up among the known retention names; an
                // argument that is not an enum, or an unknown name, gives no entry.
                if (enumArgument != null && (retention = (RetentionLevel) JavaAnnotationTargetMapper.retentionNames.get(Name.identifier(((ReflectEnumArgument) enumArgument).value.name()).asString())) != null) {
                    enumEntryValue = new EnumEntryValue(ControllerConfig.topLevel(BuiltinFqNames.ANNOTATION_RETENTION), Name.identifier(retention.name()));
                } else {
                    enumEntryValue = null;
                }
                if (enumEntryValue != null) {
                    Name retentionArgument = AnnotationParamNames.RETENTION_ARGUMENT;
                    // A known retention becomes the single entry RETENTION_ARGUMENT, holding that
                    // entry of the annotation retention enum.
                    map = Preconditions.mapOf(new Pair(retentionArgument, enumEntryValue));
                }
                return map != null ? map : empty;
            default:
                JavaAnnotationArgument targetArgument = ((JavaTargetAnnotation) obj).argument;
                ArrayValue targets;
                // An array argument maps all its elements; a single enum argument is wrapped in a
                // one-element list and mapped the same way.
                if (targetArgument instanceof JavaArrayArgument) {
                    targets = JavaAnnotationTargetMapper.mapJavaTargetArguments(((ReflectArrayArgument) (JavaArrayArgument) targetArgument).getElements());
                } else if (targetArgument instanceof ContentMarker) {
                    targets = JavaAnnotationTargetMapper.mapJavaTargetArguments(CollectionsKt.listOf(targetArgument));
                } else {
                    targets = null;
                }
                // When the target argument is neither form, targets stays null and the empty map
                // is returned.
                if (targets != null) {
                    Name targetName = AnnotationParamNames.TARGET_ARGUMENT;
                    map = Preconditions.mapOf(new Pair(targetName, targets));
                }
                return map != null ? map : empty;
        }
    }

    // invoke's case 6 (the HOS operation resource's JSON parsed and its update task
    // launched; nothing creates kind 6, and ResourceModelTypeToken / ResourceUpdateTask are in no file).
    public final Object invokeCase6() {
            // Only kind 6 does any work; every other kind returns null.
            switch (this.kind) {
                case 6:
                    String str = ((OperationResourceImpl) this.target).resourceJson;
                    // The resource JSON is parsed with a Moshi adapter for the resource model
                    // type; a null JSON string leaves the model null without parsing.
                    ResourceModel resourceModel = str != null ? (ResourceModel) MoshiProvider.moshi.adapter(new com.hihonor.hos.confusion.ResourceModelTypeToken().getType()).fromJson(str) : null;
                    // The update task is launched in a new coroutine scope even when the model is
                    // null, and the call returns without waiting for it.
                    CoroutineLauncher.launch(CoroutineDispatchers.newScope(), CommonConstants.defaultSpec, null, new ResourceUpdateTask(resourceModel, null), 2);
                    return resourceModel;
            }
            return null;
    }
}
