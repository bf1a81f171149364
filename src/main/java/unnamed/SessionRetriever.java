/*
 * Shared one-argument function that maps a KotlinType to the ClassDescriptor declared by its type
 * constructor. When the declaration descriptor is null or any other kind of classifier, such as a
 * type parameter, the result is null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SessionRetriever extends Lambda implements Function1 {
    public SessionRetriever(int arity) {
        super(arity);
    }

    public static final SessionRetriever INSTANCE = new SessionRetriever(1);

    @Override
    public final Object invoke(Object obj) {
        KotlinType it = (KotlinType) obj;
        ClassifierDescriptor descriptor = it.getConstructor().getDeclarationDescriptor();
        if (descriptor instanceof ClassDescriptor) {
            return (ClassDescriptor) descriptor;
        }
        return null;
    }
}
