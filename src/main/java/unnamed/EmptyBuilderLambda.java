/*
 * Shared one-argument Kotlin lambda that requires a non-null FunctionDescriptor and always returns
 * null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyBuilderLambda extends Lambda implements Function1 {
    public static final EmptyBuilderLambda INSTANCE = new EmptyBuilderLambda(1);

    @Override
    public final Object invoke(final Object obj) {
        FunctionDescriptor functionDescriptor = (FunctionDescriptor) obj;
        // A null argument throws from this check, and an argument of another type fails the cast
        // above first.
        Intrinsics.checkNotNullParameter(functionDescriptor, "$this$null");
        return null;
    }

    public EmptyBuilderLambda(int arity) {
        super(arity);
    }
}
