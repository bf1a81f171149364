/*
 * Defines one applicability rule for function descriptors and exposes it as a single shared
 * instance built with its description string and two integer arguments.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

public final class MemberOrExtensionTarget extends EnumEntryBase {
    public static final MemberOrExtensionTarget memberOrExtension = new MemberOrExtensionTarget("must be a member or an extension function", 0, 0);

    public MemberOrExtensionTarget(String str, int i, int i2) {
        super(str, i, i2);
    }

    @Override
    public final boolean isApplicable(FunctionDescriptor functionDescriptor) {
        Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
        return functionDescriptor.getDispatchReceiverParameter() != null || functionDescriptor.getExtensionReceiverParameter() != null;
    }
}
