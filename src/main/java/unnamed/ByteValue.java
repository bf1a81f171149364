/*
 * Wraps a byte constant, passed boxed to ViewHolderBase as its value. Reports its type as the byte
 * primitive type from the module's built-ins.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class ByteValue extends ViewHolderBase {
    public ByteValue(byte b) {
        super(Byte.valueOf(b));
    }

    @Override // unnamed.ViewHolderBase
    public final KotlinType getBuiltInType(ModuleInfo module) {
        Intrinsics.checkNotNullParameter(module, "module");
        KotlinBuiltIns builtIns = module.getBuiltIns();
        builtIns.getClass();
        DataType srcType = DataType.BYTE;
        AbstractTypeDescriptor type = builtIns.getPrimitiveType(srcType);
        // A null primitive type is reported through KotlinBuiltIns.reportNull and then ends in
        // throw null, which raises a NullPointerException.
        if (type != null) {
            return type;
        }
        KotlinBuiltIns.reportNull(57);
        throw null;
    }

    @Override
    public final String toString() {
        // A value of -3 renders as "-3.toByte()".
        return ((Number) this.value).intValue() + ".toByte()";
    }
}
