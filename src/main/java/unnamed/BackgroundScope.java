package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class BackgroundScope implements FileDldRepository {
    public final qi1 scope;

    public BackgroundScope() {
        CoroutineContext job = bc6.a();
        CoroutineDispatcher dispatcher = z42.a;
        // The error handler keeps uncaught coroutine failures from crashing the scope.
        this.scope = bp4.a(job.plus(qw1.b).plus(new CoroutineErrorHandler(27)));
    }
}
