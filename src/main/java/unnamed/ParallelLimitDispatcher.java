/*
 * Checks the requested parallelism, then returns this dispatcher, wrapped in a NamedDispatcher
 * only when a name is given.
 */
package unnamed;

import kotlinx.coroutines.internal.NamedDispatcher;

public abstract class ParallelLimitDispatcher extends BaseDispatcher {
    @Override
    public BaseDispatcher limitedParallelism(int parallelism, String name) {
        AppLog.checkParallelism(parallelism);
        return name != null ? new NamedDispatcher(this, name) : this;
    }
}
