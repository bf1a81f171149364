/*
 * Resolves the built-in Int type from a module's Kotlin built-ins.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;

public final class IntegerTypeResolver extends ViewHolderBase {
    public IntegerTypeResolver(int i) {
        super(i);
    }

    @Override // unnamed.ViewHolderBase
    public final KotlinType transform(ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(module, "module");
        KotlinBuiltIns builtIns = module.getBuiltIns();
        AbstractTypeDescriptor findType = builtIns.findType(DataType.INT);
        // A missing Int is reported through reportMissingBuiltIn; if that call returns, throw null
        // raises a NullPointerException, so transform never returns null.
        if (findType == null) {
            KotlinBuiltIns.reportMissingBuiltIn(59);
            throw null;
        }
        return findType;
    }
}
