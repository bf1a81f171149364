/*
 * Lazily builds a copy of a type-alias constructor descriptor for a new owner. invoke creates a
 * TypeAliasConstructorDescriptorImpl from the new owner's annotations and kind and the alias's
 * source. If the alias has no target class it returns null. Otherwise it substitutes the owner's
 * receivers with a substitutor for the alias's expanded type and initialises the copy. The copy
 * takes the alias's type parameters and visibility and the original's value parameters and return
 * type, with FINAL modality.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeAliasConstructorDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor;

public final class FunctionDescriptorCopier extends Lambda implements Function0 {
    public final TypeAliasConstructorDescriptorImpl descriptor;
    /**
     * invoke casts this owner to both Annotated and FunctionDescriptor2, so it must implement both
     * or invoke throws ClassCastException.
     */
    public final ScopedCoroutineElement newOwner;

    public FunctionDescriptorCopier(TypeAliasConstructorDescriptorImpl aliasConstructorDescriptor, ScopedCoroutineElement scopedCoroutineElement) {
        super(0);
        this.descriptor = aliasConstructorDescriptor;
        this.newOwner = scopedCoroutineElement;
    }

    @Override
    public final Object invoke() {
        Annotations f = ((Annotated) this.newOwner).getAnnotations();
        FunctionDescriptor2 r2 = (FunctionDescriptor2) this.newOwner;
        int q = r2.getKind();
        HashUtils.requireNonNullWithMessage(q, "getKind(...)");
        Action3 g = ((SourceHolder) this.descriptor.getTypeAliasDescriptor()).getSource();
        Intrinsics.checkNotNullExpressionValue(g, "getSource(...)");
        // Built before the target-class check, so the object is discarded when no substitutor can
        // be made.
        FunctionDescriptor2 q2 = new TypeAliasConstructorDescriptorImpl(this.descriptor.storageManager, this.descriptor.getTypeAliasDescriptor(), this.newOwner, this.descriptor, f, q, g);
        TypeAliasConstructorDescriptorImpl.Companion.getClass();
        TypeAliasConstructorDescriptorImpl outer = this.descriptor;

        TypeAliasDescriptor aliasTarget = (TypeAliasDescriptor) outer.getTypeAliasDescriptor();
        // A null target class gives no substitutor, which makes invoke return null.
        TypeSubstitutor substitutor = aliasTarget.getTargetClass() == null ? null : TypeSubstitutor.create(aliasTarget.getExpandedType());
        if (substitutor == null) {
            q2 = null;
        } else {
            ReceiverParameterDescriptor kotlinTypeRef2 = r2.extensionReceiver;
            // Only a present extension receiver is substituted; a missing one stays null.
            ReceiverParameterDescriptor substitute = kotlinTypeRef2 == null ? null : kotlinTypeRef2.substitute(substitutor);
            List contextReceiverParameters = r2.getContextReceiverParameters();
            Intrinsics.checkNotNullExpressionValue(contextReceiverParameters, "getContextReceiverParameters(...)");
            Iterable iterable = contextReceiverParameters;
            // Capacity is the collection's size, or 10 for a non-collection iterable; three
            // context receivers give capacity 3.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(((ReceiverParameterDescriptor) it.next()).substitute(substitutor));
            }
            AbstractTypeAliasDescriptor declaration = (AbstractTypeAliasDescriptor) outer.getTypeAliasDescriptor();
            List typeParameters = declaration.getTypeParameters();
            List valueParameters = outer.getValueParameters();
            // Fails before initialize if the original constructor has no return type.
            Intrinsics.checkNotNull(outer.getReturnType());
            // Receivers come from the new owner after substitution, while value parameters and
            // return type are passed straight from the original descriptor.
            q2.initialize(null, substitute, (List) arrayList, typeParameters, valueParameters, outer.getReturnType(), Modality.FINAL, declaration.getVisibility());
        }
        return q2;
    }
}
