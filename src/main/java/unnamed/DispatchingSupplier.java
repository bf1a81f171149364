/*
 * A no-argument function whose behavior is chosen by kind. Kind 0 installs a module into a
 * KotlinBuiltIns instance once, kind 1 builds a simple type for a type parameter, and every other
 * kind collects descriptors. Within collection, kind 2 gathers the functions and variables a
 * StaticScope contributes for each of its names, and any other kind substitutes each overridden
 * descriptor of target using argument. target and argument are cast to whatever the chosen kind
 * expects, so a mismatched pair fails with ClassCastException.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.utils.SmartList;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public final class DispatchingSupplier implements NoArgFunction {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchingSupplier(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final Collection collectMembers() {
        int kind = this.kind;
        Object target = this.target;
        // invoke reaches this method only for kinds other than 0 and 1, so the default branch here
        // serves kind 3 and above as well as negative kinds.
        switch (kind) {
            case 2:
                StaticScope scope = (StaticScope) target;
                scope.getClass();
                // A HashSet keeps a descriptor only once, even when the same descriptor is
                // returned for more than one name or by both lookups.
                HashSet members = new HashSet();
                for (Name name : (Set<Name>) scope.components.nameSupplier.invoke()) {
                    NoLookupLocation lookupLocation = NoLookupLocation.FOR_NON_TRACKED_SCOPE;
                    members.addAll(scope.getContributedFunctions(name, lookupLocation));
                    members.addAll(scope.getContributedVariables(name, lookupLocation));
                }
                return members;
            default:
                Collection collection = new SmartList();
                for (FunctionDescriptor next : (Collection<FunctionDescriptor>) ((FunctionDescriptor2) target).getOverriddenDescriptors()) {
                    collection.add(next.substitute((TypeSubstitutor) this.argument));
                }
                return collection;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                KotlinBuiltIns builtInsProvider = (KotlinBuiltIns) this.target;
                // The module may be set only once: the first call stores argument and returns
                // null, and any later call throws an AssertionError naming both modules.
                if (builtInsProvider.module == null) {
                    builtInsProvider.module = (ModuleDescriptorImpl) this.argument;
                    return null;
                }
                throw new AssertionError("Built-ins module is already set: " + builtInsProvider.module + " (attempting to reset to " + ((ModuleDescriptorImpl) this.argument) + ")");
            case 1:
                TypeAttributes.Companion.getClass();
                TypeAttributes empty = TypeAttributes.Companion.getEmpty();
                // The type has no arguments, empty attributes and is not nullable; the
                // LazyValueHolder argument computes its value from a TypeBoundsFactory over this
                // supplier, using NO_LOCKS storage.
                return Logger5.createSimpleType(Collections.emptyList(), new LazyValueHolder(LockBasedStorageManager.NO_LOCKS, new TypeBoundsFactory(this, 0)), empty, ((AbstractTypeParameterDescriptor) this.target).getTypeConstructor(), false);
            case 2:
            default:
                return collectMembers();
        }
    }
}
