/*
 * Shared lazies: one from AiConfigSupplier.newFlowOf(29), one already holding 0.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ApiConstants {
    public static final Lazy apiLevel29 = AiConfigSupplier.newFlowOf(29);
    public static final Lazy zeroDp = LazyKt.lazyOf(0);

}
