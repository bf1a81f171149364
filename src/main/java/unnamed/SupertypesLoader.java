/*
 * Loads the supertypes of a class as a lazily evaluated function with no arguments. Kind 0
 * collects them through the owner using the builtins key. Any other kind reads them from the class
 * descriptor's type constructor. Both outer switch branches contain the same inner switch on the
 * same value, so only the inner choice matters. For example, kind 1 goes through the outer default
 * and then the inner default, and ends at getSupertypes.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import java.util.Collection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor;

public final class SupertypesLoader extends Lambda implements Function0 {
    /**
     * 0 selects the builtins path, and every other value selects the descriptor path.
     */
    public final int kind;
    public final SupertypeOwner owner;

    public SupertypesLoader(SupertypeOwner supertypeOwner, int i) {
        // The lambda takes zero parameters.
        super(0);
        this.kind = i;
        this.owner = supertypeOwner;
    }

    @Override
    public final Object invoke() {
        Placeholder placeholder = Placeholder.INSTANCE;
        SupertypeOwner supertypeOwner = this.owner;
        int i = this.kind;
        switch (i) {
            case 0: {
                Collection collection;
                switch (i) {
                    case 0: {
                        BuiltinsKey builtinsKey = BuiltinsKey.INSTANCE;
                        // The result of getClass is discarded, so the call only makes a null
                        // INSTANCE fail here.
                        LookupContext.INSTANCE.getClass();
                        SupertypeSource supertypeSource = SupertypeSource.FROM_BUILTINS;
                        collection = supertypeOwner.collectSupertypes(builtinsKey, placeholder);
                        break;
                    }
                    default: {
                        ((DeclarationOwnerImpl) supertypeOwner.declarationOwner).getClass();
                        ClassDescriptor classDescriptor = supertypeOwner.classDescriptor;
                        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
                        // The type constructor must be an AbstractTypeConstructor, or the cast
                        // throws.
                        collection = ((AbstractTypeConstructor) classDescriptor.getTypeConstructor()).getSupertypes();
                        // Throws if getSupertypes returns null, so a caller never receives a null
                        // collection.
                        Intrinsics.checkNotNullExpressionValue(collection, "getSupertypes(...)");
                        break;
                    }
                }
                return collection;
            }
            default: {
                Collection collection;
                switch (i) {
                    case 0: {
                        BuiltinsKey builtinsKey = BuiltinsKey.INSTANCE;
                        LookupContext.INSTANCE.getClass();
                        SupertypeSource supertypeSource = SupertypeSource.FROM_BUILTINS;
                        collection = supertypeOwner.collectSupertypes(builtinsKey, placeholder);
                        break;
                    }
                    default: {
                        ((DeclarationOwnerImpl) supertypeOwner.declarationOwner).getClass();
                        ClassDescriptor classDescriptor = supertypeOwner.classDescriptor;
                        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
                        collection = ((AbstractTypeConstructor) classDescriptor.getTypeConstructor()).getSupertypes();
                        Intrinsics.checkNotNullExpressionValue(collection, "getSupertypes(...)");
                        break;
                    }
                }
                return collection;
            }
        }
    }
}
