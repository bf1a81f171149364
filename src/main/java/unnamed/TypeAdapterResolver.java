/*
 * Stateless strategy, shared through INSTANCE, that null-checks both arguments and then resolves a
 * type adapter by looking the type up in the state's types.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TypeAdapterResolver extends TypeResolverStrategy {
    public static final TypeAdapterResolver INSTANCE = new TypeAdapterResolver();

    @Override
    public final SearchListener resolveTypeAdapter(ResolverState state, RepositoryBase type) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(type, "type");
        return state.types.lookup(type);
    }
}
