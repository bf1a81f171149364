/*
 * Wraps a reflective Method bound to a fixed target, which is supplied as the method's first
 * argument, so callers pass only the remaining arguments.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class MethodInvocable extends b01 implements oq0 {
    public final Object target;

    public MethodInvocable(Method method, Object target) {
        super(method, false, paramTypes(method));
        this.target = target;
    }

    // Drops the first generic parameter type; the bound target is passed in its place.
    private static Type[] paramTypes(Method method) {
        Intrinsics.checkNotNullParameter(method, "method");
        Type[] genericParameterTypes = method.getGenericParameterTypes();
        Intrinsics.checkNotNullExpressionValue(genericParameterTypes, "getGenericParameterTypes(...)");
        // For a method taking (Target, String, int), the reported types are [String, int]; with
        // one parameter or none the list is empty.
        return (Type[]) (genericParameterTypes.length <= 1 ? new Type[0] : Arrays.copyOfRange(genericParameterTypes, 1, genericParameterTypes.length));
    }

    @Override
    public final Object a(Object[] args) throws IllegalAccessException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(args, "args");
        // gwa.u is called with the args first. Then the target, followed by args, is collected
        // into one array through b57 and passed to f with a null receiver.
        gwa.u(this, args);
        b57 options = new b57(2);
        options.a(this.target);
        options.b(args);
        return f(null, options.i(new Object[options.h()]));
    }
}
