/*
 * Resolves a Kotlin ClassId to a runtime class through one ClassLoader and returns its Kotlin
 * metadata, or null when the class cannot be loaded or has no readable metadata.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectJavaClassFinderKt;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;

public final class ClassLoaderClassFinder implements KotlinClassFinder {
    public final ClassLoader classLoader;
    public final ResourceLoaderKt cache;

    public ClassLoaderClassFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
        this.cache = new ResourceLoaderKt();
    }

    @Override
    public final KotlinClassFinder.Result.KotlinClass findKotlinClass(ClassId classId, MetadataVersion jvmMetadataVersion) {
        ClassFileEntry clsAnnotationResult;
        Class kClass;
        Intrinsics.checkNotNullParameter(classId, "classId");
        Intrinsics.checkNotNullParameter(jvmMetadataVersion, "jvmMetadataVersion");
        // Nested classes use '$' in their binary name
        String replace = StringsKt.replace(classId.getRelativeClassName().asString(), '.', '$');
        FqName packageFqName = classId.getPackageFqName();
        if (!packageFqName.isRoot()) {
            // The package is prefixed unless it is the root package; e.g. package a.b with
            // relative name Outer.Inner gives "a.b.Outer$Inner", while a root-package class stays
            // "Outer$Inner".
            replace = packageFqName + "." + replace;
        }
        kClass = ReflectJavaClassFinderKt.tryLoadClass(this.classLoader, replace);
        if (kClass != null) {
            // A class that loads but yields no metadata result also ends in null, the same as a
            // class that failed to load.
            clsAnnotationResult = DataSourceImpl.readClassMetadata(kClass);
            if (clsAnnotationResult != null) {
                return new KotlinClassFinder.Result.KotlinClass(clsAnnotationResult);
            }
        }
        return null;
    }
}
