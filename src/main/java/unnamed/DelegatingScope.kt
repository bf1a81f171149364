/*
 * Forwards every MemberScope query to whatever getDelegate returns, calling it afresh on each
 * query rather than caching it. The name sets and the classifier lookup are final, so subclasses
 * can only change the contributed variables, functions and descriptors. getRootScope walks down
 * chained delegates to the innermost scope that does not delegate.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

abstract class DelegatingScope : MemberScope {
    /**
     * Called on every forwarded query, so the scope used may differ between calls if the
     * implementation returns different objects.
     */
    abstract fun getDelegate(): MemberScope

    final override fun getFunctionNames(): Set<Name> = getDelegate().getFunctionNames()

    final override fun getVariableNames(): Set<Name> = getDelegate().getVariableNames()

    final override fun getClassifierNames(): Set<Name>? = getDelegate().getClassifierNames()

    override fun getContributedVariables(
        name: Name,
        location: LookupLocation
    ): Collection<PropertyDescriptor> = getDelegate().getContributedVariables(name, location)

    override fun getContributedFunctions(
        name: Name,
        location: LookupLocation
    ): Collection<SimpleFunctionDescriptor> = getDelegate().getContributedFunctions(name, location)

    final override fun getContributedClassifier(
        name: Name,
        location: LookupLocation
    ): ClassifierDescriptor? = getDelegate().getContributedClassifier(name, location)

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean
    ): Collection<DeclarationDescriptor> = getDelegate().getContributedDescriptors(kindFilter, nameFilter)

    fun getRootScope(): MemberScope {
        // Recurses while the delegate is itself a DelegatingScope: if A delegates to B and B to a
        // plain scope C, A.getRootScope() returns C; a delegate cycle would recurse without end.
        return if (getDelegate() is DelegatingScope) {
            (getDelegate() as DelegatingScope).getRootScope()
        } else {
            getDelegate()
        }
    }
}
