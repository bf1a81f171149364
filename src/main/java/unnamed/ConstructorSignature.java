/*
 * Builds a JVM method descriptor string for a reflected constructor.
 */
package unnamed;

import java.lang.reflect.Constructor;
import kotlin.jvm.internal.Intrinsics;

public final class ConstructorSignature extends ImageLoader3 {
    public final Constructor constructor;

    public ConstructorSignature(Constructor constructor) {
        super();
        Intrinsics.checkNotNullParameter(constructor, "constructor");
        this.constructor = constructor;
    }

    @Override
    public final String getSignature() {
        Class[] parameterTypes = this.constructor.getParameterTypes();
        Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
        // The parameter types are joined with no separator between the "<init>(" prefix and the
        // ")V" suffix, and each type is rendered by SignatureLambdas.classDescriptor.
        return ArgUtils.joinToString(parameterTypes, "", "<init>(", ")V", SignatureLambdas.classDescriptor, 24);
    }
}
