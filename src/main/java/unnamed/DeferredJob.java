/*
 * Declares how to await a deferred result, cancel it, read it directly, iterate over it, and
 * select on its completion or failure inside a select expression.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.selects.SelectClause1;

public interface DeferredJob {
    Object awaitInternal(ContinuationImpl continuation);

    Object awaitResult(Continuation continuation);

    void cancel(CancellationException cancellationException);

    Object getResult();

    ChannelIterator iterator();

    SelectClause1 onCompletion();

    SelectClause1 onFailure();
}
