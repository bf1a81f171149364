/*
 * Singleton function that maps a ParameterizedType to its owner type when that owner is itself
 * parameterized, and to null otherwise.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class OwnerTypeLookup extends Lambda<Object> implements Function1<Object, Object> {
    public static final OwnerTypeLookup INSTANCE;

    static {
        INSTANCE = new OwnerTypeLookup(1);
    }

    public OwnerTypeLookup(final int arity) {
        super(arity);
    }

    /**
     * The input must be a non-null ParameterizedType: null fails the check and any other type
     * fails the cast. A raw Class owner or no owner gives null.
     */
    @Override
    public final Object invoke(final Object o) {
        Intrinsics.checkNotNullParameter(o, "it");
        final Type ownerType = ((ParameterizedType)o).getOwnerType();
        ParameterizedType parameterizedType;
        if (ownerType instanceof ParameterizedType) {
            parameterizedType = (ParameterizedType)ownerType;
        }
        else {
            parameterizedType = null;
        }
        return parameterizedType;
    }
}
