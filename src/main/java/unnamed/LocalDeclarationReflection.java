/*
 * A singleton declaration container that refuses to describe itself. getJClass,
 * getConstructorDescriptors, getFunctions and getProperties each throw
 * KotlinReflectionMissingError with the same message. getLocalProperty returns null for every
 * index. Callers that ask for a class or member list get an error, while a local property lookup
 * just finds nothing.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;

import java.util.Collection;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;

/**
 * 表示反射支持未完全实现的局部声明
 */
public final class LocalDeclarationReflection extends KDeclarationContainerImpl {
    /**
     * The class holds no state, so a single shared instance serves every use.
     */
    public static final LocalDeclarationReflection INSTANCE = new LocalDeclarationReflection();

    @Override
    public final Class getJClass() {
        throw new KotlinReflectionMissingError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 2);
    }

    @Override
    public final PropertyDescriptor getLocalProperty(int index) {
        // The index is ignored, so any value, negative included, gives null rather than an
        // exception.
        return null;
    }

    @Override
    public final Collection getConstructorDescriptors() {
        throw new KotlinReflectionMissingError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 2);
    }

    @Override
    public final Collection getFunctions(Name searchItem) {
        // The name argument is never examined; the call fails whatever name is passed.
        throw new KotlinReflectionMissingError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 2);
    }

    @Override
    public final Collection getProperties(Name searchItem) {
        throw new KotlinReflectionMissingError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 2);
    }
}
