/*
 * Abstract class descriptor that leaves two scope-producing methods to subclasses and answers
 * originalNode with the inherited original() call.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public abstract class AbstractCoroutineBinder implements ClassDescriptor {

    public abstract MemberScope bindTo(final KotlinTypeRefiner refiner);

    public abstract MemberScope bindWith(final TypeSubstitution substitution, final KotlinTypeRefiner refiner);

    @Override
    public DeclarationNode originalNode() {
        return original();
    }
}
