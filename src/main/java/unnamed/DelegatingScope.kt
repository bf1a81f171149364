package unnamed

/**
 * Scope that forwards every lookup to getDelegate(). The name sets and classifier lookup are
 * final; the variable, function and descriptor lookups can be overridden.
 */
abstract class DelegatingScope : MemberScopeInterface {
    abstract fun getDelegate(): MemberScopeInterface

    final override fun getFunctionNames(): Set<SearchItem> = getDelegate().getFunctionNames()

    final override fun getVariableNames(): Set<SearchItem> = getDelegate().getVariableNames()

    final override fun getClassifierNames(): Set<SearchItem> = getDelegate().getClassifierNames()

    override fun getContributedVariables(
        name: SearchItem,
        location: LookupLocation
    ): Collection<PropertyDescriptor> = getDelegate().getContributedVariables(name, location)

    override fun getContributedFunctions(
        name: SearchItem,
        location: LookupLocation
    ): Collection<SimpleFunctionDescriptor> = getDelegate().getContributedFunctions(name, location)

    final override fun getContributedClassifier(
        name: SearchItem,
        location: LookupLocation
    ): ClassifierDescriptor? = getDelegate().getContributedClassifier(name, location)

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (SearchItem) -> Boolean
    ): Collection<DeclarationDescriptor> = getDelegate().getContributedDescriptors(kindFilter, nameFilter)

    /**
     * Follows nested delegating scopes down to the first delegate that is not itself a
     * DelegatingScope.
     */
    fun getRootScope(): MemberScopeInterface {
        return if (getDelegate() is DelegatingScope) {
            (getDelegate() as DelegatingScope).getRootScope()
        } else {
            getDelegate()
        }
    }
}
