/*
 * Subclass of TransformedKey that only passes a coroutine-context key and a ValueMapper2 on to its
 * parent constructor.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext.Key;

public final class BoundHelper extends TransformedKey {
    public BoundHelper(Key baseKey, ValueMapper2 valueMapper2) {
        super(baseKey, valueMapper2);
    }
}
