/*
 * Kotlin one-argument function kept as a shared singleton; it casts its argument to ClassId,
 * rejects null with an exception, and otherwise always returns zero.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

import kotlin.jvm.internal.Intrinsics;

public final class ConstantZeroFunction extends kotlin.jvm.internal.Lambda<Object> implements Function1<Object, Object> {
    public static final ConstantZeroFunction instance = new ConstantZeroFunction(1);

    @Override
    public final Object invoke(Object controllerConfig) {
        Intrinsics.checkNotNullParameter((ClassId) controllerConfig, "it");
        return 0;
    }

    public ConstantZeroFunction(int i) {
        super(i);
    }
}
