/*
 * Use-case step that logs the current thread's name, then loads the local search config through a
 * suspending controller call, and finishes with Unit.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class FetchLocalSearchConfigUseCase extends Processor {
    @Override
    public final Object execute(ViewHolderFactory useCase, Continuation continuation) {
        LogUtils.INSTANCE.i("FetchLocalSearchConfigUseCase", StringUtils3.concat("executeUseCase, thread: ", Thread.currentThread().getName()));
        Object fetchLocalSearchConfig = LowFreqSearchConfigController.INSTANCE.fetchLocalSearchConfig(continuation);
        // Handing COROUTINE_SUSPENDED back tells the caller to wait; the continuation resumes the
        // work later.
        if (fetchLocalSearchConfig == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchLocalSearchConfig;
        }
        return Unit.INSTANCE;
    }
}
