/*
 * A descriptor check that passes only functions with exactly one value parameter, so two
 * parameters or none give false. A null descriptor throws at the Kotlin parameter check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

public final class jp9 extends d06 {
    public static final jp9 c = new jp9("must have a single value parameter", 1, 0);

    public jp9(String description, int kind, int index) {
        super(description, kind, index);
    }

    @Override
    public final boolean check(FunctionDescriptor functionDescriptor) {
        Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
        return functionDescriptor.getValueParameters().size() == 1;
    }
}
