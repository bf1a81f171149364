/*
 * Substitutes a type with the argument at the same position as its parameter, using two parallel
 * arrays that are read by the same index. A type whose classifier is not an IndexedParameter, or
 * whose parameter does not match the entry at that index, gets null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

/**
 * Maps type parameters to type arguments by their index.
 */
public final class ParameterMatcher extends ArgumentSubstitution {
    public final IndexedParameter[] parameters;
    public final ProjectedArgument[] arguments;
    public final boolean variadic;

    public ParameterMatcher(
            final IndexedParameter[] parameters,
            final ProjectedArgument[] arguments,
            final boolean variadic
    ) {
        this.parameters = parameters;
        this.arguments = arguments;
        this.variadic = variadic;
    }

    @Override
    public boolean isDisabled() {
        // With no arguments the substitution reports itself as disabled, even when parameters
        // exist.
        return arguments.length == 0;
    }

    @Override
    public boolean isMutable() {
        return variadic;
    }

    @Override
    public ProjectedArgument enhanceType(final KotlinType type) {
        final ClassifierDescriptor descriptor = type.getConstructor().getDescriptor();
        final IndexedParameter parameter = (descriptor instanceof IndexedParameter) ? (IndexedParameter) descriptor : null;
        if (parameter == null) {
            return null;
        }
        final int id = parameter.getIndex();
        // The index alone is not enough: the parameter stored in that slot must have an equal type
        // constructor. A parameter from another declaration that happens to share the index
        // therefore gets null.
        if (id < parameters.length && Intrinsics.areEqual(parameters[id].getTypeConstructor(), parameter.getTypeConstructor())) {
            return arguments[id];
        }
        return null;
    }
}
