/*
 * Contract for a Kotlin type projection: its type, its variance, whether it is valid, and a
 * projection for a given KotlinTypeRefiner.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public interface TypeProjection {
    KotlinType getType();

    Variance getOutput();

    boolean isValid();

    TypeProjection withConfig(KotlinTypeRefiner kotlinTypeRefiner);
}
