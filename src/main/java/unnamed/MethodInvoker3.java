/*
 * Invokes a reflected method against a receiver fixed at construction. Each call first checks the
 * arguments through CallerChecks and then delegates to the superclass invocation with that stored
 * receiver.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public final class MethodInvoker3 extends MethodInvoker implements Invocable {
    public final Object target;
    public MethodInvoker3(Method method, Object obj) {
        super(method, false, 4);
        // The superclass constructor must run first, so the null check on method only happens
        // after it has been handed on.
        Intrinsics.checkNotNullParameter(method, "method");
        this.target = obj;
    }
    @Override
    public Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(args, "args");
        CallerChecks.checkArguments(this, args);
        return super.invoke2(this.target, args);
    }
}
