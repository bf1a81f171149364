/*
 * Predicate over Kotlin types that yields true when the type's unwrapped form is an ErrorType.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TypeCheckPredicate extends Lambda implements Function1 {
    /**
     * A shared instance with arity 1.
     */
    public static final TypeCheckPredicate INSTANCE = new TypeCheckPredicate(1);

    @Override
    public final Object invoke(Object obj) {
        KotlinType configurableBuilder = (KotlinType) obj;
        // Throws on a null argument.
        Intrinsics.checkNotNull(configurableBuilder);
        // Testing the unwrapped form looks past any wrapper that unwrap removes before checking
        // for ErrorType.
        return configurableBuilder.unwrap() instanceof ErrorType;
    }

    public TypeCheckPredicate(int arity) {
        super(arity);
    }
}
