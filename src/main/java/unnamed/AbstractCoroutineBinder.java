package unnamed;

public abstract class AbstractCoroutineBinder implements DescriptorNode {

    public abstract MemberScopeInterface bindTo(final TypeRefiner refiner);

    public abstract MemberScopeInterface bindWith(final TypeSubstitutionInfo substitution, final TypeRefiner refiner);

    @Override
    public DeclarationNode originalNode() {
        return original();
    }
}
