/*
 * Type constructor for a type alias. It exposes the alias descriptor as its declaration, takes
 * supertypes from the constructor of the alias's underlying type, and reads type parameters from
 * the deserialized alias. Both of those calls cast the descriptor to
 * DeserializedTypeAliasDescriptor, so they fail with ClassCastException for any other subclass.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeAliasDescriptor;

public final class TypeAliasConstructor implements TypeConstructor {
    public final AbstractTypeAliasDescriptor descriptor;

    public TypeAliasConstructor(AbstractTypeAliasDescriptor typeAliasDeclaration) {
        this.descriptor = typeAliasDeclaration;
    }

    @Override
    public final ClassifierDescriptor getDeclaration() {
        return this.descriptor;
    }

    @Override
    public final Collection getSupertypes2() {
        // The alias adds no supertypes of its own; it reports those of the type it expands to.
        Collection b = ((DeserializedTypeAliasDescriptor) this.descriptor).getUnderlyingType().getConstructor().getSupertypes2();
        Intrinsics.checkNotNullExpressionValue(b, "getSupertypes(...)");
        return b;
    }

    @Override
    public final boolean isInline() {
        return true;
    }

    @Override
    public final List getParameters() {
        List list = ((DeserializedTypeAliasDescriptor) this.descriptor).typeConstructorParameters;
        if (list != null) {
            return list;
        }
        // The parameters must already be set on the descriptor; reading them earlier throws
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("typeConstructorParameters");
        throw null;
    }

    @Override
    public final KotlinBuiltIns getSource() {
        return DescriptorHelpers.builtInsOf(this.descriptor);
    }

    @Override
    public final String toString() {
        // For example, an alias named Foo prints as [typealias Foo].
        return "[typealias " + this.descriptor.getName().asString() + "]";
    }
}
