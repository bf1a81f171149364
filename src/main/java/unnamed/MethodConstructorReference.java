/*
 * Kotlin function reference of arity 1. invoke casts its argument to Method, rejects null with a
 * Kotlin null-check error naming p0, and wraps the method in a new ReflectJavaMethod.
 */
package unnamed;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMethod;

/**
 * Reference to the ReflectJavaMethod(Method) constructor. The name and signature describe that
 * constructor.
 */
public final class MethodConstructorReference extends FunctionReference implements Function1 {
    /**
     * Shared instance; the 1 passed to FunctionReference is the arity.
     */
    public static final MethodConstructorReference INSTANCE = new MethodConstructorReference(1);

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final Object invoke(Object obj) {
        Method method = (Method) obj;
        // A non-Method argument fails at the cast above with ClassCastException.
        Intrinsics.checkNotNullParameter(method, "p0");
        return new ReflectJavaMethod(method);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        // The owner is resolved for ReflectJavaMethod through getOrCreateKotlinClass on
        // ProviderLoader.provider.
        return ProviderLoader.provider.getOrCreateKotlinClass(ReflectJavaMethod.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Ljava/lang/reflect/Method;)V";
    }

    public MethodConstructorReference(int i) {
        super(i);
    }
}
