/*
 * Constant value whose type is read from the wrapped CellInfoProvider: transform checks the module
 * is non-null and returns the value's getType, not using the module further.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class TypedConstantValue extends AbstractWrapper {
    public TypedConstantValue(CellInfoProvider value) {
        super(value);
        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override
    public final KotlinType transform(ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(module, "module");
        return ((CellInfoProvider) value).getType();
    }

    /**
     * Unlike the CellInfoProvider constructor, this one passes its argument on without a null
     * check.
     */
    public TypedConstantValue(Object obj) {
        super(obj);
    }
}
