package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

/**
 * Shared instance that unwraps an Annotations value through ListUtils.unwrap.
 */
public final class ItemUnwrapLambda extends FunctionReference implements Function1 {
    public static final ItemUnwrapLambda INSTANCE = new ItemUnwrapLambda(1);

    public ItemUnwrapLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        Annotations annotations = (Annotations) obj;
        // Rejects a null argument before unwrapping.
        Intrinsics.checkNotNullParameter(annotations, "it");
        return ListUtils.unwrap(annotations);
    }
}
