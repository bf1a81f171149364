package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Shared coroutine dispatcher: the default (CPU) dispatcher, which its callers read as defaultSpec.
 */
public abstract class CommonConstants {

    public static final CoroutineDispatcher defaultSpec = Dispatchers.getDefault();
}
