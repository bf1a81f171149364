package unnamed;

import kotlin.collections.ArraysKt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ReflectiveInvoker extends ReflectedMethodSpec {
    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        Object[] rest;
        Intrinsics.checkNotNullParameter(args, "args");
        RuntimeSupport.checkArguments(this, args);
        // args[0] is the receiver; the remaining elements are the method arguments, with none when
        // only the receiver is passed.
        Object receiver = args[0];
        if (args.length <= 1) {
            rest = new Object[0];
        } else {
            rest = ArraysKt.copyOfRange(args, 1, args.length);
        }
        // The arguments go to invoke as a fresh array, not the caller's array.
        Object[] copyOf = Arrays.copyOf(rest, rest.length);
        return member.invoke(receiver, copyOf);
    }

    public ReflectiveInvoker(Method method, List parameterTypes) {
        super(method, parameterTypes);
    }
}
