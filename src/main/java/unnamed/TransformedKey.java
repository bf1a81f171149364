package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext.Key;

/**
 * Key derived from a base key through a transform.
 */
public abstract class TransformedKey implements Key {

    public final Key baseKey;
    public final Function1 transform;

    public TransformedKey(Key baseKey, Function1 transform) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        this.transform = transform;
        // Always point at the innermost base key rather than at another transformed key.
        this.baseKey = baseKey instanceof TransformedKey
                ? ((TransformedKey) baseKey).baseKey
                : baseKey;
    }
}
