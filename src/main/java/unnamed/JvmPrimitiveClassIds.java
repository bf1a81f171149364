package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.LinkedHashSet;

/**
 * Holds fixed class ids built once at class load.
 */
public abstract class JvmPrimitiveClassIds {
    public static final LinkedHashSet<ControllerConfig> classIdSet;
    public static final ControllerConfig defaultClassId;

    static {
        QualifiedName[] elements = new QualifiedName[]{JvmNames.METADATA, JvmNames.NOT_NULL, JvmNames.NULLABLE, JvmNames.TARGET, JvmNames.RETENTION, JvmNames.DOCUMENTED};
        // LinkedHashSet keeps the listed order and drops duplicates.
        LinkedHashSet<ControllerConfig> set = new LinkedHashSet<>();

        for (QualifiedName name : (Iterable<QualifiedName>) (Iterable) CollectionsKt.listOf(elements)) {
            set.add(ControllerConfig.of(name));
        }

        classIdSet = set;
        // REPEATABLE is kept apart from the set above.
        defaultClassId = ControllerConfig.of(JvmNames.REPEATABLE);
    }
}
