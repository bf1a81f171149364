/*
 * Wraps a reflective Constructor as a BaseMethodInvoker so callers can create instances from
 * argument arrays. The constructor hands the superclass the declaring class and the generic
 * parameter types. For kind 1 it also passes the enclosing class of a non-static nested class and
 * keeps every parameter; any other kind drops the last parameter type. call runs ArgumentChecks on
 * the arguments first. Kind 0 then passes args followed by null through ConvertOptions to
 * newInstance, while every other kind passes a copy of args unchanged.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ConstructorCaller extends BaseMethodInvoker {

    /**
     * Chooses both how the parameter list is exposed at construction and which branch of call
     * builds the newInstance arguments.
     */
    public final int kind;

    // Kind 1 may take an outer instance; other kinds hide the constructor's last parameter.
    public ConstructorCaller(Constructor<?> constructor, int kind) {
        super(constructor, declaringClassOf(constructor),
                kind != 1 ? null : enclosingClassOf(constructor),
                kind != 1 ? withoutLastParameter(parameterTypesOf(constructor))
                        : parameterTypesOf(constructor));
        this.kind = kind;
    }

    private static Class<?> declaringClassOf(Constructor<?> constructor) {
        Intrinsics.checkNotNullParameter(constructor, "constructor");
        Class<?> declaringClass = constructor.getDeclaringClass();
        Intrinsics.checkNotNullExpressionValue(declaringClass, "getDeclaringClass(...)");
        return declaringClass;
    }

    private static Class<?> enclosingClassOf(Constructor<?> constructor) {
        Class<?> declaringClass = constructor.getDeclaringClass();
        Class<?> enclosingClass = declaringClass.getDeclaringClass();
        // Top-level classes have no declaring class and static nested classes need no outer
        // instance, so both get null.
        if (enclosingClass == null || Modifier.isStatic(declaringClass.getModifiers())) {
            return null;
        }
        return enclosingClass;
    }

    private static Type[] parameterTypesOf(Constructor<?> constructor) {
        Intrinsics.checkNotNullParameter(constructor, "constructor");
        Type[] genericParameterTypes = constructor.getGenericParameterTypes();
        Intrinsics.checkNotNullExpressionValue(genericParameterTypes, "getGenericParameterTypes(...)");
        return genericParameterTypes;
    }

    private static Type[] withoutLastParameter(Type[] parameterTypes) {
        // Zero or one parameter leaves an empty array; for example three types (A, B, C) become
        // (A, B).
        return parameterTypes.length <= 1
                ? new Type[0]
                : (Type[]) ArraysKt.copyOfRange(parameterTypes, 0, parameterTypes.length - 1);
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        int i = this.kind;
        Member member = this.member;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(args, "args");
                // The check receives this invoker and the caller's args before any instance is
                // created.
                ArgumentChecks.checkArgs(this, args);
                Constructor constructor = (Constructor) member;
                // Kind 0 supplies the hidden last parameter itself: args (a, b) are followed by
                // null, giving three values for a constructor declared with three parameters.
                ConvertOptions convertOptions = new ConvertOptions(2);
                convertOptions.appendArgs(args);
                convertOptions.appendReceiver(null);
                return constructor.newInstance(convertOptions.toArray(new Object[convertOptions.size()]));
            default:
                Intrinsics.checkNotNullParameter(args, "args");
                ArgumentChecks.checkArgs(this, args);
                // newInstance gets a copy, so the caller's array is not the one handed to
                // reflection.
                return ((Constructor) member).newInstance(Arrays.copyOf(args, args.length));
        }
    }
}
