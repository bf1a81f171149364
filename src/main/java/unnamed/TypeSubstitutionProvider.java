/*
 * Builds one of three descriptor-based values on demand, chosen by the int given at construction.
 * Case 0 builds a simple type from the class's type descriptor, its parameters and its
 * unsubstituted member scope, or an error type for an error class. Case 1 wraps the member scope
 * as an inner-classes scope, and any other value wraps the descriptor itself.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.InnerClassesScopeWrapper;

public final class TypeSubstitutionProvider implements Function0 {
    public final int classId;
    public final ClassDescriptor descriptor;

    public TypeSubstitutionProvider(ClassDescriptor classDescriptor, int i) {
        this.classId = i;
        this.descriptor = classDescriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        ClassDescriptor classDescriptor = this.descriptor;
        switch (i) {
            case 0:
                // The member scope is read before the error check, but it is used only on the
                // non-error path.
                MemberScope unsubstitutedMemberScope = classDescriptor.getUnsubstitutedMemberScope();
                DispatchFunction2 dispatchFunction2 = new DispatchFunction2(this, 2);
                ErrorTypeKind errorTypeKind = ErrorUtils.errorTypeKind;
                // An error class gets an error type carrying the descriptor's text, not a real
                // type.
                if (ErrorUtils.isError(classDescriptor)) {
                    return ErrorUtils.createError(ErrorMessage.UNABLE_TO_SUBSTITUTE_TYPE, classDescriptor.toString());
                }
                TypeDescriptor typeDescriptor = classDescriptor.getTypeDescriptor();
                // A missing type descriptor or member scope calls ErrorUtils.fail with its own
                // code and then throws, so neither null reaches the type builder.
                if (typeDescriptor == null) {
                    ErrorUtils.fail(12);
                    throw null;
                }
                if (unsubstitutedMemberScope == null) {
                    ErrorUtils.fail(13);
                    throw null;
                }
                List parameters = ErrorUtils.toList(typeDescriptor.getParameters());
                TypeAttributes.Companion.getClass();
                // Builds the type with empty attributes and the nullable flag false, together with
                // the descriptor's parameters and the scope and function prepared above.
                return Logger5.createSimpleTypeWithMemberScope(TypeAttributes.Companion.getEmpty(), typeDescriptor, parameters, false, unsubstitutedMemberScope, dispatchFunction2);
            case 1:
                return new InnerClassesScopeWrapper(classDescriptor.getUnsubstitutedMemberScope());
            default:
                return new ClassDescriptorWrapper(classDescriptor);
        }
    }
}
