package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface ResultTransformer2 {
    /**
     * Single-method interface that takes a ContinuationImpl and returns an untyped result.
     */
    Object transform(ContinuationImpl continuation);
}
