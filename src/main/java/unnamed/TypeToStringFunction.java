/*
 * Kotlin function-reference object wrapping ImageLoader3.typeToString so it can be passed as a
 * one-argument function; INSTANCE is the single shared copy.
 */
package unnamed;

import java.lang.reflect.Type;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TypeToStringFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Owner, name and JVM signature identify the target for Kotlin reflection and reference
     * equality, so they must match the method.
     */
    public static final TypeToStringFunction INSTANCE = new TypeToStringFunction(1, ImageLoader3.class,
            "typeToString", "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;", 1);

    public TypeToStringFunction(int arity, Class owner, String name, String sig, int flags) {
        super(arity, owner, name, sig, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        Type type;
        type = (Type) p1;
        // A null argument throws here before typeToString is reached.
        Intrinsics.checkNotNullParameter(type, "p0");
        return ImageLoader3.typeToString(type);
    }
}
