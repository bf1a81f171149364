package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Shared coroutine dispatcher and policy singletons.
 */
public abstract class CommonConstants {

    public static final CoroutineDispatcher dispatcher = CoroutineDispatcher.c;
    public static final Policy policy = Policy.INSTANCE;
}
