package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.selects.SelectClause1;

/**
 * A coroutine job exposing its data, a select clause and a suspending fetch.
 */
public interface SuspendDataSource extends CoroutineJob {
    Object getData();

    SelectClause1 getFlow();

    Object fetchData(Continuation continuation);
}
