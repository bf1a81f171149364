/*
 * Kotlin function reference to Class.getComponentType, shared through INSTANCE. invoke casts its
 * argument to Class, rejects null through checkNotNullParameter, and returns the component type,
 * which is null when the class is not an array type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ComponentTypeReference extends FunctionReferenceImpl implements Function1 {
    public static final ComponentTypeReference INSTANCE = new ComponentTypeReference(1, Class.class, "getComponentType", "getComponentType()Ljava/lang/Class;", 0);

    public ComponentTypeReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        Class cls = (Class) obj;
        Intrinsics.checkNotNullParameter(cls, "p0");
        return cls.getComponentType();
    }
}
