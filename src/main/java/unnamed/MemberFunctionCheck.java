/*
 * Singleton check, described as "must be a member function", that accepts a Kotlin function
 * descriptor only when it has a dispatch receiver, as functions declared inside a class do.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

public final class MemberFunctionCheck extends EnumEntryBase {
    public static final MemberFunctionCheck INSTANCE = new MemberFunctionCheck("must be a member function", 0, 0);

    @Override
    public final boolean isApplicable(FunctionDescriptor functionDescriptor) {
        Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
        return functionDescriptor.getDispatchReceiverParameter() != null;
    }

    public MemberFunctionCheck(String description, int i, int i1) {
        super(description, i, i1);
    }
}
