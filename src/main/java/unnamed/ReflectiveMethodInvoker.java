/*
 * Calls a reflected method on a fixed target object. CallerChecks first checks the arguments; they
 * are then copied into a new array and passed to Method.invoke. The spec is built with an empty
 * list as its second argument.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ReflectiveMethodInvoker extends ReflectedMethodSpec implements Invocable {
    public final Object target;

    @Override
    public final Object invoke(Object[] callArgs) throws IllegalAccessException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(callArgs, "args");
        CallerChecks.checkArguments(this, callArgs);
        Object[] argsToUse = Arrays.copyOf(callArgs, callArgs.length);
        // An exception thrown by the called method comes back wrapped in InvocationTargetException
        // and is passed on to the caller.
        return method.invoke(this.target, argsToUse);
    }

    public ReflectiveMethodInvoker(Method member, Object target) {
        super(member, EmptyList.INSTANCE);
        this.target = target;
    }
}
