/*
 * Shared single callable for a declaration that cannot be invoked: it has no parameters, no
 * reflected member, and a void return type.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class VoidCallable implements CallableMember {
    public static final VoidCallable INSTANCE = new VoidCallable();

    @Override
    public final Object call(Object[] args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // After the null check on args, every call fails with UnsupportedOperationException.
        throw new UnsupportedOperationException("call/callBy are not supported for this declaration.");
    }

    @Override
    public final List getParameters() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final Member getMember() {
        // No reflected member backs this callable, so callers get null.
        return null;
    }

    @Override
    public final Type getReturnType() {
        // Void.TYPE is the primitive void class, not the boxed Void class.
        Class TYPE = Void.TYPE;
        Intrinsics.checkNotNullExpressionValue(TYPE, "TYPE");
        return TYPE;
    }
}
