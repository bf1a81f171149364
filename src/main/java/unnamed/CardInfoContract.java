/*
 * Declares a read-only view of a class-like descriptor that also satisfies ExtendedMarker and
 * SearchFloor. It exposes constructors, member scopes, modality, kind, visibility and boolean
 * traits such as enum, inner or sealed. The overridden getters restate return types inherited from
 * those supertypes.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;

public interface CardInfoContract extends ExtendedMarker, SearchFloor {
    ClassDescriptor getCompanionObject();

    Collection getConstructors();

    List getContextReceivers();

    @Override
    AbstractTypeDescriptor getDefaultType();

    MemberScope getDefaultMemberScope();

    /**
     * Returns the member scope seen through the given type substitution, in contrast to
     * getUnsubstitutedMemberScope, which takes none.
     */
    MemberScope getMemberScope(TypeSubstitution request);

    @Override
    ItemFilter getFilter();

    @Override
    List getItems();

    ScopedCoroutineElement getKind();

    @Override
    Modality getModality();

    CardInfoContract getCopy();

    CardInfoContract getCompanionDescriptor();

    SourceElement getSourceInfo();

    MemberScope getStaticMemberScope();

    Collection getSealedSubclasses();

    MemberScope getUnsubstitutedMemberScope();

    DelegatingMatcher getVisibility();

    boolean isActual();

    boolean isEnum();

    boolean isFunInterface();

    boolean isInner();

    boolean isSealed();
}
