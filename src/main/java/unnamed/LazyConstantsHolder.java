/*
 * Holds one shared value that is created from HosCallClientProvider.instance on first access.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

public abstract class LazyConstantsHolder {
   public static final Lazy lazyConstants = LazyKt.lazy(HosCallClientProvider.instance);
}
