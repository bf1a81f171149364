/*
 * Member scope that reports no function, classifier or variable names, exposed as one shared
 * instance.
 */
package unnamed;

import kotlin.collections.EmptySet;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScopeImpl;

import java.util.Set;

public final class EmptyPermissionSet extends MemberScopeImpl {
    /**
     * The single shared instance; the class has no state, so one instance serves every caller.
     */
    public static final EmptyPermissionSet EMPTY = new EmptyPermissionSet();

    @Override
    public final Set getFunctionNames() {
        return EmptySet.INSTANCE;
    }

    @Override
    public final Set getClassifierNames() {
        return EmptySet.INSTANCE;
    }

    @Override
    public final Set getVariableNames() {
        return EmptySet.INSTANCE;
    }
}
