/*
 * Coroutine thread-context element that can copy itself for child coroutines and merge with a
 * child's element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public interface ChildMergeable extends ThreadContextElement {
    CoroutineContext mergeForChild(CoroutineContext.Element innerContext);
    ChildMergeable copyForChild();
}
