/*
 * Member scope for one class that holds a single function named "clone". getFunctions builds a
 * fresh FunctionDescriptorImpl owned by ownerClass on each call and returns it as a one-element
 * list.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope;

public final class CloneFunction extends GivenFunctionsMemberScope {
    public static final Name CLONE_NAME = Name.identifier("clone");

    @Override
    public final List getFunctions() {
        Action3 action3 = EmptyActions.INSTANCE;
        ClassDescriptor ownerClass = this.ownerClass;
        FunctionDescriptorImpl function = FunctionDescriptorImpl.create(ownerClass, CLONE_NAME, 1, action3);
        ReceiverParameterDescriptor receiver = ownerClass.getReceiverParameter();
        EmptyList emptyList = EmptyList.INSTANCE;
        // No extension receiver, the class's own receiver as dispatch receiver, and three empty
        // lists. The return type is the builtins Any type from BuiltInsLookup, with open modality.
        function.initialize((ReceiverParameterDescriptor) null, receiver, emptyList, emptyList, emptyList, BuiltInsLookup.of(ownerClass).anyType(), Modality.OPEN, VisibilityKinds.DEFAULT);
        return CollectionsKt.listOf(function);
    }

    public CloneFunction(Storage storage, ClassDescriptor ownerClass) {
        super(storage, ownerClass);
    }
}
