package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

public final class CharConstant extends ViewHolderBase {
    public CharConstant(char c) {
        super(c);
    }

    @Override
    public final ResolvedType getType(ModuleDescriptor module) {
        RuntimeUtils.checkParameterNotNull(module, "module");
        KotlinBuiltIns builtIns = module.getBuiltIns();
        ResolvedType charType = builtIns.primitiveType(DataType.CHAR);
        if (charType != null) {
            return charType;
        }
        // A missing char type is reported to the built-ins and then ends in a NullPointerException
        // from throw null, so the method never returns null.
        KotlinBuiltIns.reportNull(63);
        throw null;
    }

    @Override
    public final String toString() {
        Object[] args = new Object[2];
        args[0] = Integer.valueOf(((Character) this.value).charValue());
        char charValue = ((Character) this.value).charValue();
        // Unassigned, separator, control, format, private-use and surrogate characters print as '?'
        byte charType = (byte) Character.getType(charValue);
        args[1] = charValue == '\b' ? "\\b" : charValue == '\t' ? "\\t" : charValue == '\n' ? "\\n" : charValue == '\f' ? "\\f" : charValue == '\r' ? "\\r" : (charType == 0 || charType == 13 || charType == 14 || charType == 15 || charType == 16 || charType == 18 || charType == 19) ? "?" : String.valueOf(((Character) this.value).charValue());
        return CommonUtils.formatCopy(args, 2, "\\u%04X ('%s')", "format(...)");
    }
}
