/*
 * Describes a property through a required getter and an optional setter; its name is derived from
 * the getter alone.
 */
package unnamed;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public final class MethodPropertyDescriptor extends CidResolver {
    public final Method getter;
    public final Method setter;

    public MethodPropertyDescriptor(Method method, Method method2) {
        super();
        // Only the getter is null-checked; the setter may be null.
        Intrinsics.checkNotNullParameter(method, "getterMethod");
        this.getter = method;
        this.setter = method2;
    }

    @Override
    public final String getName() {
        return Preconditions.nameOf(this.getter);
    }
}
