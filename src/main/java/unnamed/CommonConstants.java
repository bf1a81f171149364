package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Shared coroutine dispatcher: the default (CPU) dispatcher, which its callers read as defaultSpec; and whether the
 * answer pictures' file names leave out the model's code (AiGPTUtil.getAISOShareFileName), which nothing turns on.
 */
public abstract class CommonConstants {

    public static final CoroutineDispatcher defaultSpec = Dispatchers.getDefault();

    public static final boolean excludeFamily = false;
}
