package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Shared coroutine dispatcher and policy singletons.
 */
public abstract class CommonConstants {

    public static final CoroutineDispatcher dispatcher = Dispatchers.getDefault();

    /** The same default dispatcher under the name its callers read it by. */
    public static final CoroutineDispatcher defaultSpec = dispatcher;
}
