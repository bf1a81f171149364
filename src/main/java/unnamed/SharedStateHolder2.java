/*
 * Holds one lazily built value: StateInitializer creates it when stateFlow is first read.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class SharedStateHolder2 {
    public static final SharedStateHolder2 INSTANCE = new SharedStateHolder2();
    public static final Lazy stateFlow = LazyKt.lazy(StateInitializer.INSTANCE);
}
