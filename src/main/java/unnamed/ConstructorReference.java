/*
 * Kotlin function reference of arity one that turns a java.lang.reflect.Constructor into a
 * ReflectJavaConstructor. INSTANCE is the shared object to pass where such a function is expected.
 * The name, signature and owner overrides describe the referenced constructor to Kotlin
 * reflection.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.lang.reflect.Constructor;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaConstructor;

/**
 * Function reference that wraps a Constructor in a ReflectJavaConstructor. The name and signature
 * describe the ReflectJavaConstructor constructor that takes one Constructor.
 */
public final class ConstructorReference extends FunctionReference implements Function1 {

    public static final ConstructorReference INSTANCE = new ConstructorReference(1);

    public ConstructorReference(int i) {
        super(i);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument fails the non-null check and throws. An argument that is not a
        // Constructor fails the cast before that check.
        Constructor constructor = (Constructor) obj;
        Intrinsics.checkNotNullParameter(constructor, "p0");
        return new ReflectJavaConstructor(constructor);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return ProviderLoader.provider.getOrCreateKotlinClass(ReflectJavaConstructor.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of a constructor that takes one Constructor and returns void.
        return "<init>(Ljava/lang/reflect/Constructor;)V";
    }
}
