/*
 * Recursively gathers class descriptors from a member scope whose direct supertypes include a
 * given parent class, adding them to a set the caller owns. Each classifier in the scope is
 * checked. An expect class is first swapped for the classifier actually found under the same name.
 * With includeInner, the walk descends into every class's inner-class scope whether or not that
 * class matched.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import androidx.media3.common.util.Assertions;

import java.util.Collection;
import java.util.LinkedHashSet;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public abstract class DescriptorCollector extends AppContextStore {
    public static final void collectClassDescriptors(ClassDescriptor parent, LinkedHashSet result, MemberScope scope, boolean includeInner) {
        for (ChainableNode declaration : (Collection<ChainableNode>) DefaultCoroutineContext.getContributedDescriptors(scope, KindFilters.CLASSIFIERS, 2)) {
            if (declaration instanceof ClassDescriptor) {
                ClassDescriptor descriptor = (ClassDescriptor) declaration;
                // An expect class is replaced by what the scope resolves for its name: either a
                // class directly, or the class a type alias expands to. Anything else yields null,
                // and the entry is skipped.
                if (descriptor.isExpect()) {
                    Name name = descriptor.getName();
                    CheckUtils.requireValue(name, "getName(...)");
                    ClassifierDescriptor classifier = scope.getContributedClassifier(name, NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS);
                    if (classifier instanceof ClassDescriptor) {
                        descriptor = (ClassDescriptor) classifier;
                    } else if (classifier instanceof ResultEventListener) {
                        descriptor = ((TypeAliasDescriptor) (ResultEventListener) classifier).getClassDescriptor();
                    } else {
                        descriptor = null;
                    }
                }
                if (descriptor == null) {
                    continue;
                }
                int sentinel = DescriptorChecks.sentinel;
                for (KotlinType supertype : (Collection<KotlinType>) descriptor.getTypeConstructor().getSupertypes()) {
                    // Stops at the first matching supertype; the LinkedHashSet would ignore a
                    // duplicate anyway and keeps insertion order.
                    if (DescriptorChecks.isSameClass(supertype, parent)) {
                        result.add(descriptor);
                        break;
                    }
                }
                // The recursion passes the same set and parent, so matches from nested scopes at
                // any depth land in one result.
                if (includeInner) {
                    MemberScope innerScope = descriptor.getUnsubstitutedInnerClassesScope();
                    CheckUtils.requireValue(innerScope, "getUnsubstitutedInnerClassesScope(...)");
                    collectClassDescriptors(parent, result, innerScope, includeInner);
                }
            }
        }
    }
}
