/*
 * Given a module, resolves the type of the parameter named AnnotationNames.targetName on the
 * built-in class named by TypeSubstitutor.targetAnnotation, falling back to an error type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueDescriptor;

public final class AnnotationTargetTypeResolver extends Lambda implements Function1 {
    /**
     * Shared instance; the 1 handed to Lambda is the arity, matching invoke's single module
     * argument.
     */
    public static final AnnotationTargetTypeResolver INSTANCE = new AnnotationTargetTypeResolver(1);

    public AnnotationTargetTypeResolver(int i) {
        super(i);
    }

    @Override
    public Object invoke(Object obj) {
        ModuleDescriptor module = (ModuleDescriptor) obj;
        Intrinsics.checkNotNullParameter(module, "module");
        ValueParameterDescriptor parameter = CoroutineLauncher.findParameter(AnnotationNames.targetName, module.getBuiltIns().getClassByName(TypeSubstitutor.targetAnnotation));
        KotlinType type = parameter != null ? ((ValueDescriptor) parameter).getType() : null;
        // An absent parameter, or one with no type, yields an UNMAPPED_ANNOTATION_TARGET_TYPE
        // error type, so callers get a type instead of null.
        return type == null ? ErrorUtils.createErrorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE) : type;
    }
}
