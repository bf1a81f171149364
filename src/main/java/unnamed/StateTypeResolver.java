/*
 * Singleton mapper that resolves a SearchListener by looking up the given type in the state's type
 * table. Both arguments must be non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StateTypeResolver extends StateTypeMapper {
    public static final StateTypeResolver INSTANCE = new StateTypeResolver();

    @Override // unnamed.StateTypeMapper
    public final SearchListener resolve(ResolverState state, RepositoryBase type) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(type, "type");
        return state.typeTable.lookup(type);
    }
}
