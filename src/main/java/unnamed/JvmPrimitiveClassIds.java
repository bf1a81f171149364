/*
 * Builds two constants when the class loads: an insertion-ordered set of top-level ClassIds for
 * six annotation names, and a separate top-level ClassId for the repeatable annotation.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.LinkedHashSet;
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class JvmPrimitiveClassIds {
    public static final LinkedHashSet<ClassId> classIdSet;
    public static final ClassId defaultClassId;

    static {
        FqName[] elements = new FqName[]{JvmAnnotationNames.METADATA_FQ_NAME, JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION, JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION, JvmAnnotationNames.TARGET_ANNOTATION, JvmAnnotationNames.RETENTION_ANNOTATION, JvmAnnotationNames.DOCUMENTED_ANNOTATION};
        LinkedHashSet<ClassId> set = new LinkedHashSet<>();

        // LinkedHashSet keeps the array order and drops any duplicate ClassId.
        for (FqName name : (Iterable<FqName>) (Iterable) CollectionsKt.listOf(elements)) {
            set.add(ClassId.topLevel(name));
        }

        classIdSet = set;
        defaultClassId = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION);
    }
}
