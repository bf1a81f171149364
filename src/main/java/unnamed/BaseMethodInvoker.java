/*
 * Abstract base for reflective callers that holds a member, its return type and the parameter
 * types a caller must supply. When an owning class is given, it is folded in as a leading
 * parameter. Subclasses get an argument check through invokeWithArgs and a receiver check through
 * checkReceiver, and the getters return the values fixed at construction.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import kotlin.collections.CollectionsKt;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseMethodInvoker implements CallableMember {
    public final Class ownerClass;
    public final List parameterTypes;
    public final Type returnType;
    public final Member member;

    /**
     * When cls is non-null the receiver counts as the first parameter: owner Foo with declared
     * types [int, String] gives [Foo, int, String]; with a null owner the list is just the
     * declared types.
     */
    public BaseMethodInvoker(Member member, Type type, Class cls, Type[] typeArr) {
        this.member = member;
        this.returnType = type;
        this.ownerClass = cls;
        List list;
        if (cls != null) {
            // the owner class comes first, followed by the declared parameter types
            ConvertOptions builder = new ConvertOptions(2);
            builder.add(cls);
            builder.addSpread(typeArr);
            list = CollectionsKt.listOf(builder.toArray(new Type[builder.size()]));
        } else {
            list = ArraysKt.asList(typeArr);
        }
        this.parameterTypes = list;
    }

    @Override
    public final List getParameterTypes() {
        return this.parameterTypes;
    }

    @Override
    public final Member getMember() {
        return this.member;
    }

    /**
     * Hands objArr and this invoker to CallerSupport.checkArgs; this method invokes nothing itself
     * and returns no result.
     */
    public void invokeWithArgs(Object[] objArr) {
        CallerSupport.checkArgs(this, objArr);
    }

    /**
     * Throws for a null receiver or for one that is not an instance of the member's declaring
     * class or a subtype of it.
     */
    public final void checkReceiver(Object obj) {
        if (obj == null || !this.member.getDeclaringClass().isInstance(obj)) {
            throw new IllegalArgumentException("An object member requires the object instance passed as the first argument.");
        }
    }

    @Override
    public final Type getReturnType() {
        return this.returnType;
    }
}
