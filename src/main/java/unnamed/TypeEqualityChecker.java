package unnamed;

public final class TypeEqualityChecker implements TypeChecker {

    public final TypeConverter converter;
    public final TypeTransformer transformer;
    public final TypeRefiner refiner;

    public TypeEqualityChecker() {
        IdentityTypeConverter identityConverter = IdentityTypeConverter.INSTANCE;
        DefaultTypeTransformer defaultTransformer = DefaultTypeTransformer.INSTANCE;
        this.converter = identityConverter;
        this.transformer = defaultTransformer;
        this.refiner = new TypeRefiner(TypeRefiner.DEFAULT);
    }

    /**
     * Each call builds a fresh state, so nothing carries over between checks. Both types are
     * unwrapped before they are compared.
     */
    public final boolean equalTypes(TypeModel a, TypeModel b) {
        v82.l(a, "a");
        v82.l(b, "b");
        CheckerState state = HashCombiner.createState(false, false, null, this.transformer, this.converter, 6);
        ResolvedType resolvedA = a.unwrap();
        ResolvedType resolvedB = b.unwrap();
        v82.l(resolvedA, "a");
        v82.l(resolvedB, "b");
        return AnalyticsHolder.areEqualTypes(state, resolvedA, resolvedB);
    }

    public final boolean isSubtypeOf(TypeModel subtype, TypeModel supertype) {
        v82.l(subtype, "subtype");
        v82.l(supertype, "supertype");
        // This differs from equalTypes only in passing true as the first state flag. The subtype
        // is checked against the supertype, not the reverse.
        CheckerState state = HashCombiner.createState(true, false, null, this.transformer, this.converter, 6);
        ResolvedType resolvedSubtype = subtype.unwrap();
        ResolvedType resolvedSupertype = supertype.unwrap();
        v82.l(resolvedSubtype, "subType");
        v82.l(resolvedSupertype, "superType");
        return AnalyticsHolder.isSubtype(AnalyticsHolder.INSTANCE, state, resolvedSubtype, resolvedSupertype);
    }
}
