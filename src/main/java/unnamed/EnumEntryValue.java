/*
 * Constant value for one enum entry, identified by the enum's ClassId and the entry Name, which
 * together form the wrapped value. transform resolves its type against a module and falls back to
 * an error type when the class cannot be used.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class EnumEntryValue extends AbstractWrapper {
    public final ClassId enumClassId;
    public final Name entryName;

    public EnumEntryValue(ClassId enumClassId, Name entryName) {
        super(new Pair(enumClassId, entryName));
        this.enumClassId = enumClassId;
        this.entryName = entryName;
    }

    @Override // unnamed.AbstractWrapper
    public final KotlinType transform(ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(module, "module");
        // The lookup counts only when it finds a class declared as an enum class; any other kind
        // is discarded as if not found.
        CardInfoContract classDescriptor = DefaultCoroutineContext.findClassOrNull(module, this.enumClassId);
        AbstractTypeDescriptor defaultType = null;
        if (classDescriptor != null) {
            if (!DescriptorChecks.hasKind(classDescriptor, DeclarationKind.ENUM_CLASS)) {
                classDescriptor = null;
            }
            if (classDescriptor != null) {
                defaultType = classDescriptor.getDefaultType();
            }
        }
        if (defaultType != null) {
            return defaultType;
        }
        // The error type carries the class id text and the entry name so the unresolved entry
        // stays identifiable.
        ErrorTypeKind errorKind = ErrorTypeKind.ERROR_ENUM_TYPE;
        String[] args = new String[2];
        args[0] = this.enumClassId.toString();
        Intrinsics.checkNotNullExpressionValue(args[0], "toString(...)");
        args[1] = this.entryName.name;
        Intrinsics.checkNotNullExpressionValue(args[1], "toString(...)");
        return ErrorUtils.createErrorType(errorKind, args);
    }

    @Override
    public final String toString() {
        // Example: entry CLASS of kotlin/annotation/AnnotationTarget prints as
        // AnnotationTarget.CLASS.
        return this.enumClassId.getShortName() + "." + this.entryName;
    }
}
