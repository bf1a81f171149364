/*
 * Resolves ClassDescriptors by ClassId through a memoized, nullable cache created from the
 * deserialization components' storage manager. loadClass packs the id and its ClassData into a
 * ClassIdKey and asks the cache, which computes a result through JobCompletionHandle only for a
 * key it has not seen.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNullable;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class ClassResolver2 {
    public static final Set SUPPORTED_CLASSES;
    public final DeserializationComponents components;
    public final MemoizedFunctionToNullable classCache;

    static {
        // Holds the top-level ClassId built from ClassRegistry.instance's name.
        SUPPORTED_CLASSES = CoroutineDispatchers.setOf(ClassId.topLevel(ClassRegistry.instance.asName()));
    }

    public ClassResolver2(DeserializationComponents components) {
        Intrinsics.checkNotNullParameter(components, "components");
        this.components = components;
        this.classCache = ((StorageManager) components.getStorageManager()).createCache(new JobCompletionHandle(this, 22));
    }

    public ClassDescriptor loadClass(ClassId classId, ClassData classData) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        return (ClassDescriptor) this.classCache.invoke(new ClassIdKey(classId, classData));
    }
}
