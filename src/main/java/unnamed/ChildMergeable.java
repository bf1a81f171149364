package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Context element that can produce a merged context or a copy for child coroutines.
 */
public interface ChildMergeable extends ThreadContextElement {
    CoroutineContext mergeForChild(ContextElement innerContext);
    ChildMergeable copyForChild();
}
