package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public abstract class AbstractCoroutineBinder implements DescriptorNode {

    public abstract MemberScope bindTo(final TypeRefiner refiner);

    public abstract MemberScope bindWith(final TypeSubstitutionInfo substitution, final TypeRefiner refiner);

    @Override
    public DeclarationNode originalNode() {
        return original();
    }
}
