/*
 * Holds a coroutine scope for background work that combines a supervisor job, the IO dispatcher
 * and a CoroutineErrorHandler element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class BackgroundScope implements FileDldRepository {
    public final CoroutineScope scope;

    public BackgroundScope() {
        CoroutineContext job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // With a supervisor job, a failing child does not cancel its siblings or the scope.
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(dispatcher).plus(new CoroutineErrorHandler(27)));
    }
}
