/*
 * Turns a wrapped class-literal constant into a Kotlin type of the form KClass<T>, where only the
 * argument T depends on the wrapped value. A LocalClass value already carries its type. A
 * KClassValue holds a class name and an array nesting depth. That class is looked up in the given
 * module and wrapped in Array once per nesting level, or becomes an error type if it can't be
 * found. The constructors only store the value in the base wrapper, and transform does all the
 * work.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue.Value.LocalClass;

public final class ClassLiteralConstant extends AbstractWrapper {
    public ClassLiteralConstant(Object obj) {
        super(obj);
    }

    /**
     * Builds the value from a class name and an array nesting depth, so transform takes the
     * KClassValue branch for this instance.
     */
    public ClassLiteralConstant(Edge fqName, int i) {
        super(new KClassValue(new ClassLiteralValue(fqName, i)));
    }

    @Override // unnamed.AbstractWrapper
    public final KotlinType transform(ModuleDescriptor moduleDescriptor) {
        KotlinType classDescriptorAs0;
        Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
        TypeAttributes.Companion.getClass();
        TypeAttributes descriptorVisible = TypeAttributes.Companion.getEmpty();
        KotlinBuiltIns builtIns = moduleDescriptor.getBuiltIns();
        builtIns.getClass();
        // The outer descriptor is always the built-in KClass, whichever branch below supplies its
        // argument.
        ClassDescriptor descriptor = builtIns.getBuiltInClass(StandardNames.KCLASS.toSafeName());
        Object obj = this.value;
        KotlinType errorTypes;
        if (obj instanceof LocalClass) {
            errorTypes = ((LocalClass) obj).type;
        } else {
            // Any stored value other than a LocalClass or a KClassValue is unsupported and ends in
            // a CoroutineException.
            if (!(obj instanceof KClassValue)) {
                throw new CoroutineException(0, 0, 0);
            }
            ClassLiteralValue value = ((KClassValue) obj).value;
            Edge edge = value.left;
            int i = value.getArrayNestedness();
            ClassDescriptor thisModuleDescriptor = DefaultCoroutineContext.findClass(moduleDescriptor, edge);
            // An unresolvable class does not fail: it yields an UNRESOLVED_KCLASS_CONSTANT_VALUE
            // error type whose two arguments are the class name text and the depth as a string,
            // for example depth 2 gives "2".
            if (thisModuleDescriptor == null) {
                ErrorTypeKind kind = ErrorTypeKind.UNRESOLVED_KCLASS_CONSTANT_VALUE;
                String[] strArr = new String[2];
                strArr[0] = edge.toString();
                Intrinsics.checkNotNullExpressionValue(strArr[0], "toString(...)");
                strArr[1] = String.valueOf(i);
                classDescriptorAs0 = ErrorUtils.createErrorType(kind, strArr);
            } else {
                AbstractTypeDescriptor type = thisModuleDescriptor.getDefaultType();
                Intrinsics.checkNotNullExpressionValue(type, "getDefaultType(...)");
                ConfigurableBuilder descriptor2 = TypeConversions.wrap(type);
                // one array level per nesting step
                for (int i2 = 0; i2 < i; i2++) {
                    KotlinBuiltIns builtIns2 = moduleDescriptor.getBuiltIns();
                    Variance variance = Variance.INVARIANT;
                    // Worked example: depth 2 on class C gives Array<C> after the first pass and
                    // Array<Array<C>> after the second, while depth 0 skips the loop and leaves
                    // plain C.
                    descriptor2 = builtIns2.getArrayType(descriptor2);
                }
                classDescriptorAs0 = descriptor2;
            }
            errorTypes = classDescriptorAs0;
        }
        // The computed type becomes the single argument of KClass, built with empty type
        // attributes.
        return Logger5.createSimpleType(descriptorVisible, descriptor, CollectionsKt.listOf(new TypeProjectionImpl(errorTypes)));
    }
}
