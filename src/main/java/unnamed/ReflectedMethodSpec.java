/*
 * Describes a reflected Method as a CallableMember: it keeps the given parameter list as is, reads
 * the method's return class once in the constructor, and gives null from getMember.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public abstract class ReflectedMethodSpec implements CallableMember {
    public final Method method;
    public final List parameters;

    public final Class returnType;

    public ReflectedMethodSpec(Method method, List params) {
        this.method = method;
        this.parameters = params;
        Class type = method.getReturnType();
        this.returnType = type;
    }

    @Override
    public final List getParameters() {
        return parameters;
    }

    @Override
    public final Member getMember() {
        return (Member) null;
    }

    @Override
    public final Type getReturnType() {
        return returnType;
    }
}
