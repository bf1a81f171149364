package unnamed;

import java.util.Set;

public abstract class ExactAnnotationNames {
    /**
     * Holds the fully qualified names of both annotations as ClassNameRef values.
     */
    public static final Set NO_INFER_AND_EXACT = ArgUtils.setOf(new ClassNameRef[]{new ClassNameRef("kotlin.internal.NoInfer"), new ClassNameRef("kotlin.internal.Exact")});
}
