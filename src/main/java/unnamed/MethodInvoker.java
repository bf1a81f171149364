/*
 * Reflective caller for a Method. Through its superclass it records the method's generic return
 * type, the declaring class when an instance receiver is expected, and the parameter types. call
 * passes a copy of the arguments to Method.invoke and returns Unit instead of the result for void
 * methods.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class MethodInvoker extends BaseMethodInvoker {
    public final boolean returnsVoid;

    private static final Type[] genericParameterTypes(Method method) {
        Type[] genericParameterTypes = method.getGenericParameterTypes();
        Intrinsics.checkNotNullExpressionValue(genericParameterTypes, "getGenericParameterTypes(...)");
        return genericParameterTypes;
    }

    private static final Type genericReturnType(Method method) {
        Type genericReturnType = method.getGenericReturnType();
        Intrinsics.checkNotNullExpressionValue(genericReturnType, "getGenericReturnType(...)");
        return genericReturnType;
    }

    // Bits of i mark arguments left at their defaults: 2 for z, 4 for the parameter types.
    public MethodInvoker(Method method, boolean z, int i) {
        // Example: i = 6 on an instance method gives z true and the method's own generic parameter
        // types, while i = 0 keeps the given z and passes null types.
        this(method, (i & 2) != 0 ? !Modifier.isStatic(method.getModifiers()) : z, (i & 4) != 0 ? genericParameterTypes(method) : null);
    }

    public MethodInvoker(Method method, boolean z, Type[] typeArr) {
        super(method, genericReturnType(method), z ? method.getDeclaringClass() : null, typeArr);
        // Only a primitive void return (Void.TYPE) sets the flag, so a method declared to return
        // the boxed Void type still has its own result passed through.
        this.returnsVoid = Intrinsics.areEqual(genericReturnType(method), Void.TYPE);
    }

    public final Object call(Object obj, Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(objArr, "args");
        Object invoke = ((Method) this.method).invoke(obj, Arrays.copyOf(objArr, objArr.length));
        return this.returnsVoid ? Unit.INSTANCE : invoke;
    }
}
