/*
 * Wraps a long constant. transform resolves its type to the module's built-in Long primitive type,
 * and toString renders the value as, for example, 5.toLong().
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public final class LongConstantValue extends ViewHolderBase {
    public LongConstantValue(long value) {
        super(Long.valueOf(value));
    }

    @Override
    public final KotlinType transform(ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(module, "module");
        KotlinBuiltIns builtIns = module.getBuiltIns();
        builtIns.getClass();
        AbstractTypeDescriptor type = builtIns.getPrimitiveType(PrimitiveType.LONG);
        // A null lookup is reported through KotlinBuiltIns.reportNull, and throw null then raises
        // a NullPointerException.
        if (type != null) {
            return type;
        }
        KotlinBuiltIns.reportNull(60);
        throw null;
    }

    @Override
    public final String toString() {
        return ((Number) this.value).longValue() + ".toLong()";
    }
}
