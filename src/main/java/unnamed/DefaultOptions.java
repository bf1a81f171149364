/*
 * Coroutine context element keyed by whatever key the caller passes in; DEFAULT is a
 * DefaultOptionsKey built with 0.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.AbstractCoroutineContextElement;

public final class DefaultOptions extends AbstractCoroutineContextElement {
    public static final DefaultOptionsKey DEFAULT = new DefaultOptionsKey(0);

    public DefaultOptions(CoroutineContext.Key key) {
        super(key);
    }
}
