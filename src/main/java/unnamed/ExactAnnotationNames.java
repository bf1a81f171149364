package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class ExactAnnotationNames {
    /**
     * Holds the fully qualified names of both annotations as FqName values.
     */
    public static final Set NO_INFER_AND_EXACT = SetsKt.setOf(new FqName[]{new FqName("kotlin.internal.NoInfer"), new FqName("kotlin.internal.Exact")});
}
