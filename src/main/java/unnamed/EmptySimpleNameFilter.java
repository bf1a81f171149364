/*
 * A shared Kotlin one-argument predicate that answers whether a given Class has an empty simple
 * name, as anonymous classes do.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class EmptySimpleNameFilter extends Lambda implements Function1 {
    public static final EmptySimpleNameFilter INSTANCE = new EmptySimpleNameFilter(1);

    public EmptySimpleNameFilter(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Class; any other type fails the cast.
        return Boolean.valueOf(((Class) obj).getSimpleName().length() == 0);
    }
}
