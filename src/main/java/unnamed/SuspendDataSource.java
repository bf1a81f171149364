package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Data source that exposes its current value, a flow of updates and a suspending fetch.
 */
public interface SuspendDataSource extends CoroutineJob {
    Object getData();

    u58 getFlow();

    Object fetchData(Continuation continuation2);
}
