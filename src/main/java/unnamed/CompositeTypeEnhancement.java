/*
 * Chains two type enhancements into one, with the first always applied before the second. The
 * approximation flags are true if either part reports true. Annotations and top-level types pass
 * through first and then second. Projection lookups use the second part only when the first has
 * none.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class CompositeTypeEnhancement extends JavaTypeEnhancement {

    public final JavaTypeEnhancement first;

    public final JavaTypeEnhancement second;

    public CompositeTypeEnhancement(JavaTypeEnhancement first, JavaTypeEnhancement second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean isApproximating() {
        return this.first.isApproximating() || this.second.isApproximating();
    }

    @Override
    public final boolean isContravariantApproximating() {
        return this.first.isContravariantApproximating() || this.second.isContravariantApproximating();
    }

    @Override
    public final Annotations filterAnnotations(Annotations annotations) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        // The second filter only sees what the first one left, so swapping the order could give a
        // different annotation set.
        return this.second.filterAnnotations(this.first.filterAnnotations(annotations));
    }

    @Override
    public final TypeProjection get(KotlinType key) {
        TypeProjection e = this.first.get(key);
        // A null from the first part means it has no projection for this key; any non-null result
        // from the first part wins, even if the second would give another.
        return e == null ? this.second.get(key) : e;
    }

    @Override
    public final KotlinType prepareTopLevelType(KotlinType kotlinType, Variance variance) {
        Intrinsics.checkNotNullParameter(kotlinType, "topLevelType");
        Intrinsics.checkNotNullParameter(variance, "position");
        // Both steps get the same variance, and the second receives the first's output.
        return this.second.prepareTopLevelType(this.first.prepareTopLevelType(kotlinType, variance), variance);
    }
}
