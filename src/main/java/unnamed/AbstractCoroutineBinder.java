package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public abstract class AbstractCoroutineBinder implements DescriptorNode {

    public abstract MemberScope bindTo(final KotlinTypeRefiner refiner);

    public abstract MemberScope bindWith(final TypeSubstitutionInfo substitution, final KotlinTypeRefiner refiner);

    @Override
    public DeclarationNode originalNode() {
        return original();
    }
}
