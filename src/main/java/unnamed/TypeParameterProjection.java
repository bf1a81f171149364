package unnamed;

/**
 * Immutable triple of a type parameter and its in and out projection types.
 */
public final class TypeParameterProjection {

    public final TypeParameter typeParameter;
    public final KotlinType inProjection;
    public final KotlinType outProjection;

    public TypeParameterProjection(TypeParameter typeParameter, KotlinType inProjection, KotlinType outProjection) {
        // All three arguments are checked before any field is assigned.
        v82.l(typeParameter, "typeParameter");
        v82.l(inProjection, "inProjection");
        v82.l(outProjection, "outProjection");
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }
}
