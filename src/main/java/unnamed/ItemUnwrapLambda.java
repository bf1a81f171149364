package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared instance that unwraps an Annotations value through ListUtils.unwrap.
 */
public final class ItemUnwrapLambda extends FunctionReference implements Function12 {
    public static final ItemUnwrapLambda INSTANCE = new ItemUnwrapLambda(1);

    public ItemUnwrapLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        Annotations annotations = (Annotations) obj;
        // Rejects a null argument before unwrapping.
        Intrinsics.l(annotations, "it");
        return ListUtils.unwrap(annotations);
    }
}
