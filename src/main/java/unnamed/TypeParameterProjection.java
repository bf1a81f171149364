package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable triple of a type parameter and its in and out projection types.
 */
public final class TypeParameterProjection {

    public final TypeParameter typeParameter;
    public final KotlinType inProjection;
    public final KotlinType outProjection;

    public TypeParameterProjection(TypeParameter typeParameter, KotlinType inProjection, KotlinType outProjection) {
        // All three arguments are checked before any field is assigned.
        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        Intrinsics.checkNotNullParameter(inProjection, "inProjection");
        Intrinsics.checkNotNullParameter(outProjection, "outProjection");
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }
}
