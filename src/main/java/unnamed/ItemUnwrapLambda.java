/*
 * Kotlin function reference of arity one, used through its shared INSTANCE; invoke casts its
 * argument to Annotations and throws if it is null before wrapping it.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

/**
 * Shared instance that turns an Annotations value into a sequence (CollectionsKt.asSequence).
 */
public final class ItemUnwrapLambda extends FunctionReference implements Function1 {
    /**
     * Created with arity 1, matching Function1.
     */
    public static final ItemUnwrapLambda INSTANCE = new ItemUnwrapLambda(1);

    public ItemUnwrapLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        Annotations annotations = (Annotations) obj;
        Intrinsics.checkNotNullParameter(annotations, "it");
        return CollectionsKt.asSequence(annotations);
    }
}
