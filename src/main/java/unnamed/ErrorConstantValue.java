/*
 * Constant value that holds only a message: its type is always an error type built from that
 * message, and it has no readable value.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

public final class ErrorConstantValue extends AbstractWrapper {
    public final String message;

    public ErrorConstantValue(String message) {
        // Unit fills the wrapped value, which getValue refuses to expose.
        super(Unit.INSTANCE);
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override // unnamed.AbstractWrapper
    public final KotlinType transform(ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(module, "module");
        return ErrorUtils.createErrorType(ErrorTypeKind.ERROR_CONSTANT_VALUE, this.message);
    }

    @Override // unnamed.AbstractWrapper
    public final Object getValue() {
        // Callers must not ask this type for a value; every call throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        return this.message;
    }
}
