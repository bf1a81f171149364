/*
 * Answers type equality and subtype questions for Kotlin types. Each call builds a fresh checker
 * state from the stored identity converter and default transformer, unwraps both types, and hands
 * them to AnalyticsHolder's comparison; the two calls differ in the first flag passed to the state
 * and in which comparison runs. No state is carried between calls.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TypeEqualityChecker implements TypeChecker {

    public final TypeConverter converter;
    public final TypeTransformer transformer;
    public final TypeRefiner refiner;

    public TypeEqualityChecker() {
        IdentityTypeConverter identityConverter = IdentityTypeConverter.INSTANCE;
        DefaultTypeTransformer defaultTransformer = DefaultTypeTransformer.INSTANCE;
        this.converter = identityConverter;
        this.transformer = defaultTransformer;
        // Built from the default refiner setting; neither comparison method here reads it.
        this.refiner = new TypeRefiner(TypeRefiner.DEFAULT);
    }

    public final boolean equalTypes(KotlinType a, KotlinType b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // A new state per call keeps one comparison from affecting the next; equality passes false
        // as the first flag where the subtype check passes true.
        CheckerState state = HashCombiner.createState(false, false, null, this.transformer, this.converter, 6);
        // Comparisons run on the unwrapped types, not the KotlinType wrappers.
        ResolvedType resolvedA = a.unwrap();
        ResolvedType resolvedB = b.unwrap();
        Intrinsics.checkNotNullParameter(resolvedA, "a");
        Intrinsics.checkNotNullParameter(resolvedB, "b");
        return AnalyticsHolder.areEqualTypes(state, resolvedA, resolvedB);
    }

    public final boolean isSubtypeOf(KotlinType subtype, KotlinType supertype) {
        Intrinsics.checkNotNullParameter(subtype, "subtype");
        Intrinsics.checkNotNullParameter(supertype, "supertype");
        CheckerState state = HashCombiner.createState(true, false, null, this.transformer, this.converter, 6);
        ResolvedType resolvedSubtype = subtype.unwrap();
        ResolvedType resolvedSupertype = supertype.unwrap();
        Intrinsics.checkNotNullParameter(resolvedSubtype, "subType");
        Intrinsics.checkNotNullParameter(resolvedSupertype, "superType");
        // The call is ordered: it asks whether subtype is a subtype of supertype, and swapping the
        // arguments reverses the question.
        return AnalyticsHolder.isSubtype(AnalyticsHolder.INSTANCE, state, resolvedSubtype, resolvedSupertype);
    }
}
