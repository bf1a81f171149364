/*
 * Acts as a visitor over a class hierarchy that gathers descriptors from Java static scopes. For
 * each visited class other than the starting one whose static scope is a JavaStaticScope, it runs
 * the given function on that scope and adds the returned collection to the shared set. It returns
 * false for that class and true for every other class. result yields only Unit, because the output
 * is written into the set the caller passed in and still owns.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor;

import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

/*
 * 介绍 遍历类层级时收集静态作用域中的描述符
 */
public final class ScopeFilter extends DatabaseFactory {

    public final ClassDescriptor scope;
    public final Set collected;
    public final Function1 classifier;

    public ScopeFilter(JavaClassDescriptor scopeDescriptor, Set descriptors,
                Function1 collector) {
        this.scope = scopeDescriptor;
        this.collected = descriptors;
        this.classifier = collector;
    }

    @Override
    public final Object result() {
        return Unit.INSTANCE;
    }

    @Override
    public final boolean shouldContinue(Object classDescriptor) {
        ClassDescriptor it = (ClassDescriptor) classDescriptor;
        Intrinsics.checkNotNullParameter(it, "current");
        // 如果类描述类不等于当前对象，就获取对应类的静态作用域，判断静态作用域对象类型是否为保存查询目标类作用域对象的子类
        if (it != this.scope) {
            MemberScope scopeClassDescriptor = it.getStaticScope();
            Intrinsics.checkNotNullExpressionValue(scopeClassDescriptor, "getStaticScope(...)");
            // 如果是对应类的子类或者是当前类的对象，则调用传递进来的回调方法，获取对应的描述符集合
            if (scopeClassDescriptor instanceof JavaStaticScope) {
                // The function's result is cast to Collection, so it must return one, and it must
                // not return null, since addAll needs a collection.
                Collection
                        descriptors = (Collection) this.classifier.invoke(scopeClassDescriptor);
                this.collected.addAll(descriptors);
                return false;
            }
        }
        return true;
    }

}
